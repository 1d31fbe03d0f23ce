/*
 * Formats a byte count given as text, using binary units and one decimal place.
 */
package com.talretix.preparationtools.utils;

import java.math.BigDecimal;

/**
 * 文件大小显示
 */
public class FileSizeUtil {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * 字节数转成易读的大小: 小于 1KB 显示 "nB", 其余保留一位小数, 如 "1.5KB"、"2.0MB"、"1.2GB"。
     * 不是数字(如 "null")时返回 ""。
     */
    public static String convertFileSize(String size) {
        double bytes;
        try {
            // A null or non-numeric string throws here, and the method returns "".
            bytes = Double.parseDouble(size);
        } catch (Exception e) {
            return "";
        }
        if (bytes < 0) {
            return "";
        }
        if (bytes < KB) {
            // Bytes are truncated, so "512.7" gives "512B".
            return (long) bytes + "B";
        } else if (bytes < MB) {
            // 1536 bytes is 1.5 KB, giving "1.5KB"; 1048576 reaches the MB branch and gives
            // "1.0MB".
            return scale(bytes / KB) + "KB";
        } else if (bytes < GB) {
            return scale(bytes / MB) + "MB";
        }
        return scale(bytes / GB) + "GB";
    }

    private static String scale(double value) {
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
