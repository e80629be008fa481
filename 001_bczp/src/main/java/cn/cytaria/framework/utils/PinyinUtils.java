package cn.cytaria.framework.utils;

import java.util.Locale;

/**
 * Index letters of names spelt in pinyin.
 */
public class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The upper-case first letter of a pinyin spelling, or "#" when it does not start with a
     * letter from A to Z.
     */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null) {
            return "#";
        }
        String text = pinyin.trim();
        if (text.isEmpty()) {
            return "#";
        }
        char first = Character.toUpperCase(text.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first).toUpperCase(Locale.ROOT);
        }
        return "#";
    }
}
