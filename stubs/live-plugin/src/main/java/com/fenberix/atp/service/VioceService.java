package com.fenberix.atp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the plug-in's voice service body, which the host VioceService loads from the
 * plug-in jar and forwards onBind, onStartCommand and onDestroy to. The live service it would
 * keep connected is the in-memory one (LiveState), so there is nothing to start or stop here.
 */
public class VioceService {

	public VioceService() {
	}

	public IBinder onBind(Service service, Intent intent) {
		return null;
	}

	public void onStartCommand(Service service, Intent intent, int flags, int startId) {
	}

	public void onDestroy(Service service) {
	}
}
