/*
 * Bottom sheet for picking a gift and a quantity, then handing both to an OnClickGiftListener. The
 * constructor copies the gift list and builds the quantity presets. onCreate wires the views,
 * splits the gifts into grids of eight inside a ScrollLayout with one indicator per page, and asks
 * FenberixLive for two currency balances. Tapping a grid cell stores the gift in the static
 * selectGiftInfo, the count label opens a popup that replaces mGiftCount, and the give button
 * dismisses the dialog before reporting both. Balances arrive as an EventBus event, and dismiss
 * unregisters the dialog and clears the static mLauncher.
 */
package com.fenberix.live.sdk.lib.channel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserBalance;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.channel.adapter.GiftInfoSubitemAdapter;
import com.fenberix.live.sdk.lib.channel.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.channel.model.GiftCount;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;
import com.fenberix.live.sdk.ui.channel.widgt.PageControlView;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GiftSubitemMenuDialog extends Dialog {

	private static final String TAG = "GiftSubitemMenuDialog";
	
	Context context;
	/**
	 * Static handle to the most recently created dialog; set in onCreate and cleared in dismiss,
	 * so it is null before any dialog is created and after one is dismissed.
	 */
	public static GiftSubitemMenuDialog mLauncher = null;
	/**
	 * Gifts per grid page; with four columns this gives two rows per page.
	 */
	private static final int PAGE_MAX_SIZE = 8;
	
	PageControlView pageControl;
	TextView live_sdk_txt_count;
	private Button live_sdk_btn_give_gift;
	ScrollLayout mScrollLayout;
	private TextView live_sdk_txt_balance1;
	private TextView live_sdk_txt_balance2;
	private Button btn_recharge;

	/**
	 * Holds its own references to the constructor's gifts, so later changes to the caller's list
	 * do not change the pages.
	 */
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();
	
	OnClickGiftListener mGiftListener;
	
	/**礼物数量选择*/
	PopupWindow popupWindow;
	private View popupView;
	private ListView listView;
	private GiftCountAdapter mGiftCountAdapter;
	private ArrayList<GiftCount> mGiftCountList = new ArrayList<GiftCount>();
	
	/**
	 * Static, so it outlives this instance; onCreate resets it to null, and the give button will
	 * not send while it is null.
	 */
	public static GiftInfo selectGiftInfo;
	/**
	 * Currently chosen quantity preset; starts as the first preset, count 1, and is replaced from
	 * the count popup.
	 */
	GiftCount mGiftCount;
	
	public GiftSubitemMenuDialog(Context context, List<GiftInfo> list, OnClickGiftListener listener) {
		super(context, Res.style.GiftSubitemMenuDialog);
		this.context = context;
		mList.clear();
		// A null list leaves mList empty, which later yields zero pages.
		if(list != null) {
			mList.addAll(list);
		}
		
		mGiftListener = listener;
		
		setGiftCountListData();
	}
	
	/**
	 * Builds the six fixed quantity presets in the order the popup lists them and makes the first,
	 * count 1, the default. Clearing first keeps a repeated call from duplicating entries.
	 */
	private void setGiftCountListData() {
		mGiftCountList.clear();
		
		GiftCount mGiftCount1 = new GiftCount(1, "一心一意");
		mGiftCountList.add(mGiftCount1);
		mGiftCount = mGiftCount1;
		
		GiftCount mGiftCount2 = new GiftCount(10, "十全十美");
		mGiftCountList.add(mGiftCount2);
		
		GiftCount mGiftCount3 = new GiftCount(30, "想你..");
		mGiftCountList.add(mGiftCount3);
		
		GiftCount mGiftCount4 = new GiftCount(66, "一切顺利");
		mGiftCountList.add(mGiftCount4);
		
		GiftCount mGiftCount5 = new GiftCount(188, "要抱抱");
		mGiftCountList.add(mGiftCount5);
		
		GiftCount mGiftCount6 = new GiftCount(520, "我爱你");
		mGiftCountList.add(mGiftCount6);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(Res.layout.live_sdk_gift_subitem_menu_dialog);
		
		// Drops any selection left from an earlier dialog, since the field is static.
		selectGiftInfo = null;
		mLauncher = this;
		// Registers with greenrobot EventBus by method-name prefix; the handler below carries the
		// MainThread suffix, so balance events are delivered on the UI thread, where it can update
		// the TextViews.
		EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
		
		windowDeploy();
		
		live_sdk_txt_count = (TextView)findViewById(Res.id.live_sdk_txt_count);
		live_sdk_btn_give_gift = (Button)findViewById(Res.id.live_sdk_btn_give_gift);
		
		mScrollLayout = (ScrollLayout)findViewById(Res.id.live_sdk_scrollLayout);
		
		live_sdk_txt_balance1 = (TextView)findViewById(Res.id.live_sdk_txt_balance1);
		live_sdk_txt_balance2 = (TextView)findViewById(Res.id.live_sdk_txt_balance2);
		btn_recharge = (Button)findViewById(Res.id.btn_recharge);
		
		live_sdk_txt_count.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showWindow(v);
			}
		});
		
		live_sdk_btn_give_gift.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener the button does nothing, not even the toast.
				if(mGiftListener != null) {
					if(selectGiftInfo != null) {
						// Dismissed before the callback, so by the time the listener runs this
						// dialog is already unregistered from EventBus and mLauncher is null.
						dismiss();
						mGiftListener.onClickGift(selectGiftInfo, mGiftCount.getCount());
					}else {
						Toast.makeText(context, "请选择礼物.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		btn_recharge.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(mGiftListener != null) {
					dismiss();
					mGiftListener.onClickRecharge();
				}
			}
			
		});
		
		// Shows the default preset, 1, until the popup changes it.
		live_sdk_txt_count.setText(mGiftCount.getCount() + "");
		
		initGiftPage();
		
		// Balances are requested only when the SDK singleton exists; otherwise both balance labels
		// keep their layout text.
		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().queryUserCurrency(Arrays.asList(LivePortraitConstants.CURRENCY_TYPE_1, LivePortraitConstants.CURRENCY_TYPE_2));
		}
	}
	
	@Override
	public void dismiss() {
		// Unregisters once the window closes so no later balance event updates this dialog; every
		// close path goes through here, including the give and recharge buttons.
		super.dismiss();
		EventBus.getDefault().unregister(this);
		mLauncher = null;
	}
	
	private Window window = null;
	/**
	 * Anchors the dialog to the bottom-left corner and stretches it to the full display width.
	 */
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.LEFT | Gravity.BOTTOM;
		// 设置窗口的大小
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();// 得到屏幕的宽度
		window.setAttributes(wl);
	}
	
	private void initGiftPage() {
		// Page count rounds up: 19 gifts give ceil(19 / 8) = 3 pages holding 8, 8 and 3 gifts, and
		// an empty list gives 0 pages.
		int pagenums = (int) Math.ceil(mList.size() * 1.0f / PAGE_MAX_SIZE);
		pageControl = (PageControlView)findViewById(Res.id.live_sdk_pageControl);
        for (int i = 0; i < pagenums; i++) {
        	// The end index is clamped to the list size so the last page can be partial; subList
        	// returns a view onto mList rather than a new list.
        	List<GiftInfo> sublist = mList.subList(i * PAGE_MAX_SIZE, Math.min((i + 1) * PAGE_MAX_SIZE, mList.size()));
        	GridView gridView = new GridView(context);
        	gridView.setAdapter(new GiftInfoSubitemAdapter(context, sublist));
        	gridView.setNumColumns(4);
        	gridView.setCacheColorHint(0);
        	// Transparent selector and cache hint so the grid draws no default highlight or scroll
        	// background.
        	gridView.setSelector(new ColorDrawable(0));
        	// Every page shares one click listener, which reads the gift from whichever grid was
        	// tapped.
        	gridView.setOnItemClickListener(listener);
        	gridView.setGravity(Gravity.CENTER);
        	mScrollLayout.addView(gridView);
            // Indicators are added in page order, so indicator i matches grid i.
            pageControl.addView(initPageIndicator(context));
        }
        // Marks the first page as current; the check skips this when there are no gifts.
        if(pageControl.getChildCount() > 0) {
        	((ImageView)pageControl.getChildAt(0)).setImageResource(Res.drawable.live_sdk_page_indicator);
        }
        
        mScrollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {  
            public void onScreenChange(int currentIndex) {
            }

            @Override
            public void onScreenComplete(int currentIndex) {
            	  //更新索引标志显示当前位置
            	int length = pageControl.getChildCount();
                for(int i=0; i<length; i++) {
                    ImageView imageView = (ImageView)pageControl.getChildAt(i);
                    int imgId = Res.drawable.live_sdk_page_indicator_focused;
                    if(i == currentIndex) {
                        imgId = Res.drawable.live_sdk_page_indicator;
                    }
                    imageView.setImageResource(imgId);
                }
                //更新数据
                GridView gridview = (GridView)mScrollLayout.getChildAt(currentIndex);
                // getChildAt returns null for an index with no grid, for example when there are no
                // pages, so the refresh is skipped then.
                if(gridview != null && gridview.getAdapter() != null) {
                    ((GiftInfoSubitemAdapter)gridview.getAdapter()).notifyDataSetChanged();
                }
            }
        });
	}
	
	/**
	 * Builds one page indicator with a 5-pixel margin on each side, initially showing the image
	 * used for pages that are not current.
	 */
	private ImageView initPageIndicator(Context context){
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLayoutParams.setMargins(5, 5, 5, 5);
        ImageView  indicator = new ImageView(context);
        indicator.setLayoutParams(imgLayoutParams);
        indicator.setImageResource(Res.drawable.live_sdk_page_indicator_focused);
        return indicator;
    }
	
	public OnItemClickListener listener = new OnItemClickListener() // 为GridView添加点击事件
    {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        	// The item comes from the tapped grid's own adapter, so position counts from the start
        	// of that page.
        	GiftInfo giftinfo = (GiftInfo)adapterView.getItemAtPosition(position);
        	if(giftinfo != null) {
        		selectGiftInfo = giftinfo;
        		((BaseAdapter)adapterView.getAdapter()).notifyDataSetChanged();
        	}
        }
    };
    
    /**
     * Inflates a fresh count popup on every tap of the count label and shows it below that label,
     * listing the quantity presets.
     */
    final void showWindow(View parent) {

        popupView = LayoutInflater.from(context).inflate(Res.layout.live_sdk_gift_count_select_window, null);
        listView = (ListView) popupView.findViewById(Res.id.live_sdk_listView);
        mGiftCountAdapter = new GiftCountAdapter(context, mGiftCountList);
        listView.setAdapter(mGiftCountAdapter);
        
        popupWindow = new PopupWindow(parent);

        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // Background drawable, outside touch and focus together let a tap outside the popup or the
        // back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        popupWindow.setContentView(popupView);

        // Horizontal offset that centers the list under the anchor: a list width of 200 and an
        // anchor width of 100 give x = -100 + 50 = -50. The width is read from the list's layout
        // params, so it depends on the width set in the popup layout.
        int x = -listView.getLayoutParams().width / 2 + parent.getWidth() / 2;
        popupWindow.showAsDropDown(parent, x, 0);
        
        listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a preset replaces mGiftCount and updates the label; the give button
				// reads the count from mGiftCount.
				mGiftCount = (GiftCount)parent.getItemAtPosition(position);
				live_sdk_txt_count.setText(mGiftCount.getCount() + "");
				
				popupWindow.dismiss();
            	popupWindow = null;
			}
        });
    }
    
    /**更新余额信息*/
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp response){
    	// Updates only on a RESULT_OK response that carries balances; anything else leaves the
    	// labels as they are. The first currency type is shown divided by 100, so 1234 displays as
    	// 12.34, while the second is shown as its raw value.
    	if(response != null && response.getResult()== LivePortraitConstants.RESULT_OK && response.getBalances() != null){
    		for(UserBalance balance : response.getBalances()){
    			if(balance.getType().equals(LivePortraitConstants.CURRENCY_TYPE_1)){
    				live_sdk_txt_balance1.setText(balance.getBalance()/100.0+"");
    			}else if(balance.getType().equals(LivePortraitConstants.CURRENCY_TYPE_2)){
    				live_sdk_txt_balance2.setText(balance.getBalance()+"");
    			}
    		}
    	}
    }
}
