/*
 * Data holder for one gift event: who sent it and who received it (ids and nicknames), which item
 * was given (id, name, type, a numeric value), the room, optional chat text or picture, animation
 * and voice URLs, and display icons for the sender. Boxed fields start null, while the int fields
 * times, priority and chairCharm can never be null and start at 0. Accessors store and return
 * values as given with no checks, and toString prints every field in declaration order for
 * logging.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class UserGiveGiftNotify {
    
    /**
     * Sender and receiver ids are boxed Longs that default to null; compare them with equals,
     * since == on two Long objects matches only for small cached values.
     */
    private Long fenberixId;                                       /** 赠送者云娃ID*/
    private Long recevierFenberixId;                               /** 接受者云娃ID*/
    private String goodsId;                                     /** 礼物ID*/
    private String goodsName;                                   /** 礼物名称*/
    private String goodsType;                                   /** 礼物类型*/
    /**
     * Integer, so a missing value is null; unboxing it straight into int arithmetic, for example
     * to total values across several gifts, throws NullPointerException when unset.
     */
    private Integer goodsItems;                                 /** 礼物价值*/
    private Long roomId;                                        /** 房间ID*/
    private String chatMsg;                                     /** 聊天内容*/
    private String chatPicUrl;                                  /** 图片*/
    private String cartoonType;                                 /** 动画类型*/
    private String cartoonUrl;                                  /** 动画URL地址*/
    private String voiceUrl;                                    /** 语音URL地址*/
    /**
     * The field note describes only 1 and 0, but nothing here enforces them; any Integer, or null,
     * is accepted and returned as is.
     */
    private Integer recharge;                                   /** 是否支持充值 1支持 0 不支持*/
    private String nickname;                                    /** 用户昵称*/
    private String recevierNickname;                            /** 收礼者昵称*/
    private String osType;                                      /** 上传者OS类型*/
    private String appId;                                       /** 应用Id*/
    
    /**
     * Primitive int with no initializer, so it reads 0 until setTimes is called, never null; a
     * reader cannot tell an unset count from an explicit 0.
     */
    private int times;                                          /**重复次数，默认1 play 的次数唯一区别隔开各种礼物*/ 
    /**
     * Also starts at 0 when unset; as an int it can be compared directly without null checks.
     */
    private int priority;                                       /**优先级 play的优先级。优先级高的 会打断同类型低的播放*/
    /**
     * The explicit 0 equals the int default anyway; since its note treats only values above 0 as
     * valid, a notify that never sets it carries the no-charm value.
     */
    private int chairCharm = 0 ;                                /**上下麦  主播接受礼物，魅力值显示:K币乘以权重 大于0 有效*/
    /**
     * Free-form String; its contents are not parsed anywhere in this class.
     */
    private String ext;                                         /**预留扩展字段*/
    private String iconUrl;                                     /** 用户头像*/
    private String vipIconUrl;                                  /** 用户VIP图标路径*/
    private String medalIconUrl;                                /** 用户勋章图标路径*/

    
    
  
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
	 * @return  chairCharm
	 */
	public int getChairCharm() {
		// Returns the primitive, so callers need no null check here, unlike getGoodsItems or
		// getRecharge.
		return chairCharm;
	}
	/**
	 * @param chairCharm
	 */
	public void setChairCharm(int chairCharm) {
		this.chairCharm = chairCharm;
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
	 * @return  recevierFenberixId
	 */
	public Long getRecevierFenberixId() {
		return recevierFenberixId;
	}
	/**
	 * @param recevierFenberixId
	 */
	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}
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
	 * @return  goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}
	/**
	 * @param goodsName
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	/**
	 * @return  goodsType
	 */
	public String getGoodsType() {
		return goodsType;
	}
	/**
	 * @param goodsType
	 */
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	/**
	 * @return  goodsItems
	 */
	public Integer getGoodsItems() {
		return goodsItems;
	}
	/**
	 * @param goodsItems
	 */
	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}
	/**
	 * @return  roomId
	 */
	public Long getRoomId() {
		return roomId;
	}
	/**
	 * @param roomId
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	/**
	 * @return  chatMsg
	 */
	public String getChatMsg() {
		return chatMsg;
	}
	/**
	 * @param chatMsg
	 */
	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}
	/**
	 * @return  chatPicUrl
	 */
	public String getChatPicUrl() {
		return chatPicUrl;
	}
	/**
	 * @param chatPicUrl
	 */
	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}
	/**
	 * @return  cartoonType
	 */
	public String getCartoonType() {
		return cartoonType;
	}
	/**
	 * @param cartoonType
	 */
	public void setCartoonType(String cartoonType) {
		this.cartoonType = cartoonType;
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
	 * @return  voiceUrl
	 */
	public String getVoiceUrl() {
		return voiceUrl;
	}
	/**
	 * @param voiceUrl
	 */
	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
	/**
	 * @return  recharge
	 */
	public Integer getRecharge() {
		// Returns the boxed value; a test such as getRecharge() == 1 unboxes it and throws if it
		// was never set.
		return recharge;
	}
	/**
	 * @param recharge
	 */
	public void setRecharge(Integer recharge) {
		this.recharge = recharge;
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
	 * @return  recevierNickname
	 */
	public String getRecevierNickname() {
		return recevierNickname;
	}
	/**
	 * @param recevierNickname
	 */
	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}
	/**
	 * @return  osType
	 */
	public String getOsType() {
		return osType;
	}
	/**
	 * @param osType
	 */
	public void setOsType(String osType) {
		this.osType = osType;
	}
	/**
	 * @return  appId
	 */
	public String getAppId() {
		return appId;
	}
	/**
	 * @param appId
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * @return  times
	 */
	public int getTimes() {
		return times;
	}
	/**
	 * @param times
	 */
	public void setTimes(int times) {
		// Accepts any int, including 0 or negative, with no range check.
		this.times = times;
	}
	/**
	 * @return  priority
	 */
	public int getPriority() {
		return priority;
	}
	/**
	 * @param priority
	 */
	public void setPriority(int priority) {
		// No range is enforced; how priorities are compared is left to the code that reads them.
		this.priority = priority;
	}
	/**
	 * @return  ext
	 */
	public String getExt() {
		return ext;
	}
	/**
	 * @param ext
	 */
	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * Appends each field after a ", name=" label in declaration order, e.g. UserGiveGiftNotify
	 * [fenberixId=7, recevierFenberixId=null, ..., times=0, ...]; null references print as null
	 * and the int fields always print a number. chatMsg and voiceUrl go out unaltered, so the log
	 * shows the full chat text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserGiveGiftNotify [fenberixId=");
		builder.append(fenberixId);
		builder.append(", recevierFenberixId=");
		builder.append(recevierFenberixId);
		builder.append(", goodsId=");
		builder.append(goodsId);
		builder.append(", goodsName=");
		builder.append(goodsName);
		builder.append(", goodsType=");
		builder.append(goodsType);
		builder.append(", goodsItems=");
		builder.append(goodsItems);
		builder.append(", roomId=");
		builder.append(roomId);
		builder.append(", chatMsg=");
		builder.append(chatMsg);
		builder.append(", chatPicUrl=");
		builder.append(chatPicUrl);
		builder.append(", cartoonType=");
		builder.append(cartoonType);
		builder.append(", cartoonUrl=");
		builder.append(cartoonUrl);
		builder.append(", voiceUrl=");
		builder.append(voiceUrl);
		builder.append(", recharge=");
		builder.append(recharge);
		builder.append(", nickname=");
		builder.append(nickname);
		builder.append(", recevierNickname=");
		builder.append(recevierNickname);
		builder.append(", osType=");
		builder.append(osType);
		builder.append(", appId=");
		builder.append(appId);
		builder.append(", times=");
		builder.append(times);
		builder.append(", priority=");
		builder.append(priority);
		builder.append(", chairCharm=");
		builder.append(chairCharm);
		builder.append(", ext=");
		builder.append(ext);
		builder.append(", iconUrl=");
		builder.append(iconUrl);
		builder.append(", vipIconUrl=");
		builder.append(vipIconUrl);
		builder.append(", medalIconUrl=");
		builder.append(medalIconUrl);
		builder.append("]");
		return builder.toString();
	}


    

   
}
