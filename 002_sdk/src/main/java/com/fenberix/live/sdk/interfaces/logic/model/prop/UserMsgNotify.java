/*
 * Carries a notice that a manager gagged a user: the user's id and the gag time. Both are boxed
 * Longs that stay null until they are set.
 */
package com.fenberix.live.sdk.interfaces.logic.model.prop;

/**
 * 系统消息（管理员禁言）
 */
public class UserMsgNotify {

    /** 被禁言的用户 */
    private Long fenberixId;
    /** 禁言时长 */
    private Long gagTime;

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getGagTime() {
        return gagTime;
    }

    public void setGagTime(Long gagTime) {
        this.gagTime = gagTime;
    }

    @Override
    public String toString() {
        // For user 7 gagged with a time of 60 this prints UserMsgNotify [fenberixId=7,
        // gagTime=60]; unset fields print as null.
        StringBuilder builder = new StringBuilder();
        builder.append("UserMsgNotify [fenberixId=");
        builder.append(fenberixId);
        builder.append(", gagTime=");
        builder.append(gagTime);
        builder.append("]");
        return builder.toString();
    }
}
