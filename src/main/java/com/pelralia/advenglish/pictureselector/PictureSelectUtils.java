package com.pelralia.advenglish.pictureselector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, and hands back a copy in the app's
 * cache.
 */
public class PictureSelectUtils {
    public static final int GET_BY_CAMERA = 0x5001;
    public static final int GET_BY_ALBUM = 0x5002;
    private static Uri cameraUri;

    public static void getByCamera(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "avatar_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, GET_BY_CAMERA);
    }

    public static void getByAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GET_BY_ALBUM);
    }

    /**
     * The path of the picture the camera or the gallery returned, or "" when none came back. The app
     * asks for no cropping, so the crop settings are not applied.
     */
    public static String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                          boolean cropEnabled, int w, int h, int aspectX, int aspectY) {
        if (resultCode != Activity.RESULT_OK) {
            return "";
        }
        Uri uri = requestCode == GET_BY_CAMERA ? cameraUri : requestCode == GET_BY_ALBUM && data != null ? data.getData() : null;
        if (uri == null) {
            return "";
        }
        File out = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("PictureSelectUtils", "cannot read " + uri, e);
            return "";
        }
        return out.getAbsolutePath();
    }
}
