package com.fenberix.live.sdk.interfaces.logic.type;

/**
 * 直播对语音和视频的限制类型
 * 
 *
 */
public class AvSetType {
    
    /** amr 语音 */
    public static final byte voice_amr = 0x00;
    
    /** aac 语音 */
    public static final byte voice_aac = 0x01;
    
    /** amr,aac 语音 */
    public static final byte voice_all = 0x02;
    
    /** 语音禁用 */
    public static final byte voice_disable = 0x03;
    
    /** 视频  176 * 144 */
    public static final byte video_176_144 = 0x04;
    
    /** 视频  320 * 240 */
    public static final byte video_320_240 = 0x05;
    
    /** 视频禁用 */
    public static final byte video_disable = 0x06;
    
    
    /** amr 语音 和 176 * 144 视频 */
    public static final byte amr_video_176_144 = 0x07;
    
    /** aac 语音 和 176 * 144 视频 */
    public static final byte aac_video_176_144 = 0x08;
    
    /** amr 语音 和 320 * 240 视频 */
    public static final byte amr_video_320_240 = 0x09;
    
    /** aac 语音 和 320 * 240 视频 */
    public static final byte aac_video_320_240 = 0x0A;
    
    /** 语音和视频不限 */
    public static final byte all_av = 0x14;

}
