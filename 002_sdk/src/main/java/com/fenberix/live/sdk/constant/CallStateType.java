package com.fenberix.live.sdk.constant;

/**
 * 电话状态
 */
public enum CallStateType {
	/** 去电 */
	OUTCALL,
	/** 来电 */
	INCALL,
	/** 挂断 */
	RINGOFF
}
