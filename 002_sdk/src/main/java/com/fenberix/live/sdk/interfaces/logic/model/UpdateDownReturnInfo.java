/*
 * Holds the offered version's number, download address, file name and force flag, with getters and
 * setters for each field.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 版本检测响应中的新版本信息，也是下载请求的内容
 */
public class UpdateDownReturnInfo {

	/** 版本号，可能为null */
	private Integer version;

	/** jar下载地址 */
	private String file_url;

	/** jar文件名 */
	private String file_info;

	/** 是否强制更新(0 否, 1 是) */
	private int force;

	/**
	 * Unboxing a null version throws NullPointerException, so guard comparisons as in v != null &&
	 * v > current.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getFile_info() {
		return file_info;
	}

	public void setFile_info(String file_info) {
		this.file_info = file_info;
	}

	/**
	 * Values other than 0 and 1 are stored unchanged because nothing here clamps them; callers
	 * decide how to treat a value such as 2.
	 */
	public int getForce() {
		return force;
	}

	public void setForce(int force) {
		this.force = force;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UpdateDownReturnInfo [version=").append(version)
				.append(", file_url=").append(file_url).append(", file_info=").append(file_info)
				.append(", force=").append(force).append("]").toString();
	}
}
