package com.fenberix.live.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenberix.live.sdk.plugin.LiveState;

/**
 * Stand-in for the plug-in's phone-call receiver body, which the host FenberixReceiver loads from
 * the plug-in jar. It records the call state (OUTCALL, INCALL, RINGOFF) in the plug-in's state.
 */
public class FenberixReceiverImpl {

	public FenberixReceiverImpl() {
	}

	public void onReceive(BroadcastReceiver receiver, Context context, Intent intent) {
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			LiveState.callState = "OUTCALL";
		} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
				LiveState.callState = "RINGOFF";
			} else if (state != null) {
				LiveState.callState = "INCALL";
			}
		}
	}
}
