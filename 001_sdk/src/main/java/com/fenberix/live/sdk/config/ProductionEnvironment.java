/*
 * Production settings: storage sits in a live_sdk folder on external storage when that storage is
 * mounted, and otherwise in the app's internal files directory. The picture folder nests under
 * whichever storage folder is chosen.
 */
package com.fenberix.live.sdk.config;

import android.os.Environment;

import com.fenberix.live.sdk.constant.LiveConstants;

public class ProductionEnvironment extends EnvironmentConfig {

	@Override
	public String getStorageDir() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString() + "/live_sdk";
		} else {
			// Relies on LiveConstants.context having been assigned before this fallback runs.
			return LiveConstants.context.getFilesDir().getAbsolutePath() + "/live_sdk";
		}
	}

	@Override
	public String getBaseUrl() {
		return "http://files.example/";
	}

	@Override
	public String getPicDir() {
		return getStorageDir() + "/pic";
	}

	@Override
	public String getPaymentUrl() {
		return "http://pay.example:8080/web-payment/IndexServlet?";
	}

}
