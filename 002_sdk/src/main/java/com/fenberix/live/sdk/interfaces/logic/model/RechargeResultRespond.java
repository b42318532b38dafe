/*
 * Wrapper pairing a message type code with a recharge result message; both stay null until set.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class RechargeResultRespond {

	/**
	 * 返回消息类型
	 */
	private Integer msgType;
	
	/**
	 * 充值结果
	 */
	private RechargeResultMsg rechargeResult;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public RechargeResultMsg getRechargeResult() {
		return rechargeResult;
	}

	public void setRechargeResult(RechargeResultMsg rechargeResult) {
		this.rechargeResult = rechargeResult;
	}

	@Override
	public String toString() {
		
		// The nested result is printed through its own toString, and a missing one appears as
		// rechargeResult=null.
		return new StringBuilder().append("RechargeResultRespond [msgType=")
				.append(this.msgType).append(", rechargeResult=")
				.append(this.rechargeResult).append("]").toString();
	}
	
}
