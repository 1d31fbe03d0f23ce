/*
 * Reads this app's versionName from the package manager, giving an empty string when it is missing
 * or the package lookup fails.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class VserionNameUtil {

    /** 应用的版本名(versionName), 取不到时为 "" */
    public static String getVersionName2(Context context) {
        try {
            // Flags 0 asks only for the basic package information.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
