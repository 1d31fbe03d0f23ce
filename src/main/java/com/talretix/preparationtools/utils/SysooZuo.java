/*
 * Writes info-level debug messages to the Android log under one fixed tag.
 */
package com.talretix.preparationtools.utils;

import android.util.Log;

/**
 * 调试日志(标签 "SysooZuo")
 */
public class SysooZuo {

    private static final String TAG = "SysooZuo";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
