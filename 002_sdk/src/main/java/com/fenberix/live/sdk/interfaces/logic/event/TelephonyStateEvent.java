/*
 * Carries one CallStateType fixed at construction; there is no setter, so each change of call
 * state needs a new event.
 */
package com.fenberix.live.sdk.interfaces.logic.event;

import com.fenberix.live.sdk.constant.CallStateType;

/**
 * 电话状态变化
 */
public class TelephonyStateEvent {

	private CallStateType telephonyStateEnum;

	public TelephonyStateEvent(CallStateType telephonyStateEnum) {
		this.telephonyStateEnum = telephonyStateEnum;
	}

	public CallStateType getTelephonyStateEnum() {
		return telephonyStateEnum;
	}
}
