/*
 * Describes one role level with its display name, two icon strings and a font colour. Every field
 * is set and read through accessors with no validation, and toString joins them in declaration
 * order, printing unset strings as "null".
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

/**
 * 角色
 */
public class Role {
    
    /** 角色级别 1 普通用户 2 房间成员 3 房管 4 房主 5 至尊 */
    private byte role;
    
    /** 角色名称 */
    private String role_name;
    
    /** 女性房间图标 */
    private String woman_icon;
    
    /** 男性房间图标 */
    private String man_icon;
    
    /** 字体颜色 */
    private String color;

    /**
     * Level from 1 (ordinary user) to 5 (highest). 0 means never set.
     */
    public byte getRole() {
        return role;
    }

    /**
     * Any byte from -128 to 127 is accepted, so values outside 1 to 5 are stored unchanged.
     */
    public void setRole(byte role) {
        this.role = role;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getWoman_icon() {
        return woman_icon;
    }

    public void setWoman_icon(String woman_icon) {
        this.woman_icon = woman_icon;
    }

    public String getMan_icon() {
        return man_icon;
    }

    public void setMan_icon(String man_icon) {
        this.man_icon = man_icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // The byte role is widened to int and appended as a decimal number, not as a character.
        // For role 3 with no icons the text reads "Role [role=3, role_name=..., woman_icon=null,
        // man_icon=null, color=...]".
        StringBuilder builder = new StringBuilder();
        builder.append("Role [role=");
        builder.append(role);
        builder.append(", role_name=");
        builder.append(role_name);
        builder.append(", woman_icon=");
        builder.append(woman_icon);
        builder.append(", man_icon=");
        builder.append(man_icon);
        builder.append(", color=");
        builder.append(color);
        builder.append("]");
        return builder.toString();
    }
}
