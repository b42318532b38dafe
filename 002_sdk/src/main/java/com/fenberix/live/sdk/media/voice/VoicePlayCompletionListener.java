/*
 * Callback with a single method, called when a voice playback ends.
 */
package com.fenberix.live.sdk.media.voice;

/**
 * 录音播放结束（播完、被停止或被新的播放替换）
 */
public interface VoicePlayCompletionListener {

	void playCompletion();
}
