/*
 * Holds the details of one line invitation: a line id, the user's numeric id, a nickname and the
 * invitee's icon address. The setters store values exactly as given, and toString lists them in
 * declaration order.
 */
package com.fenberix.live.sdk.interfaces.logic.model.zline;

/****
 * 房间排麦链接信息
 * 
 *
 */
public class ZlineInviteInfo {
    /**
     * 直播连麦ID
     */
    private String lineId;
    /**
     * 用户ID
     */
    private Long fenberixId;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 被邀请用户的头像地址
     */
    private String inviteIcon;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * fenberixId is a boxed Long and may be null. Unboxing it into a long throws a
     * NullPointerException.
     */
    public Long getFenberixId() {
        return fenberixId;
    }

    /**
     * No check is made, so passing null clears the id.
     */
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInviteIcon() {
        return inviteIcon;
    }

    public void setInviteIcon(String inviteIcon) {
        this.inviteIcon = inviteIcon;
    }

    @Override
    public String toString() {
        // Null fields print as "null". For lineId "a1", fenberixId 42 and no nickname or icon the
        // result is "ZlineInviteInfo [lineId=a1, fenberixId=42, nickName=null, inviteIcon=null]".
        StringBuilder builder = new StringBuilder();
        builder.append("ZlineInviteInfo [lineId=");
        builder.append(lineId);
        builder.append(", fenberixId=");
        builder.append(fenberixId);
        builder.append(", nickName=");
        builder.append(nickName);
        builder.append(", inviteIcon=");
        builder.append(inviteIcon);
        builder.append("]");
        return builder.toString();
    }
}
