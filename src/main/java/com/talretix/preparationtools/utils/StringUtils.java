/*
 * Formats numbers as money and score text with BigDecimal rounding, and cleans or counts
 * characters in strings; every method is static and keeps no state.
 */
package com.talretix.preparationtools.utils;

import java.math.BigDecimal;

/**
 * 字符串与金额、分数文本
 */
public class StringUtils {

    /** null 或长度为 0 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 金额文本, 四舍五入保留两位小数, 不分组、与语言设置无关: 10 得 "10.00", 6.5 得 "6.50" */
    public static String moneyFormat(double money) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 rounds half
        // up to "2.68" rather than following its exact binary value.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 去掉文字中的汉字和空白, 如 "10元" 得 "10"; null 得 "" */
    public static String fileChinase(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            // Works by code point, so characters outside the basic plane are kept or dropped
            // whole; "10 元" gives "10".
            if (Character.UnicodeScript.of(cp) != Character.UnicodeScript.HAN && !Character.isWhitespace(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** sub 在 str 中出现的次数(不重叠); 任一为空时为 0 */
    public static int countInnerStr(String str, String sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = 0;
        // Each search resumes past the previous match, so matches never overlap: "aaa" with "aa"
        // counts 1.
        while ((index = str.indexOf(sub, index)) != -1) {
            count++;
            index += sub.length();
        }
        return count;
    }

    /**
     * 分数文本: 四舍五入到两位小数后去掉末尾的 0, 整数不带小数点: 5.0 得 "5", 2.5 得 "2.5",
     * 0.1 + 0.2 得 "0.3"。
     */
    public static String doubleTrans1(double num) {
        // toPlainString avoids exponent form after stripping: 100 strips to 1E+2 but prints "100";
        // a value that rounds to zero, such as 0.001, returns "0" directly.
        BigDecimal value = BigDecimal.valueOf(num).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        if (value.signum() == 0) {
            return "0";
        }
        return value.toPlainString();
    }

    /** 去掉数字文字前面的 0(至少留一位), 如 "03" 得 "3", "10" 得 "10"; 不是数字时原样返回 */
    public static String strToString(String str) {
        if (str == null || !str.matches("\\d+")) {
            return str;
        }
        // An all-zero string such as "000" strips to empty and is returned as "0".
        String s = str.replaceFirst("^0+", "");
        return s.length() == 0 ? "0" : s;
    }
}
