/*
 * The caller builds the dialog with a car list and a listener, then shows it. onCreate builds one
 * 4-column grid and one page dot per 8 cars, registers for balance events and asks the core for
 * both currency balances; the reply fills the two balance texts. A pick is stored in the static
 * selectCarGiftInfo, which the grid adapters read. The give and recharge buttons both dismiss
 * before calling the listener, and dismiss undoes both the EventBus registration and mLauncher.
 */
package com.fenberix.live.sdk.lib.channel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserBalance;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.CarGiftInfoSubitemAdapter;
import com.fenberix.live.sdk.lib.channel.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;
import com.fenberix.live.sdk.ui.channel.widgt.PageControlView;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The car twin of GiftSubitemMenuDialog: the validity periods of one car, 8 per page, with the two
 * balances. A car is bought one at a time, so there is no count picker; the give button hands the
 * pick to the listener with count 1. mLauncher is non-null only while a dialog is showing.
 */
public class CarGiftSubitemMenuDialog extends Dialog {

	Context context;
	public static CarGiftSubitemMenuDialog mLauncher = null;
	private static final int PAGE_MAX_SIZE = 8;

	PageControlView pageControl;
	ScrollLayout mScrollLayout;
	private TextView live_sdk_txt_balance1;
	private TextView live_sdk_txt_balance2;

	/**
	 * The constructor copies the caller's list into this one, so the caller can change its own
	 * list later without affecting the pages.
	 */
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();

	OnClickGiftListener mGiftListener;

	/**
	 * Read by CarGiftInfoSubitemAdapter to mark the picked cell; reset in each onCreate.
	 */
	public static GiftInfo selectCarGiftInfo;

	public CarGiftSubitemMenuDialog(Context context, List<GiftInfo> list, OnClickGiftListener listener) {
		super(context, Res.style.GiftSubitemMenuDialog);
		this.context = context;
		// A null list leaves mList empty, so initGiftPage builds no pages and no dots.
		if (list != null) {
			mList.addAll(list);
		}
		mGiftListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(Res.layout.live_sdk_gift_subitem_menu_dialog);

		// The field is static, so it is cleared here; otherwise a car picked in an earlier dialog
		// would count as picked in this one.
		selectCarGiftInfo = null;
		mLauncher = this;
		// Uses the older greenrobot registration by method-name prefix, which binds
		// onQueryUserCurrencyRespEventMainThread. The MainThread suffix has the event delivered on
		// the main thread, where the balance TextViews can be set.
		EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");

		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.LEFT | Gravity.BOTTOM;
		// Makes the dialog as wide as the screen and pins it to the bottom-left.
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(wl);

		mScrollLayout = (ScrollLayout) findViewById(Res.id.live_sdk_scrollLayout);
		pageControl = (PageControlView) findViewById(Res.id.live_sdk_pageControl);
		live_sdk_txt_balance1 = (TextView) findViewById(Res.id.live_sdk_txt_balance1);
		live_sdk_txt_balance2 = (TextView) findViewById(Res.id.live_sdk_txt_balance2);
		// The count picker is hidden because the give button always sends a count of 1.
		findViewById(Res.id.live_sdk_txt_count).setVisibility(View.GONE);

		((Button) findViewById(Res.id.live_sdk_btn_give_gift)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mGiftListener != null) {
					// With no car picked, the dialog stays open and only shows a toast. With no
					// listener set, the button does nothing.
					if (selectCarGiftInfo != null) {
						dismiss();
						mGiftListener.onClickGift(selectCarGiftInfo, 1);
					} else {
						Toast.makeText(context, "请选择座驾.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		((Button) findViewById(Res.id.btn_recharge)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mGiftListener != null) {
					// The dialog is dismissed before the listener is called, so the recharge
					// screen does not open on top of it.
					dismiss();
					mGiftListener.onClickRecharge();
				}
			}
		});

		// The pages are built before the balance query; the balances fill in later, when the event
		// arrives.
		initGiftPage();

		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().queryUserCurrency(Arrays.asList(LivePortraitConstants.CURRENCY_TYPE_1, LivePortraitConstants.CURRENCY_TYPE_2));
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		EventBus.getDefault().unregister(this);
		mLauncher = null;
	}

	private void initGiftPage() {
		// The page count rounds up. For 10 cars, ceil(1.25) gives 2 pages, with sublists [0,8) and
		// [8,10). An empty list gives 0 pages.
		int pagenums = (int) Math.ceil(mList.size() * 1.0f / PAGE_MAX_SIZE);
		for (int i = 0; i < pagenums; i++) {
			List<GiftInfo> sublist = mList.subList(i * PAGE_MAX_SIZE, Math.min((i + 1) * PAGE_MAX_SIZE, mList.size()));
			GridView gridView = new GridView(context);
			gridView.setAdapter(new CarGiftInfoSubitemAdapter(context, sublist));
			// Four columns, so a full page of 8 shows as two rows of four.
			gridView.setNumColumns(4);
			gridView.setCacheColorHint(0);
			gridView.setSelector(new ColorDrawable(0));
			gridView.setOnItemClickListener(listener);
			gridView.setGravity(Gravity.CENTER);
			mScrollLayout.addView(gridView);

			LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			imgLayoutParams.setMargins(5, 5, 5, 5);
			ImageView dot = new ImageView(context);
			dot.setLayoutParams(imgLayoutParams);
			// Page 0 starts with live_sdk_page_indicator and the others with the focused drawable;
			// onScreenComplete keeps this same pattern for whichever page is current.
			dot.setImageResource(i == 0 ? Res.drawable.live_sdk_page_indicator : Res.drawable.live_sdk_page_indicator_focused);
			pageControl.addView(dot);
		}

		mScrollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
			@Override
			public void onScreenChange(int currentIndex) {
			}

			@Override
			public void onScreenComplete(int currentIndex) {
				for (int i = 0; i < pageControl.getChildCount(); i++) {
					((ImageView) pageControl.getChildAt(i)).setImageResource(i == currentIndex
							? Res.drawable.live_sdk_page_indicator : Res.drawable.live_sdk_page_indicator_focused);
				}
				// Refreshes the page just scrolled to, so its mark matches a pick made on another
				// page. The null checks cover an index that has no grid.
				GridView gridview = (GridView) mScrollLayout.getChildAt(currentIndex);
				if (gridview != null && gridview.getAdapter() != null) {
					((CarGiftInfoSubitemAdapter) gridview.getAdapter()).notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * One listener is shared by every page's grid.
	 */
	public OnItemClickListener listener = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			GiftInfo giftinfo = (GiftInfo) adapterView.getItemAtPosition(position);
			if (giftinfo != null) {
				// Stored statically so that the adapters of all pages see the pick. Only the
				// clicked grid's adapter is refreshed here; the other pages refresh when they are
				// scrolled to.
				selectCarGiftInfo = giftinfo;
				((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
			}
		}
	};

	/** 更新余额信息 */
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp response) {
		// Nothing is updated unless the result is RESULT_OK and the balance list is present. Types
		// other than the two currencies are ignored.
		if (response != null && LivePortraitConstants.RESULT_OK.equals(response.getResult()) && response.getBalances() != null) {
			for (UserBalance balance : response.getBalances()) {
				if (LivePortraitConstants.CURRENCY_TYPE_1.equals(balance.getType())) {
					// The first currency is shown divided by 100 (1234 shows as 12.34); the second
					// is shown as it comes.
					live_sdk_txt_balance1.setText(balance.getBalance() / 100.0 + "");
				} else if (LivePortraitConstants.CURRENCY_TYPE_2.equals(balance.getType())) {
					live_sdk_txt_balance2.setText(balance.getBalance() + "");
				}
			}
		}
	}
}
