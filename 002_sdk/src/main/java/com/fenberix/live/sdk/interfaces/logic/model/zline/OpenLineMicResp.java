/*
 * Holds the reply to opening a mic link: a numeric result code and an error message, both set and
 * read through plain accessors.
 */
package com.fenberix.live.sdk.interfaces.logic.model.zline;

/**
 * 开启连麦响应
 */
public class OpenLineMicResp {

    /** 返回码 正常0，非0错误码 */
    private Long result;
    /** 错误信息 */
    private String msg;

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints as OpenLineMicResp [result=..., msg=...], with any null field shown as null.
        StringBuilder builder = new StringBuilder();
        builder.append("OpenLineMicResp [result=");
        builder.append(result);
        builder.append(", msg=");
        builder.append(msg);
        builder.append("]");
        return builder.toString();
    }
}
