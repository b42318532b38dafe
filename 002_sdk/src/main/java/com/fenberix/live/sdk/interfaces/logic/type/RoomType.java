package com.fenberix.live.sdk.interfaces.logic.type;

/***
 * 房间类型 
 * 
 *
 */
public class RoomType {

	/** 普通房间 **/
    public static final byte room_type_general = 0x00;
    
    /** 聊天房间 **/
    public static final byte room_type_chatroom = 0x01;
    
    /** 活动聊天房间  **/
    public static final byte room_type_activity_chatroom = 0x02;
    
    /** 资源监控聊天房间 **/
    public static final byte room_type_resources_chatroom = 0x03;
    
    /** 大厅聊天房间 **/
    public static final byte room_type_hall_chatroom = 0x04;
    
    /** 世界房间 **/
    public static final byte room_type_world_sdk = 0x05;
    
    /** 游戏房间 **/
    public static final byte room_type_game_chatroom = 0x06;
}
