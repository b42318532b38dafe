package com.fenberix.live.sdk.interfaces.logic.type;

/****
 * 
 * 房间状态提示
 *
 */
public class RoomStateType {
    
    /** 其他异常 */
    public static final int state_other_error = 0;
    
    /** 上传音频超出上限 */
    public static final int state_max_upload_audio = 1;
    
    /** 已在别处登录 */
    public static final int state_repeat_login = 2;
    
    /** 被禁言 */
    public static final int state_gag = 3;
}
