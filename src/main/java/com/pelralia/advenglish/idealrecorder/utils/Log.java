/*
 * Passes debug and error lines straight to android.util.Log with the caller's tag; String.valueOf
 * writes a null message as "null".
 */
package com.pelralia.advenglish.idealrecorder.utils;

/**
 * The recorder's logger: android.util.Log under its own name.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
