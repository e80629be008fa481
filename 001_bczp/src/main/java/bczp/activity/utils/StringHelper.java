package bczp.activity.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;

/**
 * Text helpers for prices and highlighted search words.
 */
public class StringHelper {

    /**
     * A money amount without its zero decimals: "12.00" gives "12", "9.50" gives "9.5". Text that
     * is not a number is returned as it is, and null as "".
     */
    public static String stringGetIntFromMoney(String money) {
        if (money == null) {
            return "";
        }
        try {
            return new BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * The text with every occurrence of the key word drawn in the given colour.
     */
    public static CharSequence lightKeyWord(String text, String keyWord, int color) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (keyWord == null || keyWord.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(keyWord);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyWord.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyWord, start + keyWord.length());
        }
        return spannable;
    }
}
