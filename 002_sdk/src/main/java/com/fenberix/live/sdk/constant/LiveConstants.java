/*
 * Holds the SDK's shared constants and a few mutable static fields, such as the application
 * context and the gift-animation flag, that other classes read and write directly. Two private
 * maps, filled in static initializers when the class loads, turn result codes and download-state
 * names into user-facing error messages.
 */
package com.fenberix.live.sdk.constant;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量配置
 */
public class LiveConstants {
	public static final boolean isDebug = false;
	
	/**
	 * Must be assigned before a config's getRootDir runs without mounted external storage, because
	 * that path calls getFilesDir on it.
	 */
	public static Context context;
	
	public static String jarFileName = "yaya_dynamic_livesdk_1.7.4_201602250959.jar";
	
	public static final int FORCE_UPDATE = 1;
	public static final int NO_FORCE_UPDATE = 0;
	
	public static String LOCAL_SIGNATRUE_VALUE = "";
	
	public static final String CHARSET = "UTF-8";
	
	
	
	public static int FENBERIX_VOICE_SDK_VERSION = 174;
	
	/**
	 * These boxed Long codes are the keys of versionUpdateMsgCache, which getMsg matches by
	 * equals, not by identity.
	 */
	public static final Long RESULT_REQ_OK       = 0L;
	public static final Long RESULT_FAIL         = -1L;
	public static final Long RESULT_OUT_RECONNECT_TIMES = -2L;
	public static final Long RESULT_NEWWORK_ERROR = -3L;	
	
	public static final long reqTimeoutMillSeconds = 1000L * 10;
	
	public static int videoWidth = 480;
	public static int videoHeigth = 360;
	
	public static final Integer CACHE_GIFT_COUNT = 20;
	
	
	/** 礼品连续赠送 */
	public static final Integer CONTINUOUS_SHOW_GIFT_30 = 30;
	public static final Integer CONTINUOUS_SHOW_GIFT_66 = 66;
	public static final Integer CONTINUOUS_SHOW_GIFT_188 = 188;
	public static final Integer CONTINUOUS_SHOW_GIFT_520 = 520;
	public static final Integer CONTINUOUS_SHOW_GIFT_1314 = 1314;
	
	
	/** 礼物动画是否正在运行*/
	public static Boolean IS_GIFT_ANIM_ISRUNNING = false;
	
	public static final int REQUEST_OK = 0;
	public static final int GIVE_GIFT_REQUEST_USED_TIMES_IS_FULL = 19;
	
	private static Map<Long, String> versionUpdateMsgCache = new HashMap<Long, String>();
	static {
		versionUpdateMsgCache.put(RESULT_FAIL, "服务器响应失败！");
		versionUpdateMsgCache.put(RESULT_OUT_RECONNECT_TIMES, "版本更新请求超时！");
		versionUpdateMsgCache.put(RESULT_NEWWORK_ERROR, "版本更新请求网络错误！");
	}
	
	
	private static Map<String, String> downLoadMsgCache = new HashMap<String, String>();
	static {
		downLoadMsgCache.put(DownloadState.DOWNLOAD_FAIL.name(), "服务器响应失败！");
		downLoadMsgCache.put(DownloadState.OUT_RECONNECT_TIMES.name(), "版本更新请求超时！");
		downLoadMsgCache.put(DownloadState.DOWNLOAD_NETWORK_ERROR.name(), "版本更新请求网络错误！");
	}	
	
	
	public static final int HTTP_SO_TIMEOUT = 1000 * 10;
	public static final int HTTP_CONNECTIOIN_TIMEOUT = 1000 * 10;
	public static final int MAX_RECONNECT_TIMES = 3;
	
	/**
	 * Despite its name, this reads downLoadMsgCache, keyed by a download-state name string; any
	 * other string, including null, gives null.
	 */
	public static String getVersionUpdateMsgCache(String code) {
		return downLoadMsgCache.get(code);
	}
	
	/**
	 * Returns the message for RESULT_FAIL, RESULT_OUT_RECONNECT_TIMES or RESULT_NEWWORK_ERROR;
	 * RESULT_REQ_OK and unknown codes give null.
	 */
	public static String getMsg(Long code) {
		return versionUpdateMsgCache.get(code);
	}
	
}
