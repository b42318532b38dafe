/*
 * Ranking screen that hosts three tabs, day, week and month, each running its own
 * GetCharmListActivity started with the matching type extra. It reuses the channel_richlist_layout
 * layout and overwrites the title text. Tab selection is driven by three separate buttons rather
 * than by the TabHost indicators. onClick switches the current tab and disables the selected tab's
 * button while re-enabling the other two, so the disabled button marks the visible tab. The back
 * button finishes the screen.
 */
package com.fenberix.live.sdk.ui.channel;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

/**
 * 魅力榜
 * 
 */
public class CharmListActivity extends TabActivity implements OnClickListener {
	private TabHost tabhost;
	private Button btn_tab_day;
	private Button btn_tab_week;
	private Button btn_tab_month;
	private Button btn_richlist_back;
	private TextView tv_list_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.channel_richlist_layout);
		initView();
	}

	private void initView() {
		btn_richlist_back = (Button) findViewById(Res.id.btn_richlist_back);
		tv_list_title = (TextView) findViewById(Res.id.tv_list_title);
		tv_list_title.setText("讲师榜");
		btn_tab_day = (Button) findViewById(Res.id.btn_tab_day);
		btn_tab_week = (Button) findViewById(Res.id.btn_tab_week);
		btn_tab_month = (Button) findViewById(Res.id.btn_tab_month);

		tabhost = getTabHost();

		// The value stored under GetCharmListActivity.TYPE must be one that activity recognises
		// ("day", "week", "month" or "all"); any other non-null value makes it send no query.
		Intent intent_day = new Intent().setClass(this, GetCharmListActivity.class);
		intent_day.putExtra(GetCharmListActivity.TYPE, "day");
		TabSpec daySpec = tabhost.newTabSpec("day").setIndicator("day").setContent(intent_day);
		tabhost.addTab(daySpec);

		Intent intent_week = new Intent().setClass(this, GetCharmListActivity.class);
		intent_week.putExtra(GetCharmListActivity.TYPE, "week");
		TabSpec weekSpec = tabhost.newTabSpec("week").setIndicator("week").setContent(intent_week);
		tabhost.addTab(weekSpec);

		Intent intent_month = new Intent().setClass(this, GetCharmListActivity.class);
		intent_month.putExtra(GetCharmListActivity.TYPE, "month");
		TabSpec monthSpec = tabhost.newTabSpec("month").setIndicator("month").setContent(intent_month);
		tabhost.addTab(monthSpec);

		// Tab indices follow the order of the addTab calls (0 day, 1 week, 2 month), and onClick
		// depends on the same numbering. The initial button states match tab 0.
		tabhost.setCurrentTab(0);
		btn_tab_day.setEnabled(false);
		btn_tab_week.setEnabled(true);
		btn_tab_month.setEnabled(true);

		btn_richlist_back.setOnClickListener(this);
		btn_tab_day.setOnClickListener(this);
		btn_tab_week.setOnClickListener(this);
		btn_tab_month.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id. A click on a disabled button does not reach this listener,
		// so the button of the tab already shown is never handled.
		if (v.getId() == Res.id.btn_richlist_back) {
			finish();
		} else if (v.getId() == Res.id.btn_tab_day) {
			tabhost.setCurrentTab(0);
			btn_tab_day.setEnabled(false);
			btn_tab_week.setEnabled(true);
			btn_tab_month.setEnabled(true);
		} else if (v.getId() == Res.id.btn_tab_week) {
			tabhost.setCurrentTab(1);
			btn_tab_day.setEnabled(true);
			btn_tab_week.setEnabled(false);
			btn_tab_month.setEnabled(true);
		} else if (v.getId() == Res.id.btn_tab_month) {
			tabhost.setCurrentTab(2);
			btn_tab_day.setEnabled(true);
			btn_tab_week.setEnabled(true);
			btn_tab_month.setEnabled(false);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
