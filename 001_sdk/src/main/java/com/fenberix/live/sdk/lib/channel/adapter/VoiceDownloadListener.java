/*
 * Receives the result of a voice message download started for a MyOnClick. On success, the file
 * goes to the adapter's audioAmrFilePlayService with a VoicePlayListener that stops drawable_left
 * when playback ends. On failure, the file is deleted and drawable_left is stopped at once.
 * Progress callbacks are ignored.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;

class VoiceDownloadListener implements OnDownloadListener
{
	
	final ChatMessageAdapter.MyOnClick click;
	
	
	VoiceDownloadListener(ChatMessageAdapter.MyOnClick click)
	{
		this.click = click;
	}
	
	@Override
	public void onDownloadProgress(String urlString, int progress, int sum,
			int id) 
	{
		
	}

	@Override
	public void onDownloadFinished(int status, String urlString,
			String filePath, int id) 
	{
		switch (status) 
		{
			case PicDownloadThread.SUCCESS:
			{
				Log.d(click.adapter.TAG, "语音留言下载成功："+filePath);
				
				click.adapter.audioAmrFilePlayService.playAudio(filePath, new VoicePlayListener(this));
				
				break;
			}	
			
			default:
			{
				Log.d(click.adapter.TAG, "语音留言下载失败："+filePath);
				
				FileUtil.deleteDownloadFile(filePath);
				
				// Checking first means stop is called only on a drawable that is running.
				if(click.adapter.drawable_left.isRunning())
				{
					click.adapter.drawable_left.stop();
				}
			}
			break;
			
		}
	}

}
