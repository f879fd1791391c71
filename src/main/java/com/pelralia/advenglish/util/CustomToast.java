package com.pelralia.advenglish.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelralia.advenglish.base.BaseApplication;

/**
 * The app's toasts. A missing context falls back to the application; an empty text shows nothing.
 */
public class CustomToast {
    public static void showToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context c = context != null ? context.getApplicationContext() : BaseApplication.mInstance;
        if (c != null) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
        }
    }
}
