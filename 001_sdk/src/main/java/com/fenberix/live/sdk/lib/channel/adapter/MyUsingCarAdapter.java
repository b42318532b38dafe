/*
 * Lists the user's cars (MatInfo), showing each one's name, expiry text, image and a use button or
 * an in-use button. getView decodes the car image from the car folder under the storage dir and
 * otherwise starts a FileDownloadThread with this adapter as listener. threadNum limits these
 * downloads to three, and downloading stops a second download of a file already in progress.
 * onDownloadFinished releases both, and then either posts message 0 to mHandler or deletes the
 * failed file. Each use button gets a UsingCarClickListener built from this adapter and its row's
 * car.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.interfaces.logic.model.MatInfo;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.lib.channel.util.TimeUtil;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 座驾列表 Adapter
 * 
 * 
 */
public class MyUsingCarAdapter extends BaseAdapter implements OnDownloadListener{

	private final String TAG = "CarGiftListAdapter";

	private Context mContext;
	private LayoutInflater myInflater = null;
	private List<MatInfo> mList = new ArrayList<MatInfo>();
	/**
	 * Car image downloads in progress; incremented in getView and decremented in
	 * onDownloadFinished.
	 */
	private final AtomicInteger threadNum = new AtomicInteger();
	/** Car images being downloaded, so that one file has one download at a time. */
	private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * Package-private and set once from the constructor; getView uses it nowhere in this file.
	 */
	View.OnClickListener listener;
	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public MyUsingCarAdapter(Context context, List<MatInfo> list, View.OnClickListener listener) {
		mContext = context;
		myInflater = LayoutInflater.from(mContext);
		this.mList = list;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list is never read until one is supplied.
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
		GiftViewHolder holder = null;
		// The holder is built only for a newly inflated row; a recycled row returns its own
		// through getTag.
		if (convertView == null) {
			convertView = myInflater.inflate(Res.layout.live_sdk_using_car_list,
					null);
			holder = new GiftViewHolder();
			/** 座驾图片 */
			holder.icon = (ImageView) convertView
					.findViewById(Res.id.live_sdk_iv_car_icon);
			/** 座驾名称 */
			holder.name = (TextView) convertView
					.findViewById(Res.id.live_sdk_txt_car_name);
			/** 座驾使用结束时间 */
			holder.price = (TextView) convertView
					.findViewById(Res.id.live_sdk_tv_car_usting_end_time);
			/** 座驾使用按钮 */
			holder.useButton = (Button)convertView
					.findViewById(Res.id.live_sdk_btn_use);
			holder.usingButton = (Button)convertView
					.findViewById(Res.id.live_sdk_btn_using);
			
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// Runs before the new car is bound, so a recycled row shows the holder's default image
		// until a decoded file replaces it.
		holder.setDefaultIcon();
		MatInfo car = mList.get(position);
		holder.name.setText(car.getMatName());
		// A car with an expiry time shows the formatted date followed by "到期", while a null expiry
		// shows "已过期".
		if(car.getExpireTime() != null){
			holder.price.setText(TimeUtil.toDateStr(car.getExpireTime().longValue()) + "到期");
		}else{
			holder.price.setText("已过期");
		}
		// Status "1" means the car is in use: only the in-use button shows; any other status shows
		// only the use button.
		if("1".equals(car.getStatus())){
			holder.useButton.setVisibility(View.GONE);
			holder.usingButton.setVisibility(View.VISIBLE);
		}else{
			holder.useButton.setVisibility(View.VISIBLE);
			holder.usingButton.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind, so a recycled row's button always acts on the
		// car now in that row.
		holder.useButton.setOnClickListener(new UsingCarClickListener(this, car));
		
		Bitmap iconBitmap = null;
		// Car images go to a car folder under the storage dir, named from the URL, and the same
		// path serves for decoding and as the download target.
		String iconPath = EnvironmentManager.getInstance().getStorageDir() + ""
				+ "/car" + File.separator
				+ FileUtil.getNewFileNameByUrl(car.getMatUrl());
		try {
			// A missing or unreadable file decodes to null, and any exception is swallowed so the
			// row still renders.
			iconBitmap = BitmapFactory.decodeFile(iconPath);
		} catch (Exception e) {

		}
		// A car whose file is not yet on disk starts a download while fewer than three are running
		// and none is running for that file.
		if (iconBitmap == null
				&& car.getMatUrl() != null && car.getMatUrl().length() > 0) {
			// downloading.add runs only when a slot is free, and it returns false for a path
			// already being fetched, so no duplicate thread starts and no path is claimed while
			// the cap is reached.
			if(threadNum.get() < 3 && downloading.add(iconPath)){
				try {
					threadNum.incrementAndGet();
					Log.d(TAG, "开始下载礼物icon : "+car.getMatUrl());
					// The row position passed here comes back as onDownloadFinished's position
					// argument, which that method does not use.
					FileDownloadThread thread = new FileDownloadThread("",
							car.getMatUrl(), iconPath, MyUsingCarAdapter.this,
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
	
	private Handler mHandler = new CarHandler(this);

	@Override
	public void onDownloadProgress(String url, int downloaded,
			int total, int id) {

	}

	@Override
	public void onDownloadFinished(int result, String url, String savePath,
			int position) {
		// The count drops first, so a slot frees on success and failure alike.
		threadNum.decrementAndGet();
		switch (result) {
		case PicDownloadThread.SUCCESS:
			Log.d(TAG, "礼物icon下载成功："+savePath);
			mHandler.sendEmptyMessage(0);
			break;

		default:
			Log.d(TAG, "礼物icon下载失败："+savePath);
			// The failed file is deleted so a later bind decodes nothing and can try the download
			// again.
			FileUtil.deleteDownloadFile(savePath);
			break;
		}
		// Removing the path after either outcome lets a later bind start a new download; this
		// frees the entry only if savePath equals the iconPath string that getView added.
		downloading.remove(savePath);
	}
}
