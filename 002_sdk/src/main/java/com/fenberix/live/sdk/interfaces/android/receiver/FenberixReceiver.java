/*
 * Receives telephony broadcasts and forwards each one by reflection to a receiver implementation
 * loaded from a dex jar. It then turns outgoing-call and phone-state broadcasts into
 * TelephonyStateEvent posts on the default EventBus. A failed load or forward is only logged, so
 * the events are still posted.
 */
package com.fenberix.live.sdk.interfaces.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.constant.CallStateType;
import com.fenberix.live.sdk.interfaces.config.LiveConfig;
import com.fenberix.live.sdk.interfaces.logic.event.TelephonyStateEvent;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;

import java.lang.reflect.Method;

import dalvik.system.DexClassLoader;
import de.greenrobot.event.EventBus;

public class FenberixReceiver extends BroadcastReceiver {

	private final String TAG = "FenberixReceiver";
	/**
	 * Null until a load succeeds; a failed load leaves it null, so the next broadcast retries.
	 */
	private Object receiverImpl;
	/**
	 * Zero-length array used only as a monitor; being static, it serialises loads across all
	 * instances.
	 */
	private final static byte[] LOCK = new byte[0];
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive...");
		try {
			// Delegates to the implementation loaded from the dynamic jar
			Object impl = loadReceiverImpl(context);
			if (impl != null) {
				// Only a method declared on the implementation class itself, with exactly these
				// parameter types, is found; this receiver is passed as the first argument.
				Method method = impl.getClass().getDeclaredMethod("onReceive",
						BroadcastReceiver.class, Context.class, Intent.class);
				method.invoke(impl, this, context, intent);
			}
		} catch (Exception e) {
			Log.e(TAG, "dynamic load onReceive failure.exception:"+e.getMessage());
		}
		
		if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
			Log.d(TAG, "call out...");
			TelephonyStateEvent event = new TelephonyStateEvent(CallStateType.OUTCALL);
			EventBus.getDefault().post(event);
		} else if(intent.getAction().equals("android.intent.action.PHONE_STATE")){
			TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	        TelephonyStateEvent event = null;
	        // Reads the current state rather than intent extras: ringing gives INCALL, idle gives
	        // RINGOFF, and any other state, such as off-hook, posts nothing.
	        switch (telMgr.getCallState()) {
		        case TelephonyManager.CALL_STATE_RINGING:
		        	Log.d(TAG, "in call...");
		        	event = new TelephonyStateEvent(CallStateType.INCALL);
		        	break;
		        case TelephonyManager.CALL_STATE_IDLE:
		        	Log.d(TAG, "call ringOff...");
		        	event = new TelephonyStateEvent(CallStateType.RINGOFF);
		        	break;
	            default:
	            	Log.d(TAG, "call state:"+telMgr.getCallState());
	            	break;
	        }
	        if(event != null) {
	        	EventBus.getDefault().post(event);
	        }
		}
	}

	public Object loadReceiverImpl(Context context) {
		synchronized (LOCK) {
			if (receiverImpl == null) {
				try {
					if (LiveConfig.getInstance().getContext() != null) {
						LocalStroeUpdateInfo stroeUpdateInfo = LocalStoreUtils.loadUpdateInfo(LiveConfig.getInstance().getUpdateInfoDir(), LiveConfig.getInstance().getUpdateInfoFileName());
						// A stored name replaces the jar name only when its number is above 174:
						// 175 switches it, while 174 or null keeps the current name.
						if (stroeUpdateInfo != null && StringUtils.isNotEmpty(stroeUpdateInfo.getVerSionName())
								 && stroeUpdateInfo.getVerSionNumber() != null
								 && 174 < stroeUpdateInfo.getVerSionNumber()){
							LiveConstants.jarFileName = stroeUpdateInfo.getVerSionName();
						}
						// DexLoader returns its first cached loader, so a later name change does
						// not pick another jar; a missing jar gives a null loader, and the
						// resulting exception is logged below.
						DexClassLoader dexClassLoader = DexLoader.loadDexClassLoader(context, LiveConstants.jarFileName, LiveConfig.getInstance().getDexPath());
						Class<?> instanceClass = dexClassLoader.loadClass("com.fenberix.live.sdk.receiver.FenberixReceiverImpl");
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
