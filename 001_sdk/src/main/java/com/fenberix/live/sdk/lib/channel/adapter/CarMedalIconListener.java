/*
 * Handles finished downloads for ChatMessageAdapter. Every completion decrements the adapter's
 * carMedalIconThread counter, whatever the status. A success also posts an empty message to the
 * adapter's handler. Progress callbacks are ignored.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;

class CarMedalIconListener implements OnDownloadListener 
{
	
	final ChatMessageAdapter adapter;
	
	CarMedalIconListener(ChatMessageAdapter adapter)
	{
		this.adapter = adapter;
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
				Log.d(adapter.TAG, "礼物icon下载成功："+filePath);
				
				adapter.carMedalIconThread.decrementAndGet();
				
				adapter.handler.obtainMessage().sendToTarget();
				
				break;
			}	
			
			default:
			{
				// Failure decrements too, so the counter still drops. It then deletes whatever was
				// written at filePath, and no message is posted.
				adapter.carMedalIconThread.decrementAndGet();
				
				Log.d(adapter.TAG, "礼物icon下载失败："+filePath);
				
				FileUtil.deleteDownloadFile(filePath);
			}
			break;
			
		}
	}

}
