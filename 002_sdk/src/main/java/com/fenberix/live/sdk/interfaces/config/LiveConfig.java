/*
 * Eager singleton that adds accessors over the environment SdkConfig holds, reading it through
 * getInitData(), plus the process Context kept in LiveConstants.
 */
package com.fenberix.live.sdk.interfaces.config;

import android.content.Context;

import com.fenberix.live.sdk.constant.LiveConstants;

/**
 * 与SdkConfig读取同一个环境
 */
public class LiveConfig extends SdkConfig {

	private static final LiveConfig INSTANCE = new LiveConfig();

	private LiveConfig() {
	}

	public static LiveConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * true选择正式环境，false选择测试环境
	 */
	public void setProductEnv(boolean isProductEnv) {
		// Inverts the flag because setDebugMode treats true as test: setProductEnv(true) becomes
		// setDebugMode(false), which selects ReleaseConfig.
		setDebugMode(!isProductEnv);
	}

	/**
	 * SDK在本进程初始化后不为null（LiveSdkManager.init设置）
	 */
	public Context getContext() {
		return LiveConstants.context;
	}

	public String getDexPath() {
		// getInitData() is null until an environment is selected, so this and the getters below
		// throw NullPointerException if called before that.
		return getInitData().getJarDir();
	}

	public String getJarDir() {
		return getInitData().getJarDir();
	}

	public String getUpdateInfoDir() {
		return getInitData().getUpdateInfoDir();
	}

	public String getUpdateInfoFileName() {
		return getInitData().getVersionInfoFileName();
	}
}
