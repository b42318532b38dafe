/*
 * Holds a user's numeric id, nickname, third-party user name and icon address, each of which can
 * be null independently.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 当前用户信息 (bind response, current chair info).
 */
public class UserInfo {

	/** 用户id */
	private Long fenberixId;
	/** 昵称 */
	private String nickName;
	/** 第三方用户名 */
	private String thirdUserName;
	/** 头像 */
	private String iconUrl;

	/**
	 * equals is not overridden, so two UserInfo objects compare by identity; compare the ids to
	 * match users.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getThirdUserName() {
		return thirdUserName;
	}

	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public String toString() {
		// With only fenberixId 42 set, this prints "UserInfo [fenberixId=42, nickName=null,
		// thirdUserName=null, iconUrl=null]".
		return new StringBuilder().append("UserInfo [fenberixId=").append(fenberixId)
				.append(", nickName=").append(nickName).append(", thirdUserName=").append(thirdUserName)
				.append(", iconUrl=").append(iconUrl).append("]").toString();
	}
}
