/*
 * On click, finishes the recharge activity at once, without consulting the web view history as the
 * back button does.
 */
package com.fenberix.live.sdk.recharge;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
	final FenberixWebRecharge activity;

	CloseClickListener(FenberixWebRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
