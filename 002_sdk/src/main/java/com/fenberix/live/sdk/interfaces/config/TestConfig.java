/*
 * Supplies the test build's paths and server addresses, mirroring ReleaseConfig but with a
 * live_sdk_test root and a separate version-info file name so test data stays apart from release
 * data.
 */
package com.fenberix.live.sdk.interfaces.config;

import android.os.Environment;

import com.fenberix.live.sdk.constant.LiveConstants;

public class TestConfig extends BaseConfig {
	
	public TestConfig() {
		super();
	}

	@Override
	public String getRootDir() {
		// External storage is used when mounted, else internal files storage through
		// LiveConstants.context, which must already be set; each subdirectory getter recomputes
		// this root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString() + "/live_sdk_test";
		} else {
			return LiveConstants.context.getFilesDir().getAbsolutePath() + "/live_sdk_test";
		}

	}

	@Override
	public String getJarDir() {
		return getRootDir() + "/jar";
	}

	@Override
	public String getSigDir() {
		return getRootDir() + "/sig";
	}

	@Override
	public String getUpdateInfoDir() {
		return getRootDir() + "/updateinfo";
	}

	@Override
	public String getVersionInfoFileName() {
		return "fenberix_dynamic_live_sdk_test_version_info.txt";
	}
	@Override
	public String getVersionUrl() {
			return "http://plugin.livesdk.example/service?m=UPDATE";
	}

	@Override
	public String getServerUrl(){
		return"http://plugin.livesdk.example/";
	}
	
	@Override
	public String getPicDir(){
		return getRootDir() + "/pic";
	}
	
}
