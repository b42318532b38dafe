/*
 * Carries one role-change notice: the room, the user whose role was set and the new role level,
 * with plain accessors and a toString that lists all three.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

public class SetRoleNotify {

    /** 房间id */
    private Long roomid;

    /** 被设置用户ID */
    private Long op_userId;

    /** 用户角色级别 */
    private byte role;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SetRoleNotify [roomid=");
        builder.append(roomid);
        builder.append(", op_userId=");
        builder.append(op_userId);
        builder.append(", role=");
        builder.append(role);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Both ids are boxed Longs that may be null; unboxing a null one throws a
     * NullPointerException.
     */
    public Long getRoomid() {
        return roomid;
    }

    public void setRoomid(Long roomid) {
        this.roomid = roomid;
    }

    public Long getOp_userId() {
        return op_userId;
    }

    public void setOp_userId(Long op_userId) {
        this.op_userId = op_userId;
    }

    /**
     * role is a primitive byte, so it reads 0 rather than null until set.
     */
    public byte getRole() {
        return role;
    }

    public void setRole(byte role) {
        this.role = role;
    }

}
