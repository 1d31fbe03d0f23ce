/*
 * Stand-in for the Hyphenate chat SDK's HanziToPinyin: splits a text into tokens, a Chinese
 * character becoming its pinyin in capitals (张 -> ZHANG), runs of Latin letters and digits
 * staying as they are, anything else standing for itself. The pinyin comes from the platform's
 * ICU transliterator (android.icu, Han-Latin).
 */
package com.hyphenate.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static HanziToPinyin instance;

    private Transliterator transliterator;

    private HanziToPinyin() {
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            int codePoint = input.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            i += Character.charCount(codePoint);
            if (codePoint < 128 && Character.isLetterOrDigit(codePoint)) {
                latin.append(character);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (Character.isWhitespace(codePoint)) {
                continue;
            }
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                String pinyin = toPinyin(character);
                if (pinyin.length() > 0) {
                    tokens.add(new Token(Token.PINYIN, character, pinyin));
                    continue;
                }
            }
            tokens.add(new Token(Token.UNKNOWN, character, character));
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private synchronized String toPinyin(String character) {
        if (transliterator == null) {
            // Pinyin comes from ICU's Han-Latin transliterator, which android.icu offers only from
            // API level 29; the SDK's class looks characters up in its own table instead.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(character).trim().toUpperCase(Locale.US);
    }
}
