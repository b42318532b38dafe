/*
 * Shared SDK constants: currency type codes, storage subpaths and an external-storage root, plus
 * two mutable static fields that start out null.
 */
package com.fenberix.live.sdk.lib.constants;

import android.os.Environment;

import com.fenberix.live.sdk.FenberixLive;

public class LivePortraitConstants {

	/**
	 * 金币类型：金币
	 */
	public static final String CURRENCY_TYPE_1 = "1";

	/**
	 * 金币类型：虚拟币
	 */
	public static final String CURRENCY_TYPE_2 = "2";

	/**
	 * 保存礼物的地址,相对于根目录的地址
	 */
	public static final String gift_path = "/live/gift";

	/**
	 * 保存语聊的地址,相对于根目录的地址
	 */
	public static final String voice_path = "/live/voice";

	/**
	 * Relative subpath for car assets, like gift_path and voice_path.
	 */
	public static final String come_car_path = "/live/car";

	public static final String CAR_PATH = "/car";
	/**
	 * 外部存储根目录 + /live_sdk_yaya 文件夹
	 */
	public static final String PATH = Environment.getExternalStorageDirectory().toString()+ "/live_sdk_yaya";

	/**
	 * Not final and null until some code assigns it.
	 */
	public static String APPID = null;

	public static final Long RESULT_OK = 0L;
	
	/**
	 * Shared SDK instance; readers must handle null.
	 */
	public static FenberixLive fenberixLive = null;

}
