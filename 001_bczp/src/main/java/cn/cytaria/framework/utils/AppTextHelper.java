package cn.cytaria.framework.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Text checks used across the app: emptiness and the formats of mobile numbers, e-mail addresses
 * and passwords.
 */
public class AppTextHelper {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * 字母、数字的组合，长度为6至15个字符: letters and digits only, with at least one of each.
     */
    private static final Pattern PASSWORD =
            Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,15}$");

    private AppTextHelper() {
    }

    /**
     * True for null, "" and text made of blanks only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNoEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * A text is valid when it holds something other than blanks.
     */
    public static boolean isValidate(String text) {
        return !isEmpty(text);
    }

    /**
     * A list is valid when it holds at least one valid text.
     */
    public static boolean isValidate(List<String> texts) {
        if (texts == null || texts.isEmpty()) {
            return false;
        }
        for (String text : texts) {
            if (isValidate(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe comparison: two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
