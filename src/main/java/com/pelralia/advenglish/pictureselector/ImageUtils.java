package com.pelralia.advenglish.pictureselector;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Uris of the app's picture files.
 */
public class ImageUtils {
    /**
     * The Uri of a file in the app's own storage, for the app's own use.
     */
    public static Uri getImageUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
