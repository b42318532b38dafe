/*
 * Caches one row's container, icon, name and count views. setDefaultIcon shows the stock gift icon
 * and needs icon assigned first.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

class ChatGiftViewHolder 
{
	
	LinearLayout container;
	ImageView icon;
	TextView name;
	TextView count;
	
	
	public void setDefaultIcon()
	{
		icon.setImageResource(Res.drawable.live_sdk_gift_default_icon);
	}

}
