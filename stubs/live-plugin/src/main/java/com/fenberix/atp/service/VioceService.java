package com.fenberix.atp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenberix.live.sdk.plugin.LiveState;

/**
 * Stand-in for the plug-in's voice service body, which the host VioceService loads from the
 * plug-in jar and forwards onBind, onStartCommand and onDestroy to. It keeps no connection of its
 * own; it records what it was told in the plug-in's state.
 */
public class VioceService {

	public VioceService() {
	}

	public IBinder onBind(Service service, Intent intent) {
		LiveState.serviceBound = true;
		return null;
	}

	public void onStartCommand(Service service, Intent intent, int flags, int startId) {
		LiveState.serviceRunning = true;
		LiveState.serviceStarts++;
		if (intent != null && intent.getStringExtra("appId") != null) {
			LiveState.serviceAppId = intent.getStringExtra("appId");
		}
		if (intent != null && intent.getBooleanExtra("isAlarm", false)) {
			LiveState.alarms++;
		}
	}

	public void onDestroy(Service service) {
		LiveState.serviceRunning = false;
		LiveState.serviceBound = false;
	}
}
