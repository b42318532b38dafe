/*
 * Caches one row's icon, name, price, use button and using button. setDefaultIcon shows the stock
 * gift icon and needs icon assigned first.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

class GiftViewHolder 
{
	
	ImageView icon;
	TextView name;
	TextView price;
	Button useButton;
	Button usingButton;
	
	
	public void setDefaultIcon()
	{
		icon.setImageResource(Res.drawable.live_sdk_gift_default_icon);
	}

}
