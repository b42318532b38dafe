package com.fenberix.live.sdk.interfaces.logic.event;

/**
 * The gift list was refreshed.
 */
public class UpdateGiftInfoEvent {
}
