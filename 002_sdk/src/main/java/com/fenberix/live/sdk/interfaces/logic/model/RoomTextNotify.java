/*
 * Data holder for a room text message whose body and second extension are raw byte arrays, with a
 * MessageExt block for display details. Turning the arrays into text is left to the caller.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

import java.util.Arrays;

public class RoomTextNotify {
	/** TODO 用户yunvaId */
	private Long fenberixId;
	/** TODO 文本类型消息 */
	private byte[] data;
	/** TODO 用户昵称 */
	private String nickname;
	/** TODO 接收者昵称 */
	private String toNickname;
	/** TODO 接收者yunvaId */
	private Long toFenberixId;
	/** TODO 行为 */
	private Byte act;
	/** TODO 扩展参数1 */
	private MessageExt ext;
	/** TODO 扩展参数2 */
	private byte[] ext2;
	
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	/**
	 * Returns the stored array itself, not a copy; writing into it changes what this notify holds.
	 */
	public byte[] getData() {
		return data;
	}
	/**
	 * Keeps the caller's array by reference, so later changes the caller makes to it show through
	 * this object.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getToNickname() {
		return toNickname;
	}
	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}
	public Long getToFenberixId() {
		return toFenberixId;
	}
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	public Byte getAct() {
		return act;
	}
	public void setAct(Byte act) {
		this.act = act;
	}
	public MessageExt getExt() {
		return ext;
	}
	public void setExt(MessageExt ext) {
		this.ext = ext;
	}
	public byte[] getExt2() {
		return ext2;
	}
	public void setExt2(byte[] ext2) {
		this.ext2 = ext2;
	}
	
	@Override
	public String toString() {
		// Arrays.toString prints each byte as a number, so data {1, 2} appears as data=[1, 2] and
		// a null array as data=null. ext is labelled ext1 and prints through Object's default
		// toString.
		return new StringBuilder().append("RoomTextNotify [fenberixId=")
		.append(fenberixId).append(", data=").append(Arrays.toString(data))
		.append(", nickname=").append(nickname)
		.append(", toNickname=").append(toNickname).append(", toFenberixId=")
		.append(toFenberixId).append(", act=").append(act).append(", ext1=")
		.append(ext).append(", ext2=").append(Arrays.toString(ext2)).append("]")
		.toString();
	}
	
	
	
}
