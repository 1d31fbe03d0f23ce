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
     * 把字符串中的汉字换成小写、不带声调的拼音, 逐字相连(如 "张三" 得 "zhangsan"),
     * 其他字符原样保留。null 得 ""。
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            int cp = chs.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                buffer.append(toPinyin(ch));
            } else {
                buffer.append(ch);
            }
            i += Character.charCount(cp);
        }
        return buffer.toString();
    }

    private synchronized String toPinyin(String han) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(han).replace(" ", "");
    }
}
