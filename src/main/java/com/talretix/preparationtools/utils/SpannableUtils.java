/*
 * Builds a SpannableString with one stretch of text recolored.
 */
package com.talretix.preparationtools.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字局部着色
 */
public class SpannableUtils {

    /** text 中 [start, end) 这段用 color 着色; 范围不在文字内时不着色 */
    public static SpannableString setTextForeground(String text, int start, int end, int color) {
        SpannableString ss = new SpannableString(text);
        // The span is set only when 0 <= start < end <= length; for "abcd", start 2 and end 5
        // returns the text uncolored.
        if (start >= 0 && end <= text.length() && start < end) {
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
