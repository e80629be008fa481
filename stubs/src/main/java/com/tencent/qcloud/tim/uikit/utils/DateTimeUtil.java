// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.utils): the same time texts as
// TUICore's DateTimeUtil.
package com.tencent.qcloud.tim.uikit.utils;

import java.util.Date;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String getTimeFormatText(Date date) {
        return com.tencent.qcloud.tuicore.util.DateTimeUtil.getTimeFormatText(date);
    }
}
