/*
 * Pairs an int command number with an untyped payload. cmd defaults to 0 and obj to null until
 * they are set.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 版本检测的请求（cmd 100）与响应的外层：命令号和内容
 */
public class JsonReqRespObj {

	private int cmd;

	private Object obj;

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	@Override
	public String toString() {
		// obj is rendered through its own toString, so a nested model prints inline, e.g.
		// "JsonReqRespObj [cmd=100, obj=UpdateInfoReq [xUpdateInfo=null]]".
		return new StringBuilder().append("JsonReqRespObj [cmd=").append(cmd)
				.append(", obj=").append(obj).append("]").toString();
	}
}
