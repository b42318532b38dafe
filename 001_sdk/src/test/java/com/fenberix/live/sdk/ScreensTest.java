/*
 * Opens each screen through the full Robolectric lifecycle and pushes SDK answers through the
 * listener the SDK reports through. It then drains the main looper with idle() and checks the
 * widgets each answer should have changed. Screens that keep a static mActivity must set it on
 * open, and the room screen must clear it on destroy. Bad or missing intent extras must make a
 * screen finish at once.
 */
package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.RechargeResultRespond;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.channel.dialog.UpdateUserInfoDialog;
import com.fenberix.live.sdk.recharge.FenberixWebRecharge;
import com.fenberix.live.sdk.recharge.ui.RechargeFailDialog;
import com.fenberix.live.sdk.recharge.ui.RechargeSuccessDialog;
import com.fenberix.live.sdk.ui.channel.CharmListActivity;
import com.fenberix.live.sdk.ui.channel.GetCharmListActivity;
import com.fenberix.live.sdk.ui.channel.GetRichListActivity;
import com.fenberix.live.sdk.ui.channel.LiveListActivity;
import com.fenberix.live.sdk.ui.channel.LiveRoomActivity;
import com.fenberix.live.sdk.ui.channel.widgt.LiveListWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Each screen opens with its layout, and the SDK's answers reach the open screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends HostTestBase {

	/**
	 * Only String and Long values become extras. Any other value, null included, leaves the intent
	 * without the key, which is how missing extras are tested. setup() takes the activity through
	 * create, start and resume.
	 */
	private static <T extends Activity> ActivityController<T> open(Class<T> type, String key, Object value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (value instanceof String) intent.putExtra(key, (String) value);
		if (value instanceof Long) intent.putExtra(key, (Long) value);
		return Robolectric.buildActivity(type, intent).setup();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void roomListShowsTheRequestedPlayList() {
		ActivityController<LiveListActivity> c = Robolectric.buildActivity(LiveListActivity.class).setup();
		LiveListWidget grid = (LiveListWidget) c.get().findViewById(Res.id.live_sdk_live_list);
		YayaLiveApi.getPlayList();
		// The escaped newline in the first room name is expected to be dropped on screen.
		GetPlayListResp resp = json("{result:0,playList:[{roomId:7,roomName:'Room\\nA',roomPeoples:3},{roomId:8,roomName:'B',roomPeoples:0}]}", GetPlayListResp.class);
		sdk.onGetPlayListResp(resp);
		// Posting the same answer twice still leaves two rows, not four, since each answer
		// replaces the list.
		sdk.onGetPlayListResp(resp);
		idle();
		assertEquals(1, hostPlayLists.size()); // the host hears only the one it asked for
		assertEquals(2, grid.getAdapter().getCount());
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("RoomA", ((TextView) row.findViewById(Res.id.txt_room_name)).getText().toString());
		assertEquals("ID: 7", ((TextView) row.findViewById(Res.id.txt_room_id)).getText().toString());
		// Clicking the first row must start the room screen with that row's id, 7.
		grid.performItemClick(row, 0, 0);
		Intent next = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7L, next.getLongExtra(LiveRoomActivity.ROOM_ID, 0));
		c.get().findViewById(Res.id.btn_back).performClick();
		assertTrue(c.get().isFinishing());
		c.destroy();
	}

	@Test
	public void charmListHasThreeTabsSwitchedByItsButtons() {
		CharmListActivity a = Robolectric.buildActivity(CharmListActivity.class).setup().get();
		TabHost host = a.getTabHost();
		ShadowTabHost tabs = shadowOf(host);
		// The screen opens on the day tab. The button for the current tab is disabled and the
		// others enabled, so switching to month enables day again.
		assertEquals("讲师榜", text(a, Res.id.tv_list_title));
		assertEquals("day", host.getCurrentTabTag());
		assertFalse(a.findViewById(Res.id.btn_tab_day).isEnabled());
		a.findViewById(Res.id.btn_tab_month).performClick();
		assertEquals("month", host.getCurrentTabTag());
		assertFalse(a.findViewById(Res.id.btn_tab_month).isEnabled());
		assertTrue(a.findViewById(Res.id.btn_tab_day).isEnabled());
		// each tab is a GetCharmListActivity page for its period
		Intent week = shadowOf(tabs.getSpecByTag("week")).getContentAsIntent();
		assertEquals("week", week.getStringExtra(GetCharmListActivity.TYPE));
		GetCharmListActivity page = Robolectric.buildActivity(GetCharmListActivity.class, week).setup().get();
		assertSame(page, GetCharmListActivity.mActivity);
		assertTrue(page.findViewById(Res.id.channel_richlist) instanceof ListView);
	}

	@Test
	public void richListShowsTheBillboardOrItsFailure() {
		GetRichListActivity a = open(GetRichListActivity.class, GetRichListActivity.TYPE, "week").get();
		assertSame(a, GetRichListActivity.mActivity);
		View empty = a.findViewById(Res.id.channel_empty_layout);
		// The empty view stays hidden until an answer comes.
		assertEquals(View.GONE, empty.getVisibility());
		sdk.onQueryUserWealthBillboardResp(json("{result:0,billboards:[{nickname:'Rich'},{nickname:'Richer'}]}", QueryUserWealthBillboardResp.class));
		idle();
		ListView list = (ListView) a.findViewById(Res.id.channel_richlist);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Rich", ((TextView) row.findViewById(Res.id.tv_ranklist_name)).getText().toString());
		// A nonzero result shows the empty view and a failure toast.
		sdk.onQueryUserWealthBillboardResp(json("{result:1}", QueryUserWealthBillboardResp.class));
		idle();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("用户排行榜获取失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screensRefuseMissingOrBadExtras() {
		// Each bad case must finish the screen during setup. Where a toast is checked, it is the
		// latest one shown.
		assertTrue(open(GetRichListActivity.class, "none", null).get().isFinishing());
		assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
		assertTrue(open(LiveRoomActivity.class, "none", null).get().isFinishing());
		assertTrue(open(FenberixWebRecharge.class, "URL", "abc").get().isFinishing());
		assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
		assertTrue(open(FenberixWebRecharge.class, "none", null).get().isFinishing());
		FenberixWebRecharge web = open(FenberixWebRecharge.class, "URL", "pay.example/order?id=1").get();
		assertFalse(web.isFinishing());
		assertEquals("http://pay.example/order?id=1", shadowOf((WebView) web.findViewById(Res.id.webview)).getLastLoadedUrl());
		web.findViewById(Res.id.btn_colse).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void roomOpensItsDialogsAndShowsWhatTheSdkSends() {
		ActivityController<LiveRoomActivity> c = open(LiveRoomActivity.class, LiveRoomActivity.ROOM_ID, 7L);
		LiveRoomActivity room = c.get();
		assertSame(room, LiveRoomActivity.mActivity);

		// The count arrives as the third argument and is shown after the online label.
		sdk.onGetRoomUserNumberResp(0, null, 42);
		idle();
		assertEquals("在线: 42", text(room, Res.id.live_sdk_txt_online_count));

		// A gag disables chat input, and cancelling it enables sending again.
		sdk.onRoomGagNotify("gagged");
		idle();
		assertFalse(room.findViewById(Res.id.live_sdk_edit_chat).isEnabled());
		sdk.onRoomGagCancelNotify();
		idle();
		assertTrue(room.findViewById(Res.id.live_sdk_btn_send).isEnabled());

		// A true video state shows the live view, and false hides it again.
		sdk.onVedioStateNotify(true, "hls-7");
		idle();
		assertEquals(View.VISIBLE, room.findViewById(Res.id.live_sdk_live_view).getVisibility());
		sdk.onVedioStateNotify(false, null);
		idle();
		assertEquals(View.GONE, room.findViewById(Res.id.live_sdk_live_view).getVisibility());

		room.findViewById(Res.id.live_sdk_btn_gift).performClick();
		// ShadowDialog tracks the last dialog shown, so each check reads the one just opened.
		Dialog gifts = ShadowDialog.getLatestDialog();
		assertTrue(gifts instanceof GiftMainMenuDialog && gifts.isShowing());
		// The gift dialog opens with a count of 1.
		assertEquals("1", ((TextView) gifts.findViewById(Res.id.live_sdk_txt_count)).getText().toString());
		// Choosing recharge closes the gift dialog before the web recharge screen starts.
		gifts.findViewById(Res.id.btn_recharge).performClick(); // opens the web recharge
		assertFalse(gifts.isShowing());
		assertEquals(FenberixWebRecharge.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

		room.findViewById(Res.id.live_sdk_btn_edit_name).performClick();
		Dialog name = ShadowDialog.getLatestDialog();
		assertTrue(name instanceof UpdateUserInfoDialog && name.isShowing());
		assertEquals("修改昵称", ((TextView) name.findViewById(Res.id.txt_title)).getText().toString());
		assertTrue(name.findViewById(Res.id.edit_content) instanceof EditText);
		name.dismiss();

		// A result of 0 shows the success dialog, with the balance 1234 divided by 100 and shown
		// as 12.34.
		sdk.onRechargeResultNotify(json("{rechargeResult:{result:0,balance:1234}}", RechargeResultRespond.class));
		idle();
		Dialog ok = ShadowDialog.getLatestDialog();
		assertTrue(ok instanceof RechargeSuccessDialog && ok.isShowing());
		assertEquals("12.34", ((TextView) ok.findViewById(Res.id.txt_balance)).getText().toString());
		ok.dismiss();
		// Any other result shows the failure dialog with the order id and message from the answer,
		// and its button closes it.
		sdk.onRechargeResultNotify(json("{rechargeResult:{result:5,orderId:'A1',msg:'declined'}}", RechargeResultRespond.class));
		idle();
		Dialog fail = ShadowDialog.getLatestDialog();
		assertTrue(fail instanceof RechargeFailDialog && fail.isShowing());
		assertEquals("A1", ((TextView) fail.findViewById(Res.id.txt_recharge_order_id)).getText().toString());
		assertEquals("declined", ((TextView) fail.findViewById(Res.id.txt_fail_reason)).getText().toString());
		fail.findViewById(Res.id.btn_determine).performClick();
		assertFalse(fail.isShowing());

		c.destroy();
		// Destroying the room screen clears its static reference.
		assertEquals(null, LiveRoomActivity.mActivity);
	}
}
