/*
 * Wraps one UpdateDownReturnInfo with no setter; getxUpdateDown returns null if the field was
 * never filled.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class UpdateInfoResp {

	private UpdateDownReturnInfo xUpdateDown;

	public UpdateDownReturnInfo getxUpdateDown() {
		return xUpdateDown;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UpdateInfoResp [xUpdateDown=").append(xUpdateDown)
				.append("]").toString();
	}
}
