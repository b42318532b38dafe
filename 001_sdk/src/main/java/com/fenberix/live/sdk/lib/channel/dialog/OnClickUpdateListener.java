package com.fenberix.live.sdk.lib.channel.dialog;

import android.view.View;

/**
 * UpdateUserInfoDialog result: isOk true with the trimmed text, or false and null on cancel.
 */
public interface OnClickUpdateListener {

	void onClick(View v, boolean isOk, String content);
}
