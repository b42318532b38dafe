package com.fenberix.live.sdk.interfaces.logic.event;

/**
 * 更新检测结束（无论结果），可以加载插件
 */
public class UpdateSuccessEvent {
}
