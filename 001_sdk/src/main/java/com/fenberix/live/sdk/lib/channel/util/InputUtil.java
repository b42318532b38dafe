/*
 * Keyboard helpers for an EditText.
 */
package com.fenberix.live.sdk.lib.channel.util;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {

	/**
	 * 输入框获得焦点，窗口显示时弹出软键盘
	 */
	public static InputMethodManager getInputManager(EditText editText, Window window) {
		editText.requestFocus();
		// Asks for the soft keyboard to show whenever this window gets focus. The returned manager
		// lets the caller also show or hide it directly.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(EditText editText) {
		((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
