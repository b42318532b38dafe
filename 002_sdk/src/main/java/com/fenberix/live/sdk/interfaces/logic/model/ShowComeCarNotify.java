/*
 * Plain data holder for one notify message that pairs a mount item (goods id, name, icon URL) with
 * the user it is shown for (nickname, numeric id, avatar, VIP and medal icons) and an animation
 * URL. Each field is reached only through its getter and setter, with no validation or copying, so
 * whatever a caller sets, including null, is what later readers get. toString gathers all nine
 * fields into one bracketed line for logs.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 贵族进场 座驾通知
 */
public class ShowComeCarNotify {
	
	/**
	 * Held as a String, so ids are compared as text rather than as numbers.
	 */
	private String goodsId;	/**坐骑id */
	private String carName;	/**坐骑名称  */
	private String carIconUrl;	/**坐骑图标url  */
	
	private String nickname;               /** 用户昵称*/
    /**
     * Boxed Long, so an unset id reads back as null rather than 0; callers that unbox it must
     * check for null first.
     */
    private Long fenberixId;               /** 云娃ID*/
    private String iconUrl;             /** 用户头像*/
    private String vipIconUrl;          /** 用户VIP图标路径 */
    private String medalIconUrl;        /** 用户勋章图标路径 */
    private String cartoonUrl;          /**动画url*/
       
    
	/**
	 * @return  goodsId
	 */
	public String getGoodsId() {
		return goodsId;
	}
	/**
	 * @param goodsId
	 */
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	/**
	 * @return  carName
	 */
	public String getCarName() {
		return carName;
	}
	/**
	 * @param carName
	 */
	public void setCarName(String carName) {
		this.carName = carName;
	}
	/**
	 * @return  carIconUrl
	 */
	public String getCarIconUrl() {
		return carIconUrl;
	}
	/**
	 * @param carIconUrl
	 */
	public void setCarIconUrl(String carIconUrl) {
		this.carIconUrl = carIconUrl;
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
	 * @return  vipIconUrl
	 */
	public String getVipIconUrl() {
		return vipIconUrl;
	}
	/**
	 * @param vipIconUrl
	 */
	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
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
	 * @return  cartoonUrl
	 */
	public String getCartoonUrl() {
		return cartoonUrl;
	}
	/**
	 * @param cartoonUrl
	 */
	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}
	/**
	 * Builds a line such as ShowComeCarNotify [goodsId=g1, carName=null, ...] with fields in
	 * declaration order; null fields print as the text null, so the method works on a half-filled
	 * object.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ShowComeCarNotify [goodsId=");
		builder.append(goodsId);
		builder.append(", carName=");
		builder.append(carName);
		builder.append(", carIconUrl=");
		builder.append(carIconUrl);
		builder.append(", nickname=");
		builder.append(nickname);
		builder.append(", fenberixId=");
		builder.append(fenberixId);
		builder.append(", iconUrl=");
		builder.append(iconUrl);
		builder.append(", vipIconUrl=");
		builder.append(vipIconUrl);
		builder.append(", medalIconUrl=");
		builder.append(medalIconUrl);
		builder.append(", cartoonUrl=");
		builder.append(cartoonUrl);
		builder.append("]");
		return builder.toString();
	}

    
    
}
