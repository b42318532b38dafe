package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 主播财富状态
 */
public class ChairWealthState {
}
