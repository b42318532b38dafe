package com.fenberix.live.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK as a host does: its Application calls initApplicationOnCreate, then
 * YayaLiveApi.start wraps the host's LiveListener in LvieRespondListenerImpl. 001 carries no
 * plug-in, so the SDK's answers are given to that LvieRespondListener as the plug-in would.
 */
public abstract class HostTestBase {

	public static final String APP_ID = "1000";

	public static class HostApp extends Application {
		@Override
		public void onCreate() {
			super.onCreate();
			FenberixLive.initApplicationOnCreate(this, APP_ID);
		}
	}

	/** the host's side: what reached it */
	protected final List<GetPlayListResp> hostPlayLists = new ArrayList<GetPlayListResp>();
	protected final LiveListener host = new LiveListener() {
		public void onToRechargeNotify(Context context, String msg) {}
		public void onUserBalanceNotify(Long balance) {}
		public void onBindingResp(int result, String msg) {}
		public void initComplete() {}
		public void onDisconnectedNotify() {}
		public void onGetCurrencyBalanceInfo(Handler handler, int what) {}
		public void onGetPlayListResp(GetPlayListResp resp) { hostPlayLists.add(resp); }
	};
	protected FenberixLive live;
	/** the LvieRespondListenerImpl the SDK answers through */
	protected LvieRespondListener sdk;

	@Before
	public void startSdk() {
		live = YayaLiveApi.start(RuntimeEnvironment.getApplication(), APP_ID, host, true);
		sdk = live.listener;
	}

	@After
	public void stopSdk() {
		live.onDestroy();
	}

	protected static <T> T json(String json, Class<T> type) {
		return new Gson().fromJson(json, type);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
