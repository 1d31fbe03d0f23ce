/*
 * Measures and empties the app's cache and file directories. The clean methods delete everything
 * inside a directory through deleteFilesByDirectory and deleteRecursively, keeping the directory
 * itself. getTotalCacheSize adds the external cache to the internal one when storage is mounted,
 * then formats the byte count. Failed deletions are ignored, so a clean can leave files behind
 * without any signal.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的统计与清理
 */
public class DataCleanManager {

    /** 清除内部缓存 /data/data/包名/cache 中的内容 */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /** 清除外部缓存 /sdcard/Android/data/包名/cache 中的内容 */
    public static void cleanExternalCache(Context context) {
        // External storage is touched only when mounted; getExternalCacheDir can still return
        // null, which deleteFilesByDirectory treats as nothing to do.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /** 清除 /data/data/包名/files 中的内容 */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /** 清除指定目录中的内容(目录本身保留) */
    public static void cleanCustomCache(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        deleteFilesByDirectory(new File(filePath));
    }

    /** 内部缓存与外部缓存的总大小, 如 "0KB"、"1.25MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    private static void deleteFilesByDirectory(File directory) {
        // A missing path or a plain file is left alone; only the contents of a directory are
        // removed.
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File item : children) {
            deleteRecursively(item);
        }
    }

    private static void deleteRecursively(File file) {
        // Children are removed first because File.delete does not remove a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Plain files count their length and directories sum their children recursively; an
        // unreadable listing counts as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 字节数格式化: 小于 1KB 显示 "0KB", 其余保留两位小数 */
    private static String getFormatSize(double size) {
        // Each step divides by 1024: 1,310,720 bytes is 1280 KB, which is 1.25 MB, so the result
        // is "1.25MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // valueOf goes through the double's decimal text and toPlainString avoids exponent
        // notation; 1280.005 rounds half up to "1280.01".
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
