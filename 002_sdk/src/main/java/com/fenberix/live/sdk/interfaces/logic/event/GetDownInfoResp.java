/*
 * Holds the outcome of a version check: a result code, a message and the parsed update info, with
 * accessors and a toString that prints all three.
 */
package com.fenberix.live.sdk.interfaces.logic.event;

import com.fenberix.live.sdk.interfaces.logic.model.JsonUpdateInfoRespObj;

/**
 * 版本检测结果。result与LiveConstants.RESULT_*（Long）比较
 */
public class GetDownInfoResp {

	/**
	 * Boxed Long, so compare it with equals, not ==; == between two Long objects tests identity
	 * and matches reliably only for small cached values.
	 */
	private Long result;

	private String msg;

	private JsonUpdateInfoRespObj jsonUpdateInfoRespObj;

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

	public JsonUpdateInfoRespObj getJsonUpdateInfoRespObj() {
		return jsonUpdateInfoRespObj;
	}

	public void setJsonUpdateInfoRespObj(JsonUpdateInfoRespObj jsonUpdateInfoRespObj) {
		this.jsonUpdateInfoRespObj = jsonUpdateInfoRespObj;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("GetDownInfoResp [result=").append(result)
				.append(", msg=").append(msg).append(", jsonUpdateInfoRespObj=")
				.append(jsonUpdateInfoRespObj).append("]").toString();
	}
}
