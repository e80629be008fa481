package cn.cytaria.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting, parsing and arithmetic in the device's time zone. Without a format,
 * "yyyy-MM-dd HH:mm:ss" is used. A text that does not parse gives null (or -1 for millis).
 */
public class AppTimeHelper {

    /**
     * 年-月-日, e.g. 2021-03-07
     */
    public static final SimpleDateFormat SIMPLE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * 年月日 without separators, as in an identity card, e.g. 20210307
     */
    public static final SimpleDateFormat SIMPLE_FORMAT3 =
            new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * 年/月, as the year-month pickers write it, e.g. 2021/03
     */
    public static final SimpleDateFormat SIMPLE_FORMAT4 =
            new SimpleDateFormat("yyyy/MM", Locale.getDefault());

    private static final SimpleDateFormat DEFAULT_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final String YEAR_MONTH = "yyyy/MM";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private AppTimeHelper() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getNowString() {
        return millis2String(getNowMills(), DEFAULT_FORMAT);
    }

    public static String getNowString(SimpleDateFormat format) {
        return millis2String(getNowMills(), format);
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    public static String millis2String(long millis, SimpleDateFormat format) {
        return date2String(new Date(millis), format);
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        if (date == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    public static long date2Millis(Date date) {
        return date == null ? -1 : date.getTime();
    }

    public static Date string2Date(String text) {
        return string2Date(text, DEFAULT_FORMAT);
    }

    public static Date string2Date(String text, SimpleDateFormat format) {
        if (AppTextHelper.isEmpty(text)) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static long string2Millis(String text, SimpleDateFormat format) {
        return date2Millis(string2Date(text, format));
    }

    /**
     * Rewrites a date text from one pattern to another, e.g. "2020-05-01" from "yyyy-MM-dd" to
     * "yyyy/MM" gives "2020/05". A text that does not parse is returned unchanged.
     */
    public static String getTransformFormatDate(String text, String fromPattern, String toPattern) {
        Date date = string2Date(text, new SimpleDateFormat(fromPattern, Locale.getDefault()));
        if (date == null) {
            return text == null ? "" : text;
        }
        return date2String(date, new SimpleDateFormat(toPattern, Locale.getDefault()));
    }

    public static int getYear(long millis) {
        return get(millis, Calendar.YEAR);
    }

    /**
     * Month of the year from 1 (January) to 12.
     */
    public static int getMonth(long millis) {
        return get(millis, Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return get(millis, Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of the week from 0 (Sunday) to 6 (Saturday).
     */
    public static int getDayOfWeek(long millis) {
        return get(millis, Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Number of days of a month, the month counted from 0 as in Calendar.MONTH.
     */
    public static int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The month's name, e.g. 3 gives "3月".
     */
    public static String formatMonth(int month) {
        return month + "月";
    }

    /**
     * The date the given number of years before today, as "yyyy/MM"; a negative number goes
     * forward.
     */
    public static String getReduceYearDate(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return date2String(calendar.getTime(), new SimpleDateFormat(YEAR_MONTH, Locale.getDefault()));
    }

    /**
     * The month the given number of months before this one, as "yyyy/MM"; a negative number goes
     * forward.
     */
    public static String getReduceMonthDate(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return date2String(calendar.getTime(), new SimpleDateFormat(YEAR_MONTH, Locale.getDefault()));
    }

    /**
     * The date the given number of days before today in the format; a negative number goes
     * forward.
     */
    public static String getReduceDayDate(int days, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return date2String(calendar.getTime(), format);
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether a text in the default format names a time of today.
     */
    public static boolean isToday(String text) {
        return isToday(string2Date(text));
    }

    /**
     * Whether a text in the default format names a time of the current week (weeks as the
     * device's locale counts them).
     */
    public static boolean isThisWeek(String text) {
        Date date = string2Date(text);
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        now.set(Calendar.DAY_OF_WEEK, now.getFirstDayOfWeek());
        then.set(Calendar.DAY_OF_WEEK, then.getFirstDayOfWeek());
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A duration as hours and minutes, e.g. 5,400,000 ms gives "1小时30分钟" and 1,200,000 ms
     * gives "20分钟".
     */
    public static String millisecondsConvertToHM(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long hours = millis / HOUR;
        long minutes = (millis % HOUR) / MINUTE;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * A time told relative to now: "刚刚" within a minute, "N分钟前" within an hour, "今天 HH:mm",
     * "昨天 HH:mm", otherwise "yyyy-MM-dd". A time in the future is told as its date and time.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = getNowMills();
        long span = now - millis;
        if (span < 0) {
            return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
        }
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            return (span / MINUTE) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (millis >= startOfToday) {
            return "今天 " + millis2String(millis, hm);
        }
        if (millis >= startOfToday - 24 * HOUR) {
            return "昨天 " + millis2String(millis, hm);
        }
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    private static int get(long millis, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }
}
