/*
 * Keeps link navigation inside the recharge WebView: each requested URL is loaded into the same
 * view, and true is returned to mark it handled.
 */
package com.fenberix.live.sdk.recharge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RechargeWebViewClient extends WebViewClient {
	final FenberixWebRecharge activity;

	RechargeWebViewClient(FenberixWebRecharge activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;

	}
}
