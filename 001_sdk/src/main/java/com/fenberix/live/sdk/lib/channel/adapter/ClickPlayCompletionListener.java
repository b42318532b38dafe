/*
 * When voice playback completes, stops drawable_left on the ChatMessageAdapter reached through the
 * given MyOnClick.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import com.fenberix.live.sdk.media.voice.VoicePlayCompletionListener;

class ClickPlayCompletionListener implements VoicePlayCompletionListener
{
	
	final ChatMessageAdapter.MyOnClick click;
	
	ClickPlayCompletionListener(ChatMessageAdapter.MyOnClick click)
	{
		this.click = click;
	}

	@Override
	public void playCompletion()
	{
		click.adapter.drawable_left.stop();
	}
}
