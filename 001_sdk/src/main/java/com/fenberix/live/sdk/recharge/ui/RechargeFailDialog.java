/*
 * Bottom-anchored, full-width dialog that reports a failed recharge. The constructor stores the
 * order id and error text. onCreate inflates the layout, applies the window settings through
 * windowDeploy, fills the views and makes the confirm button dismiss the dialog.
 */
package com.fenberix.live.sdk.recharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

public class RechargeFailDialog extends Dialog{

	private Context context;
	private final String TAG = "RechargeSuccessDialog";
	private String rechargeOrderId;
	private String errorMsg;
	
	public RechargeFailDialog(Context context, String rechargeOrderId,String errorMsg) {
		super(context, Res.style.GiftMianMenuDialog);
		this.context = context;
		this.rechargeOrderId = rechargeOrderId;
		this.errorMsg = errorMsg;
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.layout.recharge_fail_dialog);
        windowDeploy();
        LinearLayout layout_order_info = (LinearLayout) findViewById(Res.id.layout_order_info);
     
        TextView txt_recharge_order_id = (TextView) findViewById(Res.id.txt_recharge_order_id);
        TextView txt_fail_reason = (TextView) findViewById(Res.id.txt_fail_reason);
        Button btn_determine = (Button)findViewById(Res.id.btn_determine);
        // The order row appears only for a non-null, non-empty id; null or "" sets it to GONE, so
        // it takes no space in the layout.
        if(rechargeOrderId!=null&&rechargeOrderId.length()!=0){
        	 layout_order_info.setVisibility(View.VISIBLE);
        	 txt_recharge_order_id.setText(rechargeOrderId);
        }else{
        	layout_order_info.setVisibility(View.GONE);
        }
       
        txt_fail_reason.setText(errorMsg);
        btn_determine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
    }
    
    private Window window = null;
	/**
	 * Rewrites the current window layout params and sets them back, which is why it runs after
	 * setContentView in onCreate. TYPE_PHONE is a system overlay type, which Android permits only
	 * for apps holding the overlay permission. The width is the display width in pixels, read
	 * once.
	 */
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.type = WindowManager.LayoutParams.TYPE_PHONE; //设置dialog在系统界面弹出来
		wl.gravity = Gravity.BOTTOM;
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth(); //设置当前控件宽度为屏幕宽度
		window.setAttributes(wl);
	}
}
