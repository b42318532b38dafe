/*
 * Turns a throwable's printed stack trace, with its causes, into a String by printing it into a
 * StringWriter.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
