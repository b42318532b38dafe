package com.fenberix.live.sdk.interfaces.logic.model;

import com.fenberix.live.sdk.interfaces.logic.model.mic.UserData;

/**
 * Sender and receiver each arrive both as a nickname and as a UserData.
 */
public class PrivateMessageNotify {
	/** TODO 消息内容 */
	private String data;
	/** TODO 发送者昵称 */
	private String nickname;
	/** TODO 接收者昵称 */
	private String toNickname;
	/** TODO 扩展参数 */
	private String ext2;
	/** TODO 发送者信息 */
	private UserData userData;
	/** TODO 接收者信息 */
	private UserData toUserData;


	public String getData() {
		return data;
	}

	/**
	 * The message body is a String here, while RoomTextNotify carries its data as raw bytes.
	 */
	public void setData(String data) {
		this.data = data;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	/**
	 * @return the ext2
	 */
	public String getExt2() {
		return ext2;
	}

	/**
	 * @param ext2
	 *            the ext2 to set
	 */
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	/**
	 * @return the userData
	 */
	public UserData getUserData() {
		return userData;
	}

	/**
	 * @param userData
	 *            the userData to set
	 */
	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	/**
	 * @return the toUserData
	 */
	public UserData getToUserData() {
		return toUserData;
	}

	/**
	 * @param toUserData
	 *            the toUserData to set
	 */
	public void setToUserData(UserData toUserData) {
		this.toUserData = toUserData;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("PrivateMessageNotify [data=").append(data).append(", nickname=")
				.append(nickname).append(", toNickname=").append(toNickname).append(", ext2=").append(ext2)
				.append(", userData=").append(userData).append(", toUserData=").append(toUserData).append("]")
				.toString();
	}
}
