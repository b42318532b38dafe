package com.fenberix.live.sdk.interfaces.logic.event;

import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;

/**
 * A gift notify of a gift the current user gave.
 */
public class MineGiftComeEvent {

	private UserGiveGiftNotify userGiveGiftNotify;

	public UserGiveGiftNotify getUserGiveGiftNotify() {
		return userGiveGiftNotify;
	}

	public void setUserGiveGiftNotify(UserGiveGiftNotify userGiveGiftNotify) {
		this.userGiveGiftNotify = userGiveGiftNotify;
	}
}
