/*
 * Formats chat timestamps by how old they are: today as time only, recent days as weekday and
 * time, older ones as month-day and time. The two-argument getTime returns null when a message is
 * within a minute of the previous one.
 */
package bczp.activity.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Deprecated
public class TimeUtil {

	public static SimpleDateFormat weekFormat = new SimpleDateFormat("E HH:mm");
	public static SimpleDateFormat fenFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat yueFormat = new SimpleDateFormat("MM-dd HH:mm");

	public static long fen = 60000;

	public static String getTime(long chatTime, SimpleDateFormat format) {
		return format.format(new Date(chatTime));
	}

	/**
	 * A non-zero gap under a minute returns null, in either direction. For example, chatTime 30000
	 * ms after last gives a distance of 30000, which is under 60000. An exact zero gap still
	 * returns a label.
	 */
	public static String getTime(long chatTime, long last) {
		long distance = chatTime - last;
		Date date = new Date(chatTime);

		//需要判断是否是今天
		if (isCurrentDay(chatTime)) {
			if (distance != 0 && distance < fen) {
				return null;
			}
			return fenFormat.format(date);
		} else if (chaDay(chatTime, last) <= 6) {
			if (distance != 0 && distance < fen) {
				return null;
			}
			return weekFormat.format(date);
		}
		return yueFormat.format(date);
	}

	public static boolean isCurrentDay(long chatTime) {
		Calendar cal = Calendar.getInstance();
		Calendar calLast = Calendar.getInstance();
		calLast.setTimeInMillis(chatTime);
		return cal.get(Calendar.YEAR) == calLast.get(Calendar.YEAR)
				&& cal.get(Calendar.DAY_OF_YEAR) == calLast.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Compares only the day-of-month fields, so the 2nd and the 30th give 28 whatever their months
	 * are.
	 */
	public static int chaDay(long chatTime, long last) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(last);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(chatTime);
		return Math.abs(cal1.get(Calendar.DAY_OF_MONTH) - cal2.get(Calendar.DAY_OF_MONTH));
	}

	public static String getTime(long chatTime) {
		long last = Calendar.getInstance().getTimeInMillis();
		Date date = new Date(chatTime);
		//需要判断是否是今天
		if (isCurrentDay(chatTime)) {
			return fenFormat.format(date);
		} else if (chaDay(chatTime, last) <= 6 && Math.abs(last - chatTime) < 7 * 24 * 60 * fen) {
			return weekFormat.format(date);
		}
		return yueFormat.format(date);
	}
}
