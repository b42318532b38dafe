package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * Pairs the affected user (fenberixId, nickName, iconUrl) with the operator (operateId, operateName).
 * msgType is a String here.
 */
public class PropNotify
{
	/** TODO 头像地址 */
	private String iconUrl;
	/** TODO 用户YunvaID */
	private Long fenberixId;
	/** TODO 用户昵称 */
	private String nickName;
	/** TODO 操作者YunvaID */
	private Long operateId;
	/** TODO 操作者昵称 */
	private String operateName;
	/** TODO 道具名称 */
	private String propName;
	/** TODO 扩展参数 */
	private String extMsg;
	/** TODO 消息类型 */
	private String msgType;
	public String getIconUrl()
	{
		return iconUrl;
	}
	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}
	public String getNickName()
	{
		return nickName;
	}
	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	public String getOperateName()
	{
		return operateName;
	}
	public void setOperateName(String operateName)
	{
		this.operateName = operateName;
	}
	public String getPropName()
	{
		return propName;
	}
	public void setPropName(String propName)
	{
		this.propName = propName;
	}
	public String getExtMsg()
	{
		return extMsg;
	}
	public void setExtMsg(String extMsg)
	{
		this.extMsg = extMsg;
	}
	public String getMsgType()
	{
		return msgType;
	}
	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}
	public Long getFenberixId()
	{
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId)
	{
		this.fenberixId = fenberixId;
	}
	public Long getOperateId()
	{
		return operateId;
	}
	public void setOperateId(Long operateId)
	{
		this.operateId = operateId;
	}
	
}
