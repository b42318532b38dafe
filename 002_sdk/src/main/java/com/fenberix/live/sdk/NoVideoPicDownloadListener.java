/*
 * Receives the result of a picture download through the UpdateJarListener callbacks and writes it
 * to the log; nothing is passed on to other code.
 */
package com.fenberix.live.sdk;

import android.os.Handler;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.logic.callback.UpdateJarListener;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;

/**
 * 无视频图片下载结果：PicDownloadThread把图片存到缓存目录（SdkConfig.getPicCacheDir()/md5(url)），
 * 下次2009消息直接读取该缓存；失败时文件已被删除，下次2009消息会重新下载
 */
class NoVideoPicDownloadListener implements UpdateJarListener {

	/**
	 * handler: 发起下载的消息handler（结果只记日志，不回发）
	 */
	NoVideoPicDownloadListener(Handler handler) {
	}

	@Override
	public void onJarDownloadResult(int value, String message, String filePath, int versionId) {
		// Any value other than PicDownloadThread.SUCCESS goes to the failure branch, which logs
		// message instead of filePath.
		if (value == PicDownloadThread.SUCCESS) {
			Log.d("FenberixLive", "无视频图片下载成功:" + filePath);
		} else {
			Log.d("FenberixLive", "无视频图片下载失败:" + message);
		}
	}

	@Override
	public void onJarDownloadProgress(String message, int totalLength, int downLoadLength, int state) {
	}
}
