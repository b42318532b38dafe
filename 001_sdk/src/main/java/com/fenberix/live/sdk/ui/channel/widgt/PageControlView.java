package com.fenberix.live.sdk.ui.channel.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page dots under a ScrollLayout: one ImageView per page, added by the owner, in the row its layout
 * describes.
 */
public class PageControlView extends LinearLayout {

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
