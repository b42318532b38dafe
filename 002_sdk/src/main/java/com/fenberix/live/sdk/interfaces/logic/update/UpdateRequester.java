/*
 * Asks the configured update URL for download information and reports the outcome as one
 * GetDownInfoResp posted on the default EventBus. The request object is serialized to JSON with
 * Gson and sent as a POST body. The reply is first read as a generic envelope, and only command
 * 101 is parsed again into JsonUpdateInfoRespObj and posted with RESULT_REQ_OK. A reply with
 * another command, or a timeout, sends the request again, and both count toward
 * LiveConstants.MAX_RECONNECT_TIMES. A non-200 status, a decode failure or any other exception
 * ends at once with a failure result.
 */
package com.fenberix.live.sdk.interfaces.logic.update;

import com.google.gson.Gson;
import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.event.GetDownInfoResp;
import com.fenberix.live.sdk.interfaces.logic.model.JsonReqRespObj;
import com.fenberix.live.sdk.interfaces.logic.model.JsonUpdateInfoRespObj;
import com.fenberix.live.sdk.interfaces.util.StackTraceUtils;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class UpdateRequester {

	private static final String TAG =  UpdateRequester.class.getSimpleName();
	
	
	public static void sendUpdateRequest(JsonReqRespObj jsonReqRespObj) 
	{
		// If the Gson serialization below throws, the error is only logged and the POST still goes
		// out with this zero-length body.
		byte[] bytes = new byte[0];
		try {
			String updateReqJson  = (new Gson()).toJson(jsonReqRespObj);
			Log.d(TAG,"请求的json为：" + updateReqJson);
			// getBytes here and the new String below both use the platform default charset.
			bytes = updateReqJson.getBytes();
		} catch (Exception e) {
			Log.e(TAG,
					"encodeUpdateReqInfo:" + jsonReqRespObj + " failure.exception:"
							+ StackTraceUtils.getStackTrace(e));
		}

		StringBuffer requestUpdateUrl = new StringBuffer();
		requestUpdateUrl.append(SdkConfig.getInstance().getUpdateUrl());

		Log.d(TAG, "requestUpdateUrl : " + requestUpdateUrl);
		Log.d(TAG, "UpdateReqInfo : " + jsonReqRespObj);
		Log.d(TAG, "bytes : " + bytes.toString());

		// The entity is built once outside the loop. A ByteArrayEntity is repeatable, so the same
		// body can be sent on every retry.
		ByteArrayEntity reqEntity = new ByteArrayEntity(bytes);
		HttpPost httpPost = null;
		DefaultHttpClient httpclient = null;
		// One counter is shared by timeout retries and by retries after an unrecognized command,
		// so MAX_RECONNECT_TIMES limits both together.
		int reconnectTimes = 0;
		while (true) {
			reconnectTimes++;
			try {
				httpPost = new HttpPost(requestUpdateUrl.toString());
				httpPost.setEntity(reqEntity);
				httpclient = new DefaultHttpClient();
				//设置超时时间
				httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, LiveConstants.HTTP_CONNECTIOIN_TIMEOUT);
				httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, LiveConstants.HTTP_SO_TIMEOUT);
				HttpResponse httpResp = httpclient.execute(httpPost);
				int statusCode = httpResp.getStatusLine().getStatusCode();
				// A non-200 status fails at once with RESULT_FAIL and is never retried.
				if (statusCode != HttpStatus.SC_OK) {
					GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
					getDownInfoResp.setResult(LiveConstants.RESULT_FAIL);
					getDownInfoResp.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_FAIL));
					EventBus.getDefault().post(getDownInfoResp);
					Log.e(TAG,"rc != HttpURLConnection.HTTP_OK");
					return ;
				}

				String body = new String(EntityUtils.toByteArray(httpResp.getEntity()));
				GetDownInfoResp getDownInfo = null;
				JsonReqRespObj obj = null;
				try {
					Gson gson = new Gson();
					// The body is first read as the generic envelope to get cmd. A malformed body
					// or a null obj throws here and ends in the catch below.
					obj = gson.fromJson(body, JsonReqRespObj.class);
					int cmd = obj.getCmd();
					Log.i(TAG, obj.getObj().toString());
					switch(cmd){
					case 101:
						// The same body is parsed a second time into the richer type. Only cmd 101
						// sets getDownInfo, so any other value leaves it null and causes a resend.
						JsonUpdateInfoRespObj jsonUpdateInfoRespObj =  gson.fromJson(body, JsonUpdateInfoRespObj.class);
						getDownInfo = new GetDownInfoResp();
						getDownInfo.setJsonUpdateInfoRespObj(jsonUpdateInfoRespObj);
						getDownInfo.setResult(LiveConstants.RESULT_REQ_OK);
						break;
					}
				} catch (Exception e) {
					Log.e(TAG,
							"decodeUpdateReqInfo failure.exception:" + StackTraceUtils.getStackTrace(e));
					GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
					getDownInfoResp.setResult(LiveConstants.RESULT_NEWWORK_ERROR);
					getDownInfoResp.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_NEWWORK_ERROR));
					EventBus.getDefault().post(getDownInfoResp);
					return;
				}
				Log.d(TAG,"checkUpdateResp:" + body);
				// For example, with a limit of 3, a reply with another cmd on attempts 1 and 2
				// loops back, and on attempt 3 the loop ends with RESULT_FAIL.
				if(getDownInfo != null){
					EventBus.getDefault().post(getDownInfo);
					return ;
				}else if (reconnectTimes >= LiveConstants.MAX_RECONNECT_TIMES) {
					// Another command is asked again, at most LiveConstants.MAX_RECONNECT_TIMES times in all, then fails.
					GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
					getDownInfoResp.setResult(LiveConstants.RESULT_FAIL);
					getDownInfoResp.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_FAIL));
					EventBus.getDefault().post(getDownInfoResp);
					return;
				}
			}catch (Exception e) {
				Log.i(TAG, "sendMessageData：000:" + e.toString());
				// Only these connect-timeout, connect-refused and read-timeout types are retried.
				// Anything else posts RESULT_NEWWORK_ERROR at once.
				if ((e instanceof ConnectTimeoutException)
						|| (e instanceof HttpHostConnectException)
						|| (e instanceof SocketTimeoutException)) {
					if (reconnectTimes >= LiveConstants.MAX_RECONNECT_TIMES) {
						GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
						getDownInfoResp.setResult(LiveConstants.RESULT_OUT_RECONNECT_TIMES);
						getDownInfoResp.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_OUT_RECONNECT_TIMES));
						EventBus.getDefault().post(getDownInfoResp);
						Log.d(TAG,"checkUpdateResp:reconnectTimes >= FenberixPluginImplConstant.MAX_RECONNECT_TIMES");
						return;
					} else {
						Log.i(TAG, "连接超时，第" + reconnectTimes + "次重新连接");
					}
				} else {
					GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
					getDownInfoResp.setResult(LiveConstants.RESULT_NEWWORK_ERROR);
					getDownInfoResp.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_NEWWORK_ERROR));
					EventBus.getDefault().post(getDownInfoResp);
					Log.d(TAG,"checkUpdateResp:网络连接错误,请检查网络！");
					return;
				}
			}finally{
				// Shuts down this attempt's client and aborts its request on every exit, so each
				// pass through the loop starts with fresh objects.
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
					httpclient = null;
				}
				if (httpPost != null) {
					if (!httpPost.isAborted()) {
						httpPost.abort();
					}
					httpPost = null;
				}
			}
		}
	}
}
