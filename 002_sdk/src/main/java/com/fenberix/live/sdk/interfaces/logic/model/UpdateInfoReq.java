/*
 * Wraps one UpdateDownInfo. It is filled through setxUpdateInfo and exposes its content just
 * through toString, since no getter is declared.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class UpdateInfoReq {

	private UpdateDownInfo xUpdateInfo;

	public void setxUpdateInfo(UpdateDownInfo xUpdateInfo) {
		this.xUpdateInfo = xUpdateInfo;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UpdateInfoReq [xUpdateInfo=").append(xUpdateInfo)
				.append("]").toString();
	}
}
