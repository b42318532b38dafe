/*
 * Holds one permission-list reply as a command number, a result code and a payload object, each
 * read and written through plain accessors with no checks.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

/***
 * 获取权限列表
 * 
 *
 */
public class GetPowerListResp {

    /** 协议ID */
    private int CMD;
    
    /** 错误码CODE */
    private int CODE;
    
    /** 返回对象OBJ */
    private IXPowerList OBJ;

    @Override
    public String toString() {
        // Output looks like "GetPowerListResp [CMD=5, CODE=0, OBJ=...]". A null OBJ prints as
        // "null"; otherwise OBJ's own toString supplies the text.
        StringBuilder builder = new StringBuilder();
        builder.append("GetPowerListResp [CMD=");
        builder.append(CMD);
        builder.append(", CODE=");
        builder.append(CODE);
        builder.append(", OBJ=");
        builder.append(OBJ);
        builder.append("]");
        return builder.toString();
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int cmd) {
        CMD = cmd;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int code) {
        CODE = code;
    }

    public IXPowerList getOBJ() {
        return OBJ;
    }

    public void setOBJ(IXPowerList obj) {
        OBJ = obj;
    }

}
