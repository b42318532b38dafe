/*
 * Holds a nickname and a nested UserData for one user; both start null and are stored and returned
 * by reference with no checks.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 房间用户登陆
 */
public class RoomUserLoginNotify {
  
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
     * Prints the nickname and then the nested UserData through its own toString, giving for
     * example RoomUserLoginNotify [nickname=a, userData=null] when no data was set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoomUserLoginNotify [nickname=");
        builder.append(nickname);
        builder.append(", userData=");
        builder.append(userData);
        builder.append("]");
        return builder.toString();
    }

    
    
}
