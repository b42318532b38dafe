/*
 * Shows the recharge page named by the intent's "URL" extra in a JavaScript-enabled WebView with a
 * progress bar. onCreate checks and prefixes the address, installs the chrome and view clients and
 * starts loading. It then attaches the back and close listeners, which reach webView through its
 * package-private field. The on-screen back button and the hardware back key both walk the web
 * history before leaving.
 */
package com.fenberix.live.sdk.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenberix.live.sdk.lib.Res;

public class FenberixWebRecharge extends Activity {

	WebView webView;
	ProgressBar progressBar;

	private String url = null;
	private String logTag = "YayaWebView";

	private Button backButton;
	private Button closeButton;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(Res.layout.live_sdk_webview);

		url = getIntent().getStringExtra("URL");
		Log.d(logTag, String.valueOf(url));
		// Addresses shorter than four characters are rejected here, which also keeps substring(0,
		// 4) below from throwing.
		if (url == null || url.length() < 4) {
			Toast.makeText(this, "网址错误", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// 没有http前缀时补上
		if (!"http".equals(url.substring(0, 4))) {
			url = "http://"+url;
		}
		progressBar = (ProgressBar) findViewById(Res.id.pb);
		progressBar.setMax(100);
		webView = (WebView) findViewById(Res.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new RechargeWebChromeClient(this));
		webView.setWebViewClient(new RechargeWebViewClient(this));
		webView.loadUrl(url);
		backButton = (Button) findViewById(Res.id.btn_back);
		closeButton = (Button) findViewById(Res.id.btn_colse);
		
		closeButton.setOnClickListener(new CloseClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While history exists the key is not passed to super, so the activity stays open;
		// otherwise default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
