/*
 * Holds a recharge outcome: status code, message, order id and the balance after payment. Each
 * field is nullable and set independently.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 充值结果: result 0 means paid and balance is the new balance; otherwise msg tells why.
 */
public class RechargeResultMsg {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;
	/** 充值订单号 */
	private String orderId;
	/** 充值后余额 */
	private Integer balance;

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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * The balance is an Integer here, with a maximum of 2147483647, while UserBalance carries a
	 * Long; widen it with longValue() before comparing the two.
	 */
	public Integer getBalance() {
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("RechargeResultMsg [result=").append(result)
				.append(", msg=").append(msg).append(", orderId=").append(orderId)
				.append(", balance=").append(balance).append("]").toString();
	}
}
