/*
 * Builds one DexClassLoader for a jar extracted from assets and caches it statically, so later
 * calls return the same loader whatever names or paths they pass.
 */
package com.fenberix.live.sdk.interfaces.loader;

import android.content.Context;
import android.os.Build;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.util.AndroidVersion;

import dalvik.system.DexClassLoader;

import java.io.File;

public class DexLoader {
	private static final String TAG = DexLoader.class.getSimpleName();
	private static DexClassLoader cachedLoader = null;

	public static DexClassLoader loadDexClassLoader(Context context, String dexName, String dexPath) {
		if (null == cachedLoader) {
			// Extraction never forces, so a jar already on disk is kept as it is.
			extractAsset(context, dexName, dexPath);
			DexClassLoader tmpLoader = null;
			// From API 14 the optimised dex output goes to the app-private dex directory; older
			// versions write it beside the jar.
			if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				File dexPathDir = context.getDir("dex", Context.MODE_PRIVATE);
				tmpLoader = createDexClassLoader(dexPath + File.separator + dexName, dexPathDir.getAbsolutePath());
			} else {
				tmpLoader = createDexClassLoader(dexPath + File.separator + dexName, dexPath);
			}
			// A null loader, which comes from a missing jar, leaves the cache empty, so the next
			// call tries again.
			cachedLoader = tmpLoader;
		}
		return cachedLoader;
	}

	public static void extractAsset(Context context, String dexName, String dexPath) {
		AssetsUtil.copyAssetToDir(context, dexName, dexPath, false);
	}

	public synchronized static DexClassLoader createDexClassLoader(String dexPath, String dexOutputDirs) {
		DexClassLoader cl = null;

		File sourceFile = new File(dexPath);
		if (sourceFile.exists()) {
			// The parent is the system loader's parent rather than the app's loader, so jar
			// classes do not see host app classes through delegation.
			cl = new DexClassLoader(sourceFile.toString(), dexOutputDirs, null, ClassLoader.getSystemClassLoader().getParent());
		}

		return cl;
	}
	public static Boolean checkFileExists(String dexName, String dexPath){
		File file = new File(dexPath);
		if(!file.exists()){
			file.mkdirs();
		}
		try{
			File f = new File(file, dexName);
			if(f.exists()) {
				return true;
			}
		} catch(Exception e) {
			Log.e(TAG, e.getStackTrace().toString());
		}
		return false;
	}
}
