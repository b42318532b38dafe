/*
 * Reports external storage as usable only when its state is exactly mounted; a read-only mount
 * counts as unavailable.
 */
package com.fenberix.live.sdk.interfaces.util;

import android.os.Environment;

public class StorageUtil {

	/**
	 * 与ReleaseConfig/TestConfig.getRootDir()的判断相同
	 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
