/*
 * Modal message dialog with a single OK button. Its text comes from a string resource id or from a
 * plain string, depending on which constructor built it. OK dismisses the dialog and then calls
 * the optional listener. When built with isback false, the back key is swallowed.
 */
package com.fenberix.live.sdk.lib.channel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.Res;

/**
 * 包含一个按钮的对话框
 */
public class SingleButtonDialog extends Dialog {

	View.OnClickListener mListener;
	
	private int contentResId;
	private String contentStr;
	
	/**
	 * Stays true for the resource-id constructor; the String constructor sets it false so initView
	 * shows contentStr instead.
	 */
	private boolean isRes = true;
	
	private TextView txt_content;
	private Button btn_ok;
	
	private boolean isCanBack;
	
	public SingleButtonDialog(Context context, int content, boolean isback, View.OnClickListener listener) {
		super(context, Res.style.dialog);
		this.contentResId = content;
		this.mListener = listener;
		this.isCanBack = isback;
	}

	public SingleButtonDialog(Context context, String content, boolean isback, View.OnClickListener listener) {
		super(context, Res.style.dialog);
		this.isRes = false;
		this.contentStr = content;
		this.mListener = listener;
		this.isCanBack = isback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Res.layout.single_button_dialog);
		
		windowDeploy();
		
		initView();
	}
	
	private void initView() {
		txt_content = (TextView)findViewById(Res.id.txt_content);
		btn_ok = (Button)findViewById(Res.id.btn_ok);
		
		if(isRes){
			txt_content.setText(contentResId);
		}else{
			txt_content.setText(contentStr);
		} 
		
		btn_ok.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Dismisses first, so the listener runs after the dialog has closed.
				SingleButtonDialog.this.dismiss();
				if(mListener != null) {
					mListener.onClick(v);
				}
			}
		});
	}
	
	private Window window = null;
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		// 设置窗口的大小
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();// 得到屏幕的宽度
		window.setAttributes(wl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is blocked, and only when isCanBack is false; every other key gets the
		// default handling.
		if(isCanBack || keyCode != KeyEvent.KEYCODE_BACK){
			return super.onKeyDown(keyCode, event);
		}else{
			return true;
		}
		
	}
	
	
}
