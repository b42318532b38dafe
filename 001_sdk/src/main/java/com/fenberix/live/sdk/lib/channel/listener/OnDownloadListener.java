package com.fenberix.live.sdk.lib.channel.listener;

/**
 * File download callbacks, called on the download thread. status 1 means the file was saved to
 * savePath; any other status is a failure.
 */
public interface OnDownloadListener {

	void onDownloadProgress(String url, int downloaded, int total, int id);

	void onDownloadFinished(int status, String url, String savePath, int id);
}
