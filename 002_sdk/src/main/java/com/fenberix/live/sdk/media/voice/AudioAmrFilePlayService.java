/*
 * Plays one audio file at a time through a single reused MediaPlayer and tells the pending
 * listener when that playback ends, fails, is stopped or is replaced by a new playAudio call.
 * While a file plays, the object is registered on the default EventBus, so a call-state event
 * other than RINGOFF stops playback. When FenberixLive.isNeedCloseChairAudio is set, the SDK is
 * marked as having other audio playing; completion, failure and stopAudio clear that mark.
 */
package com.fenberix.live.sdk.media.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.constant.CallStateType;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.logic.event.TelephonyStateEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioAmrFilePlayService {

	private final String TAG = "AudioAmrFilePlayService";
	private MediaPlayer mMediaPlayer;
	/**
	 * The listener of the playback in progress. It is nulled once notified, so the stop and
	 * replace paths do not call it again.
	 */
	VoicePlayCompletionListener oldListener;

	public void playAudio(String audioPath,final VoicePlayCompletionListener listener) {
		try {
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
			}
			// A new file replacing one still playing: the old listener is told first, then the
			// player is released and recreated.
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.reset();
				if(oldListener != null){
					oldListener.playCompletion();
					oldListener = null;
				}
				//重新new
				mMediaPlayer.release();
				mMediaPlayer = null;
				mMediaPlayer = new MediaPlayer();
			}
			
			// Unregistering first means the register call below never finds this object already
			// registered when playAudio is called again.
			if(EventBus.getDefault().isRegistered(this)){
				EventBus.getDefault().unregister(this);
			}
			// Handlers are matched by this name prefix; the MainThread suffix runs the call-state
			// handler on the main thread, where the player is used.
			EventBus.getDefault().register(this, "onTelephonyStateEvent");
			
			Log.d(TAG, "开始播放录音");
			
			// The SDK mark is set only under this flag, but it is cleared on every end path
			// whether or not the flag is set.
			if(FenberixLive.isNeedCloseChairAudio){
				if(DynamicLiveSdk.getCurrent() != null){
					DynamicLiveSdk.getCurrent().setHasOtherAudioPlaying(true);
				}
				
			}
			
			oldListener = listener;
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			
			// The player takes the file descriptor before the stream closes. The finally block
			// closes the stream even if setDataSource throws.
			FileInputStream audioStream = new FileInputStream(new File(audioPath));
			try {
				mMediaPlayer.setDataSource(audioStream.getFD());
			} finally {
				audioStream.close();
			}
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			// On completion the player is reset, not released, so the next playAudio reuses it.
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					Log.d(TAG, "播放完毕");
					if(DynamicLiveSdk.getCurrent() != null){
						DynamicLiveSdk.getCurrent().setHasOtherAudioPlaying(false);
					}
					mp.stop();
					mp.reset();
					EventBus.getDefault().unregister(AudioAmrFilePlayService.this);
					oldListener = null;
					if(listener != null){
						listener.playCompletion();
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			mMediaPlayer.reset();
			EventBus.getDefault().unregister(this);
			if(DynamicLiveSdk.getCurrent() != null){
				DynamicLiveSdk.getCurrent().setHasOtherAudioPlaying(false);
			}
			oldListener = null;
			if(listener != null){
				listener.playCompletion();
			}
		}
	}

	/**
	 * Unregisters and clears the SDK mark even when nothing plays. The listener is notified only
	 * if the player is actually playing.
	 */
	public void stopAudio() {
			EventBus.getDefault().unregister(this);
			if(DynamicLiveSdk.getCurrent() != null){
				DynamicLiveSdk.getCurrent().setHasOtherAudioPlaying(false);
			}
			Log.d(TAG, "停止播放录音");
			if (mMediaPlayer == null) {
				return;
			}

			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.reset();
				if(oldListener != null){
					oldListener.playCompletion();
					oldListener = null;
				}
			}
	}

	/**
	 * Stops first so the listener and EventBus state are settled before the player is freed. The
	 * next playAudio then creates a new player.
	 */
	public void release(){
		if(mMediaPlayer != null){
			stopAudio();
			mMediaPlayer.release();
			
			mMediaPlayer = null;
		}
	}
	
	public boolean isPlaying() {
		if(mMediaPlayer != null){
			return mMediaPlayer.isPlaying();
		}
		return false;
	}
	
	public void onTelephonyStateEventMainThread(TelephonyStateEvent event) {
		if(event.getTelephonyStateEnum() != CallStateType.RINGOFF){
			stopAudio();
		}
	}

}
