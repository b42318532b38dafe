/*
 * Records one limited-use gift: its id, a time, and the allowed and used counts, with plain
 * accessors. It is Serializable, so instances can be written out and read back.
 */
package com.fenberix.live.sdk.gift.protocol;

import java.io.Serializable;

/**
 * 当天使用过的限次礼物，由GiftCache保存
 */
public class TempGift implements Serializable {

	/**
	 * Fixed at 1 so stored instances stay readable while field changes keep the stream compatible;
	 * changing the value makes previously stored objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 礼物ID */
	private Long id;

	/** 使用时间 */
	private long time;

	/** 每天可用次数，null为不限 */
	private Integer useTimes;

	/** 已用次数 */
	private int usedTimes;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Integer getUseTimes() {
		return useTimes;
	}

	public void setUseTimes(Integer useTimes) {
		this.useTimes = useTimes;
	}

	public int getUsedTimes() {
		return usedTimes;
	}

	public void setUsedTimes(int usedTimes) {
		this.usedTimes = usedTimes;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("TempGift [id=").append(id).append(", time=").append(time)
				.append(", useTimes=").append(useTimes).append(", usedTimes=").append(usedTimes)
				.append("]").toString();
	}
}
