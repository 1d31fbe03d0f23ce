/*
 * Validates common input formats with precompiled patterns and digit checksums, and rewrites HTML
 * notes for display in a WebView. Each check trims or matches the whole text and returns false for
 * null; bank card and ID numbers add a checksum after the format match. The HTML methods work
 * match by match with appendReplacement and appendTail, so text outside the matched tags or font
 * sizes is copied unchanged, and generateBeiZhu wraps the result of generateBeiZhuDiv in a full
 * page.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式校验与 HTML 片段处理
 */
public class RegularUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9][\\w.+-]*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://)?([A-Za-z0-9-]+\\.)+[A-Za-z0-9-]+(:\\d{1,5})?(/\\S*)?$", Pattern.CASE_INSENSITIVE);
    /**
     * IMG_TAG finds each tag, then SIZE_ATTR and STYLE_ATTR cut width, height and style out of
     * that tag alone, so the style added in generateBeiZhuDiv is the only sizing left.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile(
            "\\sstyle\\s*=\\s*(\"[^\"]*\"|'[^']*')", Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile(
            "font-size\\s*:\\s*(\\d+(?:\\.\\d+)?)\\s*(px|pt)", Pattern.CASE_INSENSITIVE);
    /**
     * Weights for the first 17 ID digits and the check character chosen by the weighted sum modulo
     * 11; both are indexed directly, so their lengths must stay 17 and 11.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 邮箱格式 */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** 手机号: 1 开头, 第二位 3-9, 共 11 位数字 */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles.trim()).matches();
    }

    /** 网址: 可带 http(s):// 或 ftp://, 也可不带, 如 www.example.com/a?b=1 */
    public static boolean isURL(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /** 银行卡号: 15 到 19 位数字且通过 Luhn 校验 */
    public static boolean isBankCard(String cardId) {
        // The format check guarantees 15 to 19 ASCII digits, so charAt(i) - '0' is always 0 to 9.
        if (cardId == null || !cardId.matches("\\d{15,19}")) {
            return false;
        }
        // Walks from the right, doubling every second digit and subtracting 9 when the double
        // exceeds 9: a 7 in a doubled position adds 14 - 9 = 5; the number passes when the total
        // is a multiple of 10.
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int d = cardId.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * 身份证号: 18 位(前 17 位数字, 末位数字或 X/x, 出生日期月份 01-12、日 01-31, 校验码正确)
     * 或旧的 15 位数字。
     */
    public static boolean personIdValidation(String text) {
        if (text == null) {
            return false;
        }
        String id = text.trim();
        // The 15-digit form has its month and day at offsets 8-9 and 10-11 and carries no check
        // character; the 18-digit form has them at 10-11 and 12-13.
        if (id.matches("\\d{15}")) {
            return validMonthDay(id.substring(8, 10), id.substring(10, 12));
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        if (!validMonthDay(id.substring(10, 12), id.substring(12, 14))) {
            return false;
        }
        // Weighted sum of the first 17 digits; sum % 11 picks the expected check character,
        // compared after upper-casing so a final x counts as X.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * Both inputs are two-digit substrings of text already matched as digits, so parseInt cannot
     * fail; the day limit is 31 for every month, so month 02 with day 31 still passes.
     */
    private static boolean validMonthDay(String month, String day) {
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        return m >= 1 && m <= 12 && d >= 1 && d <= 31;
    }

    /** 去掉小数末尾多余的 0 和小数点: "5.0" 得 "5", "2.50" 得 "2.5"; 整数原样 */
    public static String removeAfterZero(String s) {
        if (s == null) {
            return null;
        }
        // Runs only when a dot appears after the first character, so "100" keeps its zeros;
        // trailing zeros go first, then a bare trailing dot, so "5.0" becomes "5." and then "5".
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }

    /** 视图按屏幕宽度量出的高度(像素) */
    public static int getViewHeight(Context context, View view) {
        // At most the screen width and no height limit, so the result is the height the view needs
        // when wrapped to the screen width.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 备注 HTML 片段: 其中每个 &lt;img&gt; 去掉 width/height, 加上最大宽度 maxWidth 像素、高度按比例的样式,
     * 使图片不超出显示区域。null 得 ""。
     */
    public static String generateBeiZhuDiv(String beiZhu, int maxWidth) {
        if (beiZhu == null) {
            return "";
        }
        Matcher m = IMG_TAG.matcher(beiZhu);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Trace for maxWidth 300: <img src="a.png" width="600"> loses width="600", the closing
            // > is cut and the rest trimmed, giving <img src="a.png"
            // style="max-width:300px;height:auto;">; a tag ending in /> keeps that ending.
            String tag = SIZE_ATTR.matcher(m.group()).replaceAll("");
            tag = STYLE_ATTR.matcher(tag).replaceAll("");
            boolean selfClosing = tag.endsWith("/>");
            String head = tag.substring(0, tag.length() - (selfClosing ? 2 : 1)).trim();
            String img = head + " style=\"max-width:" + maxWidth + "px;height:auto;\"" + (selfClosing ? "/>" : ">");
            // quoteReplacement stops a $ or backslash inside the tag from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(img));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 备注的整页 HTML(供 WebView 加载): 图片最大宽度 pxWidth 像素, 文字自动换行。
     * 备注为空时返回 ""。
     */
    public static String generateBeiZhu(String beiZhu, int pxWidth) {
        if (beiZhu == null || beiZhu.length() == 0) {
            return "";
        }
        return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"
                + "<style type=\"text/css\">body{margin:0px;padding:0px;word-break:break-all;word-wrap:break-word;}"
                + "img{max-width:" + pxWidth + "px;height:auto;}</style></head><body>"
                + generateBeiZhuDiv(beiZhu, pxWidth)
                + "</body></html>";
    }

    /**
     * 把 HTML 中小于 textSize 像素的字号(font-size 的 px 或 pt 值, 1pt 按 4/3 px 计)
     * 改成 textSize 像素, 使小字在手机上也看得清。null 得 ""。
     */
    public static String filterTextWhenFontsizeSmall2(String html, int textSize) {
        if (html == null) {
            return "";
        }
        Matcher m = FONT_SIZE.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // pt values are converted with 4/3 before comparing: with textSize 14, font-size:9pt
            // is 12 px and becomes font-size:14px, while font-size:14px is not smaller and is
            // copied back as matched.
            double value = Double.parseDouble(m.group(1));
            double px = "pt".equalsIgnoreCase(m.group(2)) ? value * 4 / 3 : value;
            String replacement = px < textSize ? "font-size:" + textSize + "px" : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
