/*
 * Carries one role-list reply: a boxed command number, a code kept as text and an XRoleList
 * payload, each set and read through plain accessors.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

/**
 * 获取角色列表返回
 *  
 *
 */
public class GetRoleListResp {
    /** 协议ID */
    private Integer CMD;
    
    /** 错误码CODE */
    private String CODE;
    
    /** 返回对象OBJ */
    private XRoleList OBJ;

    /**
     * Returns null if CMD was never set, and unboxing that into an int throws a
     * NullPointerException.
     */
    public Integer getCMD() {
        return CMD;
    }

    public void setCMD(Integer cmd) {
        CMD = cmd;
    }

    /**
     * CODE is a String here, so compare it with equals, not as a number.
     */
    public String getCODE() {
        return CODE;
    }

    public void setCODE(String code) {
        CODE = code;
    }

    public XRoleList getOBJ() {
        return OBJ;
    }

    public void setOBJ(XRoleList obj) {
        OBJ = obj;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetRoleListResp [CMD=");
        builder.append(CMD);
        builder.append(", CODE=");
        builder.append(CODE);
        builder.append(", OBJ=");
        builder.append(OBJ);
        builder.append("]");
        return builder.toString();
    }
        
}
