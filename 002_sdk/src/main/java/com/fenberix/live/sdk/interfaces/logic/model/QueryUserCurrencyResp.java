/*
 * Returns a balance query's status, message and a list of UserBalance entries. The list reference
 * is kept exactly as given, with no copy.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.List;

/**
 * 查询用户货币余额响应
 */
public class QueryUserCurrencyResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;
	/** 各货币余额 */
	private List<UserBalance> balances;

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
	 * Null until set; several entries with the same type string are kept as they are, since
	 * nothing here removes duplicates.
	 */
	public List<UserBalance> getBalances() {
		return balances;
	}

	public void setBalances(List<UserBalance> balances) {
		this.balances = balances;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("QueryUserCurrencyResp [result=").append(result)
				.append(", msg=").append(msg).append(", balances=").append(balances).append("]").toString();
	}
}
