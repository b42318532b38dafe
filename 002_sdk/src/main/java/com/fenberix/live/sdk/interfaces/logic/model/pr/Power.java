/*
 * Describes one permission entry: which power, for which role level, whether it is granted and
 * whether the role decides it. All four values are plain ints with accessors, and toString lists
 * them in declaration order.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

/**
 * 权限类型
 */
public class Power {
    
    /** 权限id */
    private int powerid;
    
    /** 角色信息 */
    private int role;
    
    /** 是否有权限 1 代表有 2 代表没有 */
    private int yes_no;
    
    /** 是否由角色决定 1 代表是，2 代表否*/
    private int by_role;

    @Override
    public String toString() {
        // For powerid 4, role 3, yes_no 1 and by_role 1 this prints "Power [powerid=4, role=3,
        // yes_no=1, by_role=1]". Fields that were never set print as 0.
        StringBuilder builder = new StringBuilder();
        builder.append("Power [powerid=");
        builder.append(powerid);
        builder.append(", ");
        builder.append("role=");
        builder.append(role);
        builder.append(", yes_no=");
        builder.append(yes_no);
        builder.append(", by_role=");
        builder.append(by_role);
        builder.append("]");
        return builder.toString();
    }

    public int getPowerid() {
        return powerid;
    }

    public void setPowerid(int powerid) {
        this.powerid = powerid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getYes_no() {
        return yes_no;
    }

    /**
     * Any int is accepted; nothing here limits it to 1 or 2.
     */
    public void setYes_no(int yes_no) {
        this.yes_no = yes_no;
    }

    public int getBy_role() {
        return by_role;
    }

    public void setBy_role(int by_role) {
        this.by_role = by_role;
    }
}
