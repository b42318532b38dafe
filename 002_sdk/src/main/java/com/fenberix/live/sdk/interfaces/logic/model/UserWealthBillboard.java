package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 用户财富值排行榜
 */
public class UserWealthBillboard {

    private Long fenberixId;              /** 云娃ID*/
    private String nickname;           /** 用户昵称*/
    private String iconUrl;            /** 用户头像*/
    /**
     * Boxed Long and null until set. Check for null before sorting or comparing by wealth, since
     * unboxing null throws NullPointerException.
     */
    private Long wealth;               /**财富值*/
    private String medalName;          /** 勋章名称 */
    private String medalIconUrl;       /** 用户勋章图标路径*/
    /**
     * Boxed Integer, so an unset grade is null rather than 0.
     */
    private Integer grade;             /** 等级*/
    private String levelBgColor;       /**等级说明背景颜色 */
    private String levelCarUrl;        /**等级说明座驾*/
    /**
     * Public field with no getter or setter, so it is read and written directly. It starts at 0.
     */
    public int iconDownloadState=0;                         /** 用户头像下载完成状态*/

    /**
     * @return  fenberixId
     */
    public Long getFenberixId() {
        return fenberixId;
    }
    /**
     * @param fenberixId
     */
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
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
     * @return  iconUrl
     */
    public String getIconUrl() {
        return iconUrl;
    }
    /**
     * @param iconUrl
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    /**
     * @return  wealth
     */
    public Long getWealth() {
        return wealth;
    }
    /**
     * @param wealth
     */
    public void setWealth(Long wealth) {
        this.wealth = wealth;
    }
	/**
	 * @return medalName
	 */
	public String getMedalName() {
		return medalName;
	}
	/**
	 * @param medalName
	 */
	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}
	/**
	 * @return  medalIconUrl
	 */
	public String getMedalIconUrl() {
		return medalIconUrl;
	}
	/**
	 * @param medalIconUrl
	 */
	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}
	/**
	 * @return  grade
	 */
	public Integer getGrade() {
		return grade;
	}
	/**
	 * @param grade
	 */
	public void setGrade(Integer grade) {
		this.grade = grade;
	}
	/**
	 * @return  levelBgColor
	 */
	public String getLevelBgColor() {
		return levelBgColor;
	}
	/**
	 * @param levelBgColor
	 */
	public void setLevelBgColor(String levelBgColor) {
		this.levelBgColor = levelBgColor;
	}
	/**
	 * @return  levelCarUrl
	 */
	public String getLevelCarUrl() {
		return levelCarUrl;
	}
	/**
	 * @param levelCarUrl
	 */
	public void setLevelCarUrl(String levelCarUrl) {
		this.levelCarUrl = levelCarUrl;
	}
	/**
	 * Covers every private field in declaration order. Null values print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserWealthBillboard [fenberixId=");
		builder.append(fenberixId);
		builder.append(", nickname=");
		builder.append(nickname);
		builder.append(", iconUrl=");
		builder.append(iconUrl);
		builder.append(", wealth=");
		builder.append(wealth);
		builder.append(", medalName=");
		builder.append(medalName);
		builder.append(", medalIconUrl=");
		builder.append(medalIconUrl);
		builder.append(", grade=");
		builder.append(grade);
		builder.append(", levelBgColor=");
		builder.append(levelBgColor);
		builder.append(", levelCarUrl=");
		builder.append(levelCarUrl);
		builder.append("]");
		return builder.toString();
	}

  
}
