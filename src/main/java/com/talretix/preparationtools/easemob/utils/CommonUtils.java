/*
 * Reports storage as usable only when its state is exactly MEDIA_MOUNTED; a read-only mount gives
 * false.
 */
package com.talretix.preparationtools.easemob.utils;

import android.os.Environment;

/** Storage checks for the screens that take photos or record voice into files. */
public class CommonUtils {

    /** Whether external storage is mounted and writable. */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
