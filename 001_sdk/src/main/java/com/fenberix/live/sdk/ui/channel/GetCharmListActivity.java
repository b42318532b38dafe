/*
 * One page of the charm ranking. It reads the period from the "type" extra, asks FenberixLive for
 * the matching billboard and shows the reply through RankListAdapter. The request goes out in
 * onCreate before initView builds the list. Replies are read from Messages arriving at the public
 * handler, while the activity publishes itself in the static mActivity from onCreate until
 * onDestroy. A successful reply replaces the list contents; a failed one reveals the empty layout
 * and shows a toast.
 */
package com.fenberix.live.sdk.ui.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.interfaces.logic.model.ChairCharmBillboard;
import com.fenberix.live.sdk.interfaces.logic.model.QueryChairCharmBillboardResp;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.RankListAdapter;
import com.fenberix.live.sdk.lib.channel.dialog.SingleButtonDialog;
import com.fenberix.live.sdk.lib.logic.WhatType;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播魅力排行榜
 * 
 * 
 */
public class GetCharmListActivity extends Activity {

	private final String TAG = "GetCharmListActivity";
	/**
	 * Each new instance overwrites this in onCreate, and any instance's onDestroy sets it back to
	 * null.
	 */
	public static GetCharmListActivity mActivity = null;
	public static final String TYPE = "type"; // 榜上代码
	private FenberixLive fenberixLive;
	private String type = null; // 排行榜榜上代码

	private ListView channel_charmlist;
	List<ChairCharmBillboard> charmList;
	LinearLayout channel_empty_layout;
	RankListAdapter charmAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.channel_richlist_page);
		mActivity = this;
		initLive();
		initView();
	}

	private void initLive() {
		getCharmList();
	}

	/**
	 * Maps the tab type to the period code the query takes: "day" to DAY, "week" to WEEK, "month"
	 * to MONTH and "all" to ALL. Any other non-null type sends nothing and shows no toast, so the
	 * page stays empty.
	 */
	private void getCharmList() {
		fenberixLive = FenberixLive.getInstance();
		type = getIntent().getStringExtra(TYPE);
		if (fenberixLive != null && type != null) {
			if (type.equals("day")) {
				// 获取榜上魅力值日榜
				fenberixLive.queryChairCharmBillboard("DAY");
			} else if (type.equals("week")) {
				// 获取榜上魅力值周榜
				fenberixLive.queryChairCharmBillboard("WEEK");
			} else if (type.equals("month")) {
				// 获取榜上魅力值月榜
				fenberixLive.queryChairCharmBillboard("MONTH");
			} else if (type.equals("all")) {
				// 获取榜上魅力值总榜
				fenberixLive.queryChairCharmBillboard("ALL");
			}
		} else {
			// A missing instance or extra ends the page. onCreate still goes on into initView,
			// since finish only schedules the close.
			Toast.makeText(GetCharmListActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void initView() {
		channel_charmlist = (ListView) findViewById(Res.id.channel_richlist);
		channel_empty_layout = (LinearLayout) findViewById(Res.id.channel_empty_layout);
		charmList = new ArrayList<ChairCharmBillboard>();
		// The charm list goes in the adapter's third argument with null for the second, the
		// reverse of the rich-list page. The handler refills this same charmList and then calls
		// notifyDataSetChanged.
		charmAdapter = new RankListAdapter(GetCharmListActivity.this, null, charmList);
		channel_charmlist.setAdapter(charmAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivity = null;
		
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 查询主播魅力排行榜
			case WhatType.GET_CHAIRLIST_NOTIFY:
				Log.d(TAG, "handleMessage主播魅力排行榜 : " + msg.arg1);
				// An arg1 of 0 means success. A success message whose obj is null or of another
				// type is ignored without touching the list.
				if (msg.arg1 == 0) {
					if (msg.obj != null && msg.obj instanceof QueryChairCharmBillboardResp) {
						QueryChairCharmBillboardResp resp = (QueryChairCharmBillboardResp) msg.obj;
						Log.d(TAG, "handleMessage resp : " + resp);
						// Old rows are dropped even when the reply has a null or empty billboard
						// list, so such a reply leaves the list blank.
						charmList.clear();
						if (resp.getBillboards() != null) {
							int size = resp.getBillboards().size();
							Log.d(TAG, "handleMessage size : " + size);
							if (size > 0) {
								charmList.addAll(resp.getBillboards());
							}
							Log.d(TAG, "handleMessage richList : " + charmList);
						}
						charmAdapter.notifyDataSetChanged();
					}
				} else {
					// Any non-zero arg1 takes this branch: the empty layout is made visible and a
					// failure toast is shown.
					channel_empty_layout.setVisibility(View.VISIBLE);
					Log.d(TAG, "handleMessage主播魅力排行榜获取失败");
					Toast.makeText(GetCharmListActivity.this, "主播魅力排行榜获取失败", Toast.LENGTH_SHORT).show();
				}

			default:
				break;
			}
		}
	};

	/**
	 * Shows resultDesc in a SingleButtonDialog whose button finishes this page.
	 */
	private void loginError(String resultDesc) {
		new SingleButtonDialog(GetCharmListActivity.this, resultDesc,false, new View.OnClickListener() {
			@Override
			public void onClick(android.view.View view) {
				finish();
				return;
			};
		}).show();
	}
}
