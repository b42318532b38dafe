package com.fenberix.live.sdk.interfaces.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;
import com.fenberix.live.sdk.interfaces.util.StringUtils;

import java.lang.reflect.Method;

/**
 * 将生命周期转发给插件jar中的服务，并通过闹钟在30分钟后重新启动自身
 */
public class VioceService extends Service {

	private final String TAG = "VioceService";
	private Object pluginService;

	/**
	 * Static lock shared by every instance, so only one thread at a time can load the plugin. The
	 * loaded plugin itself is kept per instance.
	 */
	private static final byte[] LOCK = new byte[0];

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind...");
		try {
			Object plugin = getPluginService();
			// The method is looked up by exact signature, with the host Service as the first
			// argument. Any exception, including a null plugin, is logged and onBind returns
			// null.
			Method method = plugin.getClass().getDeclaredMethod("onBind", Service.class, Intent.class);
			return (IBinder) method.invoke(plugin, this, intent);
		} catch (Exception e) {
			Log.e(TAG, "onBind failure.exception:" + e);
		}
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand...");
		try {
			Object plugin = getPluginService();
			Method method = plugin.getClass().getDeclaredMethod("onStartCommand", Service.class, Intent.class, int.class, int.class);
			method.invoke(plugin, this, intent, flags, startId);
		} catch (Exception e) {
		}
		try {
	        // 1000*60*30 = 1,800,000 ms, i.e. 30 minutes. The request code and intent are the same
	        // on every call, so each start replaces the pending alarm instead of adding another.
	        Intent alarmIntent = new Intent(this, VioceService.class);
	        alarmIntent.putExtra("isAlarm", true);
	        PendingIntent pendingIntent = PendingIntent.getService(this, 0, alarmIntent, 0);
	        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000*60*30, pendingIntent);
        } catch (Exception e) {
        }
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreate...");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy...");
		try {
			Object plugin = getPluginService();
			Method method = plugin.getClass().getDeclaredMethod("onDestroy", Service.class);
			method.invoke(plugin, this);
		} catch (Exception e) {
		}
	}

	/*
	 * 从sdk中取出server
	 */
	public Object getPluginService() {
		synchronized (LOCK) 
		{
			if (pluginService == null) {
				try {
					// initData(true) is tried only when no init data exists. If it is still null
					// afterwards, nothing is loaded and a later call tries again.
					if (SdkConfig.getInstance().getInitData() == null) 
					{
						SdkConfig.getInstance().initData( true );
					}
					if (SdkConfig.getInstance().getInitData() != null) {
						LocalStroeUpdateInfo localStroeUpdateInfo = LocalStoreUtils.loadUpdateInfo( SdkConfig.getInstance().getUpdateStoreKey(), SdkConfig.getInstance().getUpdateStoreName() );
						// 本地保存的版本高于内置版本时使用已下载的jar
						if (localStroeUpdateInfo != null && StringUtils.isNotEmpty( localStroeUpdateInfo.getVerSionName() ) 
								&& localStroeUpdateInfo.getVerSionNumber()!=null && 174 < localStroeUpdateInfo.getVerSionNumber() ) 
						{
							// This overwrites a static value that UpdateManager also sets. The
							// stored jar wins only when its name is non-empty and its version is
							// above 174.
							LiveConstants.jarFileName = localStroeUpdateInfo.getVerSionName();
						}
						// The class name must match the one inside the jar. Any failure leaves
						// pluginService null, so the caller gets null and the next call retries.
						pluginService = DexLoader.loadDexClassLoader(getApplicationContext(), LiveConstants.jarFileName, SdkConfig.getInstance().getJarOutputPath() ).loadClass( "com.fenberix.atp.service.VioceService" ).newInstance();
					} 
				} catch (Exception e) {
					Log.e(TAG, "load plugin service failure.exception:" + e);
				}
			}
		}
		return pluginService;
	}
}
