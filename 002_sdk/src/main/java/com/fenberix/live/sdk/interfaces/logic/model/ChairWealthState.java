package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 主播财富状态. Nothing in the SDK creates or reads one yet.
 */
public class ChairWealthState {
}
