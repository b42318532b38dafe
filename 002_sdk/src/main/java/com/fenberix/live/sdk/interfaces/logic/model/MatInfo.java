/*
 * One entry of a user's owned list, with id, name, icon address, expiry time and status. Each
 * field is boxed or a String, so any of them may be null.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 用户拥有的座驾
 */
public class MatInfo {

	/** 座驾id */
	private String matId;
	/** 座驾名称 */
	private String matName;
	/** 座驾图标地址 */
	private String matUrl;
	/** 到期时间 (毫秒) */
	private Long expireTime;
	/** "1" 使用中 */
	private String status;

	public String getMatId() {
		return matId;
	}

	public void setMatId(String matId) {
		this.matId = matId;
	}

	public String getMatName() {
		return matName;
	}

	public void setMatName(String matName) {
		this.matName = matName;
	}

	public String getMatUrl() {
		return matUrl;
	}

	public void setMatUrl(String matUrl) {
		this.matUrl = matUrl;
	}

	/**
	 * The value is in milliseconds, so one entry whose expireTime is 60000 greater than another's
	 * expires one minute later; compare it against a clock in the same unit.
	 */
	public Long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * Status is compared as text, so "1" and the number 1 differ, and "1".equals(status) also
	 * handles a null status without throwing.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("MatInfo [matId=").append(matId)
				.append(", matName=").append(matName).append(", matUrl=").append(matUrl)
				.append(", expireTime=").append(expireTime).append(", status=").append(status).append("]").toString();
	}
}
