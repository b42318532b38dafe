/*
 * String helpers that treat null as empty, plus the length of a string in UTF-8 bytes, with null
 * counted as 0.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.nio.charset.Charset;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * UTF-8编码的字节数
	 */
	public static int getStrLength_utf8(String str) {
		if (str == null) {
			return 0;
		}
		// Each common Chinese character takes 3 bytes in UTF-8, so "ab中" gives 5.
		return str.getBytes(Charset.forName("UTF-8")).length;
	}
}
