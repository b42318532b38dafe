package com.fenberix.live.sdk.interfaces.logic.type;

/**
 * 
 * 当字段 yes_no = 1 时代表有该功能，yes_no = 2 时代表没有该功能,by_role = 1（或 2）时代表有（或没有）该功能由角色决定，默认权限
 *
 */
public class PowerType {
	
    
    /** 踢/管理员权限 */
    public static final byte user_power_kick = 0x04;
    
    /** 禁言 */
    public static final byte user_power_gag = 0x05;
    
    /** 设置临时权限 */
    public static final byte user_power_temp_power = 0x06;
    
    /** 重设字体颜色 */
    public static final byte user_power_font_color = 0x07;
    
    /** 可以设置角色 */
    public static final byte user_power_set_role = 0x08;
    
    /** 是否有权设置房间成员模式为定麦上下麦  */
    public static final byte user_power_mic_anchor_mode = 0x09;
    
    /** 是否有权限设置抢麦模式 */
    public static final byte user_power_mic_Rob_mode = 0x0A;
    
    /** 是否有权设置房间成员模式为麦序混音音乐 */
    public static final byte user_power_mic_music_mode = 0x0B;
    
    /** 是否有权限发放麦序 */
    public static final byte user_power_mic_ask_list = 0x0C;
    
    /** 是否可以调麦 */
    public static final byte user_power_anchor_mode_rob = 0x0D;
    
    /** 是否有权调整账号模式为自由抢麦上下麦 */
    public static final byte user_power_rob_mode_rob = 0x0E;
    
    /** 是否有权限设置账号模式为轮询 */
    public static final byte user_power_rob_mode_ask = 0x0F;
    
    /** 是否有权打开麦序 */
    public static final byte user_power_open_mai = 0x13;
    
    /** 是否有权限进行插卡 */
    public static final byte user_power_card = 0x14;
    
    /** 是否有权限开启签到功能 */
    public static final byte user_power_sgin = 0x15;
    
    /** 是否有权限调整房间背景图 */
    public static final byte user_power_room_bg = 0x16;
    
    /** 是否有权限调整房间名 */
    public static final byte user_power_room_name = 0x17;
    
    /** 是否有权设置房间公告 */
    public static final byte user_power_room_announcement = 0x18;
    
    /** 是否有权将他人的级别调成房管 */
    public static final byte user_power_room_comment = 0x19;
    
    /** 是否有权在公聊区发文字消息 */
    public static final byte user_power_send_text = 0x1A;
    
    /** 是否有权在公聊区发语音消息 */
    public static final byte user_power_send_audio = 0x1B;
    
    /** 是否有权在公聊区发图片消息 */
    public static final byte user_power_send_picture = 0x1C;
    
    /** 是否有预约权限 */
    public static final byte user_power_mic_order = 0x1E;
    
    /** 抢麦位入麦序 */
    public static final byte user_power_order_rob_put = 0x1F;
    
    /** 禁麦 */
    public static final byte user_power_order_disable = 0x20;
    
    /** 开麦 */
    public static final byte user_power_order_control = 0x21;
            
    /** 预约操作 */
    public static final byte user_power_order_op = 0x22;
}
