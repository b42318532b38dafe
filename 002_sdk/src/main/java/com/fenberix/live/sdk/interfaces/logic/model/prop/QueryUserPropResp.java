/*
 * Holds the reply to a query for a user's props: a numeric result code, an error message and the
 * list of PropInfo entries. The fields are read and written only through plain getters and
 * setters, and the list is stored and returned as given.
 */
package com.fenberix.live.sdk.interfaces.logic.model.prop;

import java.util.List;

/**
 * 查询用户道具响应
 */
public class QueryUserPropResp {

    /** 返回码 正常0，非0错误码 */
    private Long result;
    /** 错误信息 */
    private String msg;
    /** 道具列表 */
    private List<PropInfo> propInfos;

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

    public List<PropInfo> getPropInfos() {
        return propInfos;
    }

    public void setPropInfos(List<PropInfo> propInfos) {
        this.propInfos = propInfos;
    }

    @Override
    public String toString() {
        // Builds one line such as QueryUserPropResp [result=0, msg=null, propInfos=[...]]; a null
        // field prints as null and the list prints through its own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("QueryUserPropResp [result=");
        builder.append(result);
        builder.append(", msg=");
        builder.append(msg);
        builder.append(", propInfos=");
        builder.append(propInfos);
        builder.append("]");
        return builder.toString();
    }
}
