/*
 * Buffers incoming gift notifications in a priority queue and shows them one at a time through a
 * single background worker, which reports each to the listener and then sleeps for the gift's
 * display time. One static instance is created lazily by getInstance and dropped by onDestroy,
 * after which the next getInstance builds a fresh queue and worker.
 */
package com.fenberix.live.sdk.gift.queue;

import android.os.SystemClock;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.LvieRespondListener;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

public class RevGifQueue {

    /**
     * 日志标签
     */
    static final String TAG = RevGifQueue.class.getSimpleName();
    /**
     * 队列睡眠时间
     */
    public static final int GET_GIF_SLEEP_INTERVAL = 1500;
    /**
     * 定义阻塞优先队列容量
     */
    public static final int QUEUE_MAX_SIZE = 100;
    /**
     * 开始获取礼物
     */
    public static Boolean toGetGigt = false;

    /**
     * 是否启用队列
     */
    public static Boolean isOpenQueue = true;

    /**
     * 数据回调
     */
    LvieRespondListener listener;

    /**
     * 获取礼物数据操作队列
     */
    public PriorityBlockingQueue<UserGiveGiftNotify> getGifDataQueue;

    private static RevGifQueue revGifQueue;

    Boolean isStart = true;

    /**
     * Initialised before the constructor body runs, so the executor exists when the constructor
     * submits the worker.
     */
    private ExecutorService getGifNotiryService = Executors.newSingleThreadExecutor(new GiftThreadFactory(this));

    /**
     * Only the first call's listener and size are used; later calls return the existing instance
     * until onDestroy clears it.
     */
    public static RevGifQueue getInstance(LvieRespondListener listener, int queueMaxSize) {
        if (revGifQueue == null) {

            return revGifQueue = new RevGifQueue(listener, queueMaxSize);
        } else {

            return revGifQueue;
        }

    }

    private RevGifQueue(LvieRespondListener listener, int queueMaxSize) {
        Log.i(TAG, "初始化队列成功");
        // The size is only the initial capacity, since a PriorityBlockingQueue grows without
        // bound; pushGifNotify enforces the cap.
        getGifDataQueue = new PriorityBlockingQueue<UserGiveGiftNotify>(queueMaxSize, new GiftComparator(this));
        this.listener = listener;
        getGifNotiryService.execute(new GiftQueueWorker(this));
    }

    public void pushGifNotify(UserGiveGiftNotify gifData) {
        try {
            if (getGifDataQueue != null) {
                Log.i(TAG, "添加礼物到队列");
                // The check runs before adding, so the queue can reach 101: at size 100 the gift
                // is offered, at 101 it is dropped.
                if (getGifDataQueue.size() <= QUEUE_MAX_SIZE) {
                    getGifDataQueue.offer(gifData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        if (getGifDataQueue != null) {
            getGifDataQueue.clear();
        }
    }

    public void onDestroy() {
        // Clearing isStart ends the worker loop and shutdownNow interrupts its thread; nulling the
        // static field lets getInstance create a new queue.
        isStart = false;
        if (getGifNotiryService != null) {
            getGifNotiryService.shutdownNow();
        }
        if (getGifDataQueue != null) {
            getGifDataQueue.clear();
        }

        getGifNotiryService = null;
        getGifDataQueue = null;
        revGifQueue = null;
    }

    /**
     * 处理礼物停留时间
     */
    public void dealGiftShowTime(UserGiveGiftNotify notify) {
    	//根据礼物数量等级，停留动画相应时间
        switch (notify.getGoodsItems()) {
            case 30:
                SystemClock.sleep(2400);
                break;
            case 66:
                SystemClock.sleep(3400);
                break;
            case 188:
                SystemClock.sleep(4400);
                break;
            case 520:
                SystemClock.sleep(5400);
                break;
            case 1314:
                SystemClock.sleep(5900);
                break;
            default:
                SystemClock.sleep(1900);
        }

    }
}
