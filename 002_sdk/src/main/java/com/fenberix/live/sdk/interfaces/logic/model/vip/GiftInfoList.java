/*
 * Wraps one list of GiftInfo entries so it can travel as a single object; the list is stored and
 * returned as given, without a copy.
 */
package com.fenberix.live.sdk.interfaces.logic.model.vip;

import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import java.util.List;

/**
 * VIP 与道具属性礼列表
 */
public class GiftInfoList {

    /** 礼物列表 */
    private List<GiftInfo> giftInfoList;

    public List<GiftInfo> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<GiftInfo> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    @Override
    public String toString() {
        // Prints as GiftInfoList [giftInfoList=...], using the list's own toString, or null when
        // no list was set.
        StringBuilder builder = new StringBuilder();
        builder.append("GiftInfoList [giftInfoList=");
        builder.append(giftInfoList);
        builder.append("]");
        return builder.toString();
    }
}
