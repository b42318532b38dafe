/*
 * Records microphone audio to an AMR-NB temp file with a random name via MediaRecorder. An
 * AtomicBoolean keeps two recordings from running at once. startRecord takes transient audio focus
 * and mutes the music stream. stopRecord restores both, stops the recorder, and hands the file's
 * bytes, the elapsed time and the path to the RecordOnCompleteListener. Recordings shorter than
 * the minimum are deleted and reported with null bytes. When the recorder hits its maximum
 * duration, onMaxDuration is called and then the normal stop path runs.
 */
package com.fenberix.live.sdk.media.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 录音处理
 * 
 */
@SuppressWarnings("deprecation")
public class AudioAmrFileRecordService implements AudioManager.OnAudioFocusChangeListener,
		MediaRecorder.OnInfoListener {

	private final String TAG = "AudioAmrFileRecordService";

	private MediaRecorder mMediaRecorder;
	/**
	 * Set true by a successful compareAndSet in startRecord and back to false in stopRecord or on
	 * a failed start. A second start while it is true returns false.
	 */
	private AtomicBoolean isRecording = new AtomicBoolean(false);
	private File mRecAudioTmpFile;
	private long recordStartTime;
	private long recordEndTime;
	private int minMillseconds;
	/**
	 * Kept for reference only. The recorder enforces the limit itself through setMaxDuration.
	 */
	private int maxMillseconds;
	private AudioManager audioManager;
	private RecordOnCompleteListener listener;

	public AudioAmrFileRecordService(Context context) {
		if (context != null) {
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		}
	}

	public boolean startRecord(String localDir, RecordOnCompleteListener listener,
			int minMillSeconds, int maxMiliSeconds) {
		Log.d(TAG, "开始录音");

		try {
			if (!isRecording.compareAndSet(false, true)) {
				return false;
			}
			
			File dir = new File(localDir);
			// 录音文件保存这里
			if (!dir.exists()) {
				dir.mkdirs();
			}			
			if (audioManager != null) {
				audioManager.requestAudioFocus(
						this,
						AudioManager.STREAM_NOTIFICATION,
						AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}

			// Any earlier recorder is released and replaced, so each recording starts from a fresh
			// instance.
			if (mMediaRecorder == null) {
				mMediaRecorder = new MediaRecorder();
			} else {
				mMediaRecorder.reset();
				mMediaRecorder.release();
				mMediaRecorder = null;
				mMediaRecorder = new MediaRecorder();
			}
			// MediaRecorder needs this order: source, then output format, then encoder, then
			// output file, prepare and start.
			mMediaRecorder.reset();
			// 设置声音来源
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// 设置输出格式
			mMediaRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			// 设置音频编码
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mMediaRecorder.setMaxDuration(maxMiliSeconds);
			mMediaRecorder.setOnInfoListener(this);
			// A random UUID in upper case with its four dashes removed gives a 32-character hex
			// name.
			String fileName = UUID.randomUUID().toString().toUpperCase().replaceAll("-", "").trim();
			
			mRecAudioTmpFile = FileUtils.createTempFile(fileName, ".amr", dir);
			
			mMediaRecorder.setOutputFile(mRecAudioTmpFile.getAbsolutePath());
			mMediaRecorder.prepare();
			mMediaRecorder.start();

			// Taken after start(), so the measured span leaves out the prepare time.
			recordStartTime = System.currentTimeMillis();

			this.maxMillseconds = maxMiliSeconds;
			this.minMillseconds = minMillSeconds;
			this.listener = listener;
		} catch (Exception e) {
			if (audioManager != null) {
				audioManager.abandonAudioFocus(this);
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			}
			if (mMediaRecorder != null) {
				mMediaRecorder.release();
				mMediaRecorder = null;
			}
			isRecording.set(false);
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void stopRecord() {
		Log.d(TAG, "停止录音");
		byte[] audioBytes = null;
		try {
			if (audioManager != null) {
				audioManager.abandonAudioFocus(this);
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			}
			// When no recording is active, the recorder is left untouched and recordEndTime keeps
			// its previous value.
			if (isRecording.get() && mMediaRecorder != null) {
				try {
					mMediaRecorder.stop();
				} catch (RuntimeException e) {
					// Nothing valid was recorded: the file is dropped and the listener gets no bytes.
					deleteAudioTmpFile(mRecAudioTmpFile);
				}
				recordEndTime = System.currentTimeMillis();
				mMediaRecorder.reset();
				mMediaRecorder.release();
				mMediaRecorder = null;
				isRecording.set(false);
			}
			// Example: with a 1000 ms minimum and stop after 600 ms, 600 < 1000, so the file is
			// deleted and the listener gets null bytes with timeSpan 600.
			long timeSpan = recordEndTime - recordStartTime;
			if (timeSpan < minMillseconds) {
				deleteAudioTmpFile(mRecAudioTmpFile);
			} else {
				audioBytes = getAudioData();
				if (audioBytes == null) {
					deleteAudioTmpFile(mRecAudioTmpFile);
				}
			}
			if (listener != null){
				// The path is passed even when the file has just been deleted.
				listener.onComplete(audioBytes, timeSpan, mRecAudioTmpFile.getAbsolutePath());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Cleared in finally, so the listener hears at most one onComplete per start, even if
			// reporting throws.
			listener = null;
		}
	}

	private void deleteAudioTmpFile(File file) {
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Reads the whole file into memory in 512-byte chunks. It returns null on an I/O failure,
	 * which leads stopRecord to delete the file.
	 */
	private byte[] getAudioData() {
		try {

			// 得到录音文件流
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = new FileInputStream(mRecAudioTmpFile);
			byte[] buffer = new byte[512];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toByteArray();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Focus changes are ignored, so losing focus does not stop a recording.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		Log.d(TAG, "what:" + what + " extra:" + extra);
		// 已达到最大录音时长
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			recordingTimeEnd(listener);
		}

	}

	/**
	 * onMaxDuration runs before stopRecord, so the listener learns the limit was hit before it
	 * gets onComplete.
	 */
	private void recordingTimeEnd(RecordOnCompleteListener listener) {
		Log.d(TAG, "录音完成");

		try {
			if (listener != null) {
				listener.onMaxDuration();
			}
			stopRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
