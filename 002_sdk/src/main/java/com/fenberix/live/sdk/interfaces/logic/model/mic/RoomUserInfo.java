/*
 * Holds one user's row: nickname, a gag flag, a role byte and a nested UserData object. gag and
 * role are boxed Bytes, so both are null until set.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 房间用户管理列表信息
 */
public class RoomUserInfo {

    private String nickname;       /** 用户昵称*/
    /**
     * Only 1 and 0 are described for gag; a null gag must be handled before unboxing, for example
     * before if (info.getGag() == 1).
     */
    private Byte gag;              /** 禁言 1 禁言0 全能 */
    private Byte role;             /** 用户角色*/
    private UserData userData;     /** 用户数据*/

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
     * @return  gag
     */
    public Byte getGag() {
        return gag;
    }
    /**
     * @param gag
     */
    public void setGag(Byte gag) {
        this.gag = gag;
    }
    /**
     * @return  role
     */
    public Byte getRole() {
        return role;
    }
    /**
     * @param role
     */
    public void setRole(Byte role) {
        this.role = role;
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
        // Stores the UserData reference itself, so later edits made through that object are seen
        // by this entry too.
        this.userData = userData;
    }
    /**
     * The nested userData prints through its own toString, so the line embeds UserData
     * [headUrl=..., ...] or null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoomUserInfo [nickname=");
        builder.append(nickname);
        builder.append(", gag=");
        builder.append(gag);
        builder.append(", role=");
        builder.append(role);
        builder.append(", userData=");
        builder.append(userData);
        builder.append("]");
        return builder.toString();
    }


}
