/*
 * Forwards each broadcast it receives, by reflection, to a receiver implementation loaded lazily
 * from a dex jar, and does nothing else with the intent. Loading follows the telephony receiver:
 * stored update info may replace the jar name, DexLoader supplies the shared cached class loader,
 * and failures are logged and swallowed.
 */
package com.fenberix.live.sdk.interfaces.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.LiveConfig;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;

import java.lang.reflect.Method;

import dalvik.system.DexClassLoader;

public class FenberixScreenReceiver extends BroadcastReceiver {

	private final String TAG = "FenberixScreenReceiver";
	/**
	 * Null until a load succeeds, so a failed attempt is retried on the next broadcast.
	 */
	private Object receiverImpl;
	private final static byte[] LOCK = new byte[0];

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive...");
		try {
			// Delegates to the implementation loaded from the dynamic jar
			Object impl = loadReceiverImpl(context);
			if (impl != null) {
				// Requires the implementation class to declare onReceive taking the receiver,
				// context and intent itself; inherited methods are not found.
				Method method = impl.getClass().getDeclaredMethod("onReceive", BroadcastReceiver.class, Context.class, Intent.class);
				method.invoke(impl, this, context, intent);
			}
		} catch (Exception e) {
			Log.e(TAG, "dynamic load onReceive failure.exception:"+e.getMessage());
		}
	}

	public Object loadReceiverImpl(Context context) {
		synchronized (LOCK) {
			// Loading is skipped while LiveConfig holds no context, and the method then returns
			// null.
			if (receiverImpl == null) {
				try {
					if (LiveConfig.getInstance().getContext() != null) {
						LocalStroeUpdateInfo stroeUpdateInfo = LocalStoreUtils.loadUpdateInfo(LiveConfig.getInstance().getUpdateInfoDir(), LiveConfig.getInstance().getUpdateInfoFileName());
						if (stroeUpdateInfo != null && StringUtils.isNotEmpty(stroeUpdateInfo.getVerSionName())
								 && stroeUpdateInfo.getVerSionNumber() != null
								 && 174 < stroeUpdateInfo.getVerSionNumber()){
							LiveConstants.jarFileName = stroeUpdateInfo.getVerSionName();
						}
						DexClassLoader dexClassLoader = DexLoader.loadDexClassLoader(context, LiveConstants.jarFileName, LiveConfig.getInstance().getDexPath());
						Class<?> instanceClass = dexClassLoader.loadClass("com.fenberix.live.sdk.receiver.FenberixScreenReceiverImpl");
						// newInstance needs a public no-argument constructor on the loaded class.
						receiverImpl = instanceClass.newInstance();
					}
				} catch (Exception e) {
					Log.e(TAG, "dynamic load receiver instance failure.exception:"+e.getMessage());
				}
			}
		}
		return receiverImpl;
	}
}
