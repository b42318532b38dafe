/*
 * Gives the queue's worker thread a fixed name so it can be picked out in thread dumps and logs.
 */
package com.fenberix.live.sdk.gift.queue;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory
 */
class GiftThreadFactory implements ThreadFactory {

    final RevGifQueue queue;

    GiftThreadFactory(RevGifQueue queue) {
        this.queue = queue;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("gift-rec-cach-thread");
        return thread;
    }
}
