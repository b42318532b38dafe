package com.fenberix.live.sdk.lib.channel.model;

/**
 * EventBus event: the room list screen closes itself when it is posted.
 */
public class CloseLiveListActivityEvent {
}
