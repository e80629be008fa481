package bczp.activity.utils;

/**
 * Null-safe checks on text.
 */
public class TextHelper {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, "" or text made only of white space.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
