/*
 * Every accessor opens the same private file through the application context, so any context may
 * be passed and all callers see one set of values. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background. Beans go through getJson and setJson with
 * one shared Gson, and a null bean removes its key instead of storing text. cleanUserData clears
 * the login keys in one edit.
 */
package com.pelralia.advenglish.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelralia.advenglish.bean.HomeConfigBean;
import com.pelralia.advenglish.bean.UpdateInfo;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.constants.Constants;

import java.io.File;

/**
 * Static access to the app's one preferences file. Beans are stored as JSON strings.
 */
public class SPUtil {
    public static final String FILE_NAME = "advenglish";
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keys that were never written read as false here, and as 0 in getLongValue.
     */
    public static boolean getBooleanValue(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key was never written.
     */
    public static String getStringValue(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setStringValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static long getLongValue(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void setLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * Unlike the other getters, this one lets the caller choose the value returned for a key that
     * was never written.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * The string stored under the given key, or null; HomeFragment reads "phoneNumber" with it.
     */
    public static String getBean(Context context, String key) {
        return getStringValue(context, key);
    }

    /**
     * A missing key gives null without calling Gson; otherwise Gson builds a cls instance from the
     * stored JSON.
     */
    private static <T> T getJson(Context context, String key, Class<T> cls) {
        String json = getStringValue(context, key);
        return json == null ? null : gson.fromJson(json, cls);
    }

    private static void setJson(Context context, String key, Object bean) {
        // Removing the key makes getJson return null for it, the same as for a key that was never
        // written.
        if (bean == null) {
            sp(context).edit().remove(key).apply();
        } else {
            setStringValue(context, key, gson.toJson(bean));
        }
    }

    /**
     * The cached user, or null before the first login.
     */
    public static UserBean getUserBean(Context context) {
        // cleanUserData also removes this key, so the result is null again after logout.
        return getJson(context, Constants.SP.USER_BEAN, UserBean.class);
    }

    public static void setUserBean(Context context, UserBean userBean) {
        setJson(context, Constants.SP.USER_BEAN, userBean);
    }

    /**
     * The reading difficulty of the cached user, 0 when there is none.
     */
    public static int getLexile(Context context) {
        UserBean user = getUserBean(context);
        // Reads and parses the whole user bean on each call.
        return user == null ? 0 : user.getLexile();
    }

    public static HomeConfigBean getHomeConfigBean(Context context) {
        return getJson(context, Constants.SP.HOME_CONFIG, HomeConfigBean.class);
    }

    public static void setHomeConfigBean(Context context, HomeConfigBean bean) {
        setJson(context, Constants.SP.HOME_CONFIG, bean);
    }

    public static UpdateInfo getUpdateInfo(Context context) {
        return getJson(context, Constants.SP.UPDATE_INFO, UpdateInfo.class);
    }

    public static void setUpdateInfo(Context context, UpdateInfo info) {
        setJson(context, Constants.SP.UPDATE_INFO, info);
    }

    /**
     * Logs out: the session ids, the login flag and the cached user and home data go; the
     * protocol consent and the app settings stay.
     */
    public static void cleanUserData(Context context) {
        // One editor and one apply, so the removals and the false login flag are made together.
        // Keys not named here, such as UPDATE_INFO, stay.
        sp(context).edit()
                .remove(Constants.SP.SID)
                .remove(Constants.SP.DEV_SID)
                .remove(Constants.SP.USER_BEAN)
                .remove(Constants.SP.HOME_CONFIG)
                .putBoolean(Constants.SP.IS_LOGIN, false)
                .apply();
    }

    public static boolean checkIfSharedPreferencesFileExists(Context context, String name) {
        // The name is given without its extension: "advenglish" checks
        // <dataDir>/shared_prefs/advenglish.xml, the file behind FILE_NAME.
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs/" + name + ".xml");
        return file.exists();
    }
}
