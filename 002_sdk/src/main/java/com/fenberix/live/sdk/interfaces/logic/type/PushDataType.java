package com.fenberix.live.sdk.interfaces.logic.type;

/**
 * Kinds of room push message, numbered 0 to 10 with 7 not defined.
 */
public class PushDataType {

	/** 系统通告文本消息 */
	public static final int ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY = 0;

	/** 系统通告图片消息 */
	public static final int ROOM_SYSTEM_PIC_MESSAGE_NOTIFY = 1;

	/** 房间内赠送礼物消息 */
	public static final int ROOM_GIFT_MESSAGE_NOTIFY = 2;

	/** 用户赠送礼物通知*/
	public static final int ROOM_USER_GIFT_MESSAGE_NOTIFY = 3;
	
	/** 赠送许愿礼物消息通知 */
	public static final int ROOM_GIFT_WISH_MESSAGE_NOTIFY = 4;

	/** 座驾进场通知 */
	public static final int ROOM_COMME_CAR_NOTIFY = 5;

	/** 增加心情通知 */
	public static final int ADD_USER_MOODS_NOTIFY = 6;

	/** 赠送道具消息 */
	public static final int ROOM_PROP_MSG_NOTIFY = 8;

	/** 禁言提醒修改*/
	public static final int ROOM_GAG_TIP_PUSH_NOTIFY = 9;

	/** 沙发提醒修改*/
	public static final int ROOM_SOFA_CHANGE_NOTIFY = 10;
	
}
