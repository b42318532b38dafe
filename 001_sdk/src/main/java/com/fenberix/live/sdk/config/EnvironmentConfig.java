/*
 * Declares the per-environment storage and picture folders, server base address and payment page.
 */
package com.fenberix.live.sdk.config;

public abstract class EnvironmentConfig {

	public abstract String getStorageDir();

	public abstract String getBaseUrl();

	public abstract String getPicDir();

	public abstract String getPaymentUrl();

}
