/*
 * Downloads the update file described by an UpdateDownReturnInfo into the SDK download directory
 * and reports the outcome through one BeginToDownUpdateJarResp posted on the default EventBus. The
 * save name is first checked with isInsideDir so the target stays inside that directory, and any
 * old copy is deleted. The GET is then tried in a loop. Only connect and read timeouts start
 * another attempt, up to LiveConstants.MAX_RECONNECT_TIMES, and each attempt gets a new client
 * that finally shuts down. Every return posts the response exactly once, and only the success case
 * attaches the info object.
 */
package com.fenberix.live.sdk.interfaces.logic.update;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.DownloadState;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarResp;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateDownReturnInfo;
import com.fenberix.live.sdk.interfaces.util.FileUtils;
import com.fenberix.live.sdk.interfaces.util.MemoryUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class UpdateJarDownloader {
	
	private static final String TAG =  UpdateJarDownloader.class.getSimpleName();

	/**
	 * Returns whether file resolves under dir after canonicalization, which removes ".." segments
	 * and follows links. A separator is appended to the base so that a sibling such as
	 * "/data/dl2/a.jar" does not pass for base "/data/dl": "/data/dl/" is not its prefix. An
	 * IOException during resolution counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	

	/**
	 * 下载更新的文件，结果通过EventBus通知
	 * @param updateDownReturnInfo
	 */
	public static void downloadUpdateJar(UpdateDownReturnInfo updateDownReturnInfo){
		BeginToDownUpdateJarResp resp = new BeginToDownUpdateJarResp();
		/* 下载目录 */
		File downloadDir = new File(SdkConfig.getInstance().getDownloadDir());
		if (!downloadDir.exists())
		{
			downloadDir.mkdirs();
		}
		String saveFileName = updateDownReturnInfo.getFile_info();
		Log.i(TAG,"下载的文件保存名称为：" + updateDownReturnInfo.getFile_info());
		// Building the path before the null check cannot throw, because string concatenation turns
		// a null name into the text "null", which the check then rejects. A name such as
		// "../x.jar" canonicalizes outside the directory and is refused as well.
		File file = new File(SdkConfig.getInstance().getDownloadDir()+"/"+saveFileName);
		if (saveFileName == null
				|| !isInsideDir(new File(SdkConfig.getInstance().getDownloadDir()+"/"), file)) {
			resp.setMsg(DownloadState.DOWNLOAD_FAIL);
			EventBus.getDefault().post(resp);
			return;
		}
		// Removes any earlier file with this name, so a failure before writing starts leaves no
		// old copy that could be mistaken for this download.
		FileUtils.deleteFile(SdkConfig.getInstance().getDownloadDir()+"/"+saveFileName);
		
		// 连接超时时重试，最多尝试3次
		int reconnectTimes = 0;
		while (true) {
			// The first attempt is 1. Only timeout-type exceptions come back round the loop, and
			// each attempt builds a new request and client.
			reconnectTimes++;
			HttpGet httpGet = null;
			DefaultHttpClient httpClient = null;
			FileOutputStream fos = null;
			try {
				Log.i(TAG,"文件下载地址为：" + updateDownReturnInfo.getFile_url());
				httpGet = new HttpGet(updateDownReturnInfo.getFile_url());
				//设置超时时间
				httpClient = new DefaultHttpClient();
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, LiveConstants.HTTP_CONNECTIOIN_TIMEOUT);
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, LiveConstants.HTTP_SO_TIMEOUT);
				//取得HttpResponse  
				HttpResponse httpResponse=httpClient.execute(httpGet);  
				//取得返回的状态码
				int statusCode=httpResponse.getStatusLine().getStatusCode();  
				
				Log.d(TAG, "StatusCode = " + statusCode);
				if(statusCode!=HttpStatus.SC_OK){  
					resp.setMsg(DownloadState.DOWNLOAD_FAIL);
					EventBus.getDefault().post(resp);
					return;
				}
				//取得HttpEntiy
				HttpEntity httpEntity=httpResponse.getEntity();
				if (httpEntity != null) {
					// getContentLength is negative when the server sends no length, so in that
					// case this check never refuses the download.
					if(MemoryUtils.isMemoryLimitEnabled()){
						long contentLength = httpEntity.getContentLength();
						long availableMemory = MemoryUtils.getAvailableMemory();
						if(availableMemory < contentLength ){
							resp.setMsg(DownloadState.NO_HAS_AVAILABLE_MEMORY);
							EventBus.getDefault().post(resp);
							return;
						}
					}
					//取得长度
					Log.i(TAG,"实体长度：" + httpEntity.getContentLength());
					/* Save the file to the download directory. */
					fos = new FileOutputStream(file); 
					//取得InputStream  
					InputStream is=httpEntity.getContent();  
					/* Read the entity's content as a InputStream. */
					byte[] buffer=new byte[1024];
					int len=-1;
					// Copies in 1024-byte chunks and flushes each chunk to the file.
					while((len=is.read(buffer)) != -1){//读取里面的信息
						fos.write(buffer,0,len);//写入到字节文件输出流
						fos.flush();
					}
					// Both streams close before the success event is posted, so subscribers find
					// the complete file on disk.
					is.close();
					fos.close();
					resp.setMsg(DownloadState.DOWNLOAD_SUCCESS);
					resp.setUpdateDownReturnInfo(updateDownReturnInfo);
					EventBus.getDefault().post(resp);
					return;
				}  
				else
				{
					resp.setMsg(DownloadState.DOWNLOAD_FAIL);
					EventBus.getDefault().post(resp);
					return;
				}  
			}
			catch (Exception e) {
				Log.w(TAG, "sendMessageData：000:" + e.toString());
				if ((e instanceof ConnectTimeoutException)
						|| (e instanceof HttpHostConnectException)
						|| (e instanceof SocketTimeoutException)) {
					// With a limit of N, a timeout on attempts 1 to N-1 logs and retries, and the
					// Nth timeout ends with OUT_RECONNECT_TIMES.
					if (reconnectTimes >= LiveConstants.MAX_RECONNECT_TIMES) {
						resp.setMsg(DownloadState.OUT_RECONNECT_TIMES);
						EventBus.getDefault().post(resp);
						return;
					} else {
						Log.d(TAG, "连接超时，第" + reconnectTimes + "次重新连接");
					}
				} else {
					// Any other exception, including an IOException while writing the file, ends
					// at once without a retry.
					resp.setMsg(DownloadState.DOWNLOAD_NETWORK_ERROR);
					EventBus.getDefault().post(resp);
					return;
				}
			}finally{
				// the response stream goes with the aborted request and the shut connection
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						Log.w(TAG, "e:" + e.toString());
					}
				}
				if (httpClient != null) {
					// This runs on every exit from an attempt, retries included, so each attempt's
					// client and connections are released before the next one is created.
					httpClient.getConnectionManager().shutdown();
					httpClient = null;
				}
				if (httpGet != null) {
					if (!httpGet.isAborted()) {
						httpGet.abort();
					}
					httpGet = null;
				}
			}
		}
	}

}
