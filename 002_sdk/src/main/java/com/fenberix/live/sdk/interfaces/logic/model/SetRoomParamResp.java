/*
 * Response to a room parameter change with a result code, a message and a sequence time; result
 * starts at 0 while the other two start null.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class SetRoomParamResp{

	/**
	 * 消息返回结果，默认为0
	 */
	private Long result = 0L;
	
	/**
	 * 返回的消息
	 */
	private String msg;
	
	
	private Long sequenceTime;


	public Long getResult() {
		return result;
	}

	/**
	 * Passing null replaces the starting 0, so getResult can then return null.
	 */
	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getSequenceTime() {
		return sequenceTime;
	}

	public void setSequenceTime(Long sequenceTime) {
		this.sequenceTime = sequenceTime;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("SetRoomParamResp [result=").append(result).append(", msg=")
				.append(msg).append(", sequenceTime=").append(sequenceTime).append("]").toString();
	}
}
