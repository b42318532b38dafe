/*
 * Wraps a list of RoomUserInfo entries; the list reference is stored and returned as given,
 * without copying.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

import java.util.List;

public class RoomUserListNotify {

    private List<RoomUserInfo> userList;           /** 房间用户信息操作*/

    /**
     * @return  userList
     */
    public List<RoomUserInfo> getUserList() {
        return userList;
    }

    /**
     * @param userList
     */
    public void setUserList(List<RoomUserInfo> userList) {
        this.userList = userList;
    }

    /**
     * Each element prints through RoomUserInfo.toString, which in turn prints its UserData, so one
     * call logs every user in full.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoomUserListNotify [userList=");
        builder.append(userList);
        builder.append("]");
        return builder.toString();
    }


}
