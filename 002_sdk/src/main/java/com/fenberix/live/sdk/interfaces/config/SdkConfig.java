/*
 * Keeps the selected environment in one static volatile field and forwards each path and address
 * getter to it. Because the field is static, the LiveConfig subclass reads and changes the same
 * selection.
 */
package com.fenberix.live.sdk.interfaces.config;

/**
 * 当前运行环境的入口。SdkConfig与LiveConfig共用同一个环境，所以jar目录、更新记录与地址无论从哪一个读取都相同
 */
public class SdkConfig {

	/** 当前环境，未选择时为null */
	private static volatile BaseConfig config;

	private static final SdkConfig INSTANCE = new SdkConfig();

	protected SdkConfig() {
	}

	public static SdkConfig getInstance() {
		return INSTANCE;
	}

	public static SdkConfig getConfig() {
		return INSTANCE;
	}

	/**
	 * true选择测试环境，false选择正式环境
	 */
	public void setDebugMode(boolean debug) {
		// Each call installs a fresh instance and replaces any environment already selected.
		config = debug ? new TestConfig() : new ReleaseConfig();
	}

	/**
	 * 尚未选择环境时选择：isProductEnv为true时正式环境，否则测试环境
	 */
	public void initData(boolean isProductEnv) {
		// Only the first selection sticks here: once config is set, later initData calls do
		// nothing, whatever flag they pass, while setDebugMode still overrides.
		if (config == null) {
			setDebugMode(!isProductEnv);
		}
	}

	public BaseConfig getInitData() {
		return config;
	}

	public String getStorageDir() {
		// Every getter from here on dereferences config, so calling one before setDebugMode or
		// initData throws NullPointerException.
		return config.getRootDir();
	}

	public String getJarOutputPath() {
		return config.getJarDir();
	}

	/** 插件jar所在目录（不是odex目录，DexLoader自行选择） */
	public String getDexOutputDir() {
		return config.getJarDir();
	}

	public String getDownloadDir() {
		return config.getJarDir();
	}

	public String getUpdateStoreKey() {
		return config.getUpdateInfoDir();
	}

	public String getUpdateStoreName() {
		return config.getVersionInfoFileName();
	}

	public String getUpdateUrl() {
		return config.getVersionUrl();
	}

	public String getDownloadServer() {
		return config.getServerUrl();
	}

	public String getRichUrlPrefix() {
		return config.getServerUrl();
	}

	public String getPicCacheDir() {
		return config.getPicDir();
	}
}
