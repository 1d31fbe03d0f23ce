/*
 * Turns Chinese characters into lowercase, toneless pinyin. getSelling walks the string by code
 * point, collects runs of Han characters and hands each run to toPinyin. toPinyin uses one lazily
 * built ICU transliterator held by the shared instance.
 */
package com.talretix.preparationtools.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    private CharacterParser() {
    }

    /**
     * 把字符串中的汉字换成小写、不带声调的拼音, 逐字相连(如 "张三" 得 "zhangsan", "重庆" 得
     * "chongqing": 连续的汉字一起转换, 多音字按词读), 其他字符原样保留。null 得 ""。
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        StringBuilder han = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            // Walking by code point keeps surrogate pairs together, so Han characters outside the
            // basic plane are still recognised.
            int cp = chs.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                han.appendCodePoint(cp);
            } else {
                if (han.length() > 0) {
                    buffer.append(toPinyin(han.toString()));
                    han.setLength(0);
                }
                buffer.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        if (han.length() > 0) {
            buffer.append(toPinyin(han.toString()));
        }
        return buffer.toString();
    }

    private synchronized String toPinyin(String han) {
        if (transliterator == null) {
            // The chain converts Han to Latin with tone marks, strips the marks down to ASCII,
            // then lowercases.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        // Removing spaces joins the syllables that the transform separates, giving "zhangsan"
        // instead of "zhang san".
        return transliterator.transliterate(han).replace(" ", "");
    }
}
