/*
 * Plain data for one chat row. LiveRoomActivity's handler fills it from room notifications and
 * appends it to the list that the chat adapter shows. It has no logic beyond getters, setters and
 * toString.
 */
package com.fenberix.live.sdk.lib.channel.model;

/**
 * One row of the room chat list. whoMessage picks the row kind; the other fields are read only by
 * the kind that uses them.
 */
public class ChatMessage {

	/** 消息种类：聊天(文字/语音)、系统通知、礼物、座驾到来 */
	public enum WhoMessage {
		/**
		 * LiveRoomActivity sets CHAT_MSG from ROOM_MESSAGE_NOTIFY, SYSTEM_MSG from system text
		 * notices, GIF_MSG from gift notices and CAR_GIFT from car arrival notices.
		 */
		CHAT_MSG, SYSTEM_MSG, GIF_MSG, CAR_GIFT
	}

	/**
	 * Null until setWhoMessage is called. In LiveRoomActivity, CHAT_MSG fills headIcon, nickname,
	 * medalIconUrl, messageType, message, richUrl and voiceDuration; SYSTEM_MSG fills only
	 * systemNoticeMsg; GIF_MSG fills headIcon, gifNickName, medalIconUrl, giveGifUrl and gifCount;
	 * CAR_GIFT fills headIcon, nickname, medalIconUrl, carName and carIconUrl.
	 */
	private WhoMessage whoMessage;
	/** 用户头像 */
	private String headIcon;
	/** 用户昵称 */
	private String nickname;
	/** 文字消息 */
	private String message;
	/** 0 文字, 1 语音 */
	private int messageType;
	/** 语音URL */
	private String richUrl;
	/** 语音时长 */
	private String voiceDuration;
	/** 系统通知 */
	private String systemNoticeMsg;
	/** 送礼者昵称 */
	private String gifNickName;
	/** 礼物图标URL */
	private String giveGifUrl;
	/** 礼物数量 */
	private Integer gifCount = 0;
	/** 座驾图标URL */
	private String carIconUrl;
	/** 座驾名称 */
	private String carName;
	/** 用户勋章图标URL */
	private String medalIconUrl;

	public WhoMessage getWhoMessage() {
		return whoMessage;
	}

	public void setWhoMessage(WhoMessage whoMessage) {
		this.whoMessage = whoMessage;
	}

	public String getHeadIcon() {
		return headIcon;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * An int that defaults to 0, so a message whose type was never set reads as text.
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

	public String getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(String voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public String getSystemNoticeMsg() {
		return systemNoticeMsg;
	}

	public void setSystemNoticeMsg(String systemNoticeMsg) {
		this.systemNoticeMsg = systemNoticeMsg;
	}

	public String getGifNickName() {
		return gifNickName;
	}

	public void setGifNickName(String gifNickName) {
		this.gifNickName = gifNickName;
	}

	public String getGiveGifUrl() {
		return giveGifUrl;
	}

	public void setGiveGifUrl(String giveGifUrl) {
		this.giveGifUrl = giveGifUrl;
	}

	/**
	 * Integer rather than int, so it holds null when setGifCount is given null. The 0 default
	 * lasts only until the first set.
	 */
	public Integer getGifCount() {
		return gifCount;
	}

	public void setGifCount(Integer gifCount) {
		this.gifCount = gifCount;
	}

	public String getCarIconUrl() {
		return carIconUrl;
	}

	public void setCarIconUrl(String carIconUrl) {
		this.carIconUrl = carIconUrl;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	@Override
	public String toString() {
		// Lists only some fields: headIcon, voiceDuration, gifNickName, giveGifUrl, carIconUrl and
		// medalIconUrl are left out.
		return new StringBuilder().append("ChatMessage [whoMessage=").append(whoMessage).append(", nickname=").append(nickname)
				.append(", message=").append(message).append(", messageType=").append(messageType).append(", richUrl=").append(richUrl)
				.append(", systemNoticeMsg=").append(systemNoticeMsg).append(", gifCount=").append(gifCount)
				.append(", carName=").append(carName).append("]").toString();
	}
}
