/*
 * Names three medal kinds as String constants whose values equal their names; compare them with
 * equals, not ==.
 */
package com.fenberix.live.sdk.interfaces.logic.type;

public class MedalType {

	/** 财富等级 **/
	public static final String WEALTH = "WEALTH";

	/** 用户魅力 **/
	public static final String USER_CHARM = "USER_CHARM";

	/** 主持人魅力 **/
	public static final String CHAIR_CHARM = "CHAIR_CHARM";

}
