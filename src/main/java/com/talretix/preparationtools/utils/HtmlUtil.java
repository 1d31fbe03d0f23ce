/*
 * Regex-based removal of matching text from an HTML string.
 */
package com.talretix.preparationtools.utils;

import java.util.regex.Pattern;

/**
 * HTML 文字处理
 */
public class HtmlUtil {

    /** 删除 html 中与正则 regex 相符的部分(不分大小写, "." 也匹配换行); html 为 null 得 "" */
    public static String replaceHtmlTag(String html, String regex) {
        if (html == null) {
            return "";
        }
        // The pattern is compiled anew on every call.
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html).replaceAll("");
    }
}
