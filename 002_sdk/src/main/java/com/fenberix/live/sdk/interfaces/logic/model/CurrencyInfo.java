/*
 * Holds one currency's type code and display name as two independent strings with no validation,
 * and toString renders both for logging.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 货币实体类, supplied by the host through FenberixLive.setCurrencyInfoList.
 */
public class CurrencyInfo {

	/** 货币类型 */
	private String type;
	/** 货币名称 */
	private String name;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// With type "1" set and name left unset, this yields "CurrencyInfo [type=1, name=null]".
		return new StringBuilder().append("CurrencyInfo [type=").append(type)
				.append(", name=").append(name).append("]").toString();
	}
}
