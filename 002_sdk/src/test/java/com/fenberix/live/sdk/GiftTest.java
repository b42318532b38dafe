package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;

import com.fenberix.live.sdk.gift.GiftCache;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.gift.protocol.TempGift;
import com.fenberix.live.sdk.gift.queue.RevGifQueue;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts from the plug-in: the daily use limit kept in GiftCache, and the order of the receive queue. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
	/** The gift list (2000): gift 5 may be used twice a day, gift 6 without limit. */
	static final String GIFTS = "{\"result\":200,\"giftInfoList\":[{\"id\":5,\"useTimes\":2},{\"id\":6}]}";
	/** The answer to giving gift 5 (1006). */
	static final String GAVE_5 = "{\"result\":0,\"goodsId\":\"5\"}";

	final Sdk sdk = new Sdk();

	@After
	public void tearDown() {
		Sdk.stop();
	}

	private static int usedToday(long id) {
		for (TempGift t : GiftCache.loadGifts(1)) {
			if (t.getId() == id) {
				return t.getUsedTimes();
			}
		}
		return 0;
	}

	@Test
	public void aGiftWithUseTimesNCanBeUsedNTimesADay() throws Exception {
		Handler h = Sdk.handler(sdk.start());
		Sdk.send(h, 2000, GIFTS);
		assertEquals(2, GiftInfoHolder.giftCache.size());
		Sdk.send(h, 1006, GAVE_5);
		Sdk.await(() -> usedToday(5) == 1);
		assertEquals(2, GiftInfoHolder.giftCache.size());
		Sdk.send(h, 1006, GAVE_5);
		Sdk.await(() -> GiftInfoHolder.giftCache.size() == 1);
		assertEquals(2, usedToday(5));
		// the count is kept in the cache file: a fresh list loses gift 5 again
		Sdk.send(h, 2000, GIFTS);
		Sdk.await(() -> GiftInfoHolder.giftCache.size() == 1);
		assertEquals(Long.valueOf(6), GiftInfoHolder.giftCache.get(0).getId());
		// on another day yesterday's count is dropped and the gift comes back
		List<TempGift> saved = GiftCache.loadGifts(1);
		saved.forEach(t -> t.setTime(t.getTime() - 24 * 3600 * 1000L));
		GiftCache.saveGifts(1, saved);
		Sdk.send(h, 2000, GIFTS);
		Sdk.await(() -> GiftCache.loadGifts(1).isEmpty());
		assertEquals(2, GiftInfoHolder.giftCache.size());
		Sdk.send(h, 1006, GAVE_5);
		Sdk.await(() -> usedToday(5) == 1);
	}

	@Test
	public void destroyingTheSdkInARoomStopsTheReceiveQueue() {
		FenberixLive live = sdk.start();
		live.loginRoom(1L);
		RevGifQueue queue = RevGifQueue.getInstance(null, 0);
		live.onDestroy(); // without logoutRoom
		assertNull(queue.getGifDataQueue);
	}

	@Test
	public void queuedGiftsReachTheListenerByPriorityThenFewestRepeats() throws Exception {
		FenberixLive live = sdk.start();
		Handler h = Sdk.handler(live);
		live.loginRoom(1L);
		// the queue held, as while one's own gift is shown, so that all four wait in it
		RevGifQueue.isOpenQueue = false;
		String[] priorityTimes = { "1,1", "3,5", "3,2", "2,1" };
		for (String pt : priorityTimes) {
			String[] v = pt.split(",");
			Sdk.send(h, 1003, "2|{\"fenberixId\":9,\"goodsId\":\"" + pt + "\",\"goodsItems\":1,\"priority\":" + v[0] + ",\"times\":" + v[1] + "}");
		}
		Sdk.await(() -> RevGifQueue.getInstance(null, 0).getGifDataQueue.size() == 4);
		RevGifQueue.isOpenQueue = true;
		Sdk.await(() -> sdk.args("onRoomGiftMessageNotify").size() == 4);
		List<String> order = new ArrayList<String>();
		for (Object n : sdk.args("onRoomGiftMessageNotify")) {
			order.add(((UserGiveGiftNotify) n).getGoodsId());
		}
		assertEquals(List.of("3,2", "3,5", "2,1", "1,1"), order);
	}
}
