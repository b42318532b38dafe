/*
 * Wraps a single list of Power entries. The reference is stored and returned as given, so the
 * wrapper adds no copying or ordering.
 */
package com.fenberix.live.sdk.interfaces.logic.model.pr;

import java.util.List;

/**
 * 权限列表
 */
public class IXPowerList {

    /** 权限列表 */
    private List<Power> powerList;

    /**
     * Returns null until setPowerList has been called.
     */
    public List<Power> getPowerList() {
        return powerList;
    }

    public void setPowerList(List<Power> powerList) {
        this.powerList = powerList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IXPowerList [powerList=");
        builder.append(powerList);
        builder.append("]");
        return builder.toString();
    }
}
