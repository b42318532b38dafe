/*
 * Same shape as the login notify, a nickname plus a nested UserData, but a separate type, so a
 * handler can tell the two events apart by class alone.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 房间用户登出
 */
public class RoomUserLogoutNotify {
    
    private String nickname;                    /**用户昵称 */
    private UserData userData;                  /**用户数据*/

    /**
     * @return  nickname
     */
    public String getNickname() {
        return nickname;
    }
    /**
     * @param nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    /**
     * @return  userData
     */
    public UserData getUserData() {
        return userData;
    }
    /**
     * @param userData
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * Output matches the login notify's format except for the class label, e.g.
     * RoomUserLogoutNotify [nickname=a, userData=UserData [headUrl=null, ...]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoomUserLogoutNotify [nickname=");
        builder.append(nickname);
        builder.append(", userData=");
        builder.append(userData);
        builder.append("]");
        return builder.toString();
    }

    
}
