/*
 * Supplies device and build values for a version check request as plain strings or ints. These are
 * fixed app and terminal codes, the API level, the SDK version constant, the CPU family, the
 * maker, the model, the IMEI and the screen size. Each method reads its value afresh on every
 * call, and none caches.
 */
package com.fenberix.live.sdk.interfaces.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.fenberix.live.sdk.constant.LiveConstants;

/**
 * 版本检测请求中的设备信息
 */
public class DeviceInfo {

	/** 直播SDK的产品ID */
	private static final String APP_ID = "1";

	/** 终端类型：1 Android */
	private static final String TERMINAL_TYPE_ANDROID = "1";

	public static String getAppId() {
		return APP_ID;
	}

	public static String getTerminalType() {
		return TERMINAL_TYPE_ANDROID;
	}

	public static int getTerminalVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** 当前插件jar版本 */
	public static int getVersion() {
		return LiveConstants.FENBERIX_VOICE_SDK_VERSION;
	}

	/**
	 * CPU类型：1 arm，2 x86，0 其他
	 */
	public static String getCpu() {
		// Only the first, preferred ABI decides: arm64-v8a or armeabi-v7a gives 1, x86_64 gives 2,
		// and anything else or an empty list gives 0.
		String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
		if (abi.startsWith("arm")) {
			return "1";
		} else if (abi.startsWith("x86")) {
			return "2";
		}
		return "0";
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getMobileType() {
		return Build.MODEL;
	}

	/**
	 * 没有权限或取不到时返回""
	 */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		// Any exception, such as a missing phone permission or no telephony service, gives an
		// empty string, and so does a null id.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 屏幕分辨率，如"1080*2400"
	 */
	public static String getDisplay(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}
}
