/*
 * Pairs an operation type code with the id of the user it acts on. Both values are boxed, so
 * either one can be null.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 引起麦序变化的操作
 */
public class WheatOper {

    /** 操作类型 */
    private Byte operType;
    /** 被操作的用户 */
    private Long fenberixId;

    /**
     * A Byte holds -128 to 127, so a code set from an int must be cast, and values above 127 wrap;
     * for example (byte) 130 becomes -126.
     */
    public Byte getOperType() {
        return operType;
    }

    public void setOperType(Byte operType) {
        this.operType = operType;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WheatOper [operType=");
        builder.append(operType);
        builder.append(", fenberixId=");
        builder.append(fenberixId);
        builder.append("]");
        return builder.toString();
    }
}
