/*
 * Plain data holder for a mood broadcast: sender and receiver ids, the room and a mood value, plus
 * a nested MessageExt block for display details.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

public class AddUserMoodsMessageNotify
{
	
	/** TODO 是由谁发送广播给本用户的YunvaID */
	private Long fenberixId;

	/** TODO 要接收广播的用户YunvaID */
    private Long receiveFenberixId;
    
	/** TODO 发布心情聊天室ID */
    private Integer roomId;

	/** TODO 心情状态，默认为1 */
    private Integer moods = 1;

	/** ext  跟移动端约定数据结构*/
    private MessageExt ext;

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
	 * Passing null here replaces the default of 1, so readers of getMoods must allow for null.
	 */
	public void setMoods(Integer moods)
	{
		this.moods = moods;
	}

	public MessageExt getExt()
	{
		return ext;
	}

	public void setExt(MessageExt ext)
	{
		this.ext = ext;
	}

	
	@Override
	public String toString()
	{
		// The label reads AddUserMoodsNotify, the same as the sibling class. ext prints through
		// Object's default toString because MessageExt does not override it.
		return new StringBuilder().append("AddUserMoodsNotify [fenberixId=")
	    		.append(fenberixId).append(", receiveFenberixId=").append(receiveFenberixId)
	    		.append(", roomId=").append(roomId).append(", moods=").append(moods)
	    		.append(", ext=").append(ext).append("]").toString();
	}
    
    
}
