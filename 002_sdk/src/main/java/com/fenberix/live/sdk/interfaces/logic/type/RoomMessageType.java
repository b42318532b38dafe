package com.fenberix.live.sdk.interfaces.logic.type;

/**
 * 房间内发送消息类型
 * 
 *
 */
public class RoomMessageType {
	/** 文本消息类型 **/
	public static final int TEXT_TYPE = 0;

	/** 语音消息类型 **/
	public static final int VOICE_TYPE = 1;

	/** 图片消息类型 **/
	public static final int PIC_TYPE = 2;
}
