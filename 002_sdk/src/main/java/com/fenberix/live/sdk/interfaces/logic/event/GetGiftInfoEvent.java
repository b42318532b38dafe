package com.fenberix.live.sdk.interfaces.logic.event;

/**
 * A gift was given: its id, posted to FenberixLive to count the daily use.
 */
public class GetGiftInfoEvent {

	private String id;

	public GetGiftInfoEvent(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
