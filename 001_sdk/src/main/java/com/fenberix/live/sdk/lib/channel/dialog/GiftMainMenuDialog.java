/*
 * Shows a bottom-anchored gift menu dialog with three tabs: paged gifts, paged car gifts, and the
 * user's own cars. Each tab reloads its list from the FenberixLive singleton, then initGiftPage
 * splits it into GridView pages inside a ScrollLayout, with one PageControlView indicator per
 * page. Tapping a grid item either records a static selection or opens a sub-item dialog that
 * reports back through the OnClickGiftListener methods here. The send and recharge buttons dismiss
 * the dialog first and then forward to the caller's listener. Currency names come from
 * FenberixLive at construction, and balances arrive later through EventBus or through a Handler
 * message.
 */
package com.fenberix.live.sdk.lib.channel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.BalanceInfo;
import com.fenberix.live.sdk.interfaces.logic.model.CurrencyInfo;
import com.fenberix.live.sdk.interfaces.logic.model.MatInfo;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserBalance;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.CarGiftListAdapter;
import com.fenberix.live.sdk.lib.channel.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.channel.adapter.GiftInfoAdapter;
import com.fenberix.live.sdk.lib.channel.adapter.MyUsingCarAdapter;
import com.fenberix.live.sdk.lib.channel.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.channel.model.GiftCount;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;
import com.fenberix.live.sdk.ui.channel.widgt.PageControlView;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout.OnScreenChangeListenerDataLoad;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the dialog and also as the listener handed to the sub-item dialogs, so choices made
 * there reach mGiftListener through onClickGift and onClickRecharge.
 */
public class GiftMainMenuDialog extends Dialog implements View.OnClickListener,OnClickGiftListener{
	
	private static final String TAG = GiftMainMenuDialog.class.getSimpleName();
	Context context;
	/**
	 * Points at the instance currently created and is cleared in dismiss, so other code can tell
	 * whether a menu is open.
	 */
	public static GiftMainMenuDialog mLauncher = null;
	/**
	 * Gifts shown per page; with 4 grid columns that makes two rows.
	 */
	private static final int PAGE_MAX_SIZE = 8;	//礼物页面礼物数
	TextView live_sdk_txt_count;
	private Button live_sdk_btn_give_gift;
	ScrollLayout mScrollLayout;
	PageControlView pageControl;
	TextView live_sdk_txt_balance1;
	TextView live_sdk_txt_balance1_name;
	TextView live_sdk_txt_balance2;
	TextView live_sdk_txt_balance2_name;
	private Button btn_recharge;
	/**
	 * The list the gift and car-gift pages are cut from; the tab handlers refill it before the
	 * pages are rebuilt.
	 */
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();	//礼物列表
	OnClickGiftListener mGiftListener;
	PopupWindow popupWindow;
	private View popupView;
	private ListView listView;
	private GiftCountAdapter mGiftCountAdapter;
	private ArrayList<GiftCount> mGiftCountList = new ArrayList<GiftCount>();
	/**
	 * Static selections that persist across instances until onCreate resets them; only
	 * selectGiftInfo is sent by the give button.
	 */
	public static GiftInfo selectGiftInfo = null;
	public static GiftInfo selectCarGiftInfo = null;
	/**
	 * Chosen quantity; it defaults to the first entry (count 1) set up in setGiftCountListData and
	 * is replaced from the count popup.
	 */
	GiftCount mGiftCount = null;
	/**
	 * Currency type codes in FenberixLive order; index 0 feeds the first balance row and index 1
	 * the second, with names looked up in currencyTypeMap.
	 */
	private List<String> currencyType = new ArrayList<String>();	// 货币类型
	private Map<String, String> currencyTypeMap = new HashMap<String, String>();
	private LinearLayout live_sdk_ll_check_gift;
	private Button live_sdk_btn_check_gift;
	private TextView live_sdk_tv_check_gift;
	private LinearLayout live_sdk_ll_check_car_gift;
	private Button live_sdk_btn_check_car;
	private TextView live_sdk_tv_check_car;
	private LinearLayout live_sdk_ll_my_car;
	private Button live_sdk_btn_check_mycar;
	private TextView live_sdk_tv_check_mycar;
	private int blue1;
	private int gray;
	private FenberixLive fenberixLive;
	private LinearLayout live_sdk_ll_choice_what_car_togo;	//选择坐什么车去的layout
	private LinearLayout live_sdk_ll_choice_what_gift;		//选择礼物的layout
	private LinearLayout live_sdk_ll_choice_gift_count;		//选择礼物数量的layout
	private CarGiftListAdapter carGiftListAdapter;		//座驾礼物的adapter
	private GiftInfoAdapter giftInfoAdapter;		//礼物的adapter
	/**
	 * Tags passed to initGiftPage: MAT routes to initMatPage, and the other two pick which adapter
	 * class backs each page.
	 */
	private static final String TYPE_GIFT = "GIFT";			//礼物类型 礼物
	private static final String TYPE_CARGIFT = "CARGIFT";	//座驾类型 座驾
	private static final String TYPE_MAT = "MAT";	//拥有的座驾类型
	private List<MatInfo> mMatList = new ArrayList<MatInfo>();	//座驾列表
	private MyUsingCarAdapter matInfoAdapter;	//我的座驾的adapter
	ScrollView live_sdk_sl_gift;
	
	
	/**
	 * Copies the passed gifts instead of keeping the caller's list, builds the quantity options,
	 * and snapshots the currency types and names that onCreate uses to lay out the balance rows.
	 */
	public GiftMainMenuDialog(Context context, OnClickGiftListener giftListener, List<GiftInfo> list) {
		super(context,Res.style.GiftMianMenuDialog);
		this.context = context;
		this.mGiftListener = giftListener;
		this.mList.clear();
		fenberixLive = FenberixLive.getInstance();
		if (list != null) {
			this.mList.addAll(list);
		}
		// Must run before onCreate, which reads mGiftCount to fill live_sdk_txt_count.
		setGiftCountListData();
		this.currencyType.clear();
		this.currencyTypeMap.clear();
		if (fenberixLive != null) {
			List<CurrencyInfo> currencyInfoList = fenberixLive.currencyInfoList;
			// A duplicate type would appear twice in currencyType but only once in the map,
			// keeping the last name seen.
			for (CurrencyInfo currencyInfo : currencyInfoList) {
				currencyType.add(currencyInfo.getType());
				currencyTypeMap.put(currencyInfo.getType(), currencyInfo.getName());
			}
		}
	}
	
	/**
	 * Builds the fixed quantity choices 1, 10, 30, 66, 188, 520 and 1314, each with its localized
	 * description, and makes 1 the default selection.
	 */
	private void setGiftCountListData() {
		mGiftCountList.clear();
		GiftCount giftCount = new GiftCount(1, context.getString(Res.string.live_sdk_gift_num_1_describe));
		mGiftCountList.add(giftCount);
		mGiftCount = giftCount;
		giftCount = new GiftCount(10, context.getString(Res.string.live_sdk_gift_num_10_describe));
		mGiftCountList.add(giftCount);
		giftCount = new GiftCount(30, context.getString(Res.string.live_sdk_gift_num_30_describe));
		mGiftCountList.add(giftCount);
		giftCount = new GiftCount(66, context.getString(Res.string.live_sdk_gift_num_66_describe));
		mGiftCountList.add(giftCount);
		giftCount = new GiftCount(188, context.getString(Res.string.live_sdk_gift_num_188_describe));
		mGiftCountList.add(giftCount);
		giftCount = new GiftCount(520, context.getString(Res.string.live_sdk_gift_num_520_describe));
		mGiftCountList.add(giftCount);
		giftCount = new GiftCount(1314, context.getString(Res.string.live_sdk_gift_num_1314_describe));
		mGiftCountList.add(giftCount);
	}
	
	
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window cancels the dialog.
        this.setCanceledOnTouchOutside(true);
        setContentView(Res.layout.live_sdk_gift_main_menu_dialog);
        
        blue1 = getContext().getResources().getColor(Res.color.blue1);
        gray = getContext().getResources().getColor(Res.color.gray);
        
        // Subscribes this dialog to EventBus so onQueryUserCurrencyRespEventMainThread receives
        // QueryUserCurrencyResp events; dismiss unregisters it.
        EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
        
        mLauncher = GiftMainMenuDialog.this;

        // Clears selections left over from an earlier dialog, so a new menu starts with nothing
        // chosen.
        selectGiftInfo = null;
        selectCarGiftInfo = null;
        
        // Placement has to be applied to the window before the content is used; see windowDeploy.
        windowDeploy();
		
		live_sdk_txt_count = (TextView)findViewById(Res.id.live_sdk_txt_count);
		live_sdk_btn_give_gift = (Button)findViewById(Res.id.live_sdk_btn_give_gift);
		mScrollLayout = (ScrollLayout) findViewById(Res.id.live_sdk_scrollLayout);
		live_sdk_txt_balance1 = (TextView)findViewById(Res.id.live_sdk_txt_balance1);
		live_sdk_txt_balance2 = (TextView)findViewById(Res.id.live_sdk_txt_balance2);
		live_sdk_txt_balance1_name = (TextView)findViewById(Res.id.live_sdk_txt_balance1_name);
		live_sdk_txt_balance2_name = (TextView)findViewById(Res.id.live_sdk_txt_balance2_name);
		btn_recharge = (Button)findViewById(Res.id.btn_recharge);
		
		live_sdk_ll_check_gift = (LinearLayout)findViewById(Res.id.live_sdk_ll_check_gift);
		live_sdk_btn_check_gift = (Button)findViewById(Res.id.live_sdk_btn_check_gift);
		live_sdk_btn_check_gift.setOnClickListener(this);
		live_sdk_tv_check_gift = (TextView)findViewById(Res.id.live_sdk_tv_check_gift);
		live_sdk_ll_check_car_gift = (LinearLayout)findViewById(Res.id.live_sdk_ll_check_car_gift);
		live_sdk_btn_check_car = (Button)findViewById(Res.id.live_sdk_btn_check_car);
		live_sdk_btn_check_car.setOnClickListener(this);
		live_sdk_tv_check_car = (TextView)findViewById(Res.id.live_sdk_tv_check_car);
		live_sdk_ll_my_car = (LinearLayout)findViewById(Res.id.live_sdk_ll_my_car);
		live_sdk_btn_check_mycar = (Button)findViewById(Res.id.live_sdk_btn_check_mycar);
		live_sdk_btn_check_mycar.setOnClickListener(this);
		live_sdk_tv_check_mycar = (TextView)findViewById(Res.id.live_sdk_tv_check_mycar);
		live_sdk_ll_choice_what_car_togo = (LinearLayout)findViewById(Res.id.live_sdk_ll_choice_what_car_togo);
		live_sdk_ll_choice_what_gift = (LinearLayout)findViewById(Res.id.live_sdk_ll_choice_what_gift);
		live_sdk_ll_choice_gift_count = (LinearLayout)findViewById(Res.id.live_sdk_ll_choice_gift_count);
		live_sdk_sl_gift = (ScrollView)findViewById(Res.id.live_sdk_sl_gift);
		
		// Starts on the gift tab: the quantity chooser is visible and the car-gift and my-car
		// panels are hidden, matching the highlighted first tab below.
		live_sdk_ll_choice_what_gift.setVisibility(View.GONE);
		live_sdk_ll_choice_gift_count.setVisibility(View.VISIBLE);
		live_sdk_ll_choice_what_car_togo.setVisibility(View.GONE);
		
		live_sdk_btn_check_gift.setTextColor(blue1);
		live_sdk_tv_check_gift.setVisibility(View.VISIBLE);
		live_sdk_btn_check_car.setTextColor(gray);
		live_sdk_tv_check_car.setVisibility(View.INVISIBLE);
		live_sdk_btn_check_mycar.setTextColor(gray);
		live_sdk_tv_check_mycar.setVisibility(View.INVISIBLE);
		
		// Only the first two currency types get a row. With types A and B known, both rows show
		// "我的" plus the name of A or B; with one type, the second row is hidden.
		if (currencyType.size() > 1) {
			live_sdk_txt_balance1_name.setVisibility(View.VISIBLE);
			live_sdk_txt_balance1.setVisibility(View.VISIBLE);
			live_sdk_txt_balance2_name.setVisibility(View.VISIBLE);
			live_sdk_txt_balance2.setVisibility(View.VISIBLE);
			live_sdk_txt_balance1_name.setText("我的" + currencyTypeMap.get(currencyType.get(0)) + ": ");
			live_sdk_txt_balance2_name.setText("我的" + currencyTypeMap.get(currencyType.get(1)) + ": ");
		} else if (currencyType.size() == 1) {
			live_sdk_txt_balance1_name.setVisibility(View.VISIBLE);
			live_sdk_txt_balance1.setVisibility(View.VISIBLE);
			live_sdk_txt_balance2_name.setVisibility(View.GONE);
			live_sdk_txt_balance2.setVisibility(View.GONE);
			live_sdk_txt_balance1_name.setText("我的" + currencyTypeMap.get(currencyType.get(0)) + ": ");
		} else {
			//如果币种没有,再去查询一遍币种
			live_sdk_txt_balance1_name.setVisibility(View.GONE);
			live_sdk_txt_balance1.setVisibility(View.GONE);
			live_sdk_txt_balance2_name.setVisibility(View.GONE);
			live_sdk_txt_balance2.setVisibility(View.GONE);
			if (fenberixLive != null && fenberixLive.getLiveListener() != null) {
				// The host answers later by sending a message with what 1000 and a BalanceInfo to
				// mHandler, which fills the first row.
				fenberixLive.getLiveListener().onGetCurrencyBalanceInfo(mHandler,getCurrencyBalanceWhatType);
			}
		}
		
		// While a finger is down on the pager, the outer ScrollView is told not to intercept, so
		// horizontal page swipes are not taken as vertical scrolls; on ACTION_UP interception is
		// allowed again.
		mScrollLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					live_sdk_sl_gift.requestDisallowInterceptTouchEvent(false);
				} else {
					live_sdk_sl_gift.requestDisallowInterceptTouchEvent(true);
				}
				// Returning false lets ScrollLayout handle the event itself.
				return false;
			}
		});
		
		//初始化礼物页面
		pageControl = (PageControlView) findViewById(Res.id.live_sdk_pageControl);
		
		live_sdk_txt_count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWindow(v);
			}
		});
		
		live_sdk_btn_give_gift.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, the button does nothing; with no gift selected, it only
				// shows a toast and the dialog stays open.
				if (mGiftListener != null) {
					if (selectGiftInfo != null) {
						// Dismissing first unregisters from EventBus and clears mLauncher before
						// the caller acts on the gift and count.
						GiftMainMenuDialog.this.dismiss();
						mGiftListener.onClickGift(selectGiftInfo, mGiftCount.getCount());
					} else {
						Toast.makeText(context, "请选择礼物.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		btn_recharge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mGiftListener != null) {
					GiftMainMenuDialog.this.dismiss();
					mGiftListener.onClickRecharge();
				}
			}
		});
		
		// Shows the default count 1 until the user picks another from the popup.
		live_sdk_txt_count.setText(mGiftCount.getCount()+"");
		
		// Builds pages from the list passed to the constructor, not from FenberixLive; later tab
		// clicks reload from FenberixLive.
		initGiftPage(TYPE_GIFT);
		
		//根据已获取的所有币种去查询余额
		if (fenberixLive != null && currencyType != null && currencyType.size() > 0) {
			fenberixLive.queryUserCurrency(currencyType);
		}
 		
    }
	
	@Override
	public void onClick(View v) {
		// Each tab sets the highlight, shows its own panel and reloads its list from FenberixLive
		// before rebuilding the pages. The gift tab shows the count chooser, the car tab shows
		// live_sdk_ll_choice_what_gift, and the my-car tab shows the car-to-go panel.
		if (v.getId() == Res.id.live_sdk_btn_check_gift) {
			//礼物
			live_sdk_btn_check_gift.setTextColor(blue1);
			live_sdk_tv_check_gift.setVisibility(View.VISIBLE);
			live_sdk_btn_check_car.setTextColor(gray);
			live_sdk_tv_check_car.setVisibility(View.INVISIBLE);
			live_sdk_btn_check_mycar.setTextColor(gray);
			live_sdk_tv_check_mycar.setVisibility(View.INVISIBLE);
			
			live_sdk_ll_choice_what_gift.setVisibility(View.GONE);
			live_sdk_ll_choice_gift_count.setVisibility(View.VISIBLE);
			live_sdk_ll_choice_what_car_togo.setVisibility(View.GONE);
			
			if (fenberixLive != null) {
				mList.clear();
				mList.addAll(fenberixLive.getGiftInfoList(false,null));
				
				//根据礼物进行页面的绘制
				initGiftPage(TYPE_GIFT);
				
				//更改adapter
				if (giftInfoAdapter != null) {
					// After initGiftPage, this field refers only to the adapter of the last page
					// built.
					giftInfoAdapter.notifyDataSetChanged();
				}
			}
		} else if(v.getId() == Res.id.live_sdk_btn_check_car){
			//座驾列表
			live_sdk_btn_check_gift.setTextColor(gray);
			live_sdk_tv_check_gift.setVisibility(View.INVISIBLE);
			live_sdk_btn_check_car.setTextColor(blue1);
			live_sdk_tv_check_car.setVisibility(View.VISIBLE);
			live_sdk_btn_check_mycar.setTextColor(gray);
			live_sdk_tv_check_mycar.setVisibility(View.INVISIBLE);
			
			live_sdk_ll_choice_what_gift.setVisibility(View.VISIBLE);
			live_sdk_ll_choice_gift_count.setVisibility(View.GONE);
			live_sdk_ll_choice_what_car_togo.setVisibility(View.GONE);
			
			if (fenberixLive != null) {
				mList.clear();
				mList.addAll(fenberixLive.getCarGiftInfoList(false,null));
				
				//根据礼物进行页面的绘制
				initGiftPage(TYPE_CARGIFT);
				
				//更改adapter
				if (carGiftListAdapter != null) {
					carGiftListAdapter.notifyDataSetChanged();
				}
			}
		} else if(v.getId() == Res.id.live_sdk_btn_check_mycar){
			//我的座驾
			live_sdk_btn_check_gift.setTextColor(gray);
			live_sdk_tv_check_gift.setVisibility(View.INVISIBLE);
			live_sdk_btn_check_car.setTextColor(gray);
			live_sdk_tv_check_car.setVisibility(View.INVISIBLE);
			live_sdk_btn_check_mycar.setTextColor(blue1);
			live_sdk_tv_check_mycar.setVisibility(View.VISIBLE);
			
			live_sdk_ll_choice_what_gift.setVisibility(View.GONE);
			live_sdk_ll_choice_gift_count.setVisibility(View.GONE);
			live_sdk_ll_choice_what_car_togo.setVisibility(View.VISIBLE);
			
			if (fenberixLive != null) {
				mMatList.clear();
				mMatList.addAll(fenberixLive.getMatInfoList(false));
				//根据礼物进行页面的绘制
				initGiftPage(TYPE_MAT);
				//更改adapter
				if (matInfoAdapter != null) {
					matInfoAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void dismiss() {
		// Unregistering here means balance events stop reaching the dialog on every dismiss path,
		// including the send, recharge and sub-item callbacks.
		super.dismiss();
		EventBus.getDefault().unregister(this);
		mLauncher = null;
	}

	private Window window = null;

	/**
	 * 设置Dialog显示的位置
	 */
	public void windowDeploy() {
		// Pins the dialog to the bottom-left corner and stretches it to the full display width.
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.LEFT; // 设置重力
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(wl);
	}
	
	/**
	 * 创建礼物页面
	 * @param type
	 */
	private void initGiftPage(String type) {
		// The my-car tab uses MatInfo items with four per page and its own adapter, so it is
		// handled separately; gifts and car gifts share the code below.
		if (TYPE_MAT.equals(type)) {
			//创建我的座驾page
			initMatPage();
		} else {
			mScrollLayout.removeAllViews();
			pageControl.removeAllViews();
			// 容纳礼物的gridview
			int screenSize = (int) Math.ceil(mList.size()*1.0f / PAGE_MAX_SIZE);//获取页面数量，每页8个礼物
	        for (int i = 0; i < screenSize; i++) {
	        	// Takes the slice for page i; with 17 gifts the third page covers indexes 16 to 17
	        	// (exclusive), so it holds only one gift.
	        	List<GiftInfo> screenList = mList.subList(i*PAGE_MAX_SIZE, Math.min((i+1)*PAGE_MAX_SIZE, mList.size()));
	        	GridView girdView = new GridView(context);
	        	if (TYPE_GIFT.equals(type)) {
	        		// A new adapter is made per page, so the field is overwritten on each pass and
	        		// ends with the last page's adapter.
	        		giftInfoAdapter = new GiftInfoAdapter(context, screenList);
	        		girdView.setAdapter(giftInfoAdapter);
				}
	        	if (TYPE_CARGIFT.equals(type)) {
	        		carGiftListAdapter = new CarGiftListAdapter(context, screenList);
	        		girdView.setAdapter(carGiftListAdapter);
				}
	    		// Every page shares the listener field below, which turns a tap into a selection
	    		// or a sub-item dialog.
	    		girdView.setNumColumns(4);
	    		girdView.setCacheColorHint(0);
	    		girdView.setSelector(new ColorDrawable(0));
	    		girdView.setOnItemClickListener(listener);
	    		girdView.setGravity(Gravity.CENTER);
	    		mScrollLayout.addView(girdView);
	    		pageControl.addView(initPageIndicator(context));
			}
	        // Every indicator starts with the focused drawable; the first is switched to the plain
	        // drawable to mark page 0 as current.
	        if (pageControl.getChildCount() > 0) {
		        ImageView image = (ImageView)pageControl.getChildAt(0);
		        image.setImageResource(Res.drawable.live_sdk_page_indicator);
	        }
	        // When a swipe settles, the indicator of the current page gets live_sdk_page_indicator
	        // and all others get the focused one, then that page's grid is refreshed so its items
	        // redraw.
	        mScrollLayout.setOnScreenChangeListenerDataLoad(new OnScreenChangeListenerDataLoad() {
				@Override
				public void onScreenComplete(int whichScreen) {
					//设置页面的底部页面指示器的显示
					int childCount = pageControl.getChildCount();
					for (int i = 0; i < childCount; i++) {
						ImageView imageView = (ImageView) pageControl.getChildAt(i);
						if (i != whichScreen) {
							imageView.setImageResource(Res.drawable.live_sdk_page_indicator_focused);
						} else {
							imageView.setImageResource(Res.drawable.live_sdk_page_indicator);
						}
					}
					// Each child of mScrollLayout is one page grid, so the screen index also picks
					// the grid.
					GridView girdView = (GridView) mScrollLayout.getChildAt(whichScreen);
					if (girdView != null && girdView.getAdapter() != null) {
						if(girdView.getAdapter() instanceof GiftInfoAdapter){
							GiftInfoAdapter adapter = (GiftInfoAdapter)girdView.getAdapter();
							adapter.notifyDataSetChanged();
						}
						if(girdView.getAdapter() instanceof CarGiftListAdapter){
							CarGiftListAdapter adapter = (CarGiftListAdapter)girdView.getAdapter();
							adapter.notifyDataSetChanged();
						}
					}
				}
				@Override
				public void onScreenChange(int whichScreen) {
					
				}
			});
			// Snapping back to page 0 is only done once the layout has a width, so the first build
			// in onCreate, before layout, leaves the position alone.
			if (mScrollLayout.getWidth() > 0) {
				mScrollLayout.setmCurScreen(0);
				mScrollLayout.snapToDestination();
			}
		}
	}
	
	
	
	/***
	 * 创建我的座驾父目录
	 */
	private void initMatPage() {
		mScrollLayout.removeAllViews();
		pageControl.removeAllViews();
		// 容纳座驾信息的gridview 
		int MAT_PAGE_MAX_SIZE = 4;
		// Four cars per page, so 9 cars give ceil(2.25) = 3 pages holding 4, 4 and 1.
		int screenSize = (int) Math.ceil(mMatList.size()*1.0f / MAT_PAGE_MAX_SIZE);//获取页面数量，每页4个礼物
        for (int i = 0; i < screenSize; i++) { 
        	List<MatInfo> screenList = mMatList.subList(i * MAT_PAGE_MAX_SIZE, Math.min((i + 1) * MAT_PAGE_MAX_SIZE, mMatList.size()));
        	GridView girdView = new GridView(context);
        	// The click callback passed to each adapter dismisses this dialog, and the field again
        	// ends up holding the last page's adapter.
        	matInfoAdapter = new MyUsingCarAdapter(context, screenList, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
        	girdView.setAdapter(matInfoAdapter);   
    		girdView.setNumColumns(4);              
    		girdView.setCacheColorHint(0);  
    		girdView.setSelector(new ColorDrawable(0));
    		girdView.setGravity(Gravity.CENTER);
    		mScrollLayout.addView(girdView);
    		pageControl.addView(initPageIndicator(context));
		}
        if (pageControl.getChildCount() > 0) {
	        ImageView image = (ImageView)pageControl.getChildAt(0);
	        image.setImageResource(Res.drawable.live_sdk_page_indicator);
        }
        mScrollLayout.setOnScreenChangeListenerDataLoad(new OnScreenChangeListenerDataLoad() {
			@Override
			public void onScreenComplete(int whichScreen) {
				//设置页面的底部页面指示器的显示
				int childCount = pageControl.getChildCount();
				for (int i = 0; i < childCount; i++) {
					ImageView imageView = (ImageView) pageControl.getChildAt(i);
					if (i != whichScreen) {
						imageView.setImageResource(Res.drawable.live_sdk_page_indicator_focused);
					} else {
						imageView.setImageResource(Res.drawable.live_sdk_page_indicator);
					}
				}
				GridView girdView = (GridView) mScrollLayout.getChildAt(whichScreen);
				if (girdView != null && girdView.getAdapter() instanceof MyUsingCarAdapter) {
				    MyUsingCarAdapter adapter = (MyUsingCarAdapter)girdView.getAdapter();
					adapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onScreenChange(int whichScreen) {
				
			}
		});
		// Unlike the gift path, this resets to page 0 without checking the layout width.
		mScrollLayout.setmCurScreen(0);
		mScrollLayout.snapToDestination();
	}
	
	/**
	 * Builds one page dot with 5-pixel margins, starting in the focused drawable that the callers
	 * swap for the current page.
	 */
	private ImageView initPageIndicator(Context context) {
		ImageView image = new ImageView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		image.setLayoutParams(lp);
		image.setImageResource(Res.drawable.live_sdk_page_indicator_focused);
		return image;
	}

	/**
	 * Items whose node is "1" are groups: type "4" opens CarGiftSubitemMenuDialog and type "1"
	 * opens GiftSubitemMenuDialog over their child lists. Other items are chosen directly, with
	 * type "1" stored in selectGiftInfo and type "4" in selectCarGiftInfo.
	 */
	public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			GiftInfo giftItem = (GiftInfo) parent.getItemAtPosition(position);
			if (giftItem != null) {
				if ("1".equals(giftItem.getNode())) {
					//需要查询子菜单的信息
					if ("4".equals(giftItem.getType())) {
						//座驾
						if (giftItem.getSonGiftInfoList() != null && giftItem.getSonGiftInfoList().size() > 0) {
							// A new sub-item dialog is created only when none is showing, so quick
							// repeated taps do not stack copies.
							if (CarGiftSubitemMenuDialog.mLauncher == null || !CarGiftSubitemMenuDialog.mLauncher.isShowing()) {
								CarGiftSubitemMenuDialog subitemMenu = new CarGiftSubitemMenuDialog(context, giftItem.getSonGiftInfoList(), GiftMainMenuDialog.this);
								subitemMenu.show();
							}
						} else {
							Toast.makeText(context, "没有更多座驾了", Toast.LENGTH_SHORT).show();
						}
					} else if ("1".equals(giftItem.getType())) {
						//礼物
						if (giftItem.getSonGiftInfoList() != null && giftItem.getSonGiftInfoList().size() > 0) {
							if (GiftSubitemMenuDialog.mLauncher == null || !GiftSubitemMenuDialog.mLauncher.isShowing()) {
								GiftSubitemMenuDialog subitemMenu = new GiftSubitemMenuDialog(context, giftItem.getSonGiftInfoList(), GiftMainMenuDialog.this);
								subitemMenu.show();
							}
						} else {
							Toast.makeText(context, "没有更多礼物了", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// Refreshing the tapped page's adapter lets it redraw against the new static
					// selection; items of other types are ignored.
					if ("1".equals(giftItem.getType())) {
						selectGiftInfo = giftItem;
						((BaseAdapter)parent.getAdapter()).notifyDataSetChanged();
					} else if ("4".equals(giftItem.getType())) {
						selectCarGiftInfo = giftItem;
						((BaseAdapter)parent.getAdapter()).notifyDataSetChanged();
					}
				}
			}
		}
	};
	/**
	 * Called by the sub-item dialogs; dismissing before forwarding matches the main send button.
	 */
	@Override
	public void onClickGift(GiftInfo gift, int count) {
		GiftMainMenuDialog.this.dismiss();
		if (mGiftListener != null) {
			mGiftListener.onClickGift(gift, count);
		}
	}
	
	/****************************************** 礼品数量选择 start ******************************************/
	/**
     * 礼品数量选择
     */
	final void showWindow(View parent) {
		// A new popup, list and adapter are built on every tap of the count label, all backed by
		// the fixed mGiftCountList.
		popupView = LayoutInflater.from(context).inflate(Res.layout.live_sdk_gift_count_select_window, null);
		listView = (ListView) popupView.findViewById(Res.id.live_sdk_listView);
		mGiftCountAdapter = new GiftCountAdapter(context,mGiftCountList);
		listView.setAdapter(mGiftCountAdapter);

		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(parent);
		// 设置的PopupWindow大小
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// A background drawable together with outside-touchable and focusable lets touches outside
		// or the back key close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupView);
		// Centres the popup under the label: with a list width of 200 and a label width of 100 the
		// x offset is -100 + 50 = -50.
		int countPopLeft = listView.getLayoutParams().width;
		popupWindow.showAsDropDown(parent, -countPopLeft/2+parent.getWidth()/2, 0);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// Records the chosen GiftCount, which the give button later sends, and updates the
				// label before closing the popup.
				mGiftCount = (GiftCount) parent.getItemAtPosition(position);
				live_sdk_txt_count.setText(mGiftCount.getCount()+"");
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
    }
	/****************************************** 礼品数量选择 end ******************************************/
	
	/***
	 * 查询余额
	 * @param resp
	 */
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
		// Only an OK result with a balances list is applied; anything else leaves the rows as they
		// are.
		if (resp != null && resp.getResult().equals(LivePortraitConstants.RESULT_OK) && resp.getBalances() != null) {
			List<UserBalance> balances = resp.getBalances();
			for (UserBalance userBalance : balances) {
				// indexOf maps a returned type to its row: 0 to the first row, 1 to the second,
				// and -1 for unknown types, which are skipped.
				int index = currencyType.indexOf(userBalance.getType());
				if (index == 0) {
					//如果类型是1,就要显示小数点
					if (LivePortraitConstants.CURRENCY_TYPE_1.equals(userBalance.getType())) {
						// Balances of CURRENCY_TYPE_1 are shown divided by 100, so 12345 is shown
						// as 123.45.
						live_sdk_txt_balance1.setText(userBalance.getBalance()/100.0d+"");
					} else {					
						live_sdk_txt_balance1.setText(userBalance.getBalance()+"");
					}
				} else if (index == 1) {
					if (LivePortraitConstants.CURRENCY_TYPE_1.equals(userBalance.getType())) {
						live_sdk_txt_balance2.setText(userBalance.getBalance()/100.0d+"");
					} else {					
						live_sdk_txt_balance2.setText(userBalance.getBalance()+"");
					}
				}
			}
		}
	}

	/**
	 * Sub-item dialogs route recharge here; the dialog closes before the caller's recharge handler
	 * runs.
	 */
	@Override
	public void onClickRecharge() {
		GiftMainMenuDialog.this.dismiss();
		if (mGiftListener != null) {
			mGiftListener.onClickRecharge();
		}
	}
	/******************************************* 回调处理 start **********************************************/
	/**
	 * 获取余额信息返回
	 */
	private final int getCurrencyBalanceWhatType = 1000;
	/**
	 * Runs on the thread that created the dialog and handles only what 1000, the reply to
	 * onGetCurrencyBalanceInfo made when no currency types were known.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case getCurrencyBalanceWhatType:
				// A BalanceInfo fills only the first row with its own name and balance and hides
				// the second row; other payloads are ignored.
				if (message.obj != null && message.obj instanceof BalanceInfo) {
					BalanceInfo info = (BalanceInfo) message.obj;
					if (info != null) {
						//刷新 余额
						live_sdk_txt_balance1_name.setVisibility(View.VISIBLE);
						live_sdk_txt_balance1.setVisibility(View.VISIBLE);
						live_sdk_txt_balance2_name.setVisibility(View.GONE);
						live_sdk_txt_balance2.setVisibility(View.GONE);
						live_sdk_txt_balance1_name.setText("我的"
								+ info.getName() + ": ");
						live_sdk_txt_balance1.setText(info.getBalance() + "");
					}
				}
				break;
			}
		}
	};
}
