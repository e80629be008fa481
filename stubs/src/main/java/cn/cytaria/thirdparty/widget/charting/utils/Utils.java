// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// number formatting for labels.
package cn.cytaria.thirdparty.widget.charting.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {

    private Utils() {
    }

    /** The number with digitCount decimals, grouped by thousands when asked (e.g. 12,345.6). */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
