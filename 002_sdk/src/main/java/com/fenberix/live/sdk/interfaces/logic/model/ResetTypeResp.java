package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * result is a primitive int that reads 0 when unset. roomId, fenberixId and setType are wrappers that
 * stay null until set.
 */
public class ResetTypeResp  {
	
	/**
	 * 消息返回结果
	 */
	private int result;
	
	/** 返回的消息 */
	private String msg;
	
	/** 聊天室ID */
	private Long roomId;
	
	/**
	 * 用户Yunvaid
	 */
	private Long fenberixId;
	
	/**
	 * 设置类型
	 */
	private Byte setType;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * roomId is a Long here, while the mood notifies carry it as an Integer.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Unboxing a null setType to byte throws NullPointerException.
	 */
	public Byte getSetType() {
		return setType;
	}

	public void setSetType(Byte setType) {
		this.setType = setType;
	}
	
	@Override
	public String toString() {
		return new StringBuilder()
				.append("ResetTypeResp [result=").append(result).append(", msg=")
				.append(msg).append(", roomId=").append(roomId)
				.append(", fenberixId=").append(fenberixId).append(", setType=")
				.append(setType).append("]").toString();
	}

}
