/*
 * Performs small file operations on plain paths: deleting a single file, creating directory trees,
 * and overwriting a text file in UTF-8. It also saves a bitmap as a JPEG in the public Pictures
 * directory, then asks the media scanner to index it. Failures are logged or ignored rather than
 * thrown.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件读写
 */
public class FileUtils {

    /** 删除文件; 路径为空或不是文件时不做事 */
    public static void deleteFile(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        // Directories are never removed here, and a failed delete is not reported.
        if (file.isFile()) {
            file.delete();
        }
    }

    /** 建目录(含上级目录) */
    public static void makeFolder(String folderPath) {
        if (folderPath == null || folderPath.length() == 0) {
            return;
        }
        File dir = new File(folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** 把文本以 UTF-8 写入文件(覆盖原内容), 需要时先建上级目录; 写不成时只记日志 */
    public static void writeFile(String filePath, String content) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if it fails, opening the stream throws and the error
        // is only logged.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            // false means overwrite; a null content leaves an empty file.
            writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
            writer.write(content == null ? "" : content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把图片存成 JPEG 放到相册目录(外部存储的 Pictures/preparationtools), 并通知媒体库扫描。
     * 存好返回 true。
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "preparationtools");
        if (!appDir.exists() && !appDir.mkdirs()) {
            return false;
        }
        // The file is named by the current time in milliseconds.
        File file = new File(appDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100; a failed compress returns false after the finally block closes
            // the stream.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Sent only after the stream is closed, so the scanner sees the complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
