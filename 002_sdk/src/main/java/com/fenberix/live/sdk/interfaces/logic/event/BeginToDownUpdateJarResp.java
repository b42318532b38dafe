/*
 * Event object pairing a download state with the details of an update download; both fields start
 * null and are filled through setters.
 */
package com.fenberix.live.sdk.interfaces.logic.event;

import com.fenberix.live.sdk.constant.DownloadState;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateDownReturnInfo;

/**
 * 请求更新SDKjar包
 *
 */
public class BeginToDownUpdateJarResp {

	/**
	 * Set through setMsg; this holds a state value rather than a text message.
	 */
	private DownloadState msg;
	private UpdateDownReturnInfo updateDownReturnInfo;

	public UpdateDownReturnInfo getUpdateDownReturnInfo() {
		return updateDownReturnInfo;
	}

	public void setUpdateDownReturnInfo(UpdateDownReturnInfo updateDownReturnInfo) {
		this.updateDownReturnInfo = updateDownReturnInfo;
	}

	public DownloadState getMsg() {
		return msg;
	}

	public void setMsg(DownloadState msg) {
		this.msg = msg;
	}

}
