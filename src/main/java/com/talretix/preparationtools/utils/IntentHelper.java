package com.talretix.preparationtools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 用系统中的其他应用打开文件
 */
public class IntentHelper {

    /**
     * Keys are lowercase extensions without the dot, matching how getMimeTypeOfExtension looks
     * them up; filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();

    static {
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("xml", "text/xml");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
        MIME_TYPES.put("swf", "application/x-shockwave-flash");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
        MIME_TYPES.put("mid", "audio/midi");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("wmv", "video/x-ms-wmv");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("rmvb", "video/vnd.rn-realvideo");
    }

    /**
     * 用能查看该类型的应用打开文件, 启动成功返回 true, 没有应用能打开时返回 false。
     */
    public static boolean openFile(Context context, File file) {
        if (context == null || file == null) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the application start the
        // viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), getMimeTypeOfExtension(extensionOf(file.getName())));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否有应用能以 action 处理该扩展名(带不带 "." 都可)的文件。扩展名为空或未知时按任意类型查。
     */
    public static boolean isIntentAvailable(Context context, String action, String extension) {
        if (context == null) {
            return false;
        }
        // CATEGORY_DEFAULT together with MATCH_DEFAULT_ONLY limits the query to activities that
        // can be started implicitly, the same ones openFile would reach.
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.parse("file:///sdcard/file"), getMimeTypeOfExtension(extension));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /** 从链接取文件名: 最后一个 "/" 之后的部分, 去掉参数并解码; 取不到时为 "downloadfile" */
    public static String guessFileName(String url) {
        // A null or empty name from FileUtil falls back to a fixed name.
        String name = FileUtil.getFileName(url);
        if (name == null || name.length() == 0) {
            return "downloadfile";
        }
        try {
            // Turns percent escapes back into characters, e.g. "a%20b.pdf" becomes "a b.pdf"; "+"
            // also becomes a space.
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // 不是合法的编码, 用原名
        }
        return name;
    }

    /**
     * 文件的大类: "audio"、"video"、"image"、"text" 或 "application"; 未知扩展名为 "*"。
     */
    public static String getMIMEType(File file) {
        String mime = getMimeTypeOfExtension(extensionOf(file.getName()));
        int slash = mime.indexOf('/');
        return slash > 0 ? mime.substring(0, slash) : mime;
    }

    /** 扩展名(带不带 "." 都可)是否为音频 */
    public static boolean isAudio(String extension) {
        return getMimeTypeOfExtension(extension).startsWith("audio/");
    }

    private static String extensionOf(String name) {
        // Only the last dot counts, e.g. "a.tar.gz" gives "gz"; a name without a dot gives "".
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    private static String getMimeTypeOfExtension(String extension) {
        if (extension == null) {
            return "*/*";
        }
        // Trims, lowercases with Locale.US and drops one leading dot, e.g. " .PDF " becomes "pdf";
        // Locale.US keeps the result independent of the device language's case rules.
        String ext = extension.trim().toLowerCase(Locale.US);
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        String mime = MIME_TYPES.get(ext);
        return mime == null ? "*/*" : mime;
    }
}
