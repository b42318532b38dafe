/*
 * Reports a gift-giving outcome: code, message, the gift's id and type strings, and an optional
 * balance after giving.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 赠送礼物响应. result is a primitive int, as in ResetTypeResp.
 */
public class UserGiveGiftResp {

	/** 返回码 正常0, 19 也刷新每日次数 */
	private int result;
	/** 错误信息 */
	private String msg;
	/** 礼物id */
	private String goodsId;
	/** 礼物类型: "4" 座驾, "6" 道具 */
	private String goodsType;
	/** 赠送后的余额, 可为空 */
	private Long balance;

	/**
	 * The code is a primitive int, so a response without a code reads as 0, the same as success.
	 * Unlike the Long codes elsewhere, it needs no null check.
	 */
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * Null when no balance came back, so unbox it only after a null check.
	 */
	public Long getBalance() {
		return balance;
	}

	public void setBalance(Long balance) {
		this.balance = balance;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UserGiveGiftResp [result=").append(result)
				.append(", msg=").append(msg).append(", goodsId=").append(goodsId)
				.append(", goodsType=").append(goodsType).append(", balance=").append(balance).append("]").toString();
	}
}
