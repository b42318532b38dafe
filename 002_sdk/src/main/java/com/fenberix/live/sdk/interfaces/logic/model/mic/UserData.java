/*
 * Holds per-user fields used by the room and mic messages: a head image URL, a sex value and two
 * cp_ fields kept as raw Strings. RoomUserInfo, both the login and logout notifies, and
 * WheatListNotify embed it, so a change here alters all their log output.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * 用户数据 
 */
public class UserData {

    private String headUrl;
    /**
     * Boxed Long with no values defined in this class; null when unset.
     */
    private Long sex;                           /**性别*/
    private String cp_ext1;                     /**商家扩展字段*/
    /**
     * Held as a String, so numeric use needs parsing such as Long.parseLong, which throws
     * NumberFormatException on empty, null or non-numeric text.
     */
    private String cp_id;                       /**商家YunvaId Long*/

    /**
     * @return  headUrl
     */
    public String getHeadUrl() {
        return headUrl;
    }
    /**
     * @param headUrl
     */
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    /**
     * @return  sex
     */
    public Long getSex() {
        return sex;
    }
    /**
     * @param sex
     */
    public void setSex(Long sex) {
        this.sex = sex;
    }
    /**
     * @return  cp_ext1
     */
    public String getCp_ext1() {
        return cp_ext1;
    }
    /**
     * @param cp_ext1
     */
    public void setCp_ext1(String cp_ext1) {
        this.cp_ext1 = cp_ext1;
    }
    /**
     * @return  cp_id
     */
    public String getCp_id() {
        return cp_id;
    }
    /**
     * @param cp_id
     */
    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UserData [headUrl=");
        builder.append(headUrl);
        builder.append(", sex=");
        builder.append(sex);
        builder.append(", cp_ext1=");
        builder.append(cp_ext1);
        builder.append(", cp_id=");
        builder.append(cp_id);
        builder.append("]");
        return builder.toString();
    }
    
    
}
