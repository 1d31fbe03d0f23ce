/*
 * Maps a file extension to a numeric resource type after normalising it the same way IntentHelper
 * does.
 */
package com.talretix.preparationtools.utils;

import java.util.Locale;

/**
 * 按扩展名判断资源类型(与 Dictionary 的资源类型编号一致)
 */
public class JudgeType {

    /**
     * 视频(mp4 3gp avi wmv flv mkv mov rmvb mpg mpeg)为 2, 文档(doc docx ppt pptx pdf xls xlsx txt
     * zip rar html htm)为 1(教案), 其他为 0。扩展名带不带 "." 都可, 不分大小写。
     */
    public static int ResType(String extension) {
        // Null counts as other (0).
        if (extension == null) {
            return 0;
        }
        String ext = extension.trim().toLowerCase(Locale.US);
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        // Video is checked first; the two lists share no entry, so the order changes no result.
        // E.g. ".MP4" becomes "mp4" and returns 2.
        if (in(ext, "mp4", "3gp", "avi", "wmv", "flv", "mkv", "mov", "rmvb", "mpg", "mpeg")) {
            return 2;
        }
        if (in(ext, "doc", "docx", "ppt", "pptx", "pdf", "xls", "xlsx", "txt", "zip", "rar", "html", "htm")) {
            return 1;
        }
        return 0;
    }

    /**
     * Exact string match; ext must already be trimmed, lowercased and free of the dot.
     */
    private static boolean in(String ext, String... values) {
        for (String v : values) {
            if (v.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
