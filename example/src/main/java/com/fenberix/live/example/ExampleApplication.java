package com.fenberix.live.example;

import android.app.Application;

import com.fenberix.live.sdk.FenberixLive;

/**
 * The host's Application: the SDK must be told of it in onCreate, before the first
 * FenberixLive.getInstance, with the same appId.
 */
public class ExampleApplication extends Application {

	/** the host's app id (the update request sends it as a number) */
	public static final String APP_ID = "1001";

	@Override
	public void onCreate() {
		super.onCreate();
		FenberixLive.initApplicationOnCreate(this, APP_ID);
	}
}
