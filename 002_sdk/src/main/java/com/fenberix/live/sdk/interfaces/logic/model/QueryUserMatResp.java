/*
 * Returns an owned-list query as status, message and MatInfo list. Nothing in this class orders
 * the list or selects the entry whose status is "1".
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.List;

/**
 * 查询用户座驾响应
 */
public class QueryUserMatResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;
	/** 座驾列表 */
	private List<MatInfo> mats;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Null until set, and returned by reference.
	 */
	public List<MatInfo> getMats() {
		return mats;
	}

	public void setMats(List<MatInfo> mats) {
		this.mats = mats;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("QueryUserMatResp [result=").append(result)
				.append(", msg=").append(msg).append(", mats=").append(mats).append("]").toString();
	}
}
