package com.fenberix.live.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import java.util.Arrays;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.LiveListener;
import com.fenberix.live.sdk.YayaLiveApi;
import com.fenberix.live.sdk.interfaces.logic.model.CurrencyInfo;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserInfo;
import com.fenberix.live.sdk.ui.channel.LiveListActivity;

/**
 * The host's screen: starts the SDK, signs its user in once the SDK is ready and then opens the
 * SDK's room list. What happens is shown on the screen and logged under TAG.
 */
public class ExampleActivity extends Activity implements LiveListener {

	public static final String TAG = "FenberixLiveExample";
	/** the host's own name for its user, bound to a live user by FenberixLive.binding */
	public static final String USER_NAME = "alice";

	private TextView status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		status = new TextView(this);
		setContentView(status);
		show("starting the live SDK");
		YayaLiveApi.start(this, ExampleApplication.APP_ID, this, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().onDestroy();
		}
	}

	@Override
	public void initComplete() {
		show("SDK ready, signing in as " + USER_NAME);
		FenberixLive.getInstance().binding(USER_NAME);
	}

	@Override
	public void onBindingResp(int result, String msg) {
		if (result != 0) {
			show("sign-in failed: " + msg);
			return;
		}
		UserInfo user = FenberixLive.getInstance().getUserInfo();
		show("signed in as " + user.getNickName() + " (" + user.getFenberixId() + "), opening the room list");
		FenberixLive.getInstance().setCurrencyInfoList(Arrays.asList(currency("1", "coins"), currency("2", "beans")));
		startActivity(new Intent(this, LiveListActivity.class));
	}

	@Override
	public void onToRechargeNotify(Context context, String msg) {
		show("recharge needed: " + msg);
	}

	@Override
	public void onUserBalanceNotify(Long balance) {
		show("balance: " + balance);
	}

	@Override
	public void onDisconnectedNotify() {
		show("disconnected");
	}

	@Override
	public void onGetCurrencyBalanceInfo(Handler handler, int what) {
		// this host keeps no balance of its own to report
	}

	@Override
	public void onGetPlayListResp(GetPlayListResp resp) {
		// the room list screen asks for and shows the list itself
	}

	/** the host's currencies, named for the gift panel's balances */
	private static CurrencyInfo currency(String type, String name) {
		CurrencyInfo info = new CurrencyInfo();
		info.setType(type);
		info.setName(name);
		return info;
	}

	private void show(String text) {
		Log.i(TAG, text);
		status.setText(text);
	}
}
