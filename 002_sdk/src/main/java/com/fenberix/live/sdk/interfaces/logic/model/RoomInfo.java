/*
 * Describes one room in a listing: numeric id, name, head count and picture address. All of these
 * are boxed or Strings and so may be null.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 直播列表中的房间
 */
public class RoomInfo {

	/** 房间id */
	private Long roomId;
	/** 房间名称 */
	private String roomName;
	/** 房间人数 */
	private Integer roomPeoples;
	/** 房间图片地址 */
	private String roomUrl;

	/**
	 * The class does not override equals or hashCode, so two RoomInfo objects with the same roomId
	 * are still unequal; compare the ids themselves.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * An unknown head count is null, not 0.
	 */
	public Integer getRoomPeoples() {
		return roomPeoples;
	}

	public void setRoomPeoples(Integer roomPeoples) {
		this.roomPeoples = roomPeoples;
	}

	public String getRoomUrl() {
		return roomUrl;
	}

	public void setRoomUrl(String roomUrl) {
		this.roomUrl = roomUrl;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("RoomInfo [roomId=").append(roomId)
				.append(", roomName=").append(roomName).append(", roomPeoples=").append(roomPeoples)
				.append(", roomUrl=").append(roomUrl).append("]").toString();
	}
}
