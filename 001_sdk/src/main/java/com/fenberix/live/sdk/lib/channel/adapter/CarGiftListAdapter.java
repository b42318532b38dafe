/*
 * Fills the gift list with parent vehicle rows and their validity-period child rows. The two kinds
 * are told apart by node "1". Parent rows show a name, a badge and a prompt. Child rows show days
 * and price, and are marked selected when their id matches GiftMainMenuDialog.selectCarGiftInfo.
 * Icons for both kinds come from a car folder under the storage directory. A missing icon starts a
 * background download, capped at three at once by threadNum. On success onDownloadFinished signals
 * mHandler, and on failure it deletes the file.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 礼物列表适配器
 *
 */
public class CarGiftListAdapter extends BaseAdapter implements OnDownloadListener {
	private final String TAG = "CarGiftListAdapter";
	private Context mContext;
	private LayoutInflater myInflater = null;
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();

	public CarGiftListAdapter(Context context, List<GiftInfo> list) {
		mContext = context;
		myInflater = LayoutInflater.from(context);
		// Keeps the caller's list by reference. A null list makes getCount return 0, so no rows
		// are built.
		this.mList = list;
	}

	@Override
	public int getCount() {
		if (null == mList) {
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end yields null instead of an exception.
		if (null != mList && position < mList.size()) {
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatCarViewHolder holder;
		// A recycled row reuses the holder stored in its tag, so the view lookups run only on
		// first inflation.
		if (convertView == null) {
			convertView = myInflater.inflate(Res.layout.live_sdk_gift_list_item, null);
			holder = new ChatCarViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(Res.id.live_sdk_layout_gift_item);
			holder.icon = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_gift_icon);
			holder.badge = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_parent_icon);
			holder.name = (TextView) convertView.findViewById(Res.id.live_sdk_txt_gift_name);
			holder.count = (TextView) convertView.findViewById(Res.id.live_sdk_txt_gift_price);
			convertView.setTag(holder);
		} else {
			holder = (ChatCarViewHolder) convertView.getTag();
		}
		// 默认图标
		holder.setDefaultIcon();

		GiftInfo info = mList.get(position);
		// node=1为父车辆
		if("1".equals(info.getNode())) {
			// Parent rows show the gift's own name, and child rows show their validity in days.
			holder.name.setText(info.getName());
			// 显示小图标
			holder.badge.setVisibility(View.VISIBLE);
			// A parent row shows a prompt instead of a price and is never marked selected, because
			// selection is only matched on child rows.
			holder.count.setText("选择时效");
			holder.container.setSelected(false);
		} else {
			// 名称为时间
			holder.name.setText(info.getValidTime()+"天");
			// 子项的没有小图标，设置为不显示
			holder.badge.setVisibility(View.GONE);
			
			// 货币类型 
			holder.count.setText(info.getPrice() + info.getCurrencyName());
			
			// Unlike the subitem adapter, the child price above is shown as stored, with no
			// division by 100 for any currency type.
			if (GiftMainMenuDialog.selectCarGiftInfo != null && GiftMainMenuDialog.selectCarGiftInfo.getId() != null
					&& GiftMainMenuDialog.selectCarGiftInfo.getId().equals(info.getId())) {
				holder.container.setSelected(true);
			} else {
				holder.container.setSelected(false);
			}
		}
		
		

		// 获取图标路径
		Bitmap bitMap = null;
		// Parent and child rows both build the path from the icon URL, so rows sharing a URL share
		// one cached file.
		String fullName = EnvironmentManager.getInstance().getStorageDir() + "/car" + File.separator + FileUtil.getNewFileNameByUrl(info.getIconUrl());

		try {
			// A missing or unreadable file leaves bitMap null, which leads into the download
			// branch.
			bitMap = BitmapFactory.decodeFile(fullName);
		} catch (Exception e) {
		}
		// Only items whose iconDownloadState is 0 are fetched. It is set to 2 before starting, so
		// the same item is not fetched again even after a failure.
		if (bitMap == null && info.iconDownloadState == 0) {
			if (info.getIconUrl() != null && info.getIconUrl().length() > 0) {
				// With three downloads in flight, the state stays 0 and a later getView retries.
				if (threadNum.get() < 3) {
					info.iconDownloadState = 2;
					// 下载图片
					try {
						threadNum.incrementAndGet();
						Log.d(TAG, "开始下载礼物icon : " + info.getIconUrl());
						FileDownloadThread downloadThread = new FileDownloadThread("",info.getIconUrl(), fullName, CarGiftListAdapter.this, position);
						downloadThread.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (bitMap != null) {
			holder.icon.setImageBitmap(bitMap);
			bitMap = null;
		}
		return convertView;
	}

	/**
	 * Shared between getView and the download callback, hence atomic.
	 */
	private final AtomicInteger threadNum = new AtomicInteger();

	@Override
	public void onDownloadProgress(String url, int downloaded, int total, int id) {
	}

	@Override
	public void onDownloadFinished(int result, String url, String savePath, int position) {
		// Lowered for every result, so a failure also frees a download slot.
		threadNum.decrementAndGet();
		switch (result) {
			case PicDownloadThread.SUCCESS:
				Log.d(TAG, "礼物icon下载成功：" + savePath);
				// Sends an empty message 0; the handler decides what to refresh.
				mHandler.sendEmptyMessage(0);
				break;
			default:
				Log.d(TAG, "礼物icon下载失败：" + savePath);
				// Clearing the failed file keeps a broken image from being read from the cache
				// path next time.
				FileUtil.deleteDownloadFile(savePath);
				break;
		}
	}

	/**
	 * Built with this adapter so it can reach the adapter after a successful download.
	 */
	private Handler mHandler = new CarGiftListHandler(this);
}
