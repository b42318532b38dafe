/*
 * Binds a list of gift counts to rows that each show a number and a name, reusing inflated rows
 * through a small view holder. The list is kept by reference, so the caller owns its contents.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.model.GiftCount;

import java.util.ArrayList;

/**
 *礼物数量列表的适配器
 *
 *
 */

public class GiftCountAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<GiftCount> list;
	LayoutInflater inflater;
	public GiftCountAdapter(Context context, ArrayList<GiftCount> list){
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * 获取listview礼物数量列表的行数
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * 获取行的所绑定的数据
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * 获取行id
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * listview中的每个item到显示到页面上的时候，调用这个方法适配数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		if(convertView == null){
			// Inflated once per new row; both text views are cached in the holder so recycled rows
			// skip the lookups.
			convertView = inflater.inflate(Res.layout.live_sdk_gift_count_select_items, null);
			viewHolder = new ViewHolder();
			viewHolder.txt_count = (TextView)convertView.findViewById(Res.id.live_sdk_txt_count);
			viewHolder.txt_name = (TextView)convertView.findViewById(Res.id.live_sdk_txt_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The count is turned into a String before setText, because passing an int to setText
		// would be read as a string resource id.
		viewHolder.txt_count.setText(list.get(position).getCount()+"");
		viewHolder.txt_name.setText(list.get(position).getName());
		return convertView;
	}
	
	/**
	 * Holds one row's two text views and is stored as the row's tag for reuse.
	 */
	class ViewHolder{
		TextView txt_count;
		TextView txt_name;
	}
}
