/*
 * Supplies a device identifier. getDeviceId2 prefers the system ANDROID_ID and falls back to
 * getUUID, which creates a random UUID once and keeps it in private shared preferences.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtil {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_UUID = "uuid";

    /**
     * 本机的 UUID: 第一次调用时随机生成并保存, 以后都返回同一个值(卸载重装后才会变)。
     */
    public static synchronized String getUUID(Context context) {
        // The application context is used so the same preferences file is read whichever component
        // calls this.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null || uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, and the method is synchronized, so concurrent first
            // calls cannot store two different values.
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * 设备号: 系统的 ANDROID_ID; 取不到或是已知的无效值时用 getUUID 的值。
     */
    public static String getDeviceId2(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, empty or the listed value all fall back, so the result is never empty.
        if (androidId == null || androidId.length() == 0 || "9774d56d682e549c".equals(androidId)) {
            return getUUID(context);
        }
        return androidId;
    }
}
