/*
 * Binds RoomInfo entries to live-room grid items: room name without line breaks, room id, viewer
 * count and a cover image. The cover is decoded from a file under the storage dir named from the
 * room URL. A cover that is missing there is downloaded by a FileDownloadThread reporting to a
 * LiveGiftDownloadListener, with giftThreadNum counting the downloads and downloading keeping the
 * paths in flight. Those two fields and handler are package-private, so helper classes in this
 * package can reach them.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.interfaces.logic.model.RoomInfo;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.util.DisplayUtil;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ListView填充数据类
 * 
 * 
 */
public class LiveListAdapter extends BaseAdapter {

	private final String TAG = "LiveListAdapter";

	Handler handler = new LiveListHandler(this);

	private List<RoomInfo> mList = new ArrayList<RoomInfo>();
	/**
	 * Count of cover downloads in progress; getView starts another only while it is three or less.
	 */
	final AtomicInteger giftThreadNum = new AtomicInteger();
	/** Cover files being downloaded, so that one file has one download at a time. */
	final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());
	private LayoutInflater myInflater = null;
	private double proportion = 1;
	private int height = 137;
	public LiveListAdapter(Activity activity, List<RoomInfo> list) {
		mList = list;
		myInflater = LayoutInflater.from(activity);
		// Each cover is half the screen width less 3dp tall: on a 1080px-wide screen where 3dp
		// comes to 9px, that is 540 - 9 = 531px.
		height = activity.getResources().getDisplayMetrics().widthPixels/2 - DisplayUtil.dip2px(activity, 3.0F);
	}

	@Override
	public int getCount() {
		if (null == mList) {
			return 0;
		} else {
			return mList.size();
		}
	}

	// 获取item
	@Override
	public Object getItem(int position) {
		// Unlike getCount, this method does not check for a null list or the range of the
		// position.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveListViewHolder holder = null;
		if (convertView == null) {
			convertView = myInflater.inflate(Res.layout.live_list_item, null);
			holder = new LiveListViewHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(Res.id.iv_room_icon);
			// The height is applied only when a row is inflated, because recycled rows already
			// carry it.
			holder.icon.getLayoutParams().height = height;
			holder.icon.invalidate();
			holder.name = (TextView) convertView
					.findViewById(Res.id.txt_room_name);
			holder.roomId = (TextView) convertView
					.findViewById(Res.id.txt_room_id);
			holder.count = (TextView) convertView
					.findViewById(Res.id.txt_room_people_count);
			convertView.setTag(holder);
		} else {
			holder = (LiveListViewHolder) convertView.getTag();
		}
		holder.setDefaultIcon();
		RoomInfo info = mList.get(position);
		// Newlines are stripped so a room name spreads over no more than one line of text.
		holder.name.setText(info.getRoomName().replaceAll("\n", ""));
		holder.roomId.setText("ID: " + info.getRoomId());
		holder.count.setText(info.getRoomPeoples() + "");
		String url = info.getRoomUrl();
		// Rooms with an empty URL get no decode and no download, and they keep whatever
		// setDefaultIcon put in place.
		if (StringUtils.isNotEmpty(url)) {
			Bitmap iconBitmap = null;
			String iconPath = EnvironmentManager.getInstance().getStorageDir()
					+ "" + "/live/gift" + File.separator
					+ FileUtil.getNewFileNameByUrl(url);
			try {
				iconBitmap = BitmapFactory.decodeFile(iconPath);
			} catch (Exception e) {
				Log.e(TAG, "iconBitmap" + e.getStackTrace().toString());
			}
			// downloading.add comes last, so a path is claimed only after the other checks pass;
			// it returns false when the path is already claimed, which blocks a second download of
			// the same cover.
			if (iconBitmap == null && StringUtils.isNotEmpty(iconPath)
					&& giftThreadNum.get() <= 3 && downloading.add(iconPath)) {
				giftThreadNum.incrementAndGet();
				FileDownloadThread thread = new FileDownloadThread("1", url,
						iconPath, new LiveGiftDownloadListener(this), 0);
				thread.start();
			}
			if (iconBitmap != null) {
				holder.icon.setImageBitmap(iconBitmap);
			}
			iconBitmap = null;
		}
		return convertView;
	}
}
