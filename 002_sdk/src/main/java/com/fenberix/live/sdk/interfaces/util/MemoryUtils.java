/*
 * Reports whether a storage limit applies, which is always true, and how many bytes are usable on
 * the partition that holds the configured download folder.
 */
package com.fenberix.live.sdk.interfaces.util;

import com.fenberix.live.sdk.interfaces.config.SdkConfig;

import java.io.File;

/**
 * 下载前的存储空间检查
 */
public class MemoryUtils {

	public static boolean isMemoryLimitEnabled() {
		return true;
	}

	/**
	 * 下载目录所在分区的可用字节数
	 */
	public static long getAvailableMemory() {
		return new File(SdkConfig.getInstance().getDownloadDir()).getUsableSpace();
	}
}
