/*
 * Records an update's download address, file name and version number as plain settable fields.
 * These correspond to file_url, file_info and version in UpdateDownReturnInfo under different
 * names, and toString prints all three.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 本地保存的更新记录
 */
public class LocalStroeUpdateInfo {

	/** jar下载地址 */
	private String updateUrl;

	/** jar文件名 */
	private String verSionName;

	/** 版本号 */
	private Integer verSionNumber;

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getVerSionName() {
		return verSionName;
	}

	public void setVerSionName(String verSionName) {
		this.verSionName = verSionName;
	}

	/**
	 * The value is a boxed Integer, so an unknown version reads as null and unboxing it directly
	 * throws NullPointerException; test for null before comparing numbers.
	 */
	public Integer getVerSionNumber() {
		return verSionNumber;
	}

	public void setVerSionNumber(Integer verSionNumber) {
		this.verSionNumber = verSionNumber;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("LocalStroeUpdateInfo [updateUrl=").append(updateUrl)
				.append(", verSionName=").append(verSionName).append(", verSionNumber=")
				.append(verSionNumber).append("]").toString();
	}
}
