/*
 * Collects the device and app details that make up a version-check request, and UpdateInfoReq
 * holds one of these. The class declares setters but no getters, so toString is how its values are
 * shown.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 版本检测请求中的设备信息。gameId为null时不发送
 */
public class UpdateDownInfo {

	/**
	 * A primitive int, so an appid that was never set reads as 0 rather than null.
	 */
	private int appid;

	/** 设备唯一标识 */
	private String phone_uuid;

	/** 终端类型 */
	private byte terminal_type;

	/** 系统版本 */
	private short terminal_version;

	/** 当前插件jar版本 */
	private short version;

	private byte cpu;

	private String manufacturer;

	private String mobile_type;

	private String imei;

	/** 屏幕分辨率 */
	private String display;

	/**
	 * Boxed, so it can stay null, unlike appid and the other primitive fields, which default to 0.
	 */
	private Integer gameId;

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setPhone_uuid(String phone_uuid) {
		this.phone_uuid = phone_uuid;
	}

	/**
	 * A byte holds -128 to 127, so an int type code must be cast, and values above 127 wrap; for
	 * example (byte) 200 is -56.
	 */
	public void setTerminal_type(byte terminal_type) {
		this.terminal_type = terminal_type;
	}

	public void setTerminal_version(short terminal_version) {
		this.terminal_version = terminal_version;
	}

	/**
	 * A short holds at most 32767, so a plugin version of 40000 cast to short becomes -25536.
	 */
	public void setVersion(short version) {
		this.version = version;
	}

	/**
	 * Same byte range as terminal_type; a value set above 127 prints negative in toString.
	 */
	public void setCpu(byte cpu) {
		this.cpu = cpu;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setMobile_type(String mobile_type) {
		this.mobile_type = mobile_type;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UpdateDownInfo [appid=").append(appid)
				.append(", phone_uuid=").append(phone_uuid).append(", terminal_type=").append(terminal_type)
				.append(", terminal_version=").append(terminal_version).append(", version=").append(version)
				.append(", cpu=").append(cpu).append(", manufacturer=").append(manufacturer)
				.append(", mobile_type=").append(mobile_type).append(", imei=").append(imei)
				.append(", display=").append(display).append(", gameId=").append(gameId)
				.append("]").toString();
	}
}
