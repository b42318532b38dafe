/*
 * Carries a wealth-ranking query's status code, message and UserWealthBillboard list. It keeps
 * whatever list reference it is given, without copying or sorting it.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.List;

/**
 * 用户财富排行榜响应. result has no default, so a missing result reads as null.
 */
public class QueryUserWealthBillboardResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;
	/** 排行榜 */
	private List<UserWealthBillboard> billboards;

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
	 * Null when unset; an empty list and a missing list are distinct states, and callers may need
	 * to handle each separately.
	 */
	public List<UserWealthBillboard> getBillboards() {
		return billboards;
	}

	public void setBillboards(List<UserWealthBillboard> billboards) {
		this.billboards = billboards;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("QueryUserWealthBillboardResp [result=").append(result)
				.append(", msg=").append(msg).append(", billboards=").append(billboards).append("]").toString();
	}
}
