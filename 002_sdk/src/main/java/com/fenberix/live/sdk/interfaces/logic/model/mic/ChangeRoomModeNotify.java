/*
 * Carries a single room mode value, held as a boxed Long, plus a toString for logging.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * *******************************************************************
 * @file ChangeRoomModeNotify.java
 * 
 * @brief 修改房间模式推送 
 * *******************************************************************
 */
public class ChangeRoomModeNotify {
    // 房间模式,1为后台控制上下麦,2为首次谁抢到麦谁讲话，3为首次的人一直讲话，直到麦序所有人人讲完为止, 主持人控麦状态（4 自由模式）
    private Long roomMode ;                 
    
    
    /**
     * @return  roomMode
     */
    public Long getRoomMode() {
        // Returns null when no mode was set; values 1 to 4 are listed in the field note, but
        // nothing here rejects others, so a switch over it needs a default branch.
        return roomMode;
    }
    /**
     * @param roomMode
     */
    public void setRoomMode(Long roomMode) {
        this.roomMode = roomMode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChangeRoomModeNotify [roomMode=");
        builder.append(roomMode);
        builder.append("]");
        return builder.toString();
    }

}
