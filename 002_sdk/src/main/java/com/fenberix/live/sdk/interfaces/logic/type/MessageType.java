package com.fenberix.live.sdk.interfaces.logic.type;

/**
 * Message type codes grouped by thousands, one group per feature area. 100 is the only code below
 * 1000 and comes from the core layer. Names ending in RESP answer a request, and those ending in
 * NOTIFY arrive unasked.
 */
public class MessageType {

	/** 底层，Core初始化完成 **/
	public static final int INIT_COMPLETE = 100;

	/** 绑定返回 **/
	public static final int BINDING_RESP = 1000;

	/** 加入房间返回 **/
	public static final int LOGIN_ROOM_RESP = 1001;

	/** 退出房间返回 **/
	public static final int LOGOUT_ROOM_RESP = 1002;

	/** 直播间推送通知 **/
	public static final int PUSH_DATA_NOTIFY = 1003;

	/** 房间IM消息，接收通知 **/
	public static final int ROOM_MESSAGE_NOTIFY = 1004;

	/** 获取房间用户数返回 **/
	public static final int GET_ROOM_USER_NUMBER_RESP = 1005;

	/** 赠送礼物返回 **/
	public static final int USER_GIVE_GIFT_RESP = 1006;

	/** 重新设置房间音视频返回 **/
	public static final int RESET_AV_TYPE_RESP = 1007;

	/** 断线通知 **/
	public static final int DISCONNECTED_NOTIFY = 1008;

	/** 获取用户余额返回 **/
	public static final int GET_USER_BALANCE_RESP = 1009;

	/** 获取礼物列表返回 **/
	public static final int GET_GIFT_LIST_RESP = 2000;

	/** 发送房间语音返回 **/
	public static final int SEND_VOICE_MESSAGE_RESP = 2001;

	/** 获取点播/回看视频列表返回 **/
	public static final int GET_PLAY_LIST_RESP = 2002;

	/** 房间视频状态更改通知 **/
	public static final int VEDIO_STATE_NOTIFY = 2003;

	/** 踢人通知 **/
	public static final int ROOM_KICK_NOTIFY = 2004;

	/** 禁言通知 **/
	public static final int ROOM_GAG_NOTIFY = 2005;

	/** 取消禁言通知 **/
	public static final int ROOM_GAG_CANCEL_NOTIFY = 2006;

	/** 席位状态变更通知 **/
	public static final int ROOM_CHAIR_STATE_NOTIFY = 2007;

	/** 房间当前席位信息通知 **/
	public static final int ROOM_CURRENT_CHAIR_INFO_NOTIFY = 2008;
	
	/** 底层初始化无视频图片地址下载成功通知 **/
    public static final int INIT_GET_NO_VIDEO_PIC_URL_NOTIFY = 2009;

	/** 获取用户财富值信息列表返回 **/
	public static final int QUERY_USER_WEALTH_BILLBOARD_RESP = 3000;

	/** 查询指定对象的财富信息返回 **/
	public static final int QUERY_OTHER_USER_WEALTH = 3001;

	/** 获取系统座驾列表返回 **/
	public static final int GET_CAR_GIFT_LIST_RESP = 3002;

	/** 获取用户魅力值信息列表返回 **/
	public static final int QUERY_CHAIR_CHARM_BILLBOARD_RESP = 3003;

	/** 查询用户当前座驾状态信息返回 **/
	public static final int QUERY_USING_CAR_STATE_RESP = 3005;

	/** 设置座驾状态信息返回 **/
	public static final int SET_USING_CAR_STATE_RESP = 3006;

	/** 房间状态提示通知 **/
	public static final int ROOM_STATE_NOTIFY = 3007;

	/** 获取用户货币信息返回 **/
	public static final int QUERY_USER_CURRENCY_RESP = 3008;

	/** 设置角色返回 **/
	public static final int SET_ROLE_NOTIFY_RESP = 3009;

	/** 房间内自己马甲推送 **/
	public static final int MINE_VEST_NOTIFY = 3010;

	/** 获取角色列表返回 **/
	public static final int GET_ROLE_LIST_DATA_RESP = 3011;

	/** 获取权限列表返回 **/
	public static final int GET_POWER_LIST_DATA_RESP = 3012;

	/** 获取心情列表返回 **/
	public static final int GET_USER_MOODS_RESP = 3013;

	/** 增加心情返回 **/
	public static final int ADD_USER_MOODS_RESP = 3014;

	/** 获取用户贵族信息返回 **/
	public static final int GET_VIP_INFO_RESP = 3016;

	/** 获取道具信息返回 **/
	public static final int GET_PROPERTY_INFO_RESP = 3017;

	/** 查询用户拥有道具返回 **/
	public static final int GET_USER_HAS_PROPERTY_RESP = 3018;

	/** 使用道具返回 **/
	public static final int USE_PROP_RESP = 3019;

	/** 携带用户禁言状态返回结果的通知消息 **/
	public static final int USER_IS_GAG_TIME_NOTIFY = 3020;

	/** 上报充值结果返回 **/
	public static final int RECHARGE_BY_MSG_RESULT_REPORT_RESP = 3021;

	/** 查询支持的价格列表返回 **/
	public static final int SUPPORT_PRICE_LIST_RESP = 3022;

	/** 获取沙发信息列表返回 **/
	public static final int GET_SOFAINFO_LIST_RESP = 3026;

	/** 小视频上麦播放通知 **/
	public static final int SMALL_VEDIO_STATE_NOTIFY = 3030;

	/** 切换房间模式 **/
	public static final int CHANGE_ROOM_MODE_RESP = 4000;

	/** 切换模式通知 **/
	public static final int CHANGE_ROOM_MODE_NOTIFY = 4001;

	/** 房间用户名单通知 **/
	public static final int ROOM_USER_LIST_NOTIFY = 4002;

	/** 用户进入房间通知 **/
	public static final int ROOM_USER_LOGIN_NOTIFY = 4003;

	/** 用户离开房间通知 **/
	public static final int ROOM_USER_LOGOUT_NOTIFY = 4004;

	/** 上麦返回 **/
	public static final int MIC_ADD_WHEAT_TIME_RESP = 4005;

	/** 清空麦序返回 **/
	public static final int MIC_CLEAR_WHEAT_RESP = 4006;

	/** 开启禁麦返回 **/
	public static final int MIC_CONTROL_WHEAT_RESP = 4007;

	/** 下麦返回 **/
	public static final int MIC_DEL_WHEAT_RESP = 4008;

	/** 关闭禁麦返回 **/
	public static final int MIC_DISABLE_WHEAT_RESP = 4009;

	/** 将其他用户上麦返回 **/
	public static final int MIC_PUT_WHEAT_RESP = 4010;

	/** 抢麦返回 **/
	public static final int MIC_ROB_WHEAT_RESP = 4011;

	/** 麦序消息通知 **/
	public static final int MIC_WHEAT_LIST_NOTIFY_NOTIFY = 4012;

	/** 上麦满员通知 **/
	public static final int MIC_AUDIO_SPEAK_CHANNEL_FULL_NOTIFY = 4013;

	/** 打开混麦返回 **/
	public static final int MIC_OPEN_MIX_RESP = 4014;

	/** 重置混麦返回 **/
	public static final int MIC_RESET_MIX_RESP = 4015;

	/** 设置上麦的位置 **/
	public static final int MIC_SET_TOP_WHEAT_RESP = 4016;

	/** 语音发送返回 **/
	public static final int SPEAK_AAC_RESP = 4017;

	/** 语音推送通知 **/
	public static final int SPEAK_AAC_NOTIFY = 4018;

	/** 设置房间参数返回 **/
	public static final int SET_ROOM_PARAM_RESP = 4019;

	/** 发送私信返回 **/
	public static final int SEND_PRIVATE_MESSAGE_RESP = 4020;

	/** 接收到私聊消息 **/
	public static final int PRIVATE_MESSAGE_NOTIFY = 4021;
	
	/** 接收到IM聊天消息推送 */
	public static final int IM_CHAT_MESSAGE_PUSH = 5000;

	/** 排麦邀请上麦通知 **/
	public static final int CS_ZLINEP2P_INVITE_MIC_NOTIFY = 7003;

	/** 开启排麦返回 **/
	public static final int OPEN_LINE_MIC_RESP = 7004;
	
	/** 按条件获取条目的下载地址返回 **/
	public static final int QUERY_ITEM_CARTOON_URL_RESP = 8000;
}
