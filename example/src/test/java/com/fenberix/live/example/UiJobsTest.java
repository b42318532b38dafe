/*
 * Robolectric tests that drive the SDK's screens as a user would: from the host activity to the
 * room list, then into rooms, the gift panel, the web recharge page, the name dialog and the
 * ranking boards. Each test taps views, reads their texts back and asserts on them. Other members'
 * actions are injected by posting messages on the SDK singleton's handler, which is read by
 * reflection. Server answers arrive asynchronously, so checks that depend on them go through
 * waitFor, which idles the main looper until a condition holds. Every activity built goes through
 * open, so teardown can destroy them all.
 */
package com.fenberix.live.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.gift.GiftCache;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.dialog.CarGiftSubitemMenuDialog;
import com.fenberix.live.sdk.lib.channel.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.channel.dialog.GiftSubitemMenuDialog;
import com.fenberix.live.sdk.lib.channel.dialog.SingleButtonDialog;
import com.fenberix.live.sdk.lib.channel.dialog.UpdateUserInfoDialog;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.recharge.FenberixWebRecharge;
import com.fenberix.live.sdk.recharge.ui.RechargeFailDialog;
import com.fenberix.live.sdk.recharge.ui.RechargeSuccessDialog;
import com.fenberix.live.sdk.ui.channel.CharmListActivity;
import com.fenberix.live.sdk.ui.channel.GetCharmListActivity;
import com.fenberix.live.sdk.ui.channel.GetRichListActivity;
import com.fenberix.live.sdk.ui.channel.LiveListActivity;
import com.fenberix.live.sdk.ui.channel.LiveRoomActivity;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The UI's jobs from the example host app, through the plug-in stand-in: each test starts the app
 * (signed in as alice: 100000 coins, shown as 1000.0, and 50 beans) and works from its room list
 * (Music Hall 1001: chair Bob, Carol, Dave; Night Talk 1002: chair Carol; Private Club 1003 with a
 * key). What another member does reaches the SDK as the plug-in's messages on the SDK's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class UiJobsTest {

	/**
	 * Controllers in the order they were built; stopTheApp walks it backwards, so the host, built
	 * first, is destroyed last.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	/**
	 * The room list screen that the host starts; enter taps its rows.
	 */
	private LiveListActivity list;
	/**
	 * The list's grid of rooms, read by startTheApp and enter.
	 */
	private GridView rooms;

	/**
	 * Runs before each test, so every test starts signed in with a loaded room list.
	 */
	@Before
	public void startTheApp() throws Exception {
		ExampleActivity host = open(ExampleActivity.class, null).get();
		// The list is opened only after sign-in, because the user info arrives asynchronously.
		waitFor(() -> FenberixLive.getInstance().getUserInfo() != null);
		// The list is built from the intent the host actually started, so its extras are the ones
		// the host sends.
		list = open(LiveListActivity.class, shadowOf(host).getNextStartedActivity()).get();
		rooms = (GridView) list.findViewById(Res.id.live_sdk_live_list);
		// Tests index rows 0 to 2 directly, so they wait until all three rooms are loaded.
		waitFor(() -> rooms.getAdapter().getCount() == 3);
	}

	@After
	public void stopTheApp() {
		// The gift cache file is deleted so it does not carry gift data into the next test.
		GiftCache.deleteCacheFile(1);
		// Reverse order destroys rooms and boards before the list and the host.
		for (int i = opened.size() - 1; i >= 0; i--) {
			opened.get(i).destroy(); // the room logs out, the host stops the SDK
		}
		// These static lists outlive the destroyed activities, so they are emptied here; the
		// tests' waits on their sizes then start from zero.
		for (List<?> l : Arrays.asList(GiftInfoHolder.giftCache, GiftInfoHolder.carGiftCache, GiftInfoHolder.matCache)) {
			l.clear();
		}
	}

	@Test
	public void roomListOpensTheRoomsAndGoesBack() throws Exception {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			// Rows are built straight from the adapter, so the test does not depend on the grid's
			// layout pass.
			View row = rooms.getAdapter().getView(i, null, rooms);
			shown.add(text(row, Res.id.txt_room_name) + ", " + text(row, Res.id.txt_room_id) + ", " + text(row, Res.id.txt_room_people_count));
		}
		assertEquals(Arrays.asList("Music Hall, ID: 1001, 3", "Night Talk, ID: 1002, 1", "Private Club, ID: 1003, 1"), shown);
		LiveRoomActivity talk = enter(1).get();
		// Night Talk has one member, and the signed-in user makes 2.
		waitFor(() -> "在线: 2".equals(text(talk, Res.id.live_sdk_txt_online_count)));
		// the list gives no room key: entering the Private Club fails with a notice that closes the room
		LiveRoomActivity club = enter(2).get();
		// dialog waits for the notice, which shows only after the failed enter is answered.
		SingleButtonDialog notice = dialog(SingleButtonDialog.class);
		assertEquals("wrong room key", text(notice, Res.id.txt_content));
		notice.findViewById(Res.id.btn_ok).performClick();
		// Confirming the notice finishes the room, and pressing back on the list finishes the list
		// too.
		assertTrue(club.isFinishing());
		list.findViewById(Res.id.btn_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void roomChatsSendsAndPlaysVoiceAndShowsNotices() throws Exception {
		ActivityController<LiveRoomActivity> c = enter(0);
		LiveRoomActivity room = c.get();
		// Music Hall has 3 members, and the user's own entry makes 4; the wait also ensures the
		// join has completed before chatting.
		waitFor(() -> "在线: 4".equals(text(room, Res.id.live_sdk_txt_online_count)));
		EditText edit = (EditText) room.findViewById(Res.id.live_sdk_edit_chat);
		// A line of spaces counts as empty; the later chat check shows it added no row.
		edit.setText("   "); // an empty line is not sent
		room.findViewById(Res.id.live_sdk_btn_send).performClick();
		edit.setText("hello everyone");
		room.findViewById(Res.id.live_sdk_btn_send).performClick();
		// The field is cleared only for the message that was sent.
		assertEquals("", edit.getText().toString());

		// voice: the recorder takes the microphone as AMR; the test writes what it would have recorded
		TextView voice = (TextView) room.findViewById(Res.id.live_sdk_btn_voice);
		// The first tap starts recording and relabels the button; the second tap stops it.
		voice.performClick();
		assertEquals("停止", voice.getText().toString());
		// The recorder is reached through the room's private recordService field and that object's
		// mMediaRecorder, because neither is exposed.
		ShadowMediaRecorder mic = shadowOf((MediaRecorder) field(field(room, "recordService"), "mMediaRecorder"));
		assertEquals(MediaRecorder.AudioSource.MIC, mic.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.AMR_NB, mic.getOutputFormat());
		byte[] amr = "#!AMR\n alice speaking".getBytes(StandardCharsets.UTF_8);
		// The shadow recorder writes nothing, so these bytes are put where the real recorder would
		// write; the download check below compares against them.
		Files.write(Paths.get(mic.getOutputPath()), amr);
		// The recording runs just over a second; the voice row later reads 1.
		Thread.sleep(1100);
		voice.performClick();
		assertEquals("语音", voice.getText().toString());

		// another member's text, gift and car arrival
		push(1004, "{fenberixId:10002,nickname:'Bob',data:" + Arrays.toString("hi Alice".getBytes(StandardCharsets.UTF_8)) + "}");
		// The gift payload names sender, receiver and a count of 3, which the gift row shows as
		// X3.
		push(1003, "2|{fenberixId:10003,recevierFenberixId:10002,goodsId:'2',goodsType:'1',goodsItems:3,roomId:1001,nickname:'Carol',recevierNickname:'Bob'}");
		// Five rows: welcome, own text, own voice, then one row from each push.
		waitFor(() -> chat(room).size() == 5);
		push(1003, "5|{goodsId:'21',carName:'Bike',nickname:'Dave',fenberixId:10004}");
		waitFor(() -> chat(room).size() == 6);
		List<String> rows = chat(room);
		assertEquals(Arrays.asList("Welcome to Music Hall", "Alice|hello everyone", "Alice|1", "Bob|hi Alice", "Carol 送 | X3"), rows.subList(0, 5));
		// Only the start is compared, because the car row carries text after the arrival line.
		assertTrue(rows.get(5), rows.get(5).startsWith("Dave|Dave开着Bike闪亮登场"));

		// tapping the voice row downloads it from the file server and plays it
		List<MediaPlayer> players = new CopyOnWriteArrayList<MediaPlayer>();
		// The created player is captured, since the room makes its own MediaPlayer.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// A huge duration with no prepare delay keeps the player prepared and playing through the
		// wait, instead of finishing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		// A local HTTP server on port 80 serves the voice file that the row downloads.
		HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		files.createContext("/voice/10001_1.amr", ex -> {
			ex.sendResponseHeaders(200, amr.length);
			ex.getResponseBody().write(amr);
			ex.close();
		});
		files.start();
		try {
			ListView chat = (ListView) room.findViewById(Res.id.live_sdk_lv_chat);
			// Row 2 is the user's voice row; its play button starts the download.
			chat.getAdapter().getView(2, null, chat).findViewById(Res.id.live_sdk_btn_voice_left).performClick();
			waitFor(() -> !players.isEmpty() && players.get(0).isPlaying());
		} finally {
			// The server is stopped even if the wait times out, so port 80 is free for later
			// tests.
			files.stop(0);
		}
		// The saved name is derived from the download URL with the SDK's own FileUtil, so the test
		// looks in the same place the SDK wrote.
		String saved = EnvironmentManager.getInstance().getStorageDir() + "/live/voice/" + FileUtil.getNewFileNameByUrl("http://files.livesdk.example/voice/10001_1.amr") + ".amr";
		// Byte equality shows the file went through the server unchanged.
		assertTrue(Arrays.equals(amr, Files.readAllBytes(Paths.get(saved))));

		// gag and ungag, then a kick: its notice closes the room, and leaving logs out of it
		push(2005, "Bob gagged you");
		// The 2005 message disables the chat field and toasts its text; 2006 enables the field
		// again.
		waitFor(() -> !edit.isEnabled());
		assertEquals("Bob gagged you", ShadowToast.getTextOfLatestToast());
		push(2006, null);
		waitFor(() -> edit.isEnabled());
		// 2004 shows its text in a one-button notice; confirming it finishes the room.
		push(2004, "Bob kicked you out");
		SingleButtonDialog kicked = dialog(SingleButtonDialog.class);
		assertEquals("Bob kicked you out", text(kicked, Res.id.txt_content));
		kicked.findViewById(Res.id.btn_ok).performClick();
		assertTrue(room.isFinishing());
		c.destroy();
		// Removed from opened because it is already destroyed; destroying it twice in teardown is
		// avoided.
		opened.remove(c);
		// Refreshing the list after leaving shows Music Hall back at 3 members.
		FenberixLive.getInstance().getPlayListReq();
		waitFor(() -> "3".equals(text(rooms.getAdapter().getView(0, null, rooms), Res.id.txt_room_people_count)));
	}

	@Test
	public void giftPanelGivesGiftsBuysAndUsesCarsAndSendsToRecharge() throws Exception {
		LiveRoomActivity room = enter(0).get();
		// The panel needs both lists: 4 gifts and 2 cars.
		waitFor(() -> GiftInfoHolder.giftCache.size() == 4 && GiftInfoHolder.carGiftCache.size() == 2);
		// panel waits until the balance text matches, so the balances in this test trace each
		// spend: 1000.0, then 990.0, 985.0 and 835.0.
		GiftMainMenuDialog panel = panel(room, "1000.0");
		assertEquals("我的coins: ", text(panel, Res.id.live_sdk_txt_balance1_name));
		assertEquals("50", text(panel, Res.id.live_sdk_txt_balance2));
		ScrollLayout pages = (ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout);
		// Four gifts need only one page of 8.
		assertEquals(1, pages.getChildCount()); // 8 a page, a dot a page
		assertEquals(1, ((ViewGroup) panel.findViewById(Res.id.live_sdk_pageControl)).getChildCount());
		GridView gifts = (GridView) pages.getChildAt(0);
		// Bouquets shows a prompt instead of a price, because picking it opens a sub-item dialog.
		assertEquals("[Rose 1.0coins, Star 10.0coins, Heart 1beans, Bouquets 选择类型]", items(gifts).toString());
		pick(gifts, 0);
		panel.findViewById(Res.id.live_sdk_txt_count).performClick();
		// The count list opens in a popup window, so it is found through the application shadow's
		// latest popup rather than in the panel.
		ListView counts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(Res.id.live_sdk_listView);
		assertEquals(7, counts.getCount()); // 1 … 1314
		// Index 1 gives 10 roses at 1.0 each, so the next panel shows 1000.0 − 10 = 990.0.
		pick(counts, 1);
		assertEquals("10", text(panel, Res.id.live_sdk_txt_count));
		panel.findViewById(Res.id.live_sdk_btn_give_gift).performClick();
		waitFor(() -> chat(room).contains("Alice 送 | X10"));

		// a gift with sub-items
		panel = panel(room, "990.0");
		pick((GridView) ((ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0), 3);
		// Picking an item that has sub-items opens this dialog.
		GiftSubitemMenuDialog sub = dialog(GiftSubitemMenuDialog.class);
		GridView bouquets = (GridView) ((ScrollLayout) sub.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0);
		assertEquals("[Small bouquet 5.0coins, Big bouquet 50.0coins]", items(bouquets).toString());
		// The small bouquet at 5.0 takes 990.0 to 985.0.
		pick(bouquets, 0);
		sub.findViewById(Res.id.live_sdk_btn_give_gift).performClick();
		// Giving closes both the sub-item dialog and the panel underneath it.
		assertFalse(sub.isShowing() || panel.isShowing());
		waitFor(() -> chat(room).contains("Alice 送 | X1"));

		// the car tab: a car's validity periods, bought
		panel = panel(room, "985.0");
		panel.findViewById(Res.id.live_sdk_btn_check_car).performClick();
		GridView cars = (GridView) ((ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0);
		assertEquals("[7天 2000coins, Sports car 选择时效]", items(cars).toString());
		// Index 1 is the car with several periods; picking it opens the period dialog.
		pick(cars, 1);
		CarGiftSubitemMenuDialog periods = dialog(CarGiftSubitemMenuDialog.class);
		GridView validity = (GridView) ((ScrollLayout) periods.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0);
		assertEquals("[7天 150.0coins, 30天 500.0coins]", items(validity).toString());
		// The 7-day period at 150.0 takes 985.0 to 835.0; the bought car lands in matCache.
		pick(validity, 0);
		periods.findViewById(Res.id.live_sdk_btn_give_gift).performClick();
		waitFor(() -> GiftInfoHolder.matCache.size() == 1);

		// my cars: use the one bought; it then shows as in use
		panel = panel(room, "835.0");
		panel.findViewById(Res.id.live_sdk_btn_check_mycar).performClick();
		GridView mine = (GridView) ((ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0);
		View car = mine.getAdapter().getView(0, null, mine);
		assertEquals("Sports car", text(car, Res.id.live_sdk_txt_car_name));
		// Before use, the in-use marker is hidden.
		assertEquals(View.GONE, car.findViewById(Res.id.live_sdk_btn_using).getVisibility());
		// Using a car closes the panel and costs nothing, so the next panel still shows 835.0.
		car.findViewById(Res.id.live_sdk_btn_use).performClick();
		assertFalse(panel.isShowing());
		// The redrawn row swaps the use button for the in-use marker only after the cached status
		// changes.
		waitFor(() -> "1".equals(GiftInfoHolder.matCache.get(0).getStatus()));
		panel = panel(room, "835.0");
		panel.findViewById(Res.id.live_sdk_btn_check_mycar).performClick();
		mine = (GridView) ((ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0);
		car = mine.getAdapter().getView(0, null, mine);
		assertEquals(View.VISIBLE, car.findViewById(Res.id.live_sdk_btn_using).getVisibility());
		assertEquals(View.GONE, car.findViewById(Res.id.live_sdk_btn_use).getVisibility());

		// too little balance for 1314 stars: the failure notice, then the recharge button
		panel.findViewById(Res.id.live_sdk_btn_check_gift).performClick();
		pick((GridView) ((ScrollLayout) panel.findViewById(Res.id.live_sdk_scrollLayout)).getChildAt(0), 1);
		panel.findViewById(Res.id.live_sdk_txt_count).performClick();
		// Index 6 is the last count, 1314; at 10.0 each that is 13140, far above 835.0.
		pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(Res.id.live_sdk_listView), 6);
		panel.findViewById(Res.id.live_sdk_btn_give_gift).performClick();
		waitFor(() -> "balance too low".equals(ShadowToast.getTextOfLatestToast()));
		panel = panel(room, "835.0");
		// The panel is reopened because the failed give may have closed it.
		panel.findViewById(Res.id.btn_recharge).performClick();
		Intent pay = shadowOf(room).getNextStartedActivity();
		assertEquals(FenberixWebRecharge.class.getName(), pay.getComponent().getClassName());
		// The recharge page receives the payment URL in the URL extra.
		assertEquals(EnvironmentManager.getInstance().getPaymentUrl(), pay.getStringExtra("URL"));
	}

	@Test
	public void rechargePageAndItsResults() throws Exception {
		LiveRoomActivity room = enter(0).get();
		room.onClickRecharge();
		Intent pay = shadowOf(room).getNextStartedActivity();
		// The page is built from the same intent the room started.
		FenberixWebRecharge web = open(FenberixWebRecharge.class, pay).get();
		WebView page = (WebView) web.findViewById(Res.id.webview);
		ShadowWebView shadow = shadowOf(page);
		assertEquals(pay.getStringExtra("URL"), shadow.getLastLoadedUrl());
		ProgressBar progress = (ProgressBar) web.findViewById(Res.id.pb);
		// The chrome client's callback is called directly; 40 shows the bar at 40, and 100 hides
		// it.
		shadow.getWebChromeClient().onProgressChanged(page, 40);
		assertEquals(40, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(page, 100);
		assertEquals(View.GONE, progress.getVisibility());
		shadow.setCanGoBack(true); // back goes back in the page while it can, then closes
		web.findViewById(Res.id.btn_back).performClick();
		// One goBack call, and the page stays open.
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
		shadow.setCanGoBack(false);
		web.findViewById(Res.id.btn_back).performClick();
		assertTrue(web.isFinishing());
		// Reopened from the same intent, the close button finishes it as well.
		FenberixWebRecharge again = open(FenberixWebRecharge.class, pay).get();
		again.findViewById(Res.id.btn_colse).performClick();
		assertTrue(again.isFinishing());

		// the billing stand-in answers unpaid unless the test says paid
		FenberixLive live = FenberixLive.getInstance();
		// The unpaid answer shows the fail dialog with the order id and reason.
		live.rechargeByMsgReportServerReq(600, "alice", "A100", 1, null, null);
		RechargeFailDialog fail = dialog(RechargeFailDialog.class);
		assertEquals("A100", text(fail, Res.id.txt_recharge_order_id));
		assertEquals("order A100 not paid", text(fail, Res.id.txt_fail_reason));
		fail.findViewById(Res.id.btn_determine).performClick();
		// The switch is static, so the finally block turns it off again for the following tests.
		paid(true);
		try {
			live.rechargeByMsgReportServerReq(600, "alice", "A100", 1, null, null);
			RechargeSuccessDialog ok = dialog(RechargeSuccessDialog.class);
			assertEquals("alice(10001)", text(ok, Res.id.txt_user_account));
			// The starting 100000 shows as 1000.0; adding 600 gives 100600, which shows as 1006.0.
			assertEquals("1006.0", text(ok, Res.id.txt_balance));
			ok.dismiss();
			live.rechargeByMsgReportServerReq(600, "alice", "A100", 1, null, null); // the same order again
			// A credited order is refused on the second report.
			assertEquals("order A100 already credited", text(dialog(RechargeFailDialog.class), Res.id.txt_fail_reason));
		} finally {
			paid(false);
		}
	}

	@Test
	public void nameIsEditedWithinItsLimitAndTaken() throws Exception {
		LiveRoomActivity room = enter(0).get();
		// Waiting for the welcome row ensures the room has joined before the name changes.
		waitFor(() -> chat(room).size() == 1);
		room.findViewById(Res.id.live_sdk_btn_edit_name).performClick();
		UpdateUserInfoDialog name = dialog(UpdateUserInfoDialog.class);
		EditText edit = (EditText) name.findViewById(Res.id.edit_content);
		// The dialog opens prefilled with the current name.
		assertEquals("alice", edit.getText().toString());
		edit.setText("");
		// Each character goes through insert at the cursor, as typing does, so the length filter
		// runs every time; "Alice Wonderland" is 16 one-byte characters, so only the "!" is
		// dropped.
		for (char ch : "Alice Wonderland!".toCharArray()) { // typed: the 17th byte is refused
			edit.getText().insert(edit.getSelectionEnd(), String.valueOf(ch));
		}
		assertEquals("Alice Wonderland", edit.getText().toString());
		name.findViewById(Res.id.btn_ok).performClick();
		assertFalse(name.isShowing());
		((EditText) room.findViewById(Res.id.live_sdk_edit_chat)).setText("new name");
		room.findViewById(Res.id.live_sdk_btn_send).performClick();
		// The sent row carries the new name, so the name was taken.
		waitFor(() -> chat(room).contains("Alice Wonderland|new name"));
	}

	@Test
	public void rankingsComeFromTheGiftsGiven() throws Exception {
		LiveRoomActivity room = enter(1).get(); // Night Talk, chair Carol
		waitFor(() -> GiftInfoHolder.giftCache.size() == 4);
		// The gift is given by calling the room directly, skipping the panel.
		room.onClickGift(GiftInfoHolder.giftCache.get(0), 20); // alice gives Carol 20 roses
		waitFor(() -> chat(room).contains("Alice 送 | X20"));

		CharmListActivity charm = open(CharmListActivity.class, null).get();
		List<String> boards = new ArrayList<String>();
		for (String tab : new String[] { "day", "week", "month" }) {
			// Each tab's content is an intent; it is opened as its own activity.
			Intent page = shadowOf(shadowOf(charm.getTabHost()).getSpecByTag(tab)).getContentAsIntent();
			boards.add(tab + " " + ranking(open(GetCharmListActivity.class, page).get()));
		}
		// Day and week boards differ from month, so each period is read separately.
		assertEquals("[day [Bob, Carol], week [Bob, Carol], month [Carol, Bob]]", boards.toString());
		assertEquals("[Carol, Alice, Dave]", ranking(open(GetRichListActivity.class, new Intent().putExtra(GetRichListActivity.TYPE, "week")).get()).toString());
		assertEquals("[Bob, Dave, Carol, Alice]", ranking(open(GetRichListActivity.class, new Intent().putExtra(GetRichListActivity.TYPE, "all")).get()).toString());
		// the wealth billboard needs its period
		assertTrue(open(GetRichListActivity.class, new Intent()).get().isFinishing());
		// Without the TYPE extra the board finishes at once and toasts.
		assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
	}

	/* ------------------------------------------------------------------------------------------ */

	private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		// setup runs create, start and resume, so views exist on return.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		// Tracked here so stopTheApp can destroy it.
		opened.add(c);
		return c;
	}

	/** Taps a room in the list and opens the room screen it starts. */
	private ActivityController<LiveRoomActivity> enter(int position) {
		pick(rooms, position);
		Intent next = shadowOf(list).getNextStartedActivity();
		// The room id comes from the row's position, e.g. position 2 gives 1003.
		assertEquals(1001L + position, next.getLongExtra(LiveRoomActivity.ROOM_ID, 0));
		return open(LiveRoomActivity.class, next);
	}

	/**
	 * The balance argument serves both as a wait and a check, because the balance text fills in
	 * asynchronously.
	 */
	private static GiftMainMenuDialog panel(LiveRoomActivity room, String balance) throws Exception {
		room.findViewById(Res.id.live_sdk_btn_gift).performClick();
		GiftMainMenuDialog panel = dialog(GiftMainMenuDialog.class);
		waitFor(() -> balance.equals(text(panel, Res.id.live_sdk_txt_balance1)));
		return panel;
	}

	private static void pick(AdapterView<?> view, int position) {
		// The adapter builds a fresh view, and the id passed is the position.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	/** The names and prices a gift grid shows. */
	private static List<String> items(GridView grid) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			// Name and price are joined with one space, as in "Rose 1.0coins".
			items.add(text(item, Res.id.live_sdk_txt_gift_name) + " " + text(item, Res.id.live_sdk_txt_gift_price));
		}
		return items;
	}

	/** The chat rows, each as its shown texts joined by "|". */
	private static List<String> chat(LiveRoomActivity room) {
		ListView chat = (ListView) room.findViewById(Res.id.live_sdk_lv_chat);
		List<String> rows = new ArrayList<String>();
		// One row layout holds all these views and hides the ones a kind of row doesn't use.
		int[] ids = { Res.id.live_sdk_nick_name, Res.id.live_sdk_txt_nickname_left, Res.id.live_sdk_btn_voice_left, Res.id.live_sdk_gift_tv_nickname,
				Res.id.live_sdk_tv_gif_count, Res.id.live_sdk_car_user_nick_name, Res.id.live_sdk_come_car_des_tv };
		for (int i = 0; i < chat.getAdapter().getCount(); i++) {
			View row = chat.getAdapter().getView(i, null, chat);
			List<String> texts = new ArrayList<String>();
			for (int id : ids) {
				View v = row.findViewById(id);
				boolean shown = true;
				// A text counts only if it and every parent up to the row are VISIBLE, because a
				// hidden parent hides its children too.
				for (View p = v; p != row; p = (View) p.getParent()) {
					shown &= p.getVisibility() == View.VISIBLE;
				}
				if (shown) {
					texts.add(((TextView) v).getText().toString());
				}
			}
			// A row with one shown text has no separator, such as the welcome row.
			rows.add(String.join("|", texts));
		}
		return rows;
	}

	private static List<String> ranking(Activity board) throws Exception {
		ListView rows = (ListView) board.findViewById(Res.id.channel_richlist);
		// Boards load asynchronously, so the wait is for at least one row.
		waitFor(() -> rows.getAdapter().getCount() > 0);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			names.add(text(rows.getAdapter().getView(i, null, rows), Res.id.tv_ranklist_name));
		}
		return names;
	}

	private static String text(Object in, int id) {
		// Any other argument type fails the cast to View.
		View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	/**
	 * The cast is unchecked for the compiler, but the wait has already checked it with isInstance.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Dialog> T dialog(Class<T> type) throws Exception {
		// The dialog must also be showing, so one from an earlier step is not returned.
		waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		return (T) ShadowDialog.getLatestDialog();
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField searches only the runtime class itself, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** A message from the plug-in, as it sends what the live server pushes to this room. */
	private static void push(int what, String obj) throws Exception {
		((Handler) field(FenberixLive.getInstance(), "handler")).obtainMessage(what, obj).sendToTarget();
	}

	/** The billing stand-in's test-only switch. */
	private static void paid(boolean paid) throws Exception {
		// The running plug-in object is reached through DynamicLiveSdk's private sdkInstance
		// field.
		Object plugin = field(DynamicLiveSdk.getCurrent(), "sdkInstance");
		// The null receiver works only because setRechargePaid is static.
		plugin.getClass().getMethod("setRechargePaid", boolean.class).invoke(null, paid);
	}

	/** Answers come back on EventBus threads and the main looper: idle it until the condition holds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The deadline is ten seconds, checked every 10 ms.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling runs work that has been posted to the main looper, so answers delivered there
			// reach the views before the next check.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
