/*
 * Reports whether a private message was sent, as a code and a message; the message text is not
 * echoed back.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 发送私聊消息响应
 */
public class SendPrivateMessageResp {

	/** 返回码 正常0，非0错误码 */
	private Long result;
	/** 错误信息 */
	private String msg;

	/**
	 * Null until set, so check it before unboxing.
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
		return new StringBuilder().append("SendPrivateMessageResp [result=").append(result)
				.append(", msg=").append(msg).append("]").toString();
	}
}
