/*
 * One page of the user wealth ranking. It reads the period from the "type" extra, asks
 * FenberixLive for the matching billboard and lists the reply through RankListAdapter. The query
 * goes out in onCreate before initView creates richList and its adapter. Results are read from
 * Messages arriving at the public handler, while the static mActivity points at the page from
 * onCreate until onDestroy. A successful reply refills the list; a failed one shows the empty
 * layout and a toast.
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
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserWealthBillboard;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.RankListAdapter;
import com.fenberix.live.sdk.lib.channel.dialog.SingleButtonDialog;
import com.fenberix.live.sdk.lib.logic.WhatType;

import java.util.ArrayList;
import java.util.List;

/**
 * 富豪榜
 * 
 */
public class GetRichListActivity extends Activity {

	private final String TAG = "GetRichListActivity";
	/**
	 * Set by each new instance in onCreate and cleared by any instance's onDestroy, so it is null
	 * once a page that set it is destroyed.
	 */
	public static GetRichListActivity mActivity = null;
	public static final String TYPE = "type"; // 排行榜代码

	private ListView channel_richlist;
	LinearLayout channel_empty_layout;

	private FenberixLive fenberixLive;
	private String type = null; // 排行榜榜上代码

	List<UserWealthBillboard> richList;
	RankListAdapter richAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.channel_richlist_page);
		mActivity = this;
		initLive();
		initView();
	}

	private void initLive() {
		getWindowManager().getDefaultDisplay();
		getRichList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivity = null;
	}

	/**
	 * Maps the type extra to a period code: "day" to DAY, "week" to WEEK, "month" to MONTH and
	 * "all" to ALL. Any other non-null value sends no request and gives no feedback, leaving the
	 * list empty.
	 */
	private void getRichList() {
		type = getIntent().getStringExtra(TYPE);
		fenberixLive = FenberixLive.getInstance();
		if (fenberixLive != null && type != null) {
			if (type.equals("day")) {
				// 获取用户财富排行榜日榜
				fenberixLive.queryUserWealthBillboard("DAY");
			} else if (type.equals("week")) {
				// 获取用户财富排行榜周榜
				fenberixLive.queryUserWealthBillboard("WEEK");
			} else if (type.equals("month")) {
				// 获取用户财富排行榜月榜
				fenberixLive.queryUserWealthBillboard("MONTH");
			} else if (type.equals("all")) {
				// 获取用户财富排行榜总榜
				fenberixLive.queryUserWealthBillboard("ALL");
			}
		} else {
			// A missing FenberixLive instance or type extra closes the page. The rest of onCreate,
			// including initView, still runs, because finish does not return from onCreate.
			Toast.makeText(GetRichListActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void initView() {
		channel_richlist = (ListView) findViewById(Res.id.channel_richlist);
		channel_empty_layout = (LinearLayout) findViewById(Res.id.channel_empty_layout);
		richList = new ArrayList<UserWealthBillboard>();
		// The wealth list goes in the adapter's second argument with null in the third, the
		// reverse of the charm page. The handler refills richList and then notifies the adapter.
		richAdapter = new RankListAdapter(GetRichListActivity.this, richList, null);
		channel_richlist.setAdapter(richAdapter);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			// 查询用户财富排行榜
			case WhatType.GET_RANKLIST_NOTIFY:
				Log.d(TAG, "handleMessage用户排行榜 : " + msg.arg1);
				// Zero in arg1 marks success. On success, an obj that is null or not a
				// QueryUserWealthBillboardResp leaves the list untouched.
				if (msg.arg1 == 0) {
					if (msg.obj != null && msg.obj instanceof QueryUserWealthBillboardResp) {
						QueryUserWealthBillboardResp resp = (QueryUserWealthBillboardResp) msg.obj;
						Log.d(TAG, "handleMessage resp : " + resp);
						// The previous rows are cleared before the null check, so a reply with no
						// billboard list empties the page rather than keeping stale entries.
						richList.clear();
						if (resp.getBillboards() != null) {
							int size = resp.getBillboards().size();
							Log.d(TAG, "handleMessage size : " + size);
							if (size > 0) {
								richList.addAll(resp.getBillboards());
							}
							Log.d(TAG, "handleMessage richList : " + richList);
						}
						richAdapter.notifyDataSetChanged();
					}
				} else {
					// Any non-zero arg1 makes the empty layout visible and shows a failure toast.
					channel_empty_layout.setVisibility(View.VISIBLE);
					Log.d(TAG, "handleMessage用户排行榜获取失败");
					Toast.makeText(GetRichListActivity.this, "用户排行榜获取失败", Toast.LENGTH_SHORT).show();
				}

			default:
				break;
			}
		}
	};

	/**
	 * Displays resultDesc in a SingleButtonDialog; pressing its button finishes this page.
	 */
	private void loginError(String resultDesc) {
		new SingleButtonDialog(GetRichListActivity.this, resultDesc,false, new View.OnClickListener() {
			@Override
			public void onClick(android.view.View view) {
				finish();
				return;
			};
		}).show();
	}
}
