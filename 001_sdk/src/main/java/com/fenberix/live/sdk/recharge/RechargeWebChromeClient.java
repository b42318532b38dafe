/*
 * Mirrors WebView load progress into the recharge activity's progress bar.
 */
package com.fenberix.live.sdk.recharge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RechargeWebChromeClient extends WebChromeClient {
	final FenberixWebRecharge activity;

	RechargeWebChromeClient(FenberixWebRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 加载完成时隐藏进度条
		activity.progressBar.setProgress(newProgress);
		// Hidden at 100 and shown again if a later load reports below 100.
		activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(view, newProgress);
	}
}
