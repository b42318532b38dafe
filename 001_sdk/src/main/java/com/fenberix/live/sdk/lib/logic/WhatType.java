/*
 * Integer codes that LvieRespondListenerImpl uses as the Message what values it posts to the live
 * room and ranking screen handlers. A receiving handler can tell events apart only by these
 * values, so any two codes sent to the same handler must differ.
 */
package com.fenberix.live.sdk.lib.logic;

/**
 * LiveRoomActivity handler 判断 使用
 */
public class WhatType {
	      public static final int BINDING_SUCCEE = 0;//绑定成功
	      public static final int BINDING_FAIL = 1;//绑定失败
	      public static final int LOGIN_ROOM_SUCCEE = 2;//登陆房间成功
	      public static final int LOGIN_ROOM_FAIL = 3;//登录房间失败
	      /**
	       * Carries result in arg1, avType in arg2 and the server msg in obj.
	       */
	      public static final int RESET_AV_TYPE_RESP = 4;//切换模式回调
	      public static final int GIVE_GIFT_SUCCEE = 5;//送礼成功
	      /**
	       * Unlike the success code, this one carries a gift response in obj rather than an error
	       * text.
	       */
	      public static final int GIVE_GIFT_FAIL = 6;//送礼失败
	      public static final int ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY = 7;//系统文本信息
	      public static final int ROOM_SYSTEM_PIC_MESSAGE_NOTIFY = 8;//系统图片信息
	      public static final int ROOM_MESSAGE_NOTIFY = 9;//文字信息
	      public static final int ROOM_GIFT_MESSAGE_MESSAGE_NOTIFY = 10;//礼物信息
	      public static final int ROOM_GIFT_WISH_MESSAGE_NOTIFY = 11;//愿望礼物信息
	      public static final int DISCONNECTED_NOTIFY = 12;//断开连接通知
	      public static final int GET_USER_BALANCE_SUCCEE = 13;//获取余额成功
	      public static final int GET_USER_BALANCE_FAIL = 14;//获取余额失败
	      public static final int SHOW_GIFT_TO_USER = 17;//获取给谁送礼
	      public static final int SEND_VOICE_MESSAGE_SUCCEE = 18;//发送语音成功
	      public static final int SEND_VOICE_MESSAGE_FAIL = 19;//发送语音失败
	      public static final int SDK_INIT_COMPLETE = 20;//SDK初始化成功
	      /**
	       * arg1 is 0 for sub flow, with the hls id in obj, and 1 otherwise, with no obj.
	       */
	      public static final int VEDIO_STATE_NOTIFY = 22;//视频状态通知
	      public static final int SHOW_VEDIO_PIC = 23;
	      public static final int ROOM_KICK_NOTIFY = 24;//服务器通知 - 被踢出房间
	      public static final int ROOM_GAG_NOTIFY = 25;//服务器通知 - 被禁言
	      public static final int ROOM_GAG_CANCEL_NOTIFY = 26;//服务器通知 - 被解除禁言
	      public static final int ROOM_CHAIR_STATE_NOTIFY = 27;//服务器通知 - 麦
	      public static final int ROOM_CURRENT_CHAIR_INFO_NOTIFY = 28;//服务器通知 - 房间上麦用户信息
	      /**
	       * The online count is carried in arg1, and only on success.
	       */
	      public static final int GET_ROOM_USER_NUMBER = 29;//获取房间在线人数
	      public static final int ROOM_COMME_CAR_NOTIFY = 30;//座驾
	      public static final int SET_USER_MAT_RESP = 31;//地毯
	      public static final int QUERY_OTHER_USER_WEALTH = 32;//查询用户财富值
	      public static final int HIDE_GIVE_GIFT_LAYOUT = 33; // 隐藏礼物布局
	      /**
	       * arg1 is 0 with the response in obj on success, and 1 with no obj otherwise.
	       */
	      public static final int GET_RANKLIST_NOTIFY = 34; // 用户排行榜获取信息
	      public static final int GET_MEDALLIST_NOTIFY = 35;
	      /**
	       * Uses the same arg1 convention as GET_RANKLIST_NOTIFY, but for the charm billboard.
	       */
	      public static final int GET_CHAIRLIST_NOTIFY = 36; //主播排行榜通知
	      public static final int ROOM_STATE_NOTIFY = 37; // 服务器通知 - 房间状态
	      public static final int SHOW_CHARM_ICON = 38; // 显示魅力值图标
	      /**
	       * obj holds the inner recharge result message, not its wrapper.
	       */
	      public static final int RECHARGE_RESULT_NOTIFY = 45; // 通知用户的充值结果
	      public static final int MODIFY_USERINFO_RESP = 48; // 修改用户名和签名的回调
}
