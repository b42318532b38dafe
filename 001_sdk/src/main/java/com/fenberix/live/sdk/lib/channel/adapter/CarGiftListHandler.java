/*
 * Redraws a CarGiftListAdapter on any message, on the looper of the thread that built the handler.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.os.Handler;
import android.os.Message;

class CarGiftListHandler extends Handler
{
	
	final CarGiftListAdapter adapter;
	
	CarGiftListHandler(CarGiftListAdapter adapter)
    {
    	this.adapter = adapter;
    }
	
	@Override
	public void handleMessage(Message msg) 
	{
		
		super.handleMessage(msg);
		
		// The message's what and obj are ignored.
		adapter.notifyDataSetChanged();
	}

}
