/*
 * Data for one entry of a charm ranking: the member's id, nickname, avatar, charm value, medal and
 * grade with its background colour. These are wrapper or String fields, each read and written
 * through a pair of accessors. The exception is iconDownloadState, a public int the caller writes
 * directly to track the avatar download.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * iconDownloadState has no accessor and starts at 0, so a fresh instance reads as state 0 until a
 * caller assigns it directly.
 */
public class ChairCharmBillboard {

	/**
	 * 魅力值会员
	 */
	private Long fenberixId;

	/**
	 * 魅力值会员昵称
	 */
	private String nickname;

	/**
	 * 魅力值会员头像
	 */
	private String iconUrl;

	/**
	 * 魅力值
	 */
	private Long charm;

	/**
	 * 勋章名称
	 */
	private String medalName;

	/**
	 * 勋章图标
	 */
	private String medalIconUrl;

	/**
	 * 等级
	 */
	private Integer grade;

	/**
	 * 等级底色
	 */
	private String levelBgColor;
	
	/**
	 * iconUrl下载状态
	 */
	public  int  iconDownloadState = 0;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Long getCharm() {
		return charm;
	}

	public void setCharm(Long charm) {
		this.charm = charm;
	}

	public String getMedalName() {
		return medalName;
	}

	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public String getLevelBgColor() {
		return levelBgColor;
	}

	public void setLevelBgColor(String levelBgColor) {
		this.levelBgColor = levelBgColor;
	}

	@Override
	public String toString() {
		// iconDownloadState is left out, so two entries that differ only in download state print
		// the same text.
		return new StringBuilder().append("ChairCharmBillboard [fenberixId=").append(fenberixId).append(", nickname=")
				.append(nickname).append(", iconUrl=").append(iconUrl).append(", charm=").append(charm)
				.append(", medalName=").append(medalName).append(", medalIconUrl=").append(medalIconUrl)
				.append(", grade=").append(grade).append(", levelBgColor=").append(levelBgColor).append("]")
				.toString();
	}

}
