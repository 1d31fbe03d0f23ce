/*
 * Collects file helpers for URLs and paths. getFileName strips the query and fragment before
 * taking the last segment, getExtension builds on it, and the isPostfix methods share matches,
 * which normalises case and a leading dot. createFile prepares the update package file and leaves
 * its result in static fields shared across the process until the next call. The class also reads
 * text assets and deletes files or whole trees depth-first.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 文件名、扩展名判断, assets 读取, 升级包文件
 */
public class FileUtil {

    /** 升级包所在目录与文件, createFile 之后有效 */
    public static File updateDir = null;
    /**
     * Assigned as soon as storage is mounted, even when creating the directory or file then fails.
     */
    public static File updateFile = null;
    /** createFile 是否建好了升级包文件 */
    public static boolean isCreateFileSucess;

    private static final String UPDATE_DIR = "talretix/preparationtools/update";

    /**
     * 在外部存储上建升级包文件 &lt;外部存储&gt;/talretix/preparationtools/update/&lt;app_name&gt;.apk,
     * 结果记在 isCreateFileSucess, 文件记在 updateFile。外部存储不可用或建不成时为 false。
     */
    public static void createFile(String app_name) {
        // Reset first so a failure never leaves an earlier true in place.
        isCreateFileSucess = false;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        updateDir = new File(Environment.getExternalStorageDirectory(), UPDATE_DIR);
        updateFile = new File(updateDir, app_name + ".apk");
        if (!updateDir.exists() && !updateDir.mkdirs()) {
            return;
        }
        try {
            // An existing file is kept as is, so bytes from an earlier download remain until
            // overwritten.
            if (!updateFile.exists() && !updateFile.createNewFile()) {
                return;
            }
            isCreateFileSucess = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 链接中最后一个 "/" 之后的部分(去掉 "?" 和 "#" 之后的内容), 如 http://a/b/c.pdf?x=1 得 c.pdf */
    public static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        String path = stripQuery(url);
        int index = path.lastIndexOf('/');
        return index >= 0 ? path.substring(index + 1) : path;
    }

    /** 链接(或路径)的扩展名是否为图片 */
    public static boolean isImage(String url) {
        return isPostfixImage(getExtension(url));
    }

    /** 扩展名(带不带 "." 都可, 不分大小写)是否为图片: jpg jpeg png gif bmp webp */
    public static boolean isPostfixImage(String postfix) {
        return matches(postfix, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    /** 扩展名是否为 mp3 */
    public static boolean isPostfixMp3(String postfix) {
        return matches(postfix, "mp3");
    }

    /** 扩展名是否为 Word 文档: doc docx */
    public static boolean isPostfixDoc(String postfix) {
        return matches(postfix, "doc", "docx");
    }

    /** 扩展名是否为 PPT: ppt pptx */
    public static boolean isPostfixPpt(String postfix) {
        return matches(postfix, "ppt", "pptx");
    }

    /** 扩展名是否为 pdf */
    public static boolean isPostfixPdf(String postfix) {
        return matches(postfix, "pdf");
    }

    /** 扩展名是否为 Excel: xls xlsx */
    public static boolean isPostfixXls(String postfix) {
        return matches(postfix, "xls", "xlsx");
    }

    /** 读出 assets 中的文本文件(UTF-8), 读不到时返回 null */
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole asset is held in memory before decoding.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 删除文件或整个目录, 删掉了(原本就不存在也算)返回 true; 路径为空返回 false */
    public static boolean deleteFolder(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // A path that does not exist counts as already deleted.
            return true;
        }
        return deleteRecursively(file);
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed, leaving the remaining
                    // entries and the directory in place, and returns false.
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    private static String stripQuery(String url) {
        String path = url;
        // "?" is cut first, so "a#b?c" becomes "a#b" and then "a".
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int h = path.indexOf('#');
        if (h >= 0) {
            path = path.substring(0, h);
        }
        return path;
    }

    private static String getExtension(String url) {
        if (url == null) {
            return null;
        }
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "x.tar.gz" gives "gz". A name with no dot gives "", which
        // matches no type.
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    private static boolean matches(String postfix, String... extensions) {
        if (postfix == null) {
            return false;
        }
        // " .JPG " becomes "jpg"; Locale.US keeps the lowercase conversion independent of the
        // device language.
        String ext = postfix.trim().toLowerCase(Locale.US);
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
