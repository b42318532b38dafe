/*
 * Integer values for gift combo effects, one per combo tier; they rise with the tier, from 2000
 * for 30 up to 5500 for 1314.
 */
package com.fenberix.live.sdk.lib.constants;

public class GiveGiftType {

	/**
	 * 礼物特效：连击30
	 */
	public static final int SLEEP_30TIMES = 2000;

	/**
	 * 礼物特效：连击66
	 */
	public static final int SLEEP_66TIMES = 3000;

	/**
	 * 礼物特效：连击188
	 */
	public static final int SLEEP_188TIMES = 4000;

	/**
	 * 礼物特效：连击520
	 */
	public static final int SLEEP_520TIMES = 5000;

	/**
	 * 礼物特效：连击1314
	 */
	public static final int SLEEP_1314TIMES = 5500;

}
