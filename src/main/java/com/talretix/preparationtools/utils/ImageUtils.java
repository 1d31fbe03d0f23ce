/*
 * Decodes, compresses and saves images, and downloads remote images as bitmaps. The decode methods
 * throw IOException when a file cannot be read, while compressImage, notCompressImage and
 * GetImageInputStream return null; saveBitmap chains decodeFileTwo, compressImage and write, and
 * turns a null file into an exception. Compressed output here aims at 100 KB, half of ImageUtil's
 * target.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片的解码、压缩与保存
 */
public class ImageUtils {

    /** 裁剪、拍照等处理后图片的存放目录 */
    public static String Imgpath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/talretix/preparationtools/image";
    /** 上传前压缩图片的存放目录, 与 ImageUtil.basePath 相同(上传完即清理) */
    public static String basePath = ImageUtil.basePath;

    /** 压缩后的目标大小(字节) */
    private static final int MAX_BYTES = 100 * 1024;
    /**
     * Long-side threshold used when choosing the sample size for downloaded images.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Connect and read timeout for downloads, in milliseconds.
     */
    private static final int TIMEOUT = 30 * 1000;

    /** 解码图片文件, 长边不超过 1280 像素; 读不出时抛出 IOException */
    public static Bitmap decodeFile(String path) throws IOException {
        // A null path goes straight to the exception without calling BitmapUtil.
        Bitmap bitmap = path == null ? null : BitmapUtil.getBitmapFromFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        return bitmap;
    }

    /** 同 decodeFile, 并按照片的 EXIF 方向转正 */
    public static Bitmap decodeFileTwo(String path) throws IOException {
        // decodeFile runs first, so an unreadable file throws before any rotation.
        return BitmapUtil.rotateBitmapByDegree(decodeFile(path), path);
    }

    /** 以 JPEG 压到约 100KB 以内, 存为 dirPath/fileName 并返回该文件; bitmap 为 null 或写不成时返回 null */
    public static File compressImage(Bitmap bitmap, String dirPath, String fileName) {
        // The caller keeps ownership of bitmap; it is not recycled here.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Same stepping as ImageUtil: 90 down to 10 by 10, stopping at 10 even if still over 100
        // KB.
        while (baos.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return write(baos, dirPath, fileName);
    }

    /** 以最高质量 JPEG 存为 dirPath/fileName 并返回该文件; bitmap 为 null 或写不成时返回 null */
    public static File notCompressImage(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 still goes through JPEG, so any transparency in the bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return write(baos, dirPath, fileName);
    }

    /**
     * 把图片文件 path 缩小、转正并压到约 100KB, 存进 Imgpath 目录(文件名为当前毫秒数),
     * 返回新文件的路径。读不出图片或写不成时抛出 IOException。
     */
    public static String saveBitmap(Context context, String path) throws IOException {
        // Throws before the try, so there is nothing to recycle when decoding fails.
        Bitmap bitmap = decodeFileTwo(path);
        try {
            // The file name is the current time in milliseconds plus ".jpg".
            File file = compressImage(bitmap, Imgpath, System.currentTimeMillis() + ".jpg");
            if (file == null) {
                throw new IOException("cannot save compressed copy of " + path);
            }
            return file.getAbsolutePath();
        } finally {
            // Recycled even when saving failed, since the bitmap was decoded in this method.
            bitmap.recycle();
        }
    }

    /** 下载网络图片并解码(长边不超过 1280 像素); 失败时为 null */
    public static Bitmap GetImageInputStream(String imageUrl) {
        HttpURLConnection conn = null;
        try {
            // A URL whose connection is not an HttpURLConnection raises ClassCastException, caught
            // below; a malformed URL is an IOException.
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoInput(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The whole body is buffered in memory because it is decoded twice: once for the
            // bounds and once for the pixels.
            InputStream in = conn.getInputStream();
            byte[] data;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                data = bos.toByteArray();
            } finally {
                in.close();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled
            // in, and they are -1 when the data is not an image.
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int sample = 1;
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            // Doubles the sample while half the current scaled side still reaches 1280, so a
            // source of at least 1280 ends with a long side between 1280 and 2559; e.g. 3000 gives
            // sample 2 (1500), 800 keeps sample 1. Undecodable data gives -1 / 2 = 0, keeps sample
            // 1, and the second decode returns null.
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Creates dirPath if needed and writes the buffered bytes to dirPath/fileName, replacing any
     * existing file; returns null when the directory cannot be made or the write fails, and always
     * closes the stream.
     */
    private static File write(ByteArrayOutputStream baos, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
