/*
 * Carries a snapshot of the mic list: a control mode byte, a wait time in seconds, a flag byte,
 * lists of UserData and WheatInfo, and one WheatOper object. The lists and the nested object are
 * stored and returned by reference, and all fields start null. toString prints each field in turn
 * and relies on the nested items' own toString.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

import java.util.List;

/**
 * 请求当前麦列表响应信息
 */
public class WheatListNotify {
    /**服务控麦状态 =2 服务控麦等待时间 单位s */
    private Short wheatTime;
    /**服务控麦状态 服务控麦状态(0:普通 2:服务控麦 3:主持人控麦 )*/
    private Byte controlWheat;
    /**开放所有麦位需求 麦位是否支持抱麦(0不支持 1支持) */
    private Byte disableWheat;
    /**用户数据 */
    private List<UserData> userDataList;
    /**
     * Kept beside userDataList as a second list; nothing here ties their lengths or orders
     * together, so callers pairing them by index must check both sizes.
     */
    private List<WheatInfo> wheatInfoList;
    private WheatOper wheatOper;


    /**
     * @return  wheatTime
     */
    public Short getWheatTime() {
        // wheatTime is a Short, so the longest wait it can hold is 32767 seconds; its note ties it
        // to controlWheat being 2, but both are set independently.
        return wheatTime;
    }
    /**
     * @param wheatTime
     */
    public void setWheatTime(Short wheatTime) {
        this.wheatTime = wheatTime;
    }
    /**
     * @return  controlWheat
     */
    public Byte getControlWheat() {
        return controlWheat;
    }
    /**
     * @param controlWheat
     */
    public void setControlWheat(Byte controlWheat) {
        this.controlWheat = controlWheat;
    }
    /**
     * @return  disableWheat
     */
    public Byte getDisableWheat() {
        return disableWheat;
    }
    /**
     * @param disableWheat
     */
    public void setDisableWheat(Byte disableWheat) {
        this.disableWheat = disableWheat;
    }
    /**
     * @return  userDataList
     */
    public List<UserData> getUserDataList() {
        return userDataList;
    }
    /**
     * @param userDataList
     */
    public void setUserDataList(List<UserData> userDataList) {
        this.userDataList = userDataList;
    }
    /**
     * @return  wheatInfoList
     */
    public List<WheatInfo> getWheatInfoList() {
        return wheatInfoList;
    }
    /**
     * @param wheatInfoList
     */
    public void setWheatInfoList(List<WheatInfo> wheatInfoList) {
        this.wheatInfoList = wheatInfoList;
    }
    /**
     * @return  wheatOper
     */
    public WheatOper getWheatOper() {
        return wheatOper;
    }
    /**
     * @param wheatOper
     */
    public void setWheatOper(WheatOper wheatOper) {
        this.wheatOper = wheatOper;
    }
    /**
     * Appends fields in declaration order; the nested lists expand element by element, so logging
     * a full mic list can produce a long line.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WheatListNotify [wheatTime=");
        builder.append(wheatTime);
        builder.append(", controlWheat=");
        builder.append(controlWheat);
        builder.append(", disableWheat=");
        builder.append(disableWheat);
        builder.append(", userDataList=");
        builder.append(userDataList);
        builder.append(", wheatInfoList=");
        builder.append(wheatInfoList);
        builder.append(", wheatOper=");
        builder.append(wheatOper);
        builder.append("]");
        return builder.toString();
    }


    
}
