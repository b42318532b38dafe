/*
 * Starts the SDK. init records the context, turns off Java DNS caching, applies the environment
 * flag and any stored update info, computes a signature string for the bundled jar, and then
 * starts UpdateManager. connect and release act on that service, so init must run first.
 */
package com.fenberix.live.sdk.interfaces.logic;

import android.content.Context;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.LiveConfig;
import com.fenberix.live.sdk.interfaces.loader.AssetsUtil;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.service.UpdateManager;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.interfaces.util.StorageUtil;
import com.fenberix.live.sdk.interfaces.util.SignatureUtil;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;

import java.io.File;
import java.security.Security;
import java.util.List;

public class LiveSdkManager {
	private static final String TAG = LiveSdkManager.class.getSimpleName();
	/**
	 * Created lazily on the first getInstance call, without locking.
	 */
	private static LiveSdkManager instance;
	public  UpdateManager service;
	public  Context context;

	public static LiveSdkManager getInstance() {
		if (instance == null) {
			instance = new LiveSdkManager();
		}
		return instance;
	}

	private LiveSdkManager() {
	}

	public void init(Context context, boolean isProductEvn) {

		LiveConstants.context = context;
		this.context = context;

		try {
			// A TTL of zero for both successful and failed lookups stops the JVM from caching
			// resolved addresses.
			Security.setProperty("networkaddress.cache.ttl", String.valueOf(0));
			Security.setProperty("networkaddress.cache.negative.ttl", String.valueOf(0));
		} catch (Exception e) {
			Log.w(TAG, "设置不缓存DNS" + e.getStackTrace().toString());
		}

		LiveConfig.getInstance().setProductEnv(isProductEvn);

		LocalStroeUpdateInfo stroeUpdateInfo = LocalStoreUtils.loadUpdateInfo(LiveConfig.getInstance().getUpdateInfoDir(), LiveConfig.getInstance().getUpdateInfoFileName());
		Log.d(TAG, "stroeUpdateInfo:" + stroeUpdateInfo);
		// Same rule as the receivers: a non-empty name with a number above 174 replaces both the
		// jar name and the SDK version constant.
		if (stroeUpdateInfo != null && StringUtils.isNotEmpty(stroeUpdateInfo.getVerSionName())
				 && stroeUpdateInfo.getVerSionNumber() != null && 174 < stroeUpdateInfo.getVerSionNumber()) {

			LiveConstants.jarFileName = stroeUpdateInfo.getVerSionName();
			LiveConstants.FENBERIX_VOICE_SDK_VERSION = stroeUpdateInfo.getVerSionNumber();
		}
		Log.i(TAG, "初始化的版本信息：" + LiveConstants.jarFileName + LiveConstants.FENBERIX_VOICE_SDK_VERSION + LiveConfig.getInstance().getDexPath());
		// Computed from the bundled jar, whose name is fixed in readJarContent, not from the
		// jarFileName chosen above.
		LiveConstants.LOCAL_SIGNATRUE_VALUE = readJarContent(context);
		Log.w(TAG, "LiveConstants.LOCAL_SIGNATRUE_VALUE:" + LiveConstants.LOCAL_SIGNATRUE_VALUE);
		service = UpdateManager.getInstance();
		service.init(context);
	}

    public String readJarContent(Context context)
    {  String   result =""  ;
    	String dexPath = LiveConfig.getInstance().getJarDir();
    	File file = null;
    	// With external storage the jar goes to the configured jar directory and an existing copy
    	// is kept; otherwise it goes to the app's private files and overwrites any earlier copy.
    	if(StorageUtil.isExternalStorageAvailable()){
			AssetsUtil.copyAssetToDir(context, "yaya_dynamic_livesdk_1.7.4_201602250959.jar", dexPath, false);
			file = new File(dexPath+File.separator + "yaya_dynamic_livesdk_1.7.4_201602250959.jar");
		}else{
			AssetsUtil.copyAssetToFiles(context, "yaya_dynamic_livesdk_1.7.4_201602250959.jar");
			file = new File(context.getFilesDir().toString() + File.separator + "yaya_dynamic_livesdk_1.7.4_201602250959.jar");
		}
		List<String> str = null;
		if(file!=null){
			str =  SignatureUtil.getSignatureHashes(file);
		}
		StringBuffer sbuf = new StringBuffer();
		// Hashes are joined in list order with no separator, so ["ab", "cd"] yields "abcd".
		for(String temp :str){
			sbuf.append(temp);
		}
		result  = sbuf.toString();
		return result;
	}
	public void connect(String crashFileDir) {
		service.checkUpdate(context, crashFileDir);
	}

	public void release() {
		service.release();
		// Clears the stored context after the service is released; the service field itself is
		// kept.
		context = null;
	}
}
