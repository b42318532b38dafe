package com.fenberix.live.sdk;

import android.content.Context;
import android.os.Handler;

import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;

/**
 * 应用层实现的回调接口，由LvieRespondListenerImpl转发
 */
public interface LiveListener {

	/** 需要充值 */
	void onToRechargeNotify(Context context, String msg);

	/** 送礼成功后的余额 */
	void onUserBalanceNotify(Long balance);

	/** 绑定(登录)结果 */
	void onBindingResp(int result, String msg);

	/** SDK初始化完成 */
	void initComplete();

	/** 连接断开 */
	void onDisconnectedNotify();

	/** 查询余额：查到后用handler发送what，obj为BalanceInfo */
	void onGetCurrencyBalanceInfo(Handler handler, int what);

	/** YayaLiveApi.getPlayList()请求的直播列表 */
	void onGetPlayListResp(GetPlayListResp resp);
}
