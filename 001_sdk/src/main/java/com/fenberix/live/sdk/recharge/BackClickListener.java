/*
 * Handles the recharge page's back button: steps the web view back through its history when it
 * can, otherwise finishes the activity.
 */
package com.fenberix.live.sdk.recharge;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final FenberixWebRecharge activity;

	BackClickListener(FenberixWebRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
