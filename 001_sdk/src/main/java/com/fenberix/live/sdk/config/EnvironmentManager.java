/*
 * Holds one process-wide EnvironmentConfig and passes URL and directory lookups to it. setTestMode
 * must run before any getter, because environment starts null and each getter reads it without a
 * check.
 */
package com.fenberix.live.sdk.config;

public class EnvironmentManager {

	private static EnvironmentManager instance;

	private EnvironmentConfig environment;

	private EnvironmentManager() {
	}

	public synchronized static EnvironmentManager getInstance() {
		if (instance == null) {
			instance = new EnvironmentManager();
		}
		return instance;
	}

	/**
	 * Each call builds a fresh config on the shared instance, so the getters switch between the
	 * test and production subclasses.
	 */
	public void setTestMode(boolean isTestMode) {
		if (isTestMode) {
			getInstance().environment = new TestEnvironment();
		} else {
			getInstance().environment = new ProductionEnvironment();
		}
	}

	public String getBaseUrl() {
		return environment.getBaseUrl();
	}

	public String getStorageDir() {
		return environment.getStorageDir();
	}

	public String getPicDir() {
		return environment.getPicDir();
	}

	public String getPaymentUrl() {
		return environment.getPaymentUrl();
	}
}
