/*
 * Prepares a local photo for upload: BitmapUtil decodes and rotates it, then JPEG quality is
 * stepped down until the bytes fit the size limit, and the result is written to the given
 * directory. Once decoding succeeds, the bitmap is recycled on every exit path.
 */
package com.talretix.preparationtools.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩本地图片
 */
public class ImageUtil {

    /** 压缩后图片的存放目录(上传完即清理) */
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/talretix/preparationtools/compress";

    /** 压缩后的目标大小(字节) */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 把图片文件 srcPath 缩到长边不超过 1280 像素、按 EXIF 转正, 再以 JPEG 压到约 200KB 以内,
     * 存为 dirPath/fileName 并返回该文件; 读不出图片或写不成时返回 null。
     */
    public static File compressImage2(String srcPath, String dirPath, String fileName) {
        // Both decode and rotate must succeed; a null from either ends the call with null.
        Bitmap bitmap = BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(srcPath), srcPath);
        if (bitmap == null) {
            return null;
        }
        try {
            File dir = new File(dirPath);
            // A directory that cannot be created returns null before any compression.
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality steps 90, 80, ... down to 10, so at most nine encodings; at 10 the loop
            // stops even if the output is still over MAX_BYTES, and that output is written anyway.
            while (baos.size() > MAX_BYTES && quality > 10) {
                quality -= 10;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                baos.writeTo(fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the file is written, on success and failure alike.
            bitmap.recycle();
        }
    }
}
