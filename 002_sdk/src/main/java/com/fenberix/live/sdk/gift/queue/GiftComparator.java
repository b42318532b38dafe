/*
 * Orders gift notifications for the priority queue: higher priority first, then fewer times.
 */
package com.fenberix.live.sdk.gift.queue;

import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;

import java.util.Comparator;

/**
 * 礼物队列比较器
 */
class GiftComparator implements Comparator<UserGiveGiftNotify> {
    final RevGifQueue queue;

    GiftComparator(RevGifQueue queue) {
        this.queue = queue;
    }

    /**
     * 礼物排列优先级比较规则
     * <p>
     * 1、按照礼物本身优先级排列<br>
     * 2、优先级相同时优先排列连送次数少的
     * </p>
     * @param left  左边礼物对象
     * @param right 右边礼物对象
     * @return 返回顺序规则状态
     */

    public int compareNotify(UserGiveGiftNotify left, UserGiveGiftNotify right) {
        // PriorityBlockingQueue takes the smallest element first, so a negative result puts left
        // ahead: priorities 5 and 3 give 3 - 5 = -2, and equal priorities with times 2 and 7 give
        // -5.
        if (right.getPriority() - left.getPriority() == 0) {
            return left.getTimes() - right.getTimes();
        }
        return right.getPriority() - left.getPriority();
    }

    @Override
    public int compare(UserGiveGiftNotify left, UserGiveGiftNotify right) {

        return compareNotify(left, right);

    }
}
