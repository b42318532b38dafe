package com.fenberix.live.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberix.live.sdk.plugin.LiveState;

/**
 * Stand-in for the plug-in's screen receiver body, which the host FenberixScreenReceiver loads
 * from the plug-in jar. It records whether the screen is off in the plug-in's state.
 */
public class FenberixScreenReceiverImpl {

	public FenberixScreenReceiverImpl() {
	}

	public void onReceive(BroadcastReceiver receiver, Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			LiveState.screenOff = true;
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) || Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			LiveState.screenOff = false;
		}
	}
}
