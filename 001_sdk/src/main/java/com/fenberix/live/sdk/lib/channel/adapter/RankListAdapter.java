/*
 * Feeds a ranking list from one of two sources, wealth entries or charm entries, and fetches each
 * entry's medal icon on demand. getView binds the rank, name and colors, then tries to decode the
 * medal from a file under the storage directory. If the file is missing, getView starts a
 * FileDownloadThread with this adapter as its listener. onDownloadFinished lowers the in-flight
 * counter and, on success, messages mHandler, a RankListHandler built around this adapter. An
 * entry's iconDownloadState is set to 2 when its download starts, so later getView calls skip that
 * entry while the state stays 2.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.interfaces.logic.model.ChairCharmBillboard;
import com.fenberix.live.sdk.interfaces.logic.model.UserWealthBillboard;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RankListAdapter extends BaseAdapter implements OnDownloadListener
{
	
	private Context context;
	private List<UserWealthBillboard> richList;
	private List<ChairCharmBillboard> chairList;
	/**
	 * Counts downloads that have started but not yet finished. getView starts a new download only
	 * while this is below 3.
	 */
	private final AtomicInteger threadNum = new AtomicInteger();
	
	
	public RankListAdapter(Context context, List<UserWealthBillboard> richList, 
			List<ChairCharmBillboard> chairList)
	{
		this.context = context;
		this.chairList = chairList;
		this.richList = richList;
	}

	
	@Override
	public int getCount() 
	{
		int count = 0;
		
		// richList wins whenever it is non-null, and chairList is read only when richList is null,
		// so at least one of the two must be non-null.
		if(richList!=null)
		{
			count = richList.size();
		}
		else
		{
			count = chairList.size();
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) 
	{
		Object object = null;
		
		if(richList!=null)
		{
			object = richList.get(position);
		}
		else
		{
			object = chairList.get(position);
		}
		
		
		return object;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		ViewHolder holder;
		
		// Views are inflated and looked up only for a fresh row. A recycled convertView carries
		// its ViewHolder in its tag.
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(Res.layout.channel_ranklist_item, null);
			
			holder = new ViewHolder();
			
			holder.ll_ranklist_bg = (LinearLayout) convertView.findViewById(Res.id.ll_ranklist_bg);
			holder.iv_ranklist_order = (ImageView) convertView.findViewById(Res.id.iv_ranklist_order);
			holder.tv_ranklist_order = (TextView) convertView.findViewById(Res.id.tv_ranklist_order);
			holder.iv_ranklist_icon = (ImageView) convertView.findViewById(Res.id.iv_ranklist_icon);
			holder.tv_ranklist_name = (TextView) convertView.findViewById(Res.id.tv_ranklist_name);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Exactly one of rich and chair gets filled, following the same richList-first rule as
		// getCount.
		UserWealthBillboard rich = null;
		ChairCharmBillboard chair = null;
		
		if(richList!=null)
		{
			rich = richList.get(position);
		}
		else
		{
			chair = chairList.get(position);
		}
		
		
		//4名之后
		if(position>2)
		{
			holder.iv_ranklist_order.setVisibility(View.GONE);
			holder.tv_ranklist_order.setVisibility(View.VISIBLE);
			holder.tv_ranklist_order.setText((position+1)+"");
			
			if(richList!=null && rich!=null)
			{
				holder.tv_ranklist_name.setText(rich.getNickname());
			}
			else
			{
				holder.tv_ranklist_name.setText(chair.getNickname());
			}
			
			holder.tv_ranklist_name.setTextColor(Color.BLACK);
			
			holder.ll_ranklist_bg.setBackgroundResource(Res.drawable.layout_boder);
		}
		else//1-3名
		{
			holder.iv_ranklist_order.setVisibility(View.VISIBLE);
			holder.tv_ranklist_order.setVisibility(View.GONE);
			
			// Positions 0, 1 and 2 each get their own border and order image. The outer test keeps
			// any other position out of this switch.
			switch(position)
			{
				case 0:
					holder.ll_ranklist_bg.setBackgroundResource(Res.drawable.layout_boder_order1);
					holder.iv_ranklist_order.setImageResource(Res.drawable.channel_ranklist_order1);
					break;

				case 1:
					holder.ll_ranklist_bg.setBackgroundResource(Res.drawable.layout_boder_order2);
					holder.iv_ranklist_order.setImageResource(Res.drawable.channel_ranklist_order2);
					break;
					
				case 2:
					holder.ll_ranklist_bg.setBackgroundResource(Res.drawable.layout_boder_order3);
					holder.iv_ranklist_order.setImageResource(Res.drawable.channel_ranklist_order3);
					break;
			}
			
			holder.tv_ranklist_name.setTextColor(Color.WHITE);
			
			if(richList!=null && rich!=null)
			{
				holder.tv_ranklist_name.setText(rich.getNickname());
			}
			else
			{
				holder.tv_ranklist_name.setText(chair.getNickname());
			}
		}
		
		//等级图标下载
		if(richList!=null && rich!=null)
		{
			if(rich.getMedalIconUrl()!=null && rich.getMedalIconUrl().length()>0)
			{
				Bitmap iconBitmap = null;
				
				// The path combines the storage directory, the /live/gift folder and a name
				// derived from the URL. The download below writes to this same path, so a later
				// getView can decode the file from it.
				final String iconPath = EnvironmentManager.getInstance().getStorageDir()+"/live/gift"+File.separator+FileUtil.getNewFileNameByUrl(rich.getMedalIconUrl());
				
				try
				{
					// decodeFile returns null when the file is missing or cannot be decoded, and
					// that null is what lets a download start below.
					iconBitmap = BitmapFactory.decodeFile(iconPath);
				}
				catch(Exception e)
				{
					iconBitmap = null;
				}
				
				// Three gates apply: no bitmap yet, state 0, and fewer than three downloads in
				// flight. If only the cap blocks the download, the state stays 0 and a later
				// getView tries again.
				if(iconBitmap==null && rich.iconDownloadState==0 && rich.getMedalIconUrl()!=null && rich.getMedalIconUrl().length()>0 && threadNum.get()<3)
				{
					// The state is set to 2 before the thread starts, so a redraw during the
					// download does not start a second fetch for this entry.
					rich.iconDownloadState = 2;
					try 
					{
						threadNum.incrementAndGet();
						// The row position goes in as the id, which onDownloadFinished does not
						// read.
						new FileDownloadThread("", rich.getMedalIconUrl(), iconPath, this, position).start();
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				
				if(iconBitmap!=null)
				{
					holder.iv_ranklist_icon.setImageBitmap(iconBitmap);
					iconBitmap = null;
				}
				else
				{
					// Not downloaded yet: a recycled row does not keep another entry's medal.
					holder.iv_ranklist_icon.setImageBitmap(null);
				}
			}
			else
			{
				holder.iv_ranklist_icon.setImageBitmap(null);
			}
		}
		else
		{
			// This charm branch mirrors the wealth branch on the chair entry: same path scheme,
			// same three gates and same shared counter.
			if(chair.getMedalIconUrl()!=null && chair.getMedalIconUrl().length()>0)
			{
				Bitmap iconBitmap = null;
				
				final String iconPath = EnvironmentManager.getInstance().getStorageDir()+"/live/gift"+File.separator+FileUtil.getNewFileNameByUrl(chair.getMedalIconUrl());
				
				try
				{
					iconBitmap = BitmapFactory.decodeFile(iconPath);
				}
				catch(Exception e)
				{
					iconBitmap = null;
				}
				
				if(iconBitmap==null && chair.iconDownloadState==0 && chair.getMedalIconUrl()!=null && chair.getMedalIconUrl().length()>0 && threadNum.get()<3)
				{
					chair.iconDownloadState = 2;
					try 
					{
						threadNum.incrementAndGet();
						new FileDownloadThread("", chair.getMedalIconUrl(), iconPath, this, position).start();
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				
				if(iconBitmap!=null)
				{
					holder.iv_ranklist_icon.setImageBitmap(iconBitmap);
					iconBitmap = null;
				}
				else
				{
					// Not downloaded yet: a recycled row does not keep another entry's medal.
					holder.iv_ranklist_icon.setImageBitmap(null);
				}
			}
			else
			{
				holder.iv_ranklist_icon.setImageBitmap(null);
			}
		}
		
		
		return convertView;
	}

	//等级图标下载
	@Override
	public void onDownloadProgress(String urlString, int progress,
			int sum, int id) 
	{
		
	}


	@Override
	public void onDownloadFinished(int status, String urlString,
			String filePath, int id) 
	{
		// The counter is decremented before the status check, so a failure also frees a slot for
		// the next getView.
		threadNum.decrementAndGet();
		
		switch (status) 
		{
			case PicDownloadThread.SUCCESS:
				// Only a success signals mHandler, with message 0. No bitmap is passed along, so
				// the next getView must decode the saved file.
				mHandler.sendEmptyMessage(0);
				break;

			default:
				// A failed download's file is deleted, so nothing partial stays at the cached
				// path.
				FileUtil.deleteDownloadFile(filePath);
				break;
		}
	}

	
	/**
	 * As a field initializer, this runs during construction before the constructor body, so the
	 * handler exists before any download can finish.
	 */
	private Handler mHandler = new RankListHandler(this);
	
	
	/**
	 * Holds a row's views, so getView looks them up only when it inflates a new row.
	 */
	public class ViewHolder 
	{
		
		LinearLayout ll_ranklist_bg;
		ImageView iv_ranklist_order;
		TextView tv_ranklist_order;
		ImageView iv_ranklist_icon;
		TextView tv_ranklist_name;

	}
	
}
