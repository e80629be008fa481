/*
 * Prefixes a non-empty border from the xlog default formatter with '|' and a line separator; an
 * empty result passes through unchanged.
 */
package cn.cytaria.framework.utils;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.internal.SystemCompat;

public class AppLoggerBorderFormatter extends DefaultBorderFormatter {

    @Override
    public String format(String[] data) {
        String result = super.format(data);
        if (result.length() > 0) {
            return '|' + SystemCompat.lineSeparator + result;
        }

        return result;
    }
}
