/*
 * Keeps a two-column room grid in step with the SDK. The constructor hands one shared list to the
 * adapter, subscribes to the default EventBus and asks for the play list. Each later response
 * refills that list and redraws the grid.
 */
package com.fenberix.live.sdk.ui.channel.widgt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.RoomInfo;
import com.fenberix.live.sdk.lib.channel.adapter.LiveListAdapter;
import com.fenberix.live.sdk.ui.channel.LiveRoomActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Room list in two columns. It asks for the play list and shows every GetPlayListResp that
 * LvieRespondListenerImpl posts on EventBus; tapping a room opens
 * LiveRoomActivity with its room id. The owner calls unregister() when it is destroyed.
 */
public class LiveListWidget extends GridView {

	/**
	 * The adapter reads this same list, so it is refilled in place and never reassigned.
	 */
	private List<RoomInfo> mList = new ArrayList<RoomInfo>();
	private LiveListAdapter adapter;

	public LiveListWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(2);
		// The inflating context must be an Activity, or this cast fails.
		adapter = new LiveListAdapter((Activity) context, mList);
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RoomInfo info = (RoomInfo) parent.getItemAtPosition(position);
				Intent intent = new Intent(getContext(), LiveRoomActivity.class);
				intent.putExtra(LiveRoomActivity.ROOM_ID, info.getRoomId());
				getContext().startActivity(intent);
			}
		});
		// The MainThread suffix on the handler below has the bus deliver responses on the main
		// thread.
		EventBus.getDefault().register(this, "onGetPlayListResp");
		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().getPlayListReq();
		}
	}

	public void onGetPlayListRespMainThread(GetPlayListResp resp) {
		// A null response or list keeps the rooms already shown. Otherwise the rows are replaced,
		// not appended, so one list posted twice still gives one row per room.
		if (resp != null && resp.getPlayList() != null) {
			mList.clear();
			mList.addAll(resp.getPlayList());
			adapter.notifyDataSetChanged();
		}
	}

	public void unregister() {
		EventBus.getDefault().unregister(this);
	}
}
