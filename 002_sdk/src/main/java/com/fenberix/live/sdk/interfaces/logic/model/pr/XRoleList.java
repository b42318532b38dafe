/*
 * Wraps a single list of Role entries, keeping the reference it is given without copying,
 * filtering or sorting it.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

import java.util.List;

/**
 * 角色列表
 */
public class XRoleList {

    /** 角色列表 */
    private List<Role> roleList;

    /**
     * Returns null before setRoleList runs, so check it before iterating.
     */
    public List<Role> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Role> roleList) {
        this.roleList = roleList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XRoleList [roleList=");
        builder.append(roleList);
        builder.append("]");
        return builder.toString();
    }
}
