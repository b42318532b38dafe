/*
 * Identifies one user on the wheat by numeric id and nickname. The class has no position field,
 * and both values may be null.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 麦序中的一位
 */
public class WheatInfo {

    /** 麦上用户 */
    private Long fenberixId;
    /** 用户昵称 */
    private String nickname;

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // With fenberixId 7 and nickname "a", this prints "WheatInfo [fenberixId=7, nickname=a]".
        StringBuilder builder = new StringBuilder();
        builder.append("WheatInfo [fenberixId=");
        builder.append(fenberixId);
        builder.append(", nickname=");
        builder.append(nickname);
        builder.append("]");
        return builder.toString();
    }
}
