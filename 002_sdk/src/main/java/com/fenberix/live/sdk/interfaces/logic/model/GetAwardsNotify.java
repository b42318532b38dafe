package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * awardValue is a String, not a number, so callers parse it themselves.
 */
public class GetAwardsNotify {

	/** TODO 活动类型 */
	private String type;
	/** TODO 礼物单位 */
	private String awardsUnit;
	/** TODO 奖励值 */
	private String awardValue;
	/** TODO 用户昵称 */
	private String nickName;
	/** TODO 获取奖励时间 */
	private Long awardsTime;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAwardsUnit() {
		return awardsUnit;
	}
	public void setAwardsUnit(String awardsUnit) {
		this.awardsUnit = awardsUnit;
	}
	public String getAwardValue() {
		return awardValue;
	}
	public void setAwardValue(String awardValue) {
		this.awardValue = awardValue;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public Long getAwardsTime() {
		return awardsTime;
	}
	public void setAwardsTime(Long awardsTime) {
		this.awardsTime = awardsTime;
	}
}
