package com.fenberix.live.sdk.interfaces.config;

/**
 * 运行环境：本地目录与服务器地址。ReleaseConfig为正式环境，TestConfig为测试环境
 */
public abstract class BaseConfig {

	/** 存储根目录 */
	public abstract String getRootDir();

	/** 插件jar目录 */
	public abstract String getJarDir();

	/** 签名目录 */
	public abstract String getSigDir();

	/** 更新记录目录 */
	public abstract String getUpdateInfoDir();

	/** 更新记录文件名 */
	public abstract String getVersionInfoFileName();

	/** 版本检测地址 */
	public abstract String getVersionUrl();

	/** 文件服务器地址 */
	public abstract String getServerUrl();

	/** 图片缓存目录 */
	public abstract String getPicDir();
}
