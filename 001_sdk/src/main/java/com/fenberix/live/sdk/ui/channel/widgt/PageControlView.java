package com.fenberix.live.sdk.ui.channel.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Page dots under a ScrollLayout: one ImageView per page, added by the owner, in a centred row.
 */
public class PageControlView extends LinearLayout {

	public PageControlView(Context context) {
		this(context, null);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}
}
