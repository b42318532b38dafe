/*
 * Stand-in for the com.yaya Log utility the SDK imports: logcat with an on/off switch and a tag prefix.
 * Not the maker's code; it hands on to android.util.Log.
 */
package com.yaya.live.android.util;

public class Log {

	private static boolean enabled = true;
	private static String tag = "";

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	/** logcat search keyword put before every tag */
	public static void setTag(String keyword) {
		tag = keyword == null ? "" : keyword;
	}

	/** output policy: only 0, logcat, is known */
	public static void setPolicy(int policy) {
	}

	public static void d(String t, String msg) {
		if (enabled) android.util.Log.d(tag + t, String.valueOf(msg));
	}

	public static void i(String t, String msg) {
		if (enabled) android.util.Log.i(tag + t, String.valueOf(msg));
	}

	public static void w(String t, String msg) {
		if (enabled) android.util.Log.w(tag + t, String.valueOf(msg));
	}

	public static void e(String t, String msg) {
		if (enabled) android.util.Log.e(tag + t, String.valueOf(msg));
	}
}
