/*
 * Response holder with a result code, a message and the room mode it reports. result starts at 0L,
 * the success code in its note, so a fresh object reads as success until setResult stores
 * something else.
 */
package com.fenberix.live.sdk.interfaces.logic.model.mic;

/**
 * *******************************************************************
 * @file ChangeRoomModeResp.java
 * 
 * @brief 修改房间模式响应
 * *******************************************************************
 */
public class ChangeRoomModeResp {
    private Long result = 0L;      // 返回码 正常0，非0错误码
    private String msg;           // 返回错误码信息描述，正常情况下为空
    // 房间模式,1为后台控制上下麦,2为首次谁抢到麦谁讲话，3为首次的人一直讲话，直到麦序所有人人讲完为止, 主持人控麦状态（4 自由模式）
    private Long roomMode ;                
    
    /**
     * @return  result
     */
    public Long getResult() {
        return result;
    }
    /**
     * @param result
     */
    public void setResult(Long result) {
        // Accepts null, which replaces the 0L default; a later check such as getResult() == 0
        // unboxes the value and would then throw.
        this.result = result;
    }
    /**
     * @return  msg
     */
    public String getMsg() {
        return msg;
    }
    /**
     * @param msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    } 
    
    
    
    /**
     * @return  roomMode
     */
    public Long getRoomMode() {
        // As in the notify, null until set and not range-checked.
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
        builder.append("ChangeRoomModeResp [result=");
        builder.append(result);
        builder.append(", msg=");
        builder.append(msg);
        builder.append(", roomMode=");
        builder.append(roomMode);
        builder.append("]");
        return builder.toString();
    }
}
