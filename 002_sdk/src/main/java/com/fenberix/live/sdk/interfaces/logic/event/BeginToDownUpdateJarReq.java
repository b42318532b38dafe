/*
 * Wraps a single UpdateDownReturnInfo, set and read through a plain accessor pair; that object is
 * the whole payload, with no other fields.
 */
package com.fenberix.live.sdk.interfaces.logic.event;

import com.fenberix.live.sdk.interfaces.logic.model.UpdateDownReturnInfo;

/**
 * 开始下载SDKjar包
 */
public class BeginToDownUpdateJarReq {

	private UpdateDownReturnInfo updateDownReturnInfo;

	public UpdateDownReturnInfo getUpdateDownReturnInfo() {
		return updateDownReturnInfo;
	}

	public void setUpdateDownReturnInfo(UpdateDownReturnInfo updateDownReturnInfo) {
		this.updateDownReturnInfo = updateDownReturnInfo;
	}
}
