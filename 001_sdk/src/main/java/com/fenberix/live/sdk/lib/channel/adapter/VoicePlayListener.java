/*
 * On playback completion, stops drawable_left on the adapter reached through this
 * VoiceDownloadListener's MyOnClick, which ends its animation.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import com.fenberix.live.sdk.media.voice.VoicePlayCompletionListener;

class VoicePlayListener implements VoicePlayCompletionListener
{
	
	final VoiceDownloadListener downloadListener;
	
	
	VoicePlayListener(VoiceDownloadListener downloadListener)
	{
		this.downloadListener = downloadListener;
	}

	@Override
	public void playCompletion()
	{
		downloadListener.click.adapter.drawable_left.stop();
	}
}
