/*
 * Runs on the queue's single worker thread, taking gift notifications from RevGifQueue in priority
 * order and handing each to its listener, then blocking for the gift's display time so the next
 * gift waits for the current animation. It loops until the queue's isStart is cleared and idles in
 * 5 ms sleeps while the queue is empty or the static isOpenQueue flag is off.
 */
package com.fenberix.live.sdk.gift.queue;

import android.os.SystemClock;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;

import java.util.concurrent.TimeUnit;

/**
 * 消耗队列里的礼物操作
 */
class GiftQueueWorker implements Runnable {
    final RevGifQueue queue;

    GiftQueueWorker(RevGifQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (queue.isStart) {
            //判断是否启动队列
            if (RevGifQueue.isOpenQueue) {
                try {
                    if (queue.getGifDataQueue != null && queue.getGifDataQueue.size() == 0) {
                        //队列礼物为空，增加休眠时间返回
                        SystemClock.sleep(5);
                    } else {
                        if (queue.getGifDataQueue != null) {
                            //从队列中取出一个礼物
                            UserGiveGiftNotify gifData = queue.getGifDataQueue.poll(1, TimeUnit.MILLISECONDS);
                            Log.i(RevGifQueue.TAG, "从队列中获取礼物" + gifData);
                            if (gifData != null) {
                                Log.i(RevGifQueue.TAG,"礼物缓存大小："+(queue.getGifDataQueue != null?queue.getGifDataQueue.size():0));
                                if (queue.listener != null) {
                                    //返回礼物信息到主界面
                                    queue.listener.onRoomGiftMessageNotify(gifData);
                                    //动画停留处理
                                    queue.dealGiftShowTime(gifData);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//队列不启用
                SystemClock.sleep(5);
            }

        }
    }
}
