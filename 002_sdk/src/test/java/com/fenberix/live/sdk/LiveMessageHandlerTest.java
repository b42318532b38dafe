/*
 * Tests how the core's message handler turns plug-in messages into listener calls. Each test posts
 * numbered messages with JSON text straight to the FenberixLive handler and reads the calls that
 * Sdk's recording listener collects. Every test starts a fresh core and tears it down afterwards.
 * roomText sends one room text message and checks the fields that every text notice shares.
 */
package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;

import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.MessageExt;
import com.fenberix.live.sdk.interfaces.logic.model.RoomMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.RoomTextNotify;
import com.fenberix.live.sdk.interfaces.logic.model.prop.UserMsgNotify;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plug-in's messages, as LiveMessageHandler turns them into listener calls. */
@RunWith(RobolectricTestRunner.class)
public class LiveMessageHandlerTest {
	final Sdk sdk = new Sdk();
	Handler handler;

	@Before
	public void setUp() throws Exception {
		// Waits until the update check has finished, then reaches the private handler through
		// reflection.
		handler = Sdk.handler(sdk.start());
	}

	@After
	public void tearDown() {
		// Logs out, deletes the gift cache file and destroys the core so the next test starts
		// empty.
		Sdk.stop();
	}

	/** A room text message (1004) from user 7 as the plug-in sends it: data and ext as JSON. */
	private RoomMessageNotify roomText(String data) {
		RoomTextNotify text = new RoomTextNotify();
		text.setFenberixId(7L);
		text.setNickname("amy");
		text.setData(data.getBytes(StandardCharsets.UTF_8));
		MessageExt ext = new MessageExt();
		ext.setHeadUrl("h.png");
		ext.setVipLevel(3);
		text.setExt(ext);
		// The whole notice goes out as Gson JSON, with the byte array data in Gson's own array
		// encoding.
		Sdk.send(handler, 1004, new Gson().toJson(text));
		// Exactly one room message notice must arrive; the shared fields are checked here so each
		// caller checks only the message part.
		assertEquals(1, sdk.args("onRoomMessageNotify").size());
		RoomMessageNotify notify = (RoomMessageNotify) sdk.args("onRoomMessageNotify").get(0);
		assertEquals(Long.valueOf(7), notify.getFenberixId());
		assertEquals("amy", notify.getNickname());
		assertEquals("h.png", notify.getHeadIcon());
		assertEquals(Integer.valueOf(3), notify.getVipLevel());
		return notify;
	}

	@Test
	public void withNoListenerTheGiftListsAreStillKeptAndNoticesDropped() {
		// With the listener set to null, every notice below must be dropped without an exception
		// while the three gift lists are still stored.
		FenberixLive.getInstance().setLvieRespondListener(null);
		Sdk.send(handler, 2000, GiftTest.GIFTS);
		Sdk.send(handler, 3002, "{\"result\":200,\"giftInfoList\":[{\"id\":40}]}");
		Sdk.send(handler, 3026, "{\"result\":200,\"giftInfoList\":[{\"id\":50}]}");
		// Message 3020 carries a Long object rather than text, so it goes through obtainMessage
		// directly instead of through Sdk.send.
		handler.obtainMessage(3020, 60L).sendToTarget();
		Sdk.send(handler, 5000, "9|{\"fenberixId\":7,\"gagTime\":60}");
		// Gift list 2000 holds two gifts, so two entries are expected; 3002 and 3026 fill the car
		// and sofa lists with one gift each.
		assertEquals(2, GiftInfoHolder.giftCache.size());
		assertEquals(Long.valueOf(40), GiftInfoHolder.carGiftCache.get(0).getId());
		assertEquals(Long.valueOf(50), GiftInfoHolder.sofaGiftCache.get(0).getId());
	}

	@Test
	public void aServerNoticeIsDispatchedByItsNumericType() {
		// A non-numeric type before the bar and a null text must both be ignored, so only the type
		// 9 notice reaches the listener and one call is recorded in total.
		Sdk.send(handler, 5000, "x|{}");
		Sdk.send(handler, 5000, null);
		Sdk.send(handler, 5000, "9|{\"fenberixId\":7,\"gagTime\":60}");
		assertEquals(1, sdk.calls.size());
		assertEquals(Long.valueOf(60), ((UserMsgNotify) sdk.args("onRoomGagTimeByManager").get(0)).getGagTime());
	}

	@Test
	public void plainTextLosesItsLineBreaks() {
		// CR and LF are removed outright rather than replaced with spaces, so hi\r\nall becomes
		// hiall, with message type 0.
		RoomMessageNotify notify = roomText("hi\r\nall");
		assertEquals(0, notify.getMessageType());
		assertEquals("hiall", notify.getMessage());
	}

	@Test
	public void aVoiceMessageGivesItsUrlOnTheFileServerAndItsLength() {
		// The text after the marker splits on colons into a path and a length: voice/a1.amr is
		// appended to the download server's base URL, and 5 becomes the voice duration. The
		// message type is 1 and there is no plain text.
		RoomMessageNotify notify = roomText("@$#:voice/a1.amr:5");
		assertEquals(1, notify.getMessageType());
		assertEquals("http://files.livesdk.example/voice/a1.amr", notify.getRichUrl());
		assertEquals("5", notify.getVoiceDuration());
		assertNull(notify.getMessage());
	}

	@Test
	public void aSystemPushIsDispatchedByTheTypeBeforeTheBar() {
		// The type 6 before the bar selects the moods notice; ext arrives as a JSON string inside
		// the JSON and is parsed into an object that carries a head URL.
		Sdk.send(handler, 1003, "6|{\"fenberixId\":7,\"receiveFenberixId\":8,\"roomId\":3,\"moods\":2,\"ext\":\"{\\\"headUrl\\\":\\\"h.png\\\"}\"}");
		AddUserMoodsMessageNotify notify = (AddUserMoodsMessageNotify) sdk.args("onAddUserMoodsMessageNotify").get(0);
		assertEquals(Long.valueOf(7), notify.getFenberixId());
		assertEquals(Long.valueOf(8), notify.getReceiveFenberixId());
		assertEquals(Integer.valueOf(2), notify.getMoods());
		assertEquals("h.png", notify.getExt().getHeadUrl());
		// This one push must cause no other listener call.
		assertEquals(1, sdk.calls.size());
	}
}
