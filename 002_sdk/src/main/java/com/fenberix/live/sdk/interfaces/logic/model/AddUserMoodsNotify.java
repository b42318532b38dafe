/*
 * Plain data holder for a mood broadcast that keeps the extension as a raw String and adds an
 * application id, unlike the variant carrying a MessageExt. Every field starts null except moods,
 * which starts at 1.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class AddUserMoodsNotify
{
	
	/** TODO 是由谁发送广播给本用户的YunvaID */
	private Long fenberixId;

	/** TODO 要接收广播的用户YunvaID */
    private Long receiveFenberixId;
    
	/** TODO 发布心情聊天室ID */
    private Integer roomId;

	/** TODO 心情状态，默认为1 */
    private Integer moods = 1;

	/** TODO 扩展参数*/
    private String ext;
    
    /**
     * 游戏应用ID
     */
    private String appId;

	public Long getFenberixId()
	{
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId)
	{
		this.fenberixId = fenberixId;
	}

	public Long getReceiveFenberixId()
	{
		return receiveFenberixId;
	}

	public void setReceiveFenberixId(Long receiveFenberixId)
	{
		this.receiveFenberixId = receiveFenberixId;
	}

	public Integer getRoomId()
	{
		return roomId;
	}

	public void setRoomId(Integer roomId)
	{
		this.roomId = roomId;
	}

	public Integer getMoods()
	{
		return moods;
	}

	/**
	 * Null here replaces the default of 1, so getMoods can return null afterwards.
	 */
	public void setMoods(Integer moods)
	{
		this.moods = moods;
	}

	public String getExt()
	{
		return ext;
	}

	public void setExt(String ext)
	{
		this.ext = ext;
	}

	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString()
	{
		// Every field is printed, with appId last; null fields show as the text null, for example
		// ext=null when no extension was set.
		return new StringBuilder().append("AddUserMoodsNotify [fenberixId=")
	    		.append(fenberixId).append(", receiveFenberixId=").append(receiveFenberixId)
	    		.append(", roomId=").append(roomId).append(", moods=").append(moods)
	    		.append(", ext=").append(ext).append(", appId=").append(appId).append("]").toString();
	}
    
    
}
