/*
 * Describes one catalogue entry as boxed fields with plain accessors, so every field except
 * iconDownloadState starts null, numeric ones included. Entries can nest, because sonGiftInfoList
 * holds child entries of this same type, and toString descends into them. Getters and setters pass
 * references straight through, so a list read or set here is shared with the caller.
 */
package com.fenberix.live.sdk.gift.protocol;

import java.util.List;

/**
 * 礼物信息 (gift, car, property, sofa and VIP lists). iconDownloadState is a public field with no
 * accessors, changed directly by the adapters and left out of toString.
 */
public class GiftInfo {

	/** 礼物id */
	private Long id;
	/** 礼物名称 */
	private String name;
	/** 版本号 */
	private Integer versionId;
	/** 类型: "1" 礼物, "4" 座驾 */
	private String type;
	/** 价格, currencyType 为 "1" 时以分计 */
	private Integer price;
	private String checkCode;
	private String chatMsg;
	private String chatPicUrl;
	private String cartoonType;
	/** 动画资源地址 */
	private String cartoonUrl;
	private String voiceUrl;
	/** 图标地址 */
	private String iconUrl;
	/** 货币类型 */
	private String currencyType;
	/** 货币名称 */
	private String currencyName;
	private String noticeType;
	/** 有效天数 */
	private Integer validTime;
	/** 每日可用次数, null 不限 */
	private Integer useTimes;
	/** 魅力值 */
	private Integer charmValue;
	private String charmValueSwitch;
	private String ext;
	private String buyRequest;
	private String extOne;
	/** "1" 表示有子项 (sonGiftInfoList) */
	private String node;
	/** 子项 */
	private List<GiftInfo> sonGiftInfoList;

	/** iconUrl下载状态 */
	public int iconDownloadState = 0;

	/**
	 * Returns a boxed Long, so compare ids with equals; == between Long objects compares identity
	 * and holds reliably only for small cached values.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getVersionId() {
		return versionId;
	}

	public void setVersionId(Integer versionId) {
		this.versionId = versionId;
	}

	/**
	 * type is a String, so test it with "1".equals(type) rather than ==; this form also returns
	 * false instead of throwing when type is null.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Boxed Integer, so unboxing a missing price throws NullPointerException; check for null
	 * before arithmetic. When currencyType is "1", a price of 150 means 1.50.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public String getCartoonType() {
		return cartoonType;
	}

	public void setCartoonType(String cartoonType) {
		this.cartoonType = cartoonType;
	}

	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public Integer getValidTime() {
		return validTime;
	}

	public void setValidTime(Integer validTime) {
		this.validTime = validTime;
	}

	public Integer getUseTimes() {
		return useTimes;
	}

	public void setUseTimes(Integer useTimes) {
		this.useTimes = useTimes;
	}

	public Integer getCharmValue() {
		return charmValue;
	}

	public void setCharmValue(Integer charmValue) {
		this.charmValue = charmValue;
	}

	public String getCharmValueSwitch() {
		return charmValueSwitch;
	}

	public void setCharmValueSwitch(String charmValueSwitch) {
		this.charmValueSwitch = charmValueSwitch;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getBuyRequest() {
		return buyRequest;
	}

	public void setBuyRequest(String buyRequest) {
		this.buyRequest = buyRequest;
	}

	public String getExtOne() {
		return extOne;
	}

	public void setExtOne(String extOne) {
		this.extOne = extOne;
	}

	/**
	 * Use "1".equals(node) to test for children; this form is null-safe, where node.equals("1")
	 * throws on a null node.
	 */
	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by a caller show up in this
	 * entry.
	 */
	public List<GiftInfo> getSonGiftInfoList() {
		return sonGiftInfoList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list also change this entry's
	 * children.
	 */
	public void setSonGiftInfoList(List<GiftInfo> sonGiftInfoList) {
		this.sonGiftInfoList = sonGiftInfoList;
	}

	/**
	 * Appending sonGiftInfoList calls List.toString, which calls toString on each child, so the
	 * text includes every nested level and grows with the depth of nesting.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("GiftInfo [id=").append(id).append(", name=").append(name)
				.append(", versionId=").append(versionId).append(", type=").append(type)
				.append(", price=").append(price).append(", checkCode=").append(checkCode)
				.append(", chatMsg=").append(chatMsg).append(", chatPicUrl=").append(chatPicUrl)
				.append(", cartoonType=").append(cartoonType).append(", cartoonUrl=").append(cartoonUrl)
				.append(", voiceUrl=").append(voiceUrl).append(", iconUrl=").append(iconUrl)
				.append(", currencyType=").append(currencyType).append(", currencyName=").append(currencyName)
				.append(", noticeType=").append(noticeType).append(", validTime=").append(validTime)
				.append(", useTimes=").append(useTimes).append(", charmValue=").append(charmValue)
				.append(", charmValueSwitch=").append(charmValueSwitch).append(", ext=").append(ext)
				.append(", buyRequest=").append(buyRequest).append(", extOne=").append(extOne)
				.append(", node=").append(node).append(", sonGiftInfoList=").append(sonGiftInfoList).append("]").toString();
	}
}
