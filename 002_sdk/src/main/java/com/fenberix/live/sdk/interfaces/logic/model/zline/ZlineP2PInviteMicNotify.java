/*
 * Carries a point-to-point mic link invitation notice as a single ZlineInviteInfo object, held and
 * returned as given.
 */
package com.fenberix.live.sdk.interfaces.logic.model.zline;

/**
 * 点对点连麦邀请通知
 */
public class ZlineP2PInviteMicNotify {

    /** 邀请信息 */
    private ZlineInviteInfo zlineInviteInfo;

    public ZlineInviteInfo getZlineInviteInfo() {
        return zlineInviteInfo;
    }

    public void setZlineInviteInfo(ZlineInviteInfo zlineInviteInfo) {
        this.zlineInviteInfo = zlineInviteInfo;
    }

    @Override
    public String toString() {
        // Prints as ZlineP2PInviteMicNotify [zlineInviteInfo=...], using the info's own toString,
        // or null when unset.
        StringBuilder builder = new StringBuilder();
        builder.append("ZlineP2PInviteMicNotify [zlineInviteInfo=");
        builder.append(zlineInviteInfo);
        builder.append("]");
        return builder.toString();
    }
}
