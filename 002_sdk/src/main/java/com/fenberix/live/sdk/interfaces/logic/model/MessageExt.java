package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * Extension block nested in RoomTextNotify and AddUserMoodsMessageNotify.
 */
public class MessageExt
{
	// 头像地址
	private String headUrl;
	
	// 文字显示的颜色
	private String msgContentColor;
	
	// 用户角色
	private byte role;
	
	// 性别
	private byte sex;
	
	// 勋章连接
	private String medalIconUrl;
	
	// 勋章级别
	private Integer medalValue;
	
	// vip等级
	private Integer vipLevel;
	
	// vip颜色
	private String vipTxtColor;
	
	// vip图标
	private String vipIcon;

	/**
	 * @return the vipIcon
	 */
	public String getVipIcon() {
		return vipIcon;
	}

	/**
	 * @param vipIcon the vipIcon to set
	 */
	public void setVipIcon(String vipIcon) {
		this.vipIcon = vipIcon;
	}

	/**
	 * @return the vipLevel
	 */
	public Integer getVipLevel() {
		return vipLevel;
	}

	/**
	 * @param vipLevel the vipLevel to set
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
	 * @param vipTxtColor the vipTxtColor to set
	 */
	public void setVipTxtColor(String vipTxtColor) {
		this.vipTxtColor = vipTxtColor;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getMsgContentColor() {
		return msgContentColor;
	}

	public void setMsgContentColor(String msgContentColor) {
		this.msgContentColor = msgContentColor;
	}

	/**
	 * role is a primitive byte, so an unset role reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	public byte getRole() {
		return role;
	}

	public void setRole(byte role) {
		this.role = role;
	}

	/**
	 * sex is a primitive byte, so unset and 0 look the same.
	 */
	public byte getSex() {
		return sex;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	/**
	 * medalValue is an Integer, so it is null when unset, unlike role and sex.
	 */
	public Integer getMedalValue() {
		return medalValue;
	}

	public void setMedalValue(Integer medalValue) {
		this.medalValue = medalValue;
	}
	
	// 昵称
	private String nickname;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	
}
