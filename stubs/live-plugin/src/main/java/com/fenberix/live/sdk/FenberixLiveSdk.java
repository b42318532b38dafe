package com.fenberix.live.sdk;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.Surface;

import com.fenberix.live.sdk.plugin.LiveState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.fenberix.live.sdk.plugin.LiveState.bytes;
import static com.fenberix.live.sdk.plugin.LiveState.each;
import static com.fenberix.live.sdk.plugin.LiveState.o;
import static com.fenberix.live.sdk.plugin.LiveState.put;

/**
 * Stand-in for the live engine of the plug-in jar (asset yaya_dynamic_livesdk_1.7.4_201602250959.jar)
 * that DynamicLiveSdk loads and calls by reflection. Each call is answered from one in-memory
 * live service (LiveState, fresh from the seed for each SDK object) and its own input, through the
 * Handler with the message codes LiveMessageHandler reads. Pushes to a room reach this client
 * when its user is in that room. Audio and video calls only record their state.
 */
public class FenberixLiveSdk {

	private static FenberixLiveSdk instance;

	private final Handler handler;
	private final String appId;
	private final LiveState state = new LiveState();
	/** What the audio, video and client settings calls were told. */
	public final Map<String, Object> settings = new HashMap<>();
	private JSONObject user;
	private Long roomId;
	private long minSendTime, lastSendTime;
	private boolean closeImChat;

	/** Called as (context, handler, appId, screenWidth, screenHeight, isTest). */
	public FenberixLiveSdk(Context context, Handler handler, String appId, int screenWidth, int screenHeight, boolean test) {
		this.handler = handler;
		this.appId = appId;
		settings.put("screenWidth", screenWidth);
		settings.put("screenHeight", screenHeight);
		settings.put("test", test);
		instance = this;
		send(100, 0, 0, null);
	}

	public static synchronized FenberixLiveSdk getInstance() {
		return instance;
	}

	/** Test-only: whether a recharge report finds its order paid (never set by the SDK). */
	public static void setRechargePaid(boolean paid) {
		LiveState.rechargePaid = paid;
	}

	public synchronized void onDestroy() {
		leave(false);
		user = null;
		if (instance == this) {
			instance = null;
		}
	}

	private void send(int what, int arg1, int arg2, Object obj) {
		handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	private void send(int what, Object obj) {
		send(what, 0, 0, obj == null ? null : obj.toString());
	}

	/** A push to a room's members: it reaches this client when its user is in that room. */
	private void toRoom(Long room, int what, Object obj) {
		if (room != null && user != null && room.equals(roomId) && !(what == 1004 && closeImChat)) {
			send(what, obj);
		}
	}

	private static JSONObject res(String error) {
		return o("result", error == null ? 0 : -1, "msg", error == null ? "ok" : error);
	}

	private Long uid() {
		return user.optLong("fenberixId");
	}

	private static String utf8(byte[] b) {
		return b == null ? null : new String(b, StandardCharsets.UTF_8);
	}

	private static Long id(String s) {
		try {
			return s == null ? null : Long.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private JSONObject room() {
		return roomId == null ? null : state.rooms.get(roomId);
	}

	private JSONObject userInfo(JSONObject u) {
		return o("fenberixId", u.optLong("fenberixId"), "nickName", u.optString("nickName"),
				"thirdUserName", u.opt("thirdUserName"), "iconUrl", u.opt("iconUrl"), "sex", u.optInt("sex"),
				"role", u.optInt("role"), "vipLevel", u.opt("vipLevel"));
	}

	private static JSONObject userData(JSONObject u) {
		return o("headUrl", u.opt("iconUrl"), "sex", u.optLong("sex"), "cp_ext1", u.opt("cp_ext1"), "cp_id", u.opt("cp_id"));
	}

	private static JSONObject messageExt(JSONObject u) {
		return o("headUrl", u.opt("iconUrl"), "role", u.optInt("role"), "sex", u.optInt("sex"), "nickname", u.optString("nickName"),
				"vipLevel", u.opt("vipLevel"), "vipTxtColor", u.opt("vipTxtColor"));
	}

	/************************************ sign-in (1000) ************************************/

	private void signIn(JSONObject u, String error) {
		if (u == null) {
			send(1000, 1, 0, error);
			return;
		}
		if (user != null && user != u) {
			leave(false);
		}
		user = u;
		LiveState.lastUser = u.toString();
		send(1000, userInfo(u));
		List<String> waiting = state.inbox.remove(uid());
		for (int i = 0; waiting != null && i < waiting.size(); i++) {
			send(4021, waiting.get(i));
		}
	}

	public synchronized void login(Long userId, String sign) {
		JSONObject u = userId == null ? null : state.users.get(userId);
		signIn(sign == null || sign.length() == 0 ? null : u, u == null ? "unknown user " + userId : "no sign");
	}

	public synchronized void binding(String thirdUserName) {
		JSONObject u = state.user(thirdUserName);
		if (u == null && thirdUserName != null && thirdUserName.length() > 0) {
			u = state.newUser(thirdUserName, thirdUserName);
		}
		signIn(u, "no third user name");
	}

	public synchronized void thirdAuth(Long thirdUserId, String keySign, String appName, String busiData) {
		JSONObject u = null;
		if (thirdUserId != null && keySign != null && keySign.length() > 0) {
			u = state.user(String.valueOf(thirdUserId));
			if (u == null) {
				u = state.newUser(String.valueOf(thirdUserId), null);
			}
		}
		signIn(u, "third auth refused");
	}

	public synchronized void autoLogin() {
		JSONObject u = null;
		if (LiveState.lastUser != null) {
			JSONObject last = LiveState.parse(LiveState.lastUser);
			state.users.putIfAbsent(last.optLong("fenberixId"), last);
			u = state.users.get(last.optLong("fenberixId"));
		}
		signIn(u, "no saved sign-in");
	}

	public synchronized boolean setThirdUserName(String name) {
		return setThirdUserName(name, false);
	}

	public synchronized boolean setThirdUserName(String name, boolean nickToo) {
		if (user == null || name == null || name.length() == 0) {
			return false;
		}
		put(user, "thirdUserName", name);
		if (nickToo) {
			put(user, "nickName", name);
		}
		return true;
	}

	public synchronized boolean setHeadUrl(String headUrl) {
		if (user == null || headUrl == null) {
			return false;
		}
		put(user, "iconUrl", headUrl);
		return true;
	}

	public synchronized void modifyUserInfo(String nickName, String headUrl) {
		if (user != null) {
			put(user, "nickName", nickName != null ? nickName : user.optString("nickName"));
			setHeadUrl(headUrl);
		}
	}

	public synchronized void bindCpUserInfoReq(String cpUserId, String cpExt) {
		setCpId(cpUserId);
		setCpExt1(cpExt);
	}

	public synchronized void setCpExt1(String ext1) {
		if (user != null) {
			put(user, "cp_ext1", ext1);
		}
	}

	public synchronized void setCpId(String cpId) {
		if (user != null) {
			put(user, "cp_id", cpId);
		}
	}

	public synchronized void setVipLevel(Integer vipLevel) {
		if (user != null) {
			put(user, "vipLevel", vipLevel);
		}
	}

	public synchronized void setVipTxtColor(String color) {
		if (user != null) {
			put(user, "vipTxtColor", color);
		}
	}

	/************************************ rooms (2002, 1001, 1002, 1005) ************************************/

	public synchronized void getPlayListReq() {
		JSONArray list = new JSONArray();
		for (JSONObject r : state.rooms.values()) {
			list.put(o("roomId", r.optLong("roomId"), "roomName", r.optString("roomName"), "roomUrl", r.optString("roomUrl"),
					"roomPeoples", state.members.get(r.optLong("roomId")).size()));
		}
		send(2002, o("result", 0, "msg", "ok", "playList", list));
	}

	public synchronized void loginRoom(Long id) {
		enter(id, null);
	}

	public synchronized void loginRoom(Long id, String key) {
		enter(id, key);
	}

	private void enter(Long id, String key) {
		JSONObject r = id == null ? null : state.rooms.get(id);
		String error = user == null ? "not signed in" : r == null ? "no room " + id
				: r.has("key") && !r.optString("key").equals(key) ? "wrong room key" : null;
		if (error != null) {
			send(1001, 1, 0, error);
			return;
		}
		leave(false);
		roomId = id;
		if (!state.members.get(id).contains(uid())) {
			state.members.get(id).add(uid());
		}
		send(1001, 0, 0, r.optString("roomName"));
		send(3010, 0, 0, Byte.valueOf((byte) user.optInt("role")));
		JSONArray list = new JSONArray();
		for (Long m : state.members.get(id)) {
			JSONObject u = state.users.get(m);
			list.put(o("nickname", u.optString("nickName"), "role", u.optInt("role"), "gag", 0, "userData", userData(u)));
		}
		send(4002, o("userList", list));
		JSONObject chair = state.users.get(r.optLong("chairId"));
		if (chair != null) {
			send(2008, userInfo(chair));
		}
		if (r.has("notice")) {
			send(1003, "0|" + r.optString("notice"));
		}
		for (JSONObject mat : each(user.optJSONArray("mats"))) {
			JSONObject car = state.goods(mat.optString("matId"));
			if ("1".equals(mat.optString("status")) && mat.optLong("expireTime") > System.currentTimeMillis() && car != null) {
				toRoom(id, 1003, "5|" + o("goodsId", car.optString("id"), "carName", car.optString("name"),
						"carIconUrl", car.opt("iconUrl"), "nickname", user.optString("nickName"), "fenberixId", uid(),
						"iconUrl", user.opt("iconUrl")));
			}
		}
	}

	/** Leaves the current room; answers 1002 when asked to. */
	private void leave(boolean answer) {
		if (roomId == null || user == null) {
			if (answer) {
				send(1002, 1, 0, "not in a room");
			}
			return;
		}
		state.members.get(roomId).remove(uid());
		LiveState.Mic m = state.mics.get(roomId);
		if (m != null) {
			m.list.remove(uid());
		}
		String name = room().optString("roomName");
		roomId = null;
		settings.remove("lineMic");
		if (answer) {
			send(1002, 0, 0, name);
		}
	}

	public synchronized void logoutRoom() {
		leave(true);
	}

	public synchronized void getRoomUserNumber() {
		if (roomId == null) {
			send(1005, 1, 0, "not in a room");
		} else {
			send(1005, 0, state.members.get(roomId).size(), room().optString("roomName"));
		}
	}

	public synchronized Long getCurrentChairId() {
		return roomId == null ? 0L : room().optLong("chairId");
	}

	public synchronized byte getCurrentRoomType() {
		return roomId == null ? (byte) -1 : (byte) room().optInt("type");
	}

	public synchronized void getChairInfo() {
		JSONObject chair = roomId == null ? null : state.users.get(room().optLong("chairId"));
		if (chair != null) {
			send(2008, userInfo(chair));
		}
	}

	public synchronized void setRoomParamReq(Long flag) {
		if (roomId != null) {
			put(room(), "param", flag);
		}
		send(4019, put(res(roomId == null ? "not in a room" : null), "sequenceTime", System.currentTimeMillis()));
	}

	/************************************ chat and voice (1004, 2001) ************************************/

	private JSONObject roomText(Long toId, byte[] data, byte act, byte[] ext2) {
		JSONObject to = toId == null ? null : state.users.get(toId);
		return o("fenberixId", uid(), "nickname", user.optString("nickName"), "data", bytes(data), "act", act,
				"ext", messageExt(user), "ext2", bytes(ext2),
				"toFenberixId", to == null ? null : toId, "toNickname", to == null ? null : to.optString("nickName"));
	}

	private void say(Long toId, byte[] data, byte act, byte[] ext2) {
		toRoom(roomId, 1004, roomText(toId, data, act, ext2));
	}

	public synchronized void sendText(Long toId, byte[] msg, byte level, byte[] extendField) {
		long now = System.currentTimeMillis();
		if (user == null || roomId == null || msg == null || now - lastSendTime < minSendTime) {
			return;
		}
		lastSendTime = now;
		say(toId, msg, level, extendField);
	}

	public synchronized void sendVoiceMessage(Long toId, String key, long duration, byte level, byte[] path, String extra) {
		String file = utf8(path);
		if (user == null || roomId == null) {
			send(2001, 1, 0, "not in a room");
		} else if (file == null || !new File(file).isFile()) {
			send(2001, 2, 0, "no voice file " + file);
		} else {
			String name = "voice/" + uid() + "_" + (++state.voiceFiles) + ".amr";
			send(2001, 0, 0, getDownloadServer() + name);
			say(toId, ("@$#:" + name + ":" + duration).getBytes(StandardCharsets.UTF_8), level,
					extra == null ? null : extra.getBytes(StandardCharsets.UTF_8));
		}
	}

	public synchronized void setMessageMaxSize(int size) {
		settings.put("messageMaxSize", size);
	}

	public synchronized void setMinSendMessageFrequencyTime(long time) {
		minSendTime = time;
	}

	public synchronized long getSendMsgLastTime() {
		return lastSendTime;
	}

	public synchronized void setCloseImChat(boolean close) {
		closeImChat = close;
	}

	public synchronized String getDownloadServer() {
		return state.seed.optString("fileServer");
	}

	/************************************ private messages (4020, 4021) ************************************/

	public synchronized void sendPrivateMessageReq(String to, byte[] msg, byte[] ext) {
		JSONObject r = state.user(to);
		if (r == null && id(to) != null) {
			r = state.users.get(id(to));
		}
		if (user == null || r == null || msg == null) {
			send(4020, res(user == null ? "not signed in" : r == null ? "no user " + to : "empty message"));
			return;
		}
		String notify = o("data", utf8(msg), "nickname", user.optString("nickName"), "toNickname", r.optString("nickName"),
				"ext2", utf8(ext), "userData", userData(user), "toUserData", userData(r)).toString();
		send(4020, res(null));
		if (r == user) {
			send(4021, notify);
		} else {
			state.inbox.computeIfAbsent(r.optLong("fenberixId"), k -> new ArrayList<>()).add(notify);
		}
	}

	/************************************ gifts (2000, 3002, 3016, 3017, 3026, 1006, 8000) ************************************/

	private String catalogue(int what, String kind, boolean refresh) {
		String json = o("result", 200, "msg", "ok", "giftInfoList", state.seed.optJSONArray(kind)).toString();
		if (refresh) {
			send(what, json);
		}
		return json;
	}

	public synchronized String getGiftInfoList(boolean refresh, String packageFlag) {
		return catalogue(2000, "gifts", refresh);
	}

	public synchronized String getCarGiftInfoList(boolean refresh, String packageFlag) {
		return catalogue(3002, "cars", refresh);
	}

	public synchronized String getPropertyInfoReq(boolean refresh, String packageFlag) {
		return catalogue(3017, "property", refresh);
	}

	public synchronized String getVipInfoReq(boolean refresh, String packageFlag) {
		return catalogue(3016, "vip", refresh);
	}

	public synchronized String getSofaInfoListData(boolean refresh, String packageFlag) {
		return catalogue(3026, "sofa", refresh);
	}

	public synchronized void queryItemCartoonUrlReq(int id) {
		JSONObject item = state.goods(String.valueOf(id));
		send(8000, o("itemId", id, "cartoonUrl", item == null ? "" : item.optString("cartoonUrl")));
	}

	/** Positions 1, 15, 16 and 25 of the call: gift id, count, receiver id, extra data. */
	public synchronized void userGiveGift(String id, String name, String versionId, String type, Integer price, String checkCode,
			String chatMsg, String chatPicUrl, String cartoonType, String cartoonUrl, String voiceUrl, String iconUrl,
			String currencyType, String currencyType2, Integer count, String toId, String toName, String toIcon,
			String noticeType, Integer validTime, Integer useTimes, Integer charmValue, String charmValueSwitch,
			String consumptionType, String extraData, String ext, String buyRequest, String extOne) {
		give(id, count, toId, extraData);
	}

	public synchronized void userGiveGift(String id, String name, String versionId, String type, Integer price, String checkCode,
			String chatMsg, String chatPicUrl, String cartoonType, String cartoonUrl, String voiceUrl, String iconUrl,
			String currencyType, String currencyType2, Integer count, String toId, String toName, String toIcon,
			String noticeType, Integer validTime, Integer useTimes, Integer charmValue, String charmValueSwitch,
			String consumptionType, String extraData, String ext, String buyRequest) {
		give(id, count, toId, extraData);
	}

	/**
	 * Gives or buys one catalogue item, at the catalogue's price. Result: 0 given, -1 not signed in,
	 * 1 no such item, 2 balance too low, 3 not in a room, 4 no such receiver. Types "4" (car), "5"
	 * (VIP) and "6" (prop) are bought for oneself; the others are given in the room, by default to
	 * its chair, and pushed to it as "2|".
	 */
	private void give(String goodsId, Integer count, String toId, String extra) {
		JSONObject item = state.goods(goodsId);
		int n = count == null || count < 1 ? 1 : count;
		String type = item == null ? null : item.optString("type");
		boolean own = "4".equals(type) || "5".equals(type) || "6".equals(type);
		Long to = id(toId) != null && id(toId) != 0 ? id(toId) : roomId == null ? null : room().optLong("chairId");
		JSONObject receiver = to == null ? null : state.users.get(to);
		long cost = item == null ? 0 : item.optLong("price") * n;
		String currency = item == null ? null : item.optString("currencyType");
		int result = user == null ? -1 : item == null || "1".equals(item.optString("node")) ? 1
				: !own && roomId == null ? 3 : !own && receiver == null ? 4 : state.balance(user, currency) < cost ? 2 : 0;
		String[] msgs = {"ok", "no such gift " + goodsId, "balance too low", "not in a room", "no such receiver " + toId};
		JSONObject resp = o("result", result, "msg", result < 0 ? "not signed in" : msgs[result], "goodsId", goodsId,
				"goodsType", type, "count", n, "currencyType", currency);
		if (result != 0) {
			send(1006, put(resp, "balance", user == null || currency == null ? null : state.balance(user, currency)));
			return;
		}
		state.addBalance(user, currency, -cost);
		send(1006, put(resp, "balance", state.balance(user, currency)));
		long now = System.currentTimeMillis();
		if ("4".equals(type)) {
			JSONArray mats = user.optJSONArray("mats") != null ? user.optJSONArray("mats") : new JSONArray();
			JSONObject mat = null;
			for (JSONObject m : each(mats)) {
				mat = goodsId.equals(m.optString("matId")) ? m : mat;
			}
			if (mat == null) {
				mats.put(mat = o("matId", goodsId, "matName", item.optString("name"), "matUrl", item.opt("cartoonUrl"), "status", "0"));
			}
			put(mat, "expireTime", Math.max(now, mat.optLong("expireTime")) + item.optInt("validTime") * LiveState.DAY);
			put(user, "mats", mats);
		} else if ("5".equals(type)) {
			put(user, "vipLevel", item.optInt("ext"));
		} else if ("6".equals(type)) {
			addProp(goodsId, item, n);
		} else {
			JSONObject g = state.record(uid(), to, roomId, item, n, now);
			if ("7".equals(type)) {
				put(room(), "sofa", uid());
			}
			toRoom(roomId, 1003, "2|" + o("fenberixId", uid(), "recevierFenberixId", to, "goodsId", goodsId,
					"goodsName", item.optString("name"), "goodsType", type, "goodsItems", n, "roomId", roomId,
					"chatMsg", item.opt("chatMsg"), "cartoonType", item.opt("cartoonType"), "voiceUrl", item.opt("voiceUrl"),
					"nickname", user.optString("nickName"), "recevierNickname", receiver.optString("nickName"),
					"osType", "android", "appId", appId, "times", 1, "priority", 0,
					"chairCharm", to.equals(room().optLong("chairId")) ? g.optLong("charm") : 0,
					"ext", extra, "iconUrl", user.opt("iconUrl")));
			if ("7".equals(type)) {
				toRoom(roomId, 1003, "10|" + uid());
			}
		}
	}

	/************************************ cars (3005, 3006) ************************************/

	public synchronized String getMatInfoList(boolean refresh) {
		JSONArray mats = new JSONArray();
		for (JSONObject m : each(user == null ? null : user.optJSONArray("mats"))) {
			if (m.optLong("expireTime") > System.currentTimeMillis()) {
				mats.put(m);
			}
		}
		String json = (user == null ? res("not signed in") : put(res(null), "mats", mats)).toString();
		if (refresh) {
			send(3005, json);
		}
		return json;
	}

	public synchronized void setUserMatReq(String matId) {
		boolean found = false;
		for (JSONObject m : each(user == null ? null : user.optJSONArray("mats"))) {
			boolean it = m.optString("matId").equals(matId) && m.optLong("expireTime") > System.currentTimeMillis();
			put(m, "status", it ? "1" : "0");
			found |= it;
		}
		send(3006, put(res(found ? null : "no car " + matId), "matId", matId));
	}

	/************************************ billboards, wealth, currency (3000, 3003, 3001, 3008, 3021, 3022) ************************************/

	private JSONObject billboard(String byField, String sumField, String valueKey, String period) {
		Map<Long, Long> sums = state.totals(byField, sumField, LiveState.since(period));
		List<Map.Entry<Long, Long>> rows = new ArrayList<>(sums.entrySet());
		rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		JSONArray list = new JSONArray();
		for (Map.Entry<Long, Long> e : rows) {
			JSONObject u = state.users.get(e.getKey());
			list.put(o("fenberixId", e.getKey(), "nickname", u.optString("nickName"), "iconUrl", u.opt("iconUrl"),
					valueKey, e.getValue(), "grade", state.grade(e.getValue())));
		}
		return put(res(null), "billboards", list);
	}

	public synchronized void queryUserWealthBillboard(String period) {
		send(3000, billboard("from", "cost", "wealth", period));
	}

	public synchronized void queryChairCharmBillboard(String period) {
		send(3003, billboard("to", "charm", "charm", period));
	}

	private JSONObject wealth(JSONObject u) {
		if (u == null) {
			return res("no such user");
		}
		Long id = u.optLong("fenberixId");
		long wealth = state.totals("from", "cost", 0).getOrDefault(id, 0L);
		long charm = state.totals("to", "charm", 0).getOrDefault(id, 0L);
		return put(put(put(put(put(put(res(null), "fenberixId", id), "nickname", u.optString("nickName")),
				"wealth", wealth), "charm", charm), "grade", state.grade(wealth)), "moods", state.moods.getOrDefault(id, 0));
	}

	public synchronized void queryOtherUserWealth(Long userId, String busiData) {
		send(3001, wealth(userId == null ? null : state.users.get(userId)));
	}

	public synchronized void queryMineWealth(String busiData) {
		send(3001, wealth(user));
	}

	public synchronized void queryUserCurrency(List types) {
		if (user == null) {
			send(3008, res("not signed in"));
			return;
		}
		JSONArray balances = new JSONArray();
		JSONObject all = user.optJSONObject("balances");
		for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
			String type = it.next();
			if (types == null || types.isEmpty() || types.contains(type)) {
				balances.put(o("type", type, "balance", all.optLong(type)));
			}
		}
		send(3008, put(res(null), "balances", balances));
	}

	public synchronized void querySupportPriceListReq() {
		send(3022, put(res(null), "prices", state.seed.optJSONArray("prices")));
	}

	/** Credits wealth (currency "1") for a paid order once; an unpaid order fails. */
	public synchronized void rechargeByMsgReportServerReq(Integer wealth, String thirdUserName, String orderId,
			Integer payType, String ext, String tipNum) {
		JSONObject u = thirdUserName != null && state.user(thirdUserName) != null ? state.user(thirdUserName) : user;
		String error = u == null ? "no such user" : wealth == null || wealth <= 0 ? "no amount"
				: !LiveState.rechargePaid ? "order " + orderId + " not paid"
				: !state.orders.add(String.valueOf(orderId)) ? "order " + orderId + " already credited" : null;
		if (error == null) {
			state.addBalance(u, "1", wealth);
		}
		send(3021, o("msgType", 1, "rechargeResult", put(put(res(error), "orderId", orderId),
				"balance", u == null ? null : state.balance(u, "1"))));
	}

	/************************************ props (3018, 3019) ************************************/

	private void addProp(String id, JSONObject item, int n) {
		JSONArray props = user.optJSONArray("props") != null ? user.optJSONArray("props") : new JSONArray();
		JSONObject prop = null;
		for (JSONObject p : each(props)) {
			prop = p.optString("id").equals(id) ? p : prop;
		}
		if (prop == null) {
			props.put(prop = o("id", item.optInt("id"), "goodsName", item.optString("name"), "iconUrl", item.opt("iconUrl"), "count", 0));
		}
		put(prop, "count", prop.optInt("count") + n);
		put(user, "props", props);
	}

	public synchronized void queryUserPropReq(boolean queryDressUp) {
		send(3018, user == null ? res("not signed in") : put(res(null), "propInfos",
				user.optJSONArray("props") != null ? user.optJSONArray("props") : new JSONArray()));
	}

	public synchronized void usePropReq(Integer id, String goodsName, Long fromId, Long toId, Integer count, String busiData) {
		int n = count == null || count < 1 ? 1 : count;
		JSONArray props = user == null ? null : user.optJSONArray("props");
		int at = -1;
		for (int i = 0; props != null && i < props.length(); i++) {
			at = props.optJSONObject(i).optString("id").equals(String.valueOf(id)) ? i : at;
		}
		JSONObject prop = at < 0 ? null : props.optJSONObject(at);
		if (prop == null || prop.optInt("count") < n) {
			send(3019, res(user == null ? "not signed in" : "not enough props " + id));
			return;
		}
		put(prop, "count", prop.optInt("count") - n);
		if (prop.optInt("count") == 0) {
			props.remove(at);
		}
		send(3019, put(put(res(null), "propId", id), "count", prop.optInt("count")));
		JSONObject target = toId == null ? null : state.users.get(toId);
		toRoom(roomId, 1003, "8|" + o("iconUrl", prop.opt("iconUrl"), "fenberixId", uid(), "nickName", user.optString("nickName"),
				"operateId", toId, "operateName", target == null ? null : target.optString("nickName"),
				"propName", prop.optString("goodsName"), "extMsg", busiData, "msgType", String.valueOf(n)));
	}

	/************************************ moods (3013, 3014) ************************************/

	private Long moodTarget() {
		return roomId != null ? room().optLong("chairId") : user != null ? uid() : null;
	}

	public synchronized void getUserMoodsReq() {
		Long target = moodTarget();
		send(3013, target == null ? res("not signed in")
				: put(put(res(null), "fenberixId", target), "moods", state.moods.getOrDefault(target, 0)));
	}

	public synchronized void addUserMoodsReq() {
		if (user == null || roomId == null) {
			send(3014, res("not in a room"));
			return;
		}
		Long chair = room().optLong("chairId");
		int total = state.moods.merge(chair, 1, Integer::sum);
		send(3014, put(put(res(null), "fenberixId", chair), "moods", total));
		toRoom(roomId, 1003, "6|" + o("fenberixId", uid(), "receiveFenberixId", chair, "roomId", roomId.intValue(),
				"moods", 1, "ext", messageExt(user).toString(), "appId", appId));
	}

	/************************************ mics and room mode (4000-4016) ************************************/

	private LiveState.Mic mic() {
		return roomId == null ? null : state.mic(roomId);
	}

	/** Answers a mic request and, when it went through, pushes the room's mic list (4012). */
	private void micAnswer(int what, String error) {
		send(what, res(user == null || roomId == null ? "not in a room" : error));
		if (error == null && roomId != null) {
			LiveState.Mic m = mic();
			JSONArray users = new JSONArray();
			JSONArray infos = new JSONArray();
			for (Long id : m.list) {
				JSONObject u = state.users.get(id);
				users.put(userData(u));
				infos.put(o("fenberixId", id, "nickname", u.optString("nickName"), "key", String.valueOf(id),
						"wheatTime", state.seed.optInt("wheatTime") + m.times.getOrDefault(id, 0), "top", id.equals(m.top) ? 1 : 0));
			}
			toRoom(roomId, 4012, o("wheatTime", state.seed.optInt("wheatTime"), "controlWheat", m.control,
					"disableWheat", m.disable, "userDataList", users, "wheatInfoList", infos));
		}
	}

	public synchronized void changeRoomModeReq(Long mode) {
		LiveState.Mic m = mic();
		if (m == null || mode == null) {
			send(4000, res("not in a room"));
			return;
		}
		m.mode = mode;
		send(4000, put(res(null), "roomMode", mode));
		toRoom(roomId, 4001, o("roomMode", mode));
	}

	private void rob() {
		LiveState.Mic m = mic();
		if (m == null) {
			micAnswer(4011, "not in a room");
		} else if (m.disable != 0) {
			micAnswer(4011, "mic disabled");
		} else if (m.list.contains(uid())) {
			micAnswer(4011, "already on the mic");
		} else if (m.list.size() >= state.seed.optInt("maxWheat")) {
			JSONArray ids = new JSONArray();
			for (Long id : m.list) {
				ids.put(id.intValue());
			}
			micAnswer(4011, "mic full");
			send(4013, o("speakId", ids));
		} else {
			m.list.add(uid());
			micAnswer(4011, null);
		}
	}

	public synchronized void robWheatReq() {
		rob();
	}

	public synchronized void robWheatReq(int seatId, byte[] data) {
		settings.put("wheatSeat", seatId);
		settings.put("wheatData", data);
		rob();
	}

	public synchronized void putWheatReq() {
		LiveState.Mic m = mic();
		if (m != null) {
			m.list.remove(uid());
			m.list.add(0, uid());
		}
		micAnswer(4010, null);
	}

	private void addTime(Long id) {
		LiveState.Mic m = mic();
		boolean on = m != null && m.list.contains(id);
		if (on) {
			m.times.merge(id, state.seed.optInt("wheatStep"), Integer::sum);
		}
		micAnswer(4005, on ? null : "not on the mic " + id);
	}

	public synchronized void addWheatTimeReq(Long chairId) {
		addTime(chairId);
	}

	public synchronized void addWheatTimeReq(String key) {
		addTime(id(key));
	}

	public synchronized void clearWheatReq() {
		if (mic() != null) {
			mic().list.clear();
			mic().times.clear();
			mic().top = null;
		}
		micAnswer(4006, null);
	}

	public synchronized void controlWheatReq(Byte flag) {
		if (mic() != null && flag != null) {
			mic().control = flag;
		}
		micAnswer(4007, flag == null ? "no flag" : null);
	}

	private void del(Long id) {
		LiveState.Mic m = mic();
		boolean on = m != null && m.list.remove(id);
		if (on && id.equals(m.top)) {
			m.top = null;
		}
		micAnswer(4008, on ? null : "not on the mic " + id);
	}

	public synchronized void delWheatReq(Long id) {
		del(id);
	}

	public synchronized void delWheatReq(String key) {
		del(id(key));
	}

	public synchronized void disableWheatReq(Byte flag) {
		if (mic() != null && flag != null) {
			mic().disable = flag;
		}
		micAnswer(4009, flag == null ? "no flag" : null);
	}

	public synchronized void openMixReq() {
		if (mic() != null) {
			mic().mix = true;
		}
		send(4014, res(mic() == null ? "not in a room" : null));
	}

	public synchronized void closeMixReq() {
		if (mic() != null) {
			mic().mix = false;
		}
	}

	public synchronized void resetMixReq(Byte mixType) {
		if (mic() != null && mixType != null) {
			mic().mixType = mixType;
		}
		send(4015, res(mic() == null ? "not in a room" : null));
	}

	/** Pins an on-mic user to the top, or unpins the pinned one. */
	private void top(Long id) {
		LiveState.Mic m = mic();
		boolean on = m != null && m.list.contains(id);
		if (on) {
			m.top = id.equals(m.top) ? null : id;
		}
		micAnswer(4016, on ? null : "not on the mic " + id);
	}

	public synchronized void setTopWheatReq(Long id) {
		top(id);
	}

	public synchronized void setTopWheatReq(String key) {
		top(id(key));
	}

	public synchronized void setHasWheatInfoUserData(boolean has) {
		settings.put("hasWheatInfoUserData", has);
	}

	/************************************ line mic, AAC speech (7004, 4017, 4018) ************************************/

	public synchronized void openLineMicReq() {
		if (roomId != null) {
			settings.put("lineMic", true);
		}
		send(7004, res(roomId == null ? "not in a room" : null));
	}

	public synchronized void closeLineMicReq() {
		settings.remove("lineMic");
	}

	public synchronized void speakAacReq(byte[] aac, Byte voice) {
		send(4017, res(roomId == null ? "not in a room" : aac == null ? "no data" : null));
		if (aac != null) {
			toRoom(roomId, 4018, o("data", bytes(aac), "voice", voice));
		}
	}

	/************************************ roles and powers ************************************/

	public synchronized String getRoleListData(boolean refresh) {
		return o("CMD", 3011, "CODE", "0", "OBJ", o("roleList", state.seed.optJSONArray("roles"))).toString();
	}

	public synchronized String getPowerListsData(boolean refresh) {
		return o("CMD", 3012, "CODE", 0, "OBJ", o("powerList", state.seed.optJSONArray("powers"))).toString();
	}

	/** sex 2 is a woman. */
	public synchronized String getRoleUrl(byte role, byte sex) {
		return state.role(role).optString(sex == 2 ? "woman_icon" : "man_icon", null);
	}

	public synchronized String getColorByRoleId(byte role) {
		return state.role(role).optString("color", null);
	}

	public synchronized String getRoleName(byte role) {
		return state.role(role).optString("role_name", null);
	}

	public synchronized int getPowerValue(int role, int powerId) {
		return state.power(role, powerId, null);
	}

	public synchronized int getPowerValue(int role, int powerId, int byRole) {
		return state.power(role, powerId, byRole);
	}

	/************************************ audio and video: recorded only (1007, 2009, 2003, 3030) ************************************/

	public synchronized int getVideoWidth() {
		return state.seed.optInt("videoWidth");
	}

	public synchronized int getVideoHeight() {
		return state.seed.optInt("videoHeight");
	}

	public synchronized void getNoVedioPic() {
		send(2009, state.seed.optString("noVideoPic"));
	}

	public synchronized void resetAvType(byte avType) {
		settings.put("avType", avType);
		send(1007, o("result", 0, "msg", "ok", "roomId", roomId, "fenberixId", user == null ? null : uid(), "setType", avType));
	}

	public synchronized void SetPlayAudioState(boolean pause) {
		settings.put("playAudioPaused", pause);
	}

	public synchronized void setNativeSurface(Surface surface, int width, int height, int format) {
		settings.put("surface", new Object[]{surface, width, height, format});
	}

	public synchronized void setNativeSurface1(Surface surface, int width, int height, int format) {
		settings.put("surface1", new Object[]{surface, width, height, format});
	}

	public synchronized void setHasOtherAudioPlaying(boolean playing) {
		settings.put("hasOtherAudioPlaying", playing);
	}

	public synchronized void setScreenOffCloseAudioVideo(boolean close) {
		settings.put("screenOffCloseAudioVideo", close);
	}

	/** The room's video (2003) or small video (3030) state: on, with its HLS stream, while in a room and not closed. */
	private void videoState(int what, boolean close, String stream) {
		boolean on = roomId != null && !close;
		send(what, on ? 0 : 1, 0, on ? getDownloadServer() + "hls/" + roomId + stream + ".m3u8" : null);
	}

	public synchronized void setCloseVedio(boolean close) {
		settings.put("closeVedio", close);
		videoState(2003, close, "");
	}

	public synchronized void setCloseSmallVedio(boolean close) {
		settings.put("closeSmallVedio", close);
		videoState(3030, close, "_small");
	}

	public synchronized void setUsourceType(byte type) {
		settings.put("usourceType", type);
	}

	public synchronized void setYayaLiveConfig(String token, int id, String nickName, String icon) {
		settings.put("yayaConfig", new Object[]{token, id, nickName, icon});
	}

	public synchronized void avViewInit(Context context, GLSurfaceView view) {
		settings.put("avView", view);
	}

	public synchronized void setAvViewAspectRatio(double ratio) {
		settings.put("avViewAspectRatio", ratio);
	}

	public synchronized void setAvViewBgResId(int resId) {
		settings.put("avViewBgResId", resId);
	}

	public synchronized void setAvViewBgFilePath(String path) {
		settings.put("avViewBgFilePath", path);
	}

	public synchronized void onAvViewDestroy() {
		settings.remove("avView");
	}
}
