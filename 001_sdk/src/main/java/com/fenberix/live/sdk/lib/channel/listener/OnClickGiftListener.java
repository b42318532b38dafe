package com.fenberix.live.sdk.lib.channel.listener;

import com.fenberix.live.sdk.gift.protocol.GiftInfo;

/**
 * Gift panel callbacks: give the picked gift count times, or go to recharge.
 */
public interface OnClickGiftListener {

	void onClickGift(GiftInfo gift, int count);

	void onClickRecharge();
}
