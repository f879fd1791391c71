/*
 * Both compressImage overloads give compress a Source that opens a new stream on each call,
 * because the picture is read twice: once for its size and once for its pixels. compress works on
 * the calling thread, so the future it returns is already complete. Outputs land in the cache's
 * "compress" folder, which deleteAllCacheImage empties.
 */
package com.pelralia.advenglish.pictureselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

/**
 * Compresses pictures into the app's cache before upload, and clears them afterwards.
 */
public class FileUtils {
    private static final int MAX_SIDE = 1080;

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        return dir;
    }

    public static void deleteAllCacheImage(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static CompletableFuture<String> compressImage(Context context, String path) {
        return compress(context, () -> new FileInputStream(path));
    }

    public static CompletableFuture<String> compressImage(Context context, ContentResolver resolver, Uri uri) {
        return compress(context, () -> resolver.openInputStream(uri));
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    /**
     * A JPEG at most MAX_SIDE pixels on its longer side; the future holds its path, or fails.
     */
    private static CompletableFuture<String> compress(Context context, Source source) {
        CompletableFuture<String> result = new CompletableFuture<>();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = source.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For 4000x3000 it goes 1, 2, 4,
            // and at 4 the decode is 1000x750. If the bounds pass could not read a size, both
            // sides are -1 and the loop does not run.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = source.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // A stream that is not a picture decodes to null and fails the future with an
            // IOException.
            if (bitmap == null) {
                throw new IOException("not a picture");
            }
            File out = new File(cacheDir(context), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // Always JPEG at quality 80, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            result.complete(out.getAbsolutePath());
        } catch (IOException e) {
            result.completeExceptionally(e);
        }
        return result;
    }
}
