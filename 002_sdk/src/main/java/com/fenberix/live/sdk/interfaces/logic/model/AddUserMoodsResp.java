/*
 * Holds the answer to adding a mood: a result code and a message, with accessors and a toString.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 添加用户心情响应
 */
public class AddUserMoodsResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;

	/**
	 * Boxed Long may be null, so result == 0 unboxes it and throws NullPointerException; check for
	 * null or compare with equals.
	 */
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

	@Override
	public String toString() {
		return new StringBuilder().append("AddUserMoodsResp [result=").append(result)
				.append(", msg=").append(msg).append("]").toString();
	}
}
