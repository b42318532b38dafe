/*
 * Carries a charm-ranking query's status code, message and ChairCharmBillboard list. The setter
 * stores the caller's list reference and the getter returns that same reference, so changes made
 * through either side show in the other.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.List;

/**
 * 主播魅力排行榜响应. result has no default, so a missing result reads as null.
 */
public class QueryChairCharmBillboardResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;
	/** 排行榜 */
	private List<ChairCharmBillboard> billboards;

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
	 * May be null when no list was set, independent of result; check it before iterating even when
	 * result is 0.
	 */
	public List<ChairCharmBillboard> getBillboards() {
		return billboards;
	}

	public void setBillboards(List<ChairCharmBillboard> billboards) {
		this.billboards = billboards;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("QueryChairCharmBillboardResp [result=").append(result)
				.append(", msg=").append(msg).append(", billboards=").append(billboards).append("]").toString();
	}
}
