package com.fenberix.live.sdk.lib.channel.model;

/**
 * A gift quantity choice with its phrase, e.g. 10 十全十美.
 */
public class GiftCount {

	private int count;
	private String name;

	public GiftCount(int count, String name) {
		this.count = count;
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}
}
