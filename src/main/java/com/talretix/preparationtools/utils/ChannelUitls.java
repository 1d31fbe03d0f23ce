/*
 * Reads one application meta-data entry from the app's own manifest through PackageManager,
 * turning any stored value into a string and every failure into null.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 AndroidManifest 中 application 的 meta-data(如渠道号)
 */
public class ChannelUitls {

    /** 返回 meta-data 的值, 没有时返回 null */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || key == null || key.length() == 0) {
            return null;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle, so
            // every lookup would give null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                Object value = applicationInfo.metaData.get(key);
                // Non-string values are converted, so an integer entry 1001 comes back as "1001".
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
