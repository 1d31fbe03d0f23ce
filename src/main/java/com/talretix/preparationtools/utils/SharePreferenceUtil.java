/*
 * Reads and writes SharedPreferences in private mode by two routes: static methods that open the
 * shared "config" file on each call, and instance methods that keep the file named at
 * construction. Every write uses commit(), which stores the change synchronously on the calling
 * thread; its boolean result is not passed on.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。静态方法用公共文件 "config"; 实例用构造时给的文件名。
 */
public class SharePreferenceUtil {

    private static final String CONFIG = "config";
    private static final String KEY_FIVE_DEPARTMENT_ID = "fiveDepartMnetId";

    /**
     * Opened once in the constructor; all instance reads and writes go to this file, never to
     * "config".
     */
    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        config(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return config(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        config(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return config(context).getInt(key, defValue);
    }

    private static SharedPreferences config(Context context) {
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    /** 没存过时为 false */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    /** 资源库(五部)的用户 id, 没存过时为 "" */
    public String getFiveDepartMnetId() {
        // The empty-string default lets callers test for a missing id without a null check.
        return sp.getString(KEY_FIVE_DEPARTMENT_ID, "");
    }

    public void setFiveDepartMnetId(String id) {
        sp.edit().putString(KEY_FIVE_DEPARTMENT_ID, id).commit();
    }
}
