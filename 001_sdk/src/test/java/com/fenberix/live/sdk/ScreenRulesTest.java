/*
 * Checks screen rules under Robolectric with the SDK started by HostTestBase. Answers are pushed
 * through the SDK listener field, and idle() drains the main looper so that posted UI updates land
 * before views are read back. Chat rows come from asking the adapter for each position. The cover
 * test counts requests on a local HTTP server. The pager test drives ScrollLayout with synthetic
 * touch events and a fast-forwarded clock.
 */
package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.RoomMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.ShowComeCarNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.dialog.OnClickUpdateListener;
import com.fenberix.live.sdk.lib.channel.dialog.UpdateUserInfoDialog;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;
import com.fenberix.live.sdk.ui.channel.LiveListActivity;
import com.fenberix.live.sdk.ui.channel.LiveRoomActivity;
import com.fenberix.live.sdk.ui.channel.widgt.LiveListWidget;
import com.fenberix.live.sdk.ui.channel.widgt.ScrollLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the screens rest on: chat rows per kind, cover downloads, voice recording, the pager, the name length limit. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest extends HostTestBase {

	/**
	 * Looks only at the view's own visibility, not its parents'.
	 */
	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void roomChatShowsEachKindInItsOwnRow() {
		LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
				new android.content.Intent().putExtra(LiveRoomActivity.ROOM_ID, 7L)).setup().get();
		// One message of each kind arrives in order, so below the adapter positions 0 to 4 are
		// text, voice, system, gift and car.
		sdk.onRoomMessageNotify(json("{nickname:'Ann',message:'hi',messageType:0}", RoomMessageNotify.class));
		sdk.onRoomMessageNotify(json("{nickname:'Bob',messageType:1,richUrl:'http://files.livesdk.example/v.amr',voiceDuration:'5\"'}", RoomMessageNotify.class));
		sdk.onRoomSystemTextMessageNotify("room opens");
		sdk.onRoomGiftMessageNotify(json("{nickname:'Cy',goodsItems:5}", UserGiveGiftNotify.class));
		// The '%' in the nickname must come through as given, in both the name and the
		// description.
		sdk.onShowComeCarNotify(json("{nickname:'Di 100%',carName:'Racer'}", ShowComeCarNotify.class));
		// Runs the main-thread posts that add each message to the chat list.
		idle();
		ListView chat = (ListView) room.findViewById(Res.id.live_sdk_lv_chat);
		assertEquals(5, chat.getAdapter().getCount());
		View[] rows = new View[5];
		for (int i = 0; i < 5; i++) {
			// A null convertView makes the adapter inflate a fresh row for each position.
			rows[i] = chat.getAdapter().getView(i, null, chat);
		}
		// text: the sender and the text, no voice bubble
		assertEquals("Ann", text(rows[0], Res.id.live_sdk_nick_name));
		assertEquals("hi", text(rows[0], Res.id.live_sdk_txt_nickname_left));
		assertFalse(shown(rows[0], Res.id.live_sdk_layout_chat_message_content_left));
		// voice: the bubble with the duration, tap to play, no text
		assertTrue(shown(rows[1], Res.id.live_sdk_layout_chat_message_content_left));
		assertFalse(shown(rows[1], Res.id.live_sdk_txt_nickname_left));
		assertEquals("5\"", text(rows[1], Res.id.live_sdk_btn_voice_left));
		assertTrue(rows[1].findViewById(Res.id.live_sdk_btn_voice_left).hasOnClickListeners());
		// system: red notice only, no avatar or sender
		assertEquals("room opens", text(rows[2], Res.id.live_sdk_txt_nickname_left));
		assertEquals(Color.RED, ((TextView) rows[2].findViewById(Res.id.live_sdk_txt_nickname_left)).getCurrentTextColor());
		assertFalse(shown(rows[2], Res.id.chat_head_icon) || shown(rows[2], Res.id.live_sdk_nick_name));
		// gift: its own block, giver and count
		assertTrue(shown(rows[3], Res.id.live_sdk_rl_show_gif_message));
		assertFalse(shown(rows[3], Res.id.live_sdk_rl_chat_and_voice));
		assertEquals("Cy 送 ", text(rows[3], Res.id.live_sdk_gift_tv_nickname));
		assertEquals(" X5", text(rows[3], Res.id.live_sdk_tv_gif_count));
		// car arrival: its own block with who came in what
		assertTrue(shown(rows[4], Res.id.live_sdk_rl_show_car_gift_show));
		assertFalse(shown(rows[4], Res.id.live_sdk_rl_show_gif_message));
		assertEquals("Di 100%", text(rows[4], Res.id.live_sdk_car_user_nick_name));
		assertTrue(text(rows[4], Res.id.live_sdk_come_car_des_tv).startsWith("Di 100%开着Racer闪亮登场"));
		// a recycled row takes the new kind's look: the system row reused for a text message
		View reused = chat.getAdapter().getView(0, rows[2], chat);
		assertTrue(shown(reused, Res.id.live_sdk_nick_name) && shown(reused, Res.id.chat_head_icon));
		assertTrue(Color.RED != ((TextView) reused.findViewById(Res.id.live_sdk_txt_nickname_left)).getCurrentTextColor());
	}

	@Test
	public void aRoomCoverIsDownloadedOnceWhileItsRowIsBoundAgain() throws Exception {
		AtomicInteger asked = new AtomicInteger();
		CountDownLatch answer = new CountDownLatch(1);
		ExecutorService threads = Executors.newCachedThreadPool();
		// Port 0 lets the system pick a free port. Each request is counted and then held on the
		// latch, so the cover download stays in flight.
		HttpServer covers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		covers.createContext("/", ex -> {
			asked.incrementAndGet();
			try {
				answer.await(10, TimeUnit.SECONDS); // the download is still under way
			} catch (InterruptedException e) {
			}
			// Once released, every request ends with a 404 and no body, so no cover ever loads.
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		covers.setExecutor(threads);
		covers.start();
		ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing cover file decodes to null, as on a device
		try {
			LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
			LiveListWidget grid = (LiveListWidget) list.findViewById(Res.id.live_sdk_live_list);
			// The list is requested through the host API before the answer is pushed through the
			// SDK listener.
			YayaLiveApi.getPlayList();
			sdk.onGetPlayListResp(json("{result:0,playList:[{roomId:7,roomName:'A',roomPeoples:1,roomUrl:'http://127.0.0.1:"
					+ covers.getAddress().getPort() + "/c.png'}]}", GetPlayListResp.class));
			idle();
			View row = grid.getAdapter().getView(0, null, grid);
			// Binds the same row a second time while the first download is still held open.
			grid.getAdapter().getView(0, row, grid);
			// Waits up to 500 × 20 ms = 10 s for the first request, then half a second more, so
			// any second request would be counted.
			for (int i = 0; i < 500 && asked.get() == 0; i++) {
				Thread.sleep(20);
			}
			Thread.sleep(500);
			assertEquals(1, asked.get());
		} finally {
			// Releases any held request before stopping the server, so its handler threads can
			// finish.
			answer.countDown();
			covers.stop(0);
			threads.shutdown();
		}
	}

	@Test
	public void aVoiceRecordingThatFailedToStartCanStartAgain() throws Exception {
		LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
				new android.content.Intent().putExtra(LiveRoomActivity.ROOM_ID, 7L)).setup().get();
		TextView voice = (TextView) room.findViewById(Res.id.live_sdk_btn_voice);
		File folder = new File(EnvironmentManager.getInstance().getStorageDir() + LivePortraitConstants.voice_path);
		// Only the parent folders are made; the voice path itself is left for the file created
		// below.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile()); // a file stands where the voice folder goes
		// With a file in the way, the first click must leave the button on its idle label. Once
		// the file is gone, the next click starts recording, and the third stops it at once, too
		// short to keep.
		voice.performClick();
		assertEquals("语音", voice.getText().toString());
		assertTrue(folder.delete());
		voice.performClick();
		assertEquals("停止", voice.getText().toString());
		voice.performClick();
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pagerSnapsToAPageAndReportsIt() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollLayout pager = new ScrollLayout(a);
		for (int i = 0; i < 3; i++) {
			pager.addView(new View(a));
		}
		final List<String> reports = new ArrayList<String>();
		pager.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
			public void onScreenChange(int page) { reports.add("change " + page); }
			public void onScreenComplete(int page) { reports.add("done " + page); }
		});
		pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 300, 100);
		// Measured 300 wide, the third page sits at 2 × 300.
		assertEquals(600, pager.getChildAt(2).getLeft()); // pages side by side

		// Clamped to page 2, so the scroll ends at 600 and reports change 2, then done 2.
		pager.snapToScreen(9); // beyond the last page: the last one
		settle(pager);
		assertEquals(600, pager.getScrollX());

		// a slow drag past half a page back towards page 1 snaps to page 1
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 150, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_MOVE, 280, 50, 0));
		// Two moves right, of 50 and 130 pixels, take the offset from 600 to 420.
		assertEquals(420, pager.getScrollX());
		// Released with almost no speed after seconds of movement, so the nearest page wins: (420
		// + 150) / 300 = 1.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, 280, 50, 0));
		settle(pager);
		assertEquals(300, pager.getScrollX());

		// a fast flick to the left goes one page on, even when short
		t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 50, 0));
		// Moving left 80 pixels in 20 ms is about 4000 px/s, past the 600 threshold, so the pager
		// goes from page 1 to page 2 although the offset only reached 340.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 50, 0));
		settle(pager);
		assertEquals(600, pager.getScrollX());
		// Each snap reports its target when it starts, then again when settle lets it finish.
		assertEquals("[change 2, done 2, change 1, done 1, change 2, done 2]", reports.toString());
	}

	/** lets the snap animation run out, as drawing would */
	private static void settle(ScrollLayout pager) {
		// Advances the clock past any snap's duration (2 ms per pixel). The first computeScroll
		// applies the final offset, and the second sees the Scroller done and reports completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		pager.computeScroll();
		pager.computeScroll();
	}

	@Test
	public void nameDialogRefusesTextOverItsUtf8Length() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> results = new ArrayList<String>();
		// The limit 6 counts UTF-8 bytes, and each of these Chinese characters takes three.
		UpdateUserInfoDialog dialog = new UpdateUserInfoDialog(a, "修改昵称", "", 6, new OnClickUpdateListener() {
			public void onClick(View v, boolean isOk, String content) { results.add(isOk + ":" + content); }
		});
		dialog.show();
		EditText edit = (EditText) dialog.findViewById(Res.id.edit_content);
		for (String c : new String[] { "a", "b", "你", "好", "c" }) { // typed one by one
			edit.getText().insert(edit.getSelectionEnd(), c);
		}
		// "ab你" is 5 bytes; "好" would make 8 and is refused, "c" makes 6 and is taken
		assertEquals("ab你c", edit.getText().toString());
		// At the 6-byte limit even a one-byte letter is refused.
		edit.getText().insert(edit.getSelectionEnd(), "d");
		assertEquals("ab你c", edit.getText().toString());
		// OK reports true with the accepted text and closes the dialog.
		dialog.findViewById(Res.id.btn_ok).performClick();
		assertEquals("[true:ab你c]", results.toString());
		assertFalse(dialog.isShowing());
	}
}
