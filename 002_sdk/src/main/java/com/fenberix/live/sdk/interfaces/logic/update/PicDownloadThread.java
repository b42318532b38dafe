/*
 * Downloads one URL over HTTP into a file on its own thread and reports the outcome once. run
 * creates missing parent folders and fetches with connection and read timeouts. A 200 response
 * body is streamed to the file; any other status, a missing body or an exception leaves the file
 * deleted. It then logs the result and, if a listener was given, calls it with the result code, a
 * message, the path and the caller's id.
 */
package com.fenberix.live.sdk.interfaces.logic.update;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.logic.callback.UpdateJarListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

/**
 * 下载图片到指定文件，结束时回调一次listener.onJarDownloadResult：
 * value为SUCCESS(1)时文件已完整保存，为FAIL(0)时文件已删除
 */
public class PicDownloadThread extends Thread {

	private static final String TAG = PicDownloadThread.class.getSimpleName();

	public static final int SUCCESS = 1;
	public static final int FAIL = 0;

	private String tag;
	private String url;
	private String filePath;
	private UpdateJarListener listener;
	private int id;

	public PicDownloadThread(String tag, String url, String filePath, UpdateJarListener listener, int id) {
		this.tag = tag;
		this.url = url;
		this.filePath = filePath;
		this.listener = listener;
		this.id = id;
	}

	@Override
	public void run() {
		// Starts as FAIL so that every path except a fully copied body ends with the file deleted.
		int value = FAIL;
		String message;
		File file = new File(filePath);
		DefaultHttpClient httpClient = null;
		try {
			if (file.getParentFile() != null && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, LiveConstants.HTTP_CONNECTIOIN_TIMEOUT);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, LiveConstants.HTTP_SO_TIMEOUT);
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			HttpEntity httpEntity = httpResponse.getEntity();
			// A status other than 200, or a response without a body, writes nothing and leaves
			// value at FAIL.
			if (statusCode != HttpStatus.SC_OK || httpEntity == null) {
				message = "服务器响应失败！" + statusCode;
			} else {
				InputStream is = httpEntity.getContent();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
				} finally {
					is.close();
					fos.close();
				}
				// Reached only when the copy loop hit end of stream and both streams were closed
				// without an exception.
				value = SUCCESS;
				message = "下载成功";
			}
		} catch (Exception e) {
			message = e.toString();
		} finally {
			if (httpClient != null) {
				// Releases the client's connections on every path, whether the request succeeded
				// or threw.
				httpClient.getConnectionManager().shutdown();
			}
		}
		if (value != SUCCESS) {
			file.delete();
		}
		Log.d(TAG, tag + " " + url + " -> " + filePath + " : " + message);
		if (listener != null) {
			// Runs on this download thread, not the main thread, once per run when a listener is
			// present.
			listener.onJarDownloadResult(value, message, filePath, id);
		}
	}
}
