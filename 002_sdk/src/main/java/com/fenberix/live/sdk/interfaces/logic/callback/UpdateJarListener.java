/*
 * Callback for a jar update download: a final result with file path and version, plus byte
 * progress while it runs.
 */
package com.fenberix.live.sdk.interfaces.logic.callback;

public interface UpdateJarListener {
	/**
	 * 请求更新SDKjar包
	 */
	public void onJarDownloadResult(int value, String message, String filePath, int versionId);
	
	/**
	 * 更新SDKjar包下载进度
	 */
	public void onJarDownloadProgress(String message, int totalLength, int downLoadLength, int state);
}
