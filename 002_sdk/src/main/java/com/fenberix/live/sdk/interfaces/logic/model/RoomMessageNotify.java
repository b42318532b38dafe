/*
 * Flat data holder for one chat-room message. It carries sender and receiver ids and nicknames,
 * the text, an action byte and a message type. It also has an optional rich-media link and voice
 * duration, plus display details such as colours, sex, role, medal icon and VIP level. The display
 * details sit directly on the object here rather than in a nested MessageExt. Primitive fields
 * read 0 until set, while the wrapper and String fields read null.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class RoomMessageNotify
{
	/** 用户yunvaId */
	private Long fenberixId;

	/** 文本类型消息 */
	private String message;

	/** 发送者昵称 */
	private String nickname;
	// 头像地址
	private String headIcon;

	/** 接收者昵称 */
	private String toNickname;

	/** 接收者yunvaId */
	private Long toFenberixId;

	/** 行为 */
	private Byte act;

	/** 扩展参数 */
	private String ext2;

	/** 消息类型 */
	private int messageType;

	/** 富媒体路径 */
	private String richUrl;

	/** 语音持续时间 */
	private String voiceDuration;

	/** 消息内容颜色 */
	private String msgContentColor;

	/** 性别 */
	private byte sex;

	/** 用户角色 */
	private byte role;

	/** 勋章图标链接 */
	private String medalIconUrl;
	/** vip等级 */
	private Integer vipLevel;
	/** vip颜色 */
	private String vipTxtColor;

	/**
	 * @return the vipLevel
	 */
	public Integer getVipLevel() {
		return vipLevel;
	}

	/**
	 * @param vipLevel
	 *            the vipLevel to set
	 */
	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * @return the vipTxtColor
	 */
	public String getVipTxtColor() {
		return vipTxtColor;
	}

	/**
	 * @param vipTxtColor
	 *            the vipTxtColor to set
	 */
	public void setVipTxtColor(String vipTxtColor) {
		this.vipTxtColor = vipTxtColor;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	/**
	 * sex and role are primitive bytes, so a notify that never set them reports 0 rather than
	 * null. That 0 cannot be told apart from an explicit 0.
	 */
	public byte getSex() {
		return sex;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	public byte getRole() {
		return role;
	}

	public void setRole(byte role) {
		this.role = role;
	}

	public String getMsgContentColor() {
		return msgContentColor;
	}

	public void setMsgContentColor(String msgContentColor) {
		this.msgContentColor = msgContentColor;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadIcon() {
		return headIcon;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	/**
	 * act is a Byte wrapper, so it is null when no action was set; unboxing it to byte without a
	 * check throws NullPointerException.
	 */
	public Byte getAct() {
		return act;
	}

	public void setAct(Byte act) {
		this.act = act;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	/**
	 * messageType is a primitive int, so it reads 0 when never set.
	 */
	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getRichUrl() {
		return richUrl;
	}

	public void setRichUrl(String richUrl) {
		this.richUrl = richUrl;
	}

	/**
	 * The duration is kept as a String, so any arithmetic on it needs the caller to parse it
	 * first.
	 */
	public String getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(String voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	@Override
	public String toString() {
		// sex, role, medalIconUrl, vipLevel and vipTxtColor are left out, so the printed text does
		// not show those display details.
		return new StringBuilder().append("RoomMessageNotify [fenberixId=").append(fenberixId).append(", message=")
				.append(message).append(", nickname=").append(nickname).append(", headIcon=").append(headIcon)
				.append(", toNickname=").append(toNickname).append(", toFenberixId=").append(toFenberixId).append(", act=")
				.append(act).append(", ext2=").append(ext2).append(", messageType=").append(messageType)
				.append(", richUrl=").append(richUrl).append(", voiceDuration=").append(voiceDuration)
				.append(", msgContentColor=").append(msgContentColor).append("]").toString();
	}

}
