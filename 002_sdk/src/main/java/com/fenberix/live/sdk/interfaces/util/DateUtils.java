/*
 * Checks whether a millisecond timestamp falls on today in the device's default time zone by
 * comparing the year and day of year of two Calendar instances.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.util.Calendar;

public class DateUtils {

	/**
	 * 是否与今天同一天（本地时间）
	 */
	public static boolean isSameDay(long millis) {
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(millis);
		Calendar today = Calendar.getInstance();
		return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
	}
}
