/*
 * Bottom-anchored dialog that confirms a successful recharge, showing the account label and a
 * balance. It first shows the balance passed to the constructor, then asks FenberixLive for
 * currency type 1. When the EventBus reply arrives, it overwrites that figure with the returned
 * balance. The subscription is opened in onCreate and closed in dismiss, so replies are handled
 * only in between.
 */
package com.fenberix.live.sdk.recharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserBalance;
import com.fenberix.live.sdk.interfaces.logic.model.UserInfo;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeSuccessDialog extends Dialog{

	private Context context;
	private Integer balance;
	private FenberixLive fenberixLive;
	private UserInfo userInfo;
	private static final String TAG = "RechargeSuccessDialog";
	private TextView txt_user_account;
	private TextView txt_balance;
	private List<String> currencyType = new ArrayList<String>();
	
	public RechargeSuccessDialog(Context context, Integer balance) {
		super(context, Res.style.GiftMianMenuDialog);
		this.context = context;
		this.balance = balance;
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(Res.layout.recharge_success_dialog);
        // With this EventBus API, register(subscriber, name) subscribes the methods whose names
        // start with the given name. The MainThread suffix on the handler below makes delivery run
        // on the UI thread, where txt_balance may be updated.
        EventBus.getDefault().register(this,"onQueryUserCurrencyRespEvent"); 
        fenberixLive = FenberixLive.getInstance();
        if(fenberixLive!=null){
        	userInfo = fenberixLive.getUserInfo();
        }
        windowDeploy();
        txt_user_account = (TextView) findViewById(Res.id.txt_user_account);
        txt_balance = (TextView) findViewById(Res.id.txt_balance);
        // The label reads as the third-party user name followed by the id in parentheses, e.g.
        // name(12345); it is blank without an instance or user info.
        if(fenberixLive != null && userInfo != null) 
        {
        	
        	txt_user_account.setText(fenberixLive.getThirdUserName()+"("+userInfo.getFenberixId()+")");
        	
        }
        else
        {
        	txt_user_account.setText("");
        }
        // The value is shown divided by 100.0, giving a double: 1250 displays as "12.5" and 100 as
        // "1.0"; null shows "0".
        if(balance!=null){
        	txt_balance.setText(balance/100.0+"");
        }else{
        	txt_balance.setText("0");
        }
        
        // Cleared first so the request carries exactly one currency type, even if onCreate runs
        // again on this instance.
        currencyType.clear();
        currencyType.add(LivePortraitConstants.CURRENCY_TYPE_1);
        if(fenberixLive!=null){
        	fenberixLive.queryUserCurrency(currencyType);
        }
        
    }
    

	@Override
	public void dismiss() {
		super.dismiss();
		// Unregistering here stops further currency replies from reaching a dialog that is no
		// longer showing.
		EventBus.getDefault().unregister(this);
	}


	private Window window = null;
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.type = WindowManager.LayoutParams.TYPE_PHONE; //设置dialog在系统界面弹出来
		wl.gravity = Gravity.BOTTOM;
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth(); //设置当前控件宽度为屏幕宽度
		window.setAttributes(wl);
	}
	
	/**
	 * Only a non-null response whose result equals RESULT_REQ_OK is used. Every type-1 entry is
	 * written in turn, so the last match stays shown, and a null balance list leaves the earlier
	 * value.
	 */
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp  queryUserCurrencyResp){
		if(queryUserCurrencyResp!=null&&LiveConstants.RESULT_REQ_OK.equals(queryUserCurrencyResp.getResult())){
			if(queryUserCurrencyResp.getBalances()!=null){
				for(UserBalance userBalance:queryUserCurrencyResp.getBalances()){
					if(LivePortraitConstants.CURRENCY_TYPE_1.equals(userBalance.getType())){
						txt_balance.setText(userBalance.getBalance()/100.0+"");
					}
				}
			}
		}
	}
}
