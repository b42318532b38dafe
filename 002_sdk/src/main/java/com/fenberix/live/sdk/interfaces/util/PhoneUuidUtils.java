/*
 * Gives a per-install device id: a random UUID upper-cased with its hyphens removed, 32 characters
 * long. It is stored in private preferences on the first call and read back from them afterwards.
 */
package com.fenberix.live.sdk.interfaces.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenberix.live.sdk.constant.LiveConstants;

import java.util.UUID;

/**
 * 设备唯一标识：首次生成后保存
 */
public class PhoneUuidUtils {

	private static final String PREFS_NAME = "live_sdk_phone";
	private static final String KEY_UUID = "phone_uuid";

	/**
	 * Synchronized so that two first calls cannot each generate and store a different id.
	 */
	public static synchronized String getPhoneUuid() {
		SharedPreferences prefs = LiveConstants.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String uuid = prefs.getString(KEY_UUID, null);
		if (StringUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString().toUpperCase().replaceAll("-", "");
			prefs.edit().putString(KEY_UUID, uuid).commit();
		}
		return uuid;
	}
}
