/*
 * Pairs a currency type string with a Long balance; both fields can be null.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 用户某一货币的余额
 */
public class UserBalance {

	/** 货币类型, "1" 以分计 */
	private String type;
	/** 余额 */
	private Long balance;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * For type "1", which is counted in cents, 12345 stands for 123.45, so divide by 100 for
	 * display.
	 */
	public Long getBalance() {
		return balance;
	}

	public void setBalance(Long balance) {
		this.balance = balance;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UserBalance [type=").append(type)
				.append(", balance=").append(balance).append("]").toString();
	}
}
