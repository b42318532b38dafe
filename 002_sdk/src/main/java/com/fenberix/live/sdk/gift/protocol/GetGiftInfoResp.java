/*
 * Holds one answer to a gift list request: a result code, a message and the list, with plain
 * accessors and a toString that prints all three.
 */
package com.fenberix.live.sdk.gift.protocol;

import java.util.List;

/**
 * 获取礼物列表响应 (gifts, cars, sofa). Unlike the other responses, success is result 200.
 */
public class GetGiftInfoResp {

	/** 返回码, 200 为成功 */
	private Integer result;
	/** 错误信息 */
	private String msg;
	/** 礼物列表 */
	private List<GiftInfo> giftInfoList;

	/**
	 * Boxed Integer, so a test like result == 200 unboxes it and throws NullPointerException when
	 * result is null; check for null or use equals.
	 */
	public Integer getResult() {
		return result;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<GiftInfo> getGiftInfoList() {
		return giftInfoList;
	}

	public void setGiftInfoList(List<GiftInfo> giftInfoList) {
		this.giftInfoList = giftInfoList;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("GetGiftInfoResp [result=").append(result)
				.append(", msg=").append(msg).append(", giftInfoList=").append(giftInfoList).append("]").toString();
	}
}
