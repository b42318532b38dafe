/*
 * Holds the views of one chat list row. The view fields are package-private and are assigned from
 * outside, and every one of them must be set before the first reset, because reset uses each of
 * them without a null check.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

/**
 * Chat row views plus their adapter. reset undoes what any message kind changed, so a recycled
 * row starts from the layout's state: the first reset (on a fresh row) records the text color and
 * the voice view's drawables that later resets put back.
 */
class ChatMessageViewHolder 
{
	
	ImageView chatMedalIcon;
	TextView nickname;
	ImageView pictureLeft;
	ImageView chatHeadIcon;
	LinearLayout contentLeft;
	TextView nickName;
	TextView voiceLeft;
	RelativeLayout chatAndVoice;
	RelativeLayout carGiftShow;
	RelativeLayout gifMessage;
	TextView gifCount;
	ImageView gifIcon;
	TextView giftNickname;
	ImageView giftHeadIcon;
	TextView comeCarDes;
	ImageView carGiftIcon;
	ImageView carMedalIcon;
	TextView carNickname;
	ImageView carGiftHeadIcon;
	
	/**
	 * Text colors of nickname as the layout first gave them. They are captured on the first reset
	 * and put back on every later one.
	 */
	private ColorStateList nicknameColors;
	/**
	 * The four compound drawables of voiceLeft, in left, top, right, bottom order, as captured on
	 * the first reset.
	 */
	private Drawable[] voiceDrawables;
	
	final ChatMessageAdapter adapter;
	
	public ChatMessageViewHolder(ChatMessageAdapter chatMessageAdapter) 
	{
		this.adapter = chatMessageAdapter;
	}
	
	public void reset()
	{
		// The capture happens only while nicknameColors is still null. So the first reset must run
		// on a row that no message has styled yet; otherwise the first message's colors and icons
		// would become the baseline for every later row.
		if (nicknameColors == null)
		{
			nicknameColors = nickname.getTextColors();
			voiceDrawables = voiceLeft.getCompoundDrawables();
		}
		
		chatHeadIcon.setVisibility(View.VISIBLE);
		chatHeadIcon.setImageResource(Res.drawable.default_head_icon);
		nickName.setVisibility(View.VISIBLE);
		nickName.setText("");
		nickname.setVisibility(View.VISIBLE);
		// Puts back the captured color list in case an earlier message recolored the nickname.
		nickname.setTextColor(nicknameColors);
		nickname.setText("");
		contentLeft.setVisibility(View.GONE);
		pictureLeft.setVisibility(View.GONE);
		voiceLeft.setVisibility(View.VISIBLE);
		voiceLeft.setOnClickListener(null);
		voiceLeft.setText("");
		// Puts back all four captured drawables in one call, so a voice icon that an earlier
		// message changed does not carry over into a text row.
		voiceLeft.setCompoundDrawables(voiceDrawables[0], voiceDrawables[1], voiceDrawables[2], voiceDrawables[3]);
		
		giftHeadIcon.setImageResource(Res.drawable.default_head_icon);
		gifIcon.setImageResource(Res.drawable.live_sdk_gift_default_icon);
		giftNickname.setText("");
		gifCount.setText("");
		
		carNickname.setText("");
		comeCarDes.setText("");
		carGiftIcon.setImageResource(Res.drawable.live_sdk_gift_default_icon);
		carGiftHeadIcon.setImageResource(Res.drawable.default_head_icon);
		// Shows carMedalIcon again in case an earlier car row hid it.
		carMedalIcon.setVisibility(View.VISIBLE);
	}

}
