package com.fenberix.live.sdk.media.voice;

/**
 * 录音结果
 */
public interface RecordOnCompleteListener {

	/**
	 * 录音结束。录音过短或读取失败时audioBytes为null，文件已删除
	 */
	void onComplete(byte[] audioBytes, long timeSpan, String filePath);

	/**
	 * 达到最大录音时长，随后还会调用onComplete
	 */
	void onMaxDuration();
}
