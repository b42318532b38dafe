/*
 * Wraps core FileUtils to name cached downloads by FileUtils.md5 of the url and to delete failed
 * files.
 */
package com.fenberix.live.sdk.lib.channel.util;

import com.fenberix.live.sdk.interfaces.util.FileUtils;

public class FileUtil {

	/**
	 * 由下载地址得到缓存文件名（地址的MD5，没有扩展名）；地址为空时返回空串
	 */
	public static String getNewFileNameByUrl(String url) {
		if (url == null) {
			return "";
		}
		return FileUtils.md5(url);
	}

	/**
	 * 删除下载失败的文件
	 */
	public static void deleteDownloadFile(String path) {
		FileUtils.deleteFile(path);
	}
}
