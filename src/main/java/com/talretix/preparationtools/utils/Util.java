/*
 * Pads short labels with wide spaces so they line up, checks input characters, and converts dates
 * with SimpleDateFormat in the default locale.
 */
package com.talretix.preparationtools.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 标签排版、输入判断、日期换算
 */
public class Util {

    private static final char FULL_SPACE = '\u3000'; // 一个汉字宽
    private static final char HALF_SPACE = '\u2002'; // 半个汉字宽

    /**
     * 标签两端对齐: 文字(末尾的 "：" 或 ":" 除外)有 start+1 到 end 个字时, 在字与字之间加空白,
     * 使它占 end+1 个汉字的宽度, 与 end+1 个字的标签对齐; 例如 (1, 3) 时 "时间" 显示为 "时　　间",
     * "原因说" 显示为三个字之间各隔半个字。其他长度原样显示。
     */
    public static void textAlignment(TextView textView, String text, int start, int end) {
        if (textView == null || text == null) {
            return;
        }
        String body = text;
        String colon = "";
        // A trailing full-width or ASCII colon is set aside, so it neither counts toward the
        // length nor gets padding, and is added back at the end.
        if (body.endsWith("：") || body.endsWith(":")) {
            colon = body.substring(body.length() - 1);
            body = body.substring(0, body.length() - 1);
        }
        int n = body.length();
        if (n <= start || n > end || n < 2) {
            textView.setText(text);
            return;
        }
        int width = end + 1;
        int gaps = n - 1;
        // 每个间隔的宽度, 以半个汉字为单位
        int halves = (width - n) * 2;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(body.charAt(i));
            if (i < gaps) {
                // Earlier gaps take the remainder first: four characters with end 5 give width 6
                // and halves (6 - 4) * 2 = 4 over 3 gaps, so the gaps get 2, 1 and 1 half cells,
                // shown as one full space and then two half spaces.
                int h = halves / gaps + (i < halves % gaps ? 1 : 0);
                for (int k = 0; k < h / 2; k++) {
                    sb.append(FULL_SPACE);
                }
                if (h % 2 == 1) {
                    sb.append(HALF_SPACE);
                }
            }
        }
        textView.setText(sb.append(colon).toString());
    }

    /** 非空且全是数字 */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /** 非空且全是英文字母 */
    public static boolean isChar(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }

    /** 按 formatType(如 yyyy-MM-dd)把日期写成文字 */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType, Locale.getDefault()).format(data);
    }

    /** 毫秒时间按 formatType 取整(如 yyyy-MM-dd 取到当天 0 点)后的日期 */
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(formatType, Locale.getDefault());
        // Formatting and parsing back with the same pattern drops every field the pattern omits:
        // yyyy-MM gives the first day of that month at midnight.
        return format.parse(format.format(new Date(currentTime)));
    }
}
