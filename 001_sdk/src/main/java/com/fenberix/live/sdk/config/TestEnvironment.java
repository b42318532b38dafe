/*
 * Test settings mirror the production ones but use a live_sdk_test folder, which keeps test files
 * apart from production ones. Storage is on external storage when mounted, and internal files
 * otherwise.
 */
package com.fenberix.live.sdk.config;

import android.os.Environment;

import com.fenberix.live.sdk.constant.LiveConstants;

public class TestEnvironment extends EnvironmentConfig {

	@Override
	public String getStorageDir() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString()
					+ "/live_sdk_test";
		} else {
			return LiveConstants.context.getFilesDir().getAbsolutePath() + "/live_sdk_test";
		}
	}

	@Override
	public String getBaseUrl() {
		return "http://plugin.example/";
	}

	@Override
	public String getPicDir() {
		// The storage folder is worked out again on each call, so the pic path follows the current
		// mount state.
		return getStorageDir() + "/pic";
	}

	@Override
	public String getPaymentUrl() {
		return "http://plugin.example:9001/payment/IndexServlet?";
	}

}
