/*
 * Wraps one invitation notice: an invite type and a single ZlineInviteInfo with the line details,
 * each read and written through accessors.
 */
package com.fenberix.live.sdk.interfaces.logic.model.zline;

/****
 * 链接邀请通知(被邀请人)
 * 
 *
 */
public class ZlineInviteMic {
    /**
     * 邀请类型
     */
    private Byte inviteType;
    /**
     * 房间排麦链接信息
     */
    private ZlineInviteInfo zlineInviteInfos;

    /**
     * inviteType is a boxed Byte that stays null until set; unboxing it then throws a
     * NullPointerException.
     */
    public Byte getInviteType() {
        return inviteType;
    }

    public void setInviteType(Byte inviteType) {
        this.inviteType = inviteType;
    }

    public ZlineInviteInfo getZlineInviteInfos() {
        return zlineInviteInfos;
    }

    public void setZlineInviteInfos(ZlineInviteInfo zlineInviteInfos) {
        this.zlineInviteInfos = zlineInviteInfos;
    }

    @Override
    public String toString() {
        // The nested info prints through its own toString, embedding "ZlineInviteInfo [...]", or
        // "null" when none is set.
        StringBuilder builder = new StringBuilder();
        builder.append("ZlineInviteMic [inviteType=");
        builder.append(inviteType);
        builder.append(", zlineInviteInfos=");
        builder.append(zlineInviteInfos);
        builder.append("]");
        return builder.toString();
    }
}
