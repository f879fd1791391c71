package com.pelralia.advenglish.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: the app's version, a double-click guard, date text and dp.
 */
public class YUtils {
    private static long lastClickTime;

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the previous call was less than half a second ago.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * The date in milliseconds, or 0 when it does not match the pattern.
     */
    public static long strDateTolong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" as "yyyy.MM.dd"; other text comes back as it is.
     */
    public static String switchYMdHms2YpMpd(String date) {
        if (date == null) {
            return "";
        }
        String day = date.trim().split(" ")[0];
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
