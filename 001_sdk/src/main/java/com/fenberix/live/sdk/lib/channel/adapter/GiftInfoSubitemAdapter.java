/*
 * Fills the rows of the gift sub-item menu from a list of GiftInfo, showing the name, the price, a
 * selected state from GiftSubitemMenuDialog.selectGiftInfo, and an icon decoded from local
 * storage. An icon that is not on disk yet is fetched by a FileDownloadThread with this adapter as
 * its listener, and threadNum caps such downloads at three. onDownloadFinished releases the slot,
 * then posts message 0 to mHandler on success or deletes the file on failure.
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
import com.fenberix.live.sdk.lib.channel.dialog.GiftSubitemMenuDialog;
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
public class GiftInfoSubitemAdapter extends BaseAdapter implements OnDownloadListener{

	private static final String TAG = "GiftInfoSubitemAdapter";

	private Context mContext;
	private LayoutInflater myInflater = null;
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();
	/**
	 * Number of icon downloads started and not yet finished; getView starts no new download while
	 * this is three or more.
	 */
	private final AtomicInteger threadNum = new AtomicInteger();

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public GiftInfoSubitemAdapter(Context context, List<GiftInfo> list) {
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
		ChatGiftViewHolder holder = null;
		// The holder is created only along with a newly inflated row; a recycled row hands back
		// its holder through getTag.
		if (convertView == null) {
			convertView = myInflater.inflate(Res.layout.live_sdk_gift_list_sub_item,
					null);
			holder = new ChatGiftViewHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(Res.id.live_sdk_layout_gift_sub_item);
			/** 礼物图片 */
			holder.icon = (ImageView) convertView
					.findViewById(Res.id.live_sdk_iv_gift_icon);
			/** 礼物名称 */
			holder.name = (TextView) convertView
					.findViewById(Res.id.live_sdk_txt_gift_name);
			/** 礼物价格 */
			holder.count = (TextView) convertView
					.findViewById(Res.id.live_sdk_txt_gift_price);
			convertView.setTag(holder);
		} else {
			holder = (ChatGiftViewHolder) convertView.getTag();
		}
		// Runs before any data is bound, so a recycled row starts from the holder's default icon
		// and keeps it until a decoded file is set.
		holder.setDefaultIcon();
		GiftInfo gift = mList.get(position);
		holder.name.setText(gift.getName());
		// With currency type "1" the stored price is in hundredths, so 880 shows as 8.8 plus the
		// currency name; other types print the price as stored.
		if ("1".equals(gift.getCurrencyType())) {
			holder.count.setText(gift.getPrice().intValue() / 100d + gift.getCurrencyName());
		} else {
			holder.count.setText(gift.getPrice() + gift.getCurrencyName());
		}
		// Highlighting follows GiftSubitemMenuDialog.selectGiftInfo by id, and every bind sets the
		// state, so a recycled row never keeps an old highlight.
		if (GiftSubitemMenuDialog.selectGiftInfo != null
				&& GiftSubitemMenuDialog.selectGiftInfo.getId() != null
				&& GiftSubitemMenuDialog.selectGiftInfo.getId().equals(
						gift.getId())) {
			holder.container.setSelected(true);
		} else {
			holder.container.setSelected(false);
		}
		Bitmap iconBitmap = null;
		// The same storage-dir path under /live/gift is used both to decode the icon and as the
		// download target, with the file name derived from the URL.
		String iconPath = EnvironmentManager.getInstance().getStorageDir() + ""
				+ "/live/gift" + File.separator
				+ FileUtil.getNewFileNameByUrl(gift.getIconUrl());
		try {
			iconBitmap = BitmapFactory.decodeFile(iconPath);
		} catch (Exception e) {

		}
		// Only a gift whose icon is missing, whose state is still 0 and whose URL is non-empty may
		// be queued.
		if (iconBitmap == null && gift.iconDownloadState == 0
				&& gift.getIconUrl() != null && gift.getIconUrl().length() > 0) {
			if(threadNum.get() < 3){
				// The gift is marked 2 before the thread starts, so scrolling back to it does not
				// queue it again.
				gift.iconDownloadState = 2;
				try {
					threadNum.incrementAndGet();
					Log.d(TAG, "开始下载礼物icon : "+gift.getIconUrl());
					// The position passed here returns as the last argument of onDownloadFinished.
					FileDownloadThread thread = new FileDownloadThread("",
							gift.getIconUrl(), iconPath, GiftInfoSubitemAdapter.this,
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
	
	private Handler mHandler = new GiftSubitemHandler(this);

	@Override
	public void onDownloadProgress(String url, int downloaded,
			int total, int id) {

	}

	@Override
	public void onDownloadFinished(int result, String url, String savePath,
			int position) {
		// Decremented on every outcome so the three-download cap frees a slot.
		threadNum.decrementAndGet();
		switch (result) {
		case PicDownloadThread.SUCCESS:
			Log.d(TAG, "礼物icon下载成功："+savePath);
			// On success the callback only sends empty message 0 to mHandler and touches no view
			// itself.
			mHandler.sendEmptyMessage(0);
			break;

		default:
			Log.d(TAG, "礼物icon下载失败："+savePath);
			// Deleting the file on failure keeps a broken file from being decoded later.
			FileUtil.deleteDownloadFile(savePath);
			break;
		}
		
	}
}
