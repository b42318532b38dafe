package com.fenberix.live.sdk.lib.http.download;

import com.fenberix.live.sdk.interfaces.logic.callback.UpdateJarListener;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;

/**
 * Downloads url to savePath (parent folders are created) on its own thread and reports once, on
 * that thread, through OnDownloadListener.onDownloadFinished: status 1 when the file is saved,
 * otherwise a failure. The download itself is the core's PicDownloadThread.
 */
public class FileDownloadThread extends PicDownloadThread {

	public FileDownloadThread(String tag, final String url, String savePath, final OnDownloadListener listener, int id) {
		super(tag, url, savePath, new UpdateJarListener() {

			@Override
			public void onJarDownloadResult(int value, String message, String filePath, int id) {
				listener.onDownloadFinished(value, url, filePath, id);
			}

			@Override
			public void onJarDownloadProgress(String message, int totalLength, int downLoadLength, int state) {
				listener.onDownloadProgress(url, downLoadLength, totalLength, state);
			}
		}, id);
	}
}
