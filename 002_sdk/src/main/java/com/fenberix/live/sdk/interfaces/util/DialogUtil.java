/*
 * Wraps Toast for one-line notices shown for Toast.LENGTH_SHORT.
 */
package com.fenberix.live.sdk.interfaces.util;

import android.content.Context;
import android.widget.Toast;

public class DialogUtil {

	/**
	 * 主线程调用；消息为空时不提示
	 */
	public static void showMessage(Context context, String message) {
		// A null context also returns silently, so callers need not check it first.
		if (context == null || StringUtils.isEmpty(message)) {
			return;
		}
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
