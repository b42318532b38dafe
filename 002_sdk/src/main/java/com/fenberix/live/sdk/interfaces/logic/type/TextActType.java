package com.fenberix.live.sdk.interfaces.logic.type;

/***
 * 文本消息大小喇叭 
 * 
 *
 */
public class TextActType {

	/** 公聊区 **/
    public static final byte text_all = 0x00;
    
    /** 公聊大区 **/
    public static final byte text_dialog = 0x01;
    
    /** 私聊区 */
    public static final byte text_prv = 0x02;
    
    /** 系统喇叭 **/
    public static final byte broadcast = 0x03;
}
