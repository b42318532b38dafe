/*
 * Has the same command-plus-payload shape, with the payload typed as UpdateInfoResp. No setters or
 * cmd getter are declared, so outside code reads just the payload, through getOBJ, which yields
 * null if it was never filled.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 版本检测响应（cmd 101）。内容的JSON键与JsonReqRespObj相同，为obj
 */
public class JsonUpdateInfoRespObj {

	private int cmd;

	private UpdateInfoResp obj;

	public UpdateInfoResp getOBJ() {
		return obj;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("JsonUpdateInfoRespObj [cmd=").append(cmd)
				.append(", obj=").append(obj).append("]").toString();
	}
}
