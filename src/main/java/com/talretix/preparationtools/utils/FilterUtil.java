/*
 * Two InputFilter factories for text fields: one strips emoji code points from each inserted
 * chunk, the other vetoes any edit that would leave a malformed or over-precise decimal number.
 * Both hand back null when the edit may stand as typed.
 */
package com.talretix.preparationtools.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤器
 */
public class FilterUtil {

    /**
     * 去掉输入中的表情符号(emoji 及其变体选择符、连接符), 其余文字照常输入。
     */
    public static final InputFilter FILTER_EMOJI = new InputFilter() {
        // Walks source by code point, not by char, so a surrogate-pair emoji is dropped whole. The
        // builder is created only at the first emoji, seeded with everything before it; e.g. "a😀b"
        // gives "a", skips two chars, appends "b" and returns "ab". With no emoji it stays null.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + len);
                }
                i += len;
            }
            // null 表示原样接受
            return kept == null ? null : kept.toString();
        }
    };

    /**
     * Matches single code points only, so joiners, variation selectors and tag characters are
     * removed one by one and a composed sequence vanishes piece by piece.
     */
    static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // 麻将、扑克、表情、符号与象形文字、交通、补充符号
                || (cp >= 0x2600 && cp <= 0x27BF) // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF) // 箭头等符号(⬆ ⭐ ⭕)
                || (cp >= 0xFE00 && cp <= 0xFE0F) // 变体选择符
                || (cp >= 0xE0020 && cp <= 0xE007F) // 标签字符(旗帜)
                || cp == 0x200D                   // 零宽连接符
                || cp == 0x20E3;                  // 组合用键帽
    }

    /**
     * 数字输入最多保留 digits 位小数: 输入后的文字若有一个以上的小数点或小数超过 digits 位,
     * 这次输入整个不接受。digits 为 0 时不能输入小数点。
     */
    public static InputFilter createDecimalDigitsFilter(final int digits) {
        // The filter holds no state apart from the captured digits, so one instance may be shared
        // by several fields.
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit: dest before the replaced
                // range, the inserted source, then dest after it.
                String result = new StringBuilder()
                        .append(dest, 0, dstart)
                        .append(source, start, end)
                        .append(dest, dend, dest.length())
                        .toString();
                int dot = result.indexOf('.');
                // Text with no dot is always accepted, whatever digits is.
                if (dot < 0) {
                    return null;
                }
                // Returning the replaced slice of dest keeps the old text, which cancels the whole
                // edit. With digits 2, typing "4" after "1.23" gives "1.234": 5 - 1 - 1 = 3
                // decimals, over 2, so the edit is rejected.
                if (digits <= 0 || result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        };
    }
}
