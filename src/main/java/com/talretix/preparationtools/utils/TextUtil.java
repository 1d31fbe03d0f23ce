package com.talretix.preparationtools.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串判断工具
 */
public class TextUtil {

    /**
     * 是否为空: null 或长度为 0。只含空格的字符串和文字 "null" 不算空(不做 trim)。
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 取字符串中的第一串连续数字, 没有数字时返回 ""。
     */
    public static String getNumbers(String content) {
        if (content == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
}
