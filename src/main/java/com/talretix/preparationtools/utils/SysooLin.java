/*
 * Writes debug messages to the Android log under one fixed tag; any object, null included, is
 * logged as its String.valueOf text.
 */
package com.talretix.preparationtools.utils;

import android.util.Log;

/**
 * 调试日志(标签 "SysooLin")
 */
public class SysooLin {

    private static final String TAG = "SysooLin";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
