/*
 * Handles finished downloads for LiveListAdapter. On success and failure alike, each completion
 * decrements giftThreadNum and removes filePath from the adapter's downloading collection. A
 * success posts an empty message to the adapter's handler. A failure deletes the file before the
 * removal.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.util.Log;

import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;

class LiveGiftDownloadListener implements OnDownloadListener
{

	final LiveListAdapter adapter;
	
	LiveGiftDownloadListener(LiveListAdapter adapter)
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
				Log.d("LiveListAdapter", "礼物icon下载成功："+filePath);
				
				adapter.giftThreadNum.decrementAndGet();
				// The path is removed on both branches, so it is no longer listed as downloading
				// once its download ends.
				adapter.downloading.remove(filePath);
				
				adapter.handler.obtainMessage().sendToTarget();
				
				break;
			}	
			
			default:
			{
				adapter.giftThreadNum.decrementAndGet();
				
				Log.d("LiveListAdapter", "礼物icon下载失败："+filePath);
				
				FileUtil.deleteDownloadFile(filePath);
				adapter.downloading.remove(filePath);
			}
			break;
			
		}
	}

}
