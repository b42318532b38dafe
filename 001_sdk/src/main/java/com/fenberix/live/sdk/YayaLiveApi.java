package com.fenberix.live.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.lib.logic.LvieRespondListenerImpl;

/**
 * The UI library's entry for the host: start() sets up the SDK around the host's LiveListener,
 * getPlayList() asks for the room list that the listener then receives once.
 */
public class YayaLiveApi {

	/** 应用层请求了直播列表，返回时转给LiveListener一次 */
	public static boolean isGetPlayList = false;

	/**
	 * 初始化SDK：选择测试或正式环境，创建FenberixLive
	 */
	public static FenberixLive start(Context context, String appId, LiveListener listener, boolean isTest) {
		EnvironmentManager.getInstance().setTestMode(isTest);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return FenberixLive.getInstance(context, appId, dm.widthPixels, dm.heightPixels, new LvieRespondListenerImpl(listener), false, isTest);
	}

	/**
	 * 获取直播列表，结果回调LiveListener.onGetPlayListResp
	 */
	public static void getPlayList() {
		if (FenberixLive.getInstance() != null) {
			isGetPlayList = true;
			FenberixLive.getInstance().getPlayListReq();
		}
	}
}
