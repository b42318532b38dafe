/*
 * Binds each GiftInfo in the held list to a gift-menu row showing its name, either a sub-type
 * badge or a price, a selected state from GiftMainMenuDialog.selectGiftInfo, and an icon read from
 * local storage. When the icon file can't be decoded, getView starts a FileDownloadThread that
 * reports back to this adapter, and threadNum counts it. onDownloadFinished lowers that count,
 * then either posts message 0 to mHandler or deletes the failed file.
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
 * 礼物列表菜单 Adapter
 * 
 * 
 */
public class GiftInfoAdapter extends BaseAdapter implements OnDownloadListener{

	private static final String TAG = "GiftInfoAdapter";

	private Context mContext;
	private LayoutInflater myInflater = null;
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();
	/**
	 * Downloads started by getView that have not yet reached onDownloadFinished; a new one starts
	 * only while this is below three.
	 */
	private final AtomicInteger threadNum = new AtomicInteger();

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public GiftInfoAdapter(Context context, List<GiftInfo> list) {
		mContext = context;
		myInflater = LayoutInflater.from(mContext);
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList != null && position < mList.size() ? mList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatCarViewHolder holder = null;
		// A fresh row is inflated and its views are looked up once, then kept in the tag, so later
		// binds of a recycled row skip findViewById.
		if (convertView == null) {
			convertView = myInflater.inflate(Res.layout.live_sdk_gift_list_item,
					null);
			holder = new ChatCarViewHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(Res.id.live_sdk_layout_gift_item);
			/** 礼物图片 */
			holder.icon = (ImageView) convertView
					.findViewById(Res.id.live_sdk_iv_gift_icon);
			/** 有子分类时的标示 */
			holder.badge = (ImageView) convertView
					.findViewById(Res.id.live_sdk_iv_parent_icon);
			/** 礼物名称 */
			holder.name = (TextView) convertView
					.findViewById(Res.id.live_sdk_txt_gift_name);
			/** 礼物价格 */
			holder.count = (TextView) convertView
					.findViewById(Res.id.live_sdk_txt_gift_price);
			convertView.setTag(holder);
		} else {
			holder = (ChatCarViewHolder) convertView.getTag();
		}
		// Called on every bind before the new gift is applied, so the holder's default is in place
		// unless a decoded icon replaces it below.
		holder.setDefaultIcon();
		GiftInfo gift = mList.get(position);
		holder.name.setText(gift.getName());
		// Node "1" marks a gift with sub-types: it shows the badge and a prompt instead of a
		// price, and its selected state is not touched.
		if ("1".equals(gift.getNode())) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.count.setText("选择类型");
		} else {
			holder.badge.setVisibility(View.GONE);
			// Currency type "1" keeps the price in hundredths, so a price of 1250 shows as 12.5
			// followed by the currency name.
			if ("1".equals(gift.getCurrencyType())) {
				holder.count.setText(gift.getPrice().intValue() / 100d + gift.getCurrencyName());
			} else {
				holder.count.setText(gift.getPrice() + gift.getCurrencyName());
			}
			// The row is selected only when its id equals the id of
			// GiftMainMenuDialog.selectGiftInfo; a null selection or a null id deselects it.
			if (GiftMainMenuDialog.selectGiftInfo != null
					&& GiftMainMenuDialog.selectGiftInfo.getId() != null
					&& GiftMainMenuDialog.selectGiftInfo.getId().equals(
							gift.getId())) {
				holder.container.setSelected(true);
			} else {
				holder.container.setSelected(false);
			}
		}
		Bitmap iconBitmap = null;
		// Icons are kept under the storage dir in /live/gift, with the file name derived from the
		// URL, so decoding and downloading use the same path.
		String iconPath = EnvironmentManager.getInstance().getStorageDir() + ""
				+ "/live/gift" + File.separator
				+ FileUtil.getNewFileNameByUrl(gift.getIconUrl());
		try {
			// decodeFile yields null for a missing or unreadable file, and that null is what
			// triggers a download below.
			iconBitmap = BitmapFactory.decodeFile(iconPath);
		} catch (Exception e) {

		}
		if (iconBitmap == null && gift.iconDownloadState == 0
				&& gift.getIconUrl() != null && gift.getIconUrl().length() > 0) {
			if(threadNum.get() < 3){
				// Setting the state to 2 stops later binds of this gift from starting another
				// download, because only state 0 passes the check above.
				gift.iconDownloadState = 2;
				try {
					threadNum.incrementAndGet();
					Log.d(TAG, "开始下载礼物icon : "+gift.getIconUrl());
					FileDownloadThread thread = new FileDownloadThread("",
							gift.getIconUrl(), iconPath, GiftInfoAdapter.this,
							position);
					thread.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}
		if (iconBitmap != null) {
			holder.icon.setImageBitmap(iconBitmap);
			iconBitmap = null;
		}
		return convertView;
	}
	
	private Handler mHandler = new GiftInfoHandler(this);

	@Override
	public void onDownloadProgress(String url, int downloaded,
			int total, int id) {

	}

	@Override
	public void onDownloadFinished(int result, String url, String savePath,
			int position) {
		// The count drops first, so a slot is freed on success and on failure alike.
		threadNum.decrementAndGet();
		switch (result) {
		case PicDownloadThread.SUCCESS:
			Log.d(TAG, "礼物icon下载成功："+savePath);
			mHandler.sendEmptyMessage(0);
			break;

		default:
			Log.d(TAG, "礼物icon下载失败："+savePath);
			// The failed file is deleted so that a partial file is not decoded as the icon on a
			// later bind.
			FileUtil.deleteDownloadFile(savePath);
			break;
		}
		
	}
}
