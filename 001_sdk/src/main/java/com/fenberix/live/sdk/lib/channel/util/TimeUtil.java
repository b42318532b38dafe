/*
 * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone.
 */
package com.fenberix.live.sdk.lib.channel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/**
	 * 毫秒时间转成日期，如 2016-02-25
	 */
	public static String toDateStr(long time) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}
}
