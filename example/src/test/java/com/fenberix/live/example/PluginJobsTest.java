/*
 * Runs each SDK job end to end against the plug-in loaded from the example's assets, and then the
 * rules those jobs rest on. A dynamic proxy implements LvieRespondListener and records every
 * callback into calls. await polls that list while idling the main looper and removes the first
 * match, so each test reads answers in the order it expects them. start() creates the SDK and
 * signs in before every test. stop() leaves the room, destroys the SDK and empties the static
 * GiftInfoHolder caches, so no test sees another's gifts or room.
 */
package com.fenberix.live.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.LvieRespondListener;
import com.fenberix.live.sdk.constant.CallStateType;
import com.fenberix.live.sdk.gift.GiftCache;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.logic.event.TelephonyStateEvent;
import com.fenberix.live.sdk.interfaces.logic.model.*;
import com.fenberix.live.sdk.interfaces.logic.model.mic.*;
import com.fenberix.live.sdk.interfaces.logic.model.pr.GetPowerListResp;
import com.fenberix.live.sdk.interfaces.logic.model.pr.GetRoleListResp;
import com.fenberix.live.sdk.interfaces.logic.model.prop.QueryUserPropResp;
import com.fenberix.live.sdk.interfaces.logic.model.prop.UsePropResp;
import com.fenberix.live.sdk.interfaces.logic.model.vip.GiftInfoList;
import com.fenberix.live.sdk.interfaces.logic.model.zline.OpenLineMicResp;
import com.fenberix.live.sdk.interfaces.util.FileUtils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Each FenberixLive job through the real path: FenberixLive → DynamicLiveSdk → the plug-in jar
 * loaded from the example's assets → Handler → LiveMessageHandler → a recording listener.
 * Every test starts the SDK as the example host does and signs in as alice (10001, 100000 coins,
 * 50 beans, 2 horns); the plug-in's seed: Music Hall 1001 (chair Bob 10002, 3 people), Night Talk
 * 1002, Private Club 1003 (key "club").
 */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

	/** Every listener call as {method name, arguments...}, taken off as the test reads it. */
	final List<Object[]> calls = new CopyOnWriteArrayList<Object[]>();
	/**
	 * Every listener method lands in this one handler. Object methods such as equals, hashCode and
	 * toString are forwarded to the calls list itself; every other method is recorded as {name,
	 * args...} and returns null, which fits only listener methods that return void or an object.
	 */
	final LvieRespondListener listener = (LvieRespondListener) Proxy.newProxyInstance(LvieRespondListener.class.getClassLoader(),
			new Class<?>[] { LvieRespondListener.class }, (proxy, m, a) -> {
				if (m.getDeclaringClass() == Object.class) {
					return m.invoke(calls, a);
				}
				List<Object> call = new ArrayList<Object>(Arrays.asList(m.getName()));
				// a is null for a method without parameters, so the empty list keeps the record
				// down to just the name.
				call.addAll(a == null ? List.of() : Arrays.asList(a));
				calls.add(call.toArray());
				return null;
			});
	/**
	 * Filled by onTelephonyState through EventBus; only the phone-state test registers for it.
	 */
	final List<CallStateType> callStates = new ArrayList<CallStateType>();
	final Application app = RuntimeEnvironment.getApplication();
	FenberixLive live;

	@Before
	public void start() {
		// The same app id as the host is used. binding is only sent after initComplete has been
		// seen, matching the order ExampleActivity follows.
		live = FenberixLive.getInstance(app, ExampleApplication.APP_ID, 720, 1280, listener, false, false);
		await("initComplete");
		live.binding(ExampleActivity.USER_NAME);
		// Index 1 is the first argument of onBindingResp, the result code, and 0 means success, as
		// ExampleActivity also assumes.
		assertEquals(0, await("onBindingResp")[1]);
	}

	@After
	public void stop() {
		// Only the phone-state test registers this object; unregistering it here keeps that
		// registration from reaching later tests, even when the test fails midway.
		EventBus.getDefault().unregister(this);
		if (FenberixLive.getInstance() != null) {
			// The room is left while the instance still exists, because onDestroy clears what
			// getInstance returns.
			FenberixLive.getInstance().logoutRoom();
			GiftCache.deleteCacheFile(1);
			FenberixLive.getInstance().onDestroy();
		}
		// These GiftInfoHolder lists are static, so they outlive the SDK instance and have to be
		// emptied by hand between tests.
		for (List<?> l : Arrays.asList(GiftInfoHolder.giftCache, GiftInfoHolder.carGiftCache, GiftInfoHolder.propertyGiftCache,
				GiftInfoHolder.sofaGiftCache, GiftInfoHolder.vipGiftCache, GiftInfoHolder.matCache, GiftInfoHolder.propCache)) {
			l.clear();
		}
	}

	/** Waits (at most 10 s, idling the main looper) for the next call to the listener method and takes it off. */
	private Object[] await(String method) {
		// The deadline is checked only after a full scan, so a call that has already arrived is
		// still returned even past ten seconds; otherwise the loop polls every 5 ms.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Object[] c : calls) {
				if (c[0].equals(method)) {
					// Removing from a CopyOnWriteArrayList while iterating it is allowed, because
					// the iterator works on a snapshot. Taking the call off means a second await
					// for the same method waits for a new call.
					calls.remove(c);
					return c;
				}
			}
			assertTrue("no " + method, System.currentTimeMillis() < end);
			sleep(5);
		}
	}

	private static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			sleep(5);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T arg(String method) {
		return (T) await(method)[1];
	}

	/**
	 * Absence can only be shown by waiting: 200 ms is given for a stray callback to be posted and
	 * run. Any matching call recorded earlier and never awaited also fails the check.
	 */
	private void assertNoCall(String method) {
		sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		for (Object[] c : calls) {
			assertTrue("unexpected " + method, !c[0].equals(method));
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private void enter(long roomId) {
		live.loginRoom(roomId);
		assertEquals(0, await("onLoginRoomResp")[1]);
	}

	/**
	 * A linear search by id that returns null when no gift matches; the tests use that null to
	 * show a gift has left a list.
	 */
	private static GiftInfo gift(List<GiftInfo> list, long id) {
		for (GiftInfo g : list) {
			if (g.getId() == id) {
				return g;
			}
		}
		return null;
	}

	/** The plug-in's gift list, as onGetGiftInfosResp gives it. */
	private List<GiftInfo> gifts() {
		// With false the list is only read from the callback; giftListsFillTheCaches shows that
		// with true the call also returns the list directly.
		live.getGiftInfoList(false, "0");
		return arg("onGetGiftInfosResp");
	}

	private UserGiveGiftResp give(GiftInfo gift, int count, String toId) {
		live.userGiveGift(gift, count, toId, null, null, null);
		// The response object is the third argument that onUserGiveGiftResp receives.
		return (UserGiveGiftResp) await("onUserGiveGiftResp")[3];
	}

	/** What the plug-in's own classes recorded (its receivers keep no other trace). */
	private Object pluginState(String field) throws Exception {
		// LiveState lives in the plug-in jar and belongs to its class loader, so it is found by
		// name through that loader, and a public static field of it is read.
		Field sdk = DynamicLiveSdk.class.getDeclaredField("sdkInstance");
		sdk.setAccessible(true);
		ClassLoader plugin = sdk.get(DynamicLiveSdk.getCurrent()).getClass().getClassLoader();
		return Class.forName("com.fenberix.live.sdk.plugin.LiveState", true, plugin).getField(field).get(null);
	}

	/** What the plug-in's settings calls recorded. */
	private Map<?, ?> pluginSettings() throws Exception {
		Field sdk = DynamicLiveSdk.class.getDeclaredField("sdkInstance");
		sdk.setAccessible(true);
		Object plugin = sdk.get(DynamicLiveSdk.getCurrent());
		// settings is a public field of the plug-in's SDK object rather than a static one, so it
		// is read from that instance.
		return (Map<?, ?>) plugin.getClass().getField("settings").get(plugin);
	}

	/************************************ the jobs ************************************/

	@Test
	public void signInGivesTheUserTheCallNames() {
		assertEquals(Long.valueOf(10001), live.getUserInfo().getFenberixId());
		// A login with a known id switches the user, and thirdAuth binds a third-party name. A
		// failed login with an unknown id leaves the last successful user in place, which the
		// final assertion checks.
		live.login(10003L, "sign");
		assertEquals(0, await("onBindingResp")[1]);
		assertEquals("Carol", live.getUserInfo().getNickName());
		live.thirdAuth(777L, "key", "app", null);
		assertEquals(0, await("onBindingResp")[1]);
		assertEquals("777", live.getUserInfo().getThirdUserName());
		live.login(4242L, "sign");
		// subList(1, 3) picks the result code and the message out of the record {name, result,
		// msg}.
		assertEquals(Arrays.asList(1, "unknown user 4242"), Arrays.asList(await("onBindingResp")).subList(1, 3));
		assertEquals("777", live.getUserInfo().getThirdUserName());
	}

	@Test
	public void roomListCountsWhoIsInEachRoom() {
		// Entering first makes the signed-in user count as one of the people in Night Talk, which
		// then reports 2.
		enter(1002);
		live.getPlayListReq();
		GetPlayListResp resp = arg("onGetPlayListResp");
		List<String> rooms = new ArrayList<String>();
		for (RoomInfo r : resp.getPlayList()) {
			rooms.add(r.getRoomName() + " " + r.getRoomPeoples());
		}
		assertEquals(Arrays.asList("Music Hall 3", "Night Talk 2", "Private Club 1"), rooms);
	}

	@Test
	public void enterAndLeaveChangeTheOnlineCount() {
		enter(1001);
		assertEquals("Welcome to Music Hall", arg("onRoomSystemTextMessageNotify"));
		assertEquals("Bob", ((UserInfo) arg("onRoomCurrentChairInfoNotify")).getNickName());
		live.getRoomUserNumber();
		// The seed's 3 people in Music Hall plus the user make 4.
		assertEquals(Arrays.asList(0, "Music Hall", 4), Arrays.asList(await("onGetRoomUserNumberResp")).subList(1, 4));
		live.logoutRoom();
		assertEquals(Arrays.asList(0, "Music Hall"), Arrays.asList(await("onLogoutRoomResp")).subList(1, 3));
		live.getRoomUserNumber();
		// Outside any room the count request fails with result 1.
		assertEquals(1, await("onGetRoomUserNumberResp")[1]);
	}

	@Test
	public void textComesBackToTheRoomFromItsSender() {
		enter(1001);
		// CR and LF are stripped from the text, so "hello\r\nall" arrives as "helloall"; the last
		// argument comes back as ext2.
		live.sendText(null, "hello\r\nall", (byte) 0, "x");
		RoomMessageNotify n = arg("onRoomMessageNotify");
		assertEquals(Arrays.asList(0, "helloall", 10001L, "Alice", "x"),
				Arrays.asList(n.getMessageType(), n.getMessage(), n.getFenberixId(), n.getNickname(), n.getExt2()));
	}

	@Test
	public void voiceIsStoredAndAnnouncedToTheRoom() throws Exception {
		enter(1001);
		File amr = new File(app.getCacheDir(), "v.amr");
		Files.write(amr.toPath(), new byte[] { 1, 2, 3 });
		// The stored voice URL is built from the sender's id 10001 and a running number 1. The
		// room gets message type 1, that same URL and the duration 4 as a string.
		live.sendVoiceMessage(null, "k", 4L, (byte) 0, amr.getPath(), null);
		Object[] resp = await("onSendVoiceMessageResp");
		assertEquals(Arrays.asList(0, null, "http://files.livesdk.example/voice/10001_1.amr"), Arrays.asList(resp).subList(1, 4));
		RoomMessageNotify n = arg("onRoomMessageNotify");
		assertEquals(Arrays.asList(1, resp[3], "4"), Arrays.asList(n.getMessageType(), n.getRichUrl(), n.getVoiceDuration()));
		// A path to a file that does not exist gives result 2.
		live.sendVoiceMessage(null, "k", 4L, (byte) 0, amr.getPath() + ".gone", null);
		assertEquals(2, await("onSendVoiceMessageResp")[1]);
	}

	@Test
	public void giftListsFillTheCaches() {
		List<GiftInfo> gifts = gifts();
		// There are four gifts at the top level, and gift 4 holds two sub-gifts; the call with
		// true also returns the list, whose second entry has id 2.
		assertEquals(4, gifts.size());
		assertEquals(2, gift(gifts, 4).getSonGiftInfoList().size());
		assertEquals(Long.valueOf(2), live.getGiftInfoList(true, "0").get(1).getId());
		live.getCarGiftInfoList(false, "0");
		assertEquals("Sports car", ((List<GiftInfo>) arg("onGetCarGiftInfoResp")).get(1).getName());
		// The car list reaches carGiftCache as a side effect of the callback path.
		assertEquals(2, GiftInfoHolder.carGiftCache.size());
		live.getPropertyInfoReqList(false, "0");
		assertEquals("Kick card", ((GiftInfoList) arg("onGetPropertyDataList")).getGiftInfoList().get(1).getName());
		live.getVipInfoReqList(false, "0");
		assertEquals(2, ((GiftInfoList) arg("onGetVipInfoDataList")).getGiftInfoList().size());
		live.getSofaInfoListData(false, "0");
		assertEquals("Sofa", ((List<GiftInfo>) arg("onGetSofaGiftInfoResp")).get(0).getName());
	}

	@Test
	public void aGiftLowersTheBalanceAndReachesTheRoom() {
		enter(1001);
		UserGiveGiftResp resp = give(gift(gifts(), 2), 3, "10002");
		// Gift 2 costs 1000 coins each, so 3 of them take 100000 down to 97000. The chair's charm
		// of 30 in the notify is the 3 gifts at 10 each.
		assertEquals(Arrays.asList(0, "2", Long.valueOf(100000 - 3 * 1000)), Arrays.asList(resp.getResult(), resp.getGoodsId(), resp.getBalance()));
		UserGiveGiftNotify n = arg("onRoomGiftMessageNotify");
		assertEquals(Arrays.asList("Star", 3, 10002L, "Bob", 30), Arrays.asList(n.getGoodsName(), n.getGoodsItems(),
				n.getRecevierFenberixId(), n.getRecevierNickname(), n.getChairCharm()));
		assertEquals("http://files.livesdk.example/gift/2.zip", n.getCartoonUrl());
	}

	@Test
	public void aBoughtCarIsUsedAndAnnouncedOnEntering() {
		live.getCarGiftInfoList(false, "0");
		// The car is bought with no receiver id and costs 2000 coins, which leaves 98000.
		UserGiveGiftResp resp = give(gift((List<GiftInfo>) arg("onGetCarGiftInfoResp"), 21), 1, null);
		assertEquals(Long.valueOf(100000 - 2000), resp.getBalance());
		waitUntil(() -> !GiftInfoHolder.matCache.isEmpty()); // the answer's goodsType 4 fetches the user's cars (3005)
		assertEquals("Bike", GiftInfoHolder.matCache.get(0).getMatName());
		live.setUserMatReq("22");
		// Car 22 has not been bought, so choosing it fails with -1, while car 21, just bought,
		// succeeds with 0.
		assertEquals(Long.valueOf(-1), ((SetUserMatResp) arg("onSetUserMatResp")).getResult());
		live.setUserMatReq("21");
		assertEquals(Long.valueOf(0), ((SetUserMatResp) arg("onSetUserMatResp")).getResult());
		// with no car list at hand the arrival asks the plug-in for the cartoon (8000)
		GiftInfoHolder.carGiftCache.clear();
		enter(1001);
		ShowComeCarNotify car = arg("onShowComeCarNotify");
		assertEquals(Arrays.asList("21", "Bike", 10001L, "http://files.livesdk.example/car/21.zip"),
				Arrays.asList(car.getGoodsId(), car.getCarName(), car.getFenberixId(), car.getCartoonUrl()));
	}

	@Test
	public void billboardsSumTheGiftsOfThePeriod() {
		enter(1001);
		// Five of gift 1 add 500 to the user's wealth for the day, which still ranks below the
		// seeded 3000.
		give(gift(gifts(), 1), 5, "10002");
		live.queryUserWealthBillboard("DAY");
		List<String> rows = new ArrayList<String>();
		for (UserWealthBillboard b : ((QueryUserWealthBillboardResp) arg("onQueryUserWealthBillboardResp")).getBillboards()) {
			rows.add(b.getNickname() + " " + b.getWealth());
		}
		assertEquals(Arrays.asList("Carol 3000", "Alice 500"), rows);
		live.queryChairCharmBillboard("WEEK");
		ChairCharmBillboard top = ((QueryChairCharmBillboardResp) arg("onQueryChairCharmBillboardResp")).getBillboards().get(0);
		assertEquals("Bob 45", top.getNickname() + " " + top.getCharm()); // 3 stars, 10 roses earlier, 5 roses now
	}

	@Test
	public void wealthAndCurrencyAreTheAskedUsers() {
		// A known user's wealth is returned with result 0, and an unknown id gets "no such user".
		// Asking only for currency type 2 returns that one balance, the 50 beans.
		live.queryOtherUserWealth(10003L, "");
		assertEquals(Long.valueOf(0), ((QueryUserWealthResp) arg("onQueryOtherUserWealth")).getResult());
		live.queryOtherUserWealth(4242L, "");
		assertEquals("no such user", ((QueryUserWealthResp) arg("onQueryOtherUserWealth")).getMsg());
		live.queryUserCurrency(Arrays.asList("2"));
		List<UserBalance> balances = ((QueryUserCurrencyResp) arg("onQueryUserCurrencyResp")).getBalances();
		assertEquals(1, balances.size());
		assertEquals("2 50", balances.get(0).getType() + " " + balances.get(0).getBalance());
	}

	@Test
	public void micOrderFollowsRobTopAndDelete() {
		enter(1001);
		// Robbing the mic puts the user at the head of the mic list. Every change to that list
		// sends a fresh onWheatListNotify.
		live.robWheatReq();
		assertEquals(Long.valueOf(0), ((RobWheatResp) arg("onRobWheatResp")).getResult());
		assertEquals(Long.valueOf(10001), ((WheatListNotify) arg("onWheatListNotify")).getWheatInfoList().get(0).getFenberixId());
		live.setTopWheatReq(10001L);
		assertEquals(Long.valueOf(0), ((SetTopWheatResp) arg("onSetTopWheatResp")).getResult());
		// This notify is taken off even though it is not checked, so the next await reads the list
		// sent after the delete.
		await("onWheatListNotify");
		live.delWheatReq(10001L);
		assertEquals(Long.valueOf(0), ((DelWheatResp) arg("onDelWheatResp")).getResult());
		assertTrue(((WheatListNotify) arg("onWheatListNotify")).getWheatInfoList().isEmpty());
		// Room mode 2 comes back unchanged in the notify.
		live.changeRoomModeReq(2L);
		assertEquals(Long.valueOf(2), ((ChangeRoomModeNotify) arg("onChangeRoomModeNotify")).getRoomMode());
	}

	@Test
	public void aPropIsUsedOnSomeoneAndCountedDown() {
		live.queryUserPropReq(false);
		// The seed gives the user 2 horns; after one is used the list sent again shows 1, and
		// propCache shows the same count.
		assertEquals(Integer.valueOf(2), ((QueryUserPropResp) arg("onQueryUserPropertyInfoResp")).getPropInfos().get(0).getCount());
		enter(1001);
		// Prop 31 used by 10001 on 10002 is announced to the room with both nicknames and the
		// extra message "boo".
		live.usePropReq(31, "Horn", 10001L, 10002L, 1, "boo");
		assertEquals(Long.valueOf(0), ((UsePropResp) arg("onUsePropResp")).getResult());
		PropNotify n = arg("onPropNotify");
		assertEquals(Arrays.asList("Horn", "Alice", "Bob", "boo"), Arrays.asList(n.getPropName(), n.getNickName(), n.getOperateName(), n.getExtMsg()));
		assertEquals(Integer.valueOf(1), ((QueryUserPropResp) arg("onQueryUserPropertyInfoResp")).getPropInfos().get(0).getCount());
		assertEquals(Integer.valueOf(1), GiftInfoHolder.propCache.get(0).getCount());
	}

	@Test
	public void moodsGoToTheRoomsChair() {
		// Outside a room the mood request fails with -1; inside Music Hall it goes to 10002, who
		// sits in the chair there.
		live.addUserMoodsReq();
		assertEquals(Long.valueOf(-1), ((AddUserMoodsResp) arg("onAddUserMoodsResp")).getResult());
		enter(1001);
		live.addUserMoodsReq();
		assertEquals(Long.valueOf(0), ((AddUserMoodsResp) arg("onAddUserMoodsResp")).getResult());
		AddUserMoodsMessageNotify n = arg("onAddUserMoodsMessageNotify");
		assertEquals(Arrays.asList(10001L, 10002L, 1001, "Alice"), Arrays.asList(n.getFenberixId(), n.getReceiveFenberixId(), n.getRoomId(), n.getExt().getNickname()));
		live.getUserMoodsReq();
		assertEquals(Long.valueOf(0), ((GetUserMoodsResp) arg("onGetUserMoodsResp")).getResult());
	}

	@Test
	public void aPrivateMessageReachesItsReceiver() {
		// A private message sent to the user's own third name comes back to the sender, so both
		// nicknames in it are the user's.
		live.sendPrivateMessageReq("alice", "note to self", "1");
		assertEquals(Long.valueOf(0), ((SendPrivateMessageResp) arg("onSendPrivateMessageResp")).getResult());
		PrivateMessageNotify n = arg("onPrivateMessageNotify");
		assertEquals(Arrays.asList("note to self", "Alice", "Alice", "1"), Arrays.asList(n.getData(), n.getNickname(), n.getToNickname(), n.getExt2()));
		live.sendPrivateMessageReq("nobody", "hi", "1");
		assertEquals("no user nobody", ((SendPrivateMessageResp) arg("onSendPrivateMessageResp")).getMsg());
	}

	@Test
	public void rolesAndPowersComeFromThePluginsTables() {
		// The role name, colour and icon URL and the power values are looked up in tables the
		// plug-in supplies. The raw JSON behind those tables holds 4 roles and 7 powers.
		assertEquals("Host", live.getRoleName((byte) 3));
		assertEquals("#33cc66", live.getColorByRoleId((byte) 2));
		assertEquals("http://files.livesdk.example/role/1w.png", live.getRoleUrl((byte) 1, (byte) 2));
		assertEquals(3, live.getPowerValue(3, 2));
		assertEquals(1, live.getPowerValue(2, 1, 1));
		assertEquals(0, live.getPowerValue(2, 1, 3));
		Gson gson = new Gson();
		DynamicLiveSdk sdk = DynamicLiveSdk.getCurrent();
		assertEquals(4, gson.fromJson(sdk.fetchRoleListData(false), GetRoleListResp.class).getOBJ().getRoleList().size());
		assertEquals(7, gson.fromJson(sdk.fetchPowerListsData(false), GetPowerListResp.class).getOBJ().getPowerList().size());
	}

	/**
	 * Registered by method name through EventBus in the phone-state test; it records each call
	 * state that the SDK posts.
	 */
	public void onTelephonyState(TelephonyStateEvent event) {
		callStates.add(event.getTelephonyStateEnum());
	}

	@Test
	public void screenAndPhoneReceiversReachThePlugin() throws Exception {
		// Each broadcast is handed to its receiver on the main looper, so the looper has to be
		// idled before the plug-in's LiveState is read.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, pluginState("screenOff"));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, pluginState("screenOff"));

		EventBus.getDefault().register(this, "onTelephonyState");
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The shadow's call state is set as well as the broadcast extra. Ringing ends up as INCALL
		// and idle as RINGOFF.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("INCALL", pluginState("callState"));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("RINGOFF", pluginState("callState"));
		// The same two states, in the same order, reached the EventBus subscriber too.
		assertEquals(Arrays.asList(CallStateType.INCALL, CallStateType.RINGOFF), callStates);
	}

	@Test
	public void onDestroyEndsThePluginAndARestartSignsTheLastUserIn() throws Exception {
		enter(1001);
		// The plug-in's class is kept before onDestroy, because DynamicLiveSdk.getCurrent()
		// returns null afterwards.
		Field sdk = DynamicLiveSdk.class.getDeclaredField("sdkInstance");
		sdk.setAccessible(true);
		Class<?> plugin = sdk.get(DynamicLiveSdk.getCurrent()).getClass();
		live.onDestroy();
		assertNull(FenberixLive.getInstance());
		assertNull(DynamicLiveSdk.getCurrent());
		// The plug-in's own static getInstance is also null, so destroying clears the SDK on both
		// the host side and the plug-in side.
		assertNull(plugin.getMethod("getInstance").invoke(null));
		live = FenberixLive.getInstance(app, ExampleApplication.APP_ID, 720, 1280, listener, false, false);
		await("initComplete");
		// autoLogin is given no user name but signs in the user bound before the restart, so that
		// user's sign-in outlives onDestroy.
		live.autoLogin();
		assertEquals(0, await("onBindingResp")[1]);
		assertEquals("Alice", live.getUserInfo().getNickName());
	}

	@Test
	public void whatTheUserSetsComesBackWithWhatTheySend() {
		enter(1001);
		// The nickname, head URL, VIP level and text colour set here are all carried by the next
		// room message.
		assertTrue(live.setNickname("Ally", true));
		assertTrue(live.setHeadUrl("http://h/ally.png"));
		live.setVipLevel(2);
		live.setVipTxtColor("#ff0000");
		live.sendText(null, "hi", (byte) 0, null);
		RoomMessageNotify n = arg("onRoomMessageNotify");
		assertEquals(Arrays.asList("Ally", "http://h/ally.png", 2, "#ff0000"), Arrays.asList(n.getNickname(), n.getHeadIcon(), n.getVipLevel(), n.getVipTxtColor()));
		// modifyUserInfo and bindCpUserInfoReq change what private messages carry: the nickname
		// Bea, the cp id and ext1.
		live.modifyUserInfo("Bea", null);
		live.bindCpUserInfoReq("cp9", "e1");
		live.sendPrivateMessageReq("Ally", "me", null);
		PrivateMessageNotify p = arg("onPrivateMessageNotify");
		assertEquals(Arrays.asList("Bea", "cp9", "e1"), Arrays.asList(p.getNickname(), p.getUserData().getCp_id(), p.getUserData().getCp_ext1()));
	}

	@Test
	public void chairInfoAndRoomTypeAreTheCurrentRooms() {
		enter(1002);
		// Entering already sends one chair notify; it is taken off so that the next await gets the
		// answer to getChairInfo.
		await("onRoomCurrentChairInfoNotify"); // on entering
		live.getChairInfo();
		assertEquals("Carol", ((UserInfo) arg("onRoomCurrentChairInfoNotify")).getNickName());
		assertEquals(Long.valueOf(10003), live.getCurrentChairId());
		assertEquals(1, live.getCurrentRoomType());
	}

	@Test
	public void closedChatDropsRoomText() {
		enter(1001);
		live.setCloseImChat(true);
		live.sendText(null, "unheard", (byte) 0, "");
		assertNoCall("onRoomMessageNotify");
	}

	@Test
	public void theHostPutsHerselfOnTheMicAndControlsIt() {
		enter(1001);
		live.putWheatReq();
		assertEquals(Long.valueOf(0), ((PutWheatResp) arg("onPutWheatResp")).getResult());
		assertEquals("Alice", ((WheatListNotify) arg("onWheatListNotify")).getWheatInfoList().get(0).getNickname());
		live.addWheatTimeReq("10001");
		assertEquals(Long.valueOf(0), ((AddWheatTimeResp) arg("onAddWheatTimeResp")).getResult());
		await("onWheatListNotify");
		live.addWheatTimeReq(10002L);
		// addWheatTimeReq takes the id either as a string or as a long; an id that is not on the
		// mic gets "not on the mic" followed by the id.
		assertEquals("not on the mic 10002", ((AddWheatTimeResp) arg("onAddWheatTimeResp")).getMsg());
		live.controlWheatReq((byte) 1);
		assertEquals(Long.valueOf(0), ((ControlWheatResp) arg("onControlWheatResp")).getResult());
		// The control and disable flags come back on the next list notify rather than in the
		// response itself.
		assertEquals(Byte.valueOf((byte) 1), ((WheatListNotify) arg("onWheatListNotify")).getControlWheat());
		live.disableWheatReq((byte) 1);
		assertEquals(Long.valueOf(0), ((DisableWheatResp) arg("onDisableWheatResp")).getResult());
		assertEquals(Byte.valueOf((byte) 1), ((WheatListNotify) arg("onWheatListNotify")).getDisableWheat());
		live.clearWheatReq();
		assertEquals(Long.valueOf(0), ((ClearWheatResp) arg("onClearWheatResp")).getResult());
		assertTrue(((WheatListNotify) arg("onWheatListNotify")).getWheatInfoList().isEmpty());
	}

	@Test
	public void mixingNeedsARoom() {
		// Mixing, the line mic, AAC speech and room parameters all answer "not in a room" when
		// called before entering.
		live.openMixReq();
		assertEquals("not in a room", ((OpenMixResp) arg("onOpenMixResp")).getMsg());
		enter(1001);
		live.openMixReq();
		assertEquals(Long.valueOf(0), ((OpenMixResp) arg("onOpenMixResp")).getResult());
		live.resetMixReq((byte) 2);
		assertEquals(Long.valueOf(0), ((ResetMixResp) arg("onResetMixResp")).getResult());
	}

	@Test
	public void theLineMicOpensInARoomUntilClosed() throws Exception {
		live.openLineMicReq();
		assertEquals("not in a room", ((OpenLineMicResp) arg("onOpenLineMicResp")).getMsg());
		enter(1001);
		live.openLineMicReq();
		assertEquals(Long.valueOf(0), ((OpenLineMicResp) arg("onOpenLineMicResp")).getResult());
		assertEquals(true, pluginSettings().get("lineMic"));
		live.closeLineMicReq();
		// Closing removes the lineMic key instead of setting it to false.
		assertNull(pluginSettings().get("lineMic"));
	}

	@Test
	public void aacSpeechIsPlayedToTheRoom() {
		live.speakAacReq(new byte[] { 1 }, (byte) 5);
		assertEquals("not in a room", ((SpeakAacResp) arg("onSpeakAacResp")).getMsg());
		enter(1001);
		live.speakAacReq(new byte[] { 1, 2, 3 }, (byte) 5);
		assertEquals(Long.valueOf(0), ((SpeakAacResp) arg("onSpeakAacResp")).getResult());
		SpeakAacNotify n = arg("onSpeakAacNotify");
		assertArrayEquals(new byte[] { 1, 2, 3 }, n.getData());
		assertEquals(Byte.valueOf((byte) 5), n.getVoice());
	}

	@Test
	public void roomParametersAreSetInARoomAndStamped() {
		live.setRoomParamReq(7L);
		assertEquals("not in a room", ((SetRoomParamResp) arg("onSetRoomParamResp")).getMsg());
		enter(1002);
		long before = System.currentTimeMillis();
		live.setRoomParamReq(7L);
		SetRoomParamResp resp = arg("onSetRoomParamResp");
		assertEquals(Long.valueOf(0), resp.getResult());
		// The sequence time is a wall-clock stamp taken no earlier than the request itself.
		assertTrue(resp.getSequenceTime() >= before);
	}

	@Test
	public void theNoVideoPictureIsDownloadedOnceIntoThePictureCache() throws Exception {
		byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
		String url = "http://files.livesdk.example/pic/no_video.png"; // the plug-in's seed
		// The cache file is named by the md5 of the URL, inside the SDK's picture cache directory.
		File cached = new File(SdkConfig.getInstance().getPicCacheDir(), FileUtils.md5(url));
		ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to no bitmap, as on a device
		AtomicInteger gets = new AtomicInteger();
		// A local server answers the seeded picture's path and counts its requests, so the second
		// getNoVedioPic can be shown to use the cache.
		HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		files.createContext("/pic/no_video.png", ex -> {
			gets.incrementAndGet();
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		files.start();
		try {
			live.getNoVedioPic();
			// The download is complete once the cached file is as long as the PNG.
			waitUntil(() -> cached.length() == png.length);
			assertEquals(url, live.NO_VIDEO_PIC_URL);
			assertArrayEquals(png, Files.readAllBytes(cached.toPath()));
			live.getNoVedioPic(); // now read from the cache
			sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			// Exactly one request reached the server over the two calls.
			assertEquals(1, gets.get());
		} finally {
			files.stop(0);
		}
	}

	@Test
	public void closingTheVideoReportsItsState() {
		enter(1001);
		live.setCloseVedio(true);
		// Closing the video reports false and no URL; opening it reports true with the room's
		// stream URL, and the small video reports its own URL.
		assertEquals(Arrays.asList(false, null), Arrays.asList(await("onVedioStateNotify")).subList(1, 3));
		live.setCloseVedio(false);
		assertEquals(Arrays.asList(true, "http://files.livesdk.example/hls/1001.m3u8"), Arrays.asList(await("onVedioStateNotify")).subList(1, 3));
		live.setCloseSmallVedio(false);
		assertEquals(Arrays.asList(true, "http://files.livesdk.example/hls/1001_small.m3u8"), Arrays.asList(await("onSmallVedioStateNotify")).subList(1, 3));
	}

	@Test
	public void theAvTypeIsResetToTheAskedOne() {
		live.resetAvType((byte) 2);
		assertEquals(Arrays.asList(0, "ok", (byte) 2), Arrays.asList(await("onResetAvTypeResp")).subList(1, 4));
		// AV type 2 comes back in the answer and sets the video size to 480 x 360.
		assertEquals(480 + "x" + 360, live.getVideoWidth() + "x" + live.getVideoHeight());
	}

	/************************************ the rules they rest on ************************************/

	@Test
	public void aGiftIsRefusedForWantOfBalance() {
		enter(1001);
		GiftInfo big = gift(gift(gifts(), 4).getSonGiftInfoList(), 42); // 5000 coins each, alice has 100000
		UserGiveGiftResp resp = give(big, 21, "10002");
		// 21 of these gifts cost 105000, more than the 100000 held, so the result is 2, the
		// balance is unchanged and nothing reaches the room. 20 cost exactly 100000 and leave 0.
		assertEquals(Arrays.asList(2, "balance too low", Long.valueOf(100000)), Arrays.asList(resp.getResult(), resp.getMsg(), resp.getBalance()));
		assertNoCall("onRoomGiftMessageNotify");
		assertEquals(Long.valueOf(0), give(big, 20, "10002").getBalance());
	}

	@Test
	public void theDailyUseLimitTakesAGiftOffTheListAfterItsUses() {
		enter(1001);
		GiftInfo heart = gift(gifts(), 3); // 3 uses a day
		for (int i = 1; i <= 3; i++) {
			// The gift costs 1 bean, so the 50 beans go to 49, 48 and then 47.
			assertEquals(Long.valueOf(50 - i), give(heart, 1, "10002").getBalance());
			await("onRoomGiftMessageNotify");
		}
		// After the third use the gift is removed from the cached list.
		waitUntil(() -> gift(GiftInfoHolder.giftCache, 3) == null);
		live.getGiftInfoList(true, "0"); // a fresh list keeps the limit
		// The callback still gets all 4 gifts, but the cache filled from that answer leaves out
		// gift 3, so it keeps 3 entries.
		assertEquals(4, ((List<?>) arg("onGetGiftInfosResp")).size());
		waitUntil(() -> GiftInfoHolder.giftCache.size() == 3);
		assertNull(gift(GiftInfoHolder.giftCache, 3));
	}

	@Test
	public void textSentTooSoonAfterTheLastIsDropped() {
		enter(1001);
		// A 60 s minimum gap between texts means the second text, sent straight after the first,
		// is dropped.
		live.setMinSendMessageFrequencyTime(60000);
		live.sendText(null, "one", (byte) 0, "");
		assertEquals("one", ((RoomMessageNotify) arg("onRoomMessageNotify")).getMessage());
		live.sendText(null, "two", (byte) 0, "");
		assertNoCall("onRoomMessageNotify");
	}
}
