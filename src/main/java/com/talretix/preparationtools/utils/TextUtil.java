/*
 * Tests strings for emptiness and pulls out the first run of digits.
 */
package com.talretix.preparationtools.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串判断工具
 */
public class TextUtil {

    /**
     * 是否为空: null、长度为 0 或文字 "null"（拼接 "" 后的空值，如 MainActivity 传给首页的学段）。
     * 只含空格的字符串不算空(不做 trim)。
     */
    public static boolean isEmpty(CharSequence str) {
        // contentEquals compares characters, so any CharSequence type holding "null" counts as
        // empty.
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    /**
     * 取字符串中的第一串连续数字, 没有数字时返回 ""。
     */
    public static String getNumbers(String content) {
        if (content == null) {
            return "";
        }
        // The first whole digit run wins: "abc12de34" gives "12"; the pattern is compiled on every
        // call.
        Matcher matcher = Pattern.compile("\\d+").matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
}
