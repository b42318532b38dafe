package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 余额, built by the host and sent back as the obj of the message LiveListener.onGetCurrencyBalanceInfo
 * asks for.
 */
public class BalanceInfo {

	/** 货币名称 */
	private String name;
	/** 余额 */
	private Long balance;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getBalance() {
		return balance;
	}

	public void setBalance(Long balance) {
		this.balance = balance;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("BalanceInfo [name=").append(name)
				.append(", balance=").append(balance).append("]").toString();
	}
}
