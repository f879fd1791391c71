package com.pelralia.advenglish.util;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.pelralia.advenglish.http.retrofit.RetrofitManager;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads files to the app's server as one multipart form, each file a "file" part.
 */
public class UploadUtils {
    /**
     * url is a full address or a path on the app's server; the reply reaches callback on OkHttp's thread.
     */
    public static void upLoadFile(Context context, String url, List<String> filePaths, Callback callback) {
        RetrofitManager manager = RetrofitManager.getInstance(context);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : filePaths) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse(getMimeType(file.getName()))));
        }
        String address = url.startsWith("http") ? url : manager.getBaseUrl() + url;
        manager.getClient().newCall(new Request.Builder().url(address).post(body.build()).build()).enqueue(callback);
    }

    /**
     * The MIME type of a file name's extension, application/octet-stream when unknown.
     */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = "wav".equals(ext) ? "audio/wav" : "application/octet-stream";
        }
        return type;
    }
}
