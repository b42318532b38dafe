/*
 * Caches a LiveListAdapter row's icon, name, roomId and count views and keeps the adapter.
 * setDefaultIcon shows the stock room image and requires icon to be set.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

class LiveListViewHolder 
{
	
	ImageView icon;
	TextView name;
	TextView roomId;
	TextView count;
	
	final LiveListAdapter adapter;
	
	public LiveListViewHolder(LiveListAdapter liveListAdapter) 
	{
		this.adapter = liveListAdapter;
	}

	public void setDefaultIcon()
	{
		icon.setImageResource(Res.drawable.default_room_icon);
	}

}
