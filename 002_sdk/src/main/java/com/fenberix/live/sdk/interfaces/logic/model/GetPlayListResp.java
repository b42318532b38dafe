/*
 * Response holding a result code, a message and the current mic queue as a list of RoomInfo
 * entries.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.List;

/**
 * 获取排麦列表response
 * 
 */
public class GetPlayListResp {
	/**
	 * 返回代码
	 */
	private Long result;

	/**
	 * 返回消息
	 */
	private String msg;
	/**
	 * 当前麦序
	 */
	private List<RoomInfo> playList;

	@Override
	public String toString() {
		// The list prints through List.toString, so each RoomInfo uses its own toString, and a
		// null list prints as playList=null.
		return new StringBuilder().append("GetPlayListResp [result=").append(result).append(", msg=").append(msg)
				.append(", playList=").append(playList).append("]").toString();
	}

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

	public List<RoomInfo> getPlayList() {
		return playList;
	}

	public void setPlayList(List<RoomInfo> playList) {
		this.playList = playList;
	}
}
