/*
 * Bound to one MatInfo, this sends setUserMatReq with that item's mat id through FenberixLive,
 * then passes the click on to the adapter's listener.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.interfaces.logic.model.MatInfo;

class UsingCarClickListener implements View.OnClickListener {
	final MyUsingCarAdapter adapter;
	private final MatInfo info;

	UsingCarClickListener(MyUsingCarAdapter adapter, MatInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {

		// Without a FenberixLive instance the click does nothing, not even the adapter's listener.
		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().setUserMatReq(info.getMatId());

			// The listener is read at click time, so a listener set later still receives the
			// click.
			if (adapter.listener != null) {
				adapter.listener.onClick(view);
			}
		}
	}

}
