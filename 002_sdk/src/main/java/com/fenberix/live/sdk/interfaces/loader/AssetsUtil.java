/*
 * Copies files bundled in the app's assets to disk, either into a given directory or into the
 * app's private files area. It streams them in 1 KB chunks and reports success as a boolean.
 */
package com.fenberix.live.sdk.interfaces.loader;

import android.content.Context;

import com.yaya.live.android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtil {
	private static String TAG = "AssetsUtil";
	public static boolean copyAssetToDir(Context context, String fileName, String dirPath, boolean force) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		InputStream is = null;
		OutputStream os = null;
		File file = new File(dir, fileName);
		try {
			if (file.exists()) {
				// An existing file counts as success unless force is set, in which case it is
				// deleted and rewritten.
				if (!force) {
					return true;
				}
				file.delete();
			}
			is = context.getAssets().open(fileName);
			os = new FileOutputStream(file);
			if (is != null) {
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					os.write(buffer, 0, count);
				}
			}
		} catch (Exception e) {
			Log.w(TAG, "e:" + e.toString());
			// Removes a partly written file so that a later non-forced call does not treat it as
			// complete.
			file.delete();
			return false;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception e) {
				Log.w(TAG, "e:" + e.toString());
			}
		}
		return true;
	}
	/**
	 * openFileOutput in private mode overwrites any earlier copy; try-with-resources closes both
	 * streams.
	 */
	public static boolean copyAssetToFiles(Context context, String fileName) {
		try (InputStream is = context.getAssets().open(fileName);
				FileOutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = is.read(buffer)) > 0) {
				os.write(buffer, 0, count);
			}
		} catch (Exception e) {
			Log.w(TAG, "e:" + e.toString());
			return false;
		}
		return true;
	}
}
