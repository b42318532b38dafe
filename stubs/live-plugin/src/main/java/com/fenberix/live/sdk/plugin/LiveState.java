package com.fenberix.live.sdk.plugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the live servers the plug-in jar talks to: one in-memory live service (users,
 * rooms and who is in them, the gift and car catalogue, balances, gifts given, mics, props,
 * moods, roles and powers), seeded from seed.json next to this class. Records are org.json
 * objects, so that they go out as the JSON the core parses without any host class.
 */
public class LiveState {

	public static final long DAY = 24L * 3600 * 1000;

	/** What the plug-in receivers and the tests' recharge call set; kept for the process, like the device. */
	public static boolean screenOff, rechargePaid;
	public static String callState = "RINGOFF";
	/** The last signed-in user (what autoLogin signs in again). */
	public static String lastUser;

	public final JSONObject seed;
	public final Map<Long, JSONObject> users = new LinkedHashMap<>();
	public final Map<Long, JSONObject> rooms = new LinkedHashMap<>();
	public final Map<Long, List<Long>> members = new HashMap<>();
	public final Map<Long, Mic> mics = new HashMap<>();
	public final Map<Long, Integer> moods = new HashMap<>();
	public final Map<Long, List<String>> inbox = new HashMap<>();
	public final Set<String> orders = new HashSet<>();
	/** Voice files sent, to name the next one. */
	public int voiceFiles;
	/** Gifts given: {from, to, roomId, goodsId, count, cost, charm, time}. */
	public final List<JSONObject> given = new ArrayList<>();
	private long nextUserId;

	/** The mic (wheat) order of one room. */
	public static class Mic {
		public long mode;
		public byte control, disable, mixType;
		public boolean mix;
		public Long top;
		public final List<Long> list = new ArrayList<>();
		public final Map<Long, Integer> times = new HashMap<>();
	}

	public LiveState() {
		try (InputStream in = LiveState.class.getResourceAsStream("seed.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
		for (JSONObject u : each(seed.optJSONArray("users"))) {
			users.put(u.optLong("fenberixId"), u);
			nextUserId = Math.max(nextUserId, u.optLong("fenberixId") + 1);
		}
		for (JSONObject r : each(seed.optJSONArray("rooms"))) {
			List<Long> in = new ArrayList<>();
			for (int i = 0; i < r.optJSONArray("members").length(); i++) {
				in.add(r.optJSONArray("members").optLong(i));
			}
			rooms.put(r.optLong("roomId"), r);
			members.put(r.optLong("roomId"), in);
		}
		long now = System.currentTimeMillis();
		for (JSONObject h : each(seed.optJSONArray("history"))) {
			record(h.optLong("from"), h.optLong("to"), h.optLong("roomId"), goods(h.optString("goodsId")),
					h.optInt("count"), now - h.optInt("daysAgo") * DAY);
		}
	}

	public JSONObject user(String thirdUserName) {
		for (JSONObject u : users.values()) {
			if (thirdUserName != null && thirdUserName.equals(u.optString("thirdUserName"))) {
				return u;
			}
		}
		return null;
	}

	/** A new user with the seed's starting balances. */
	public JSONObject newUser(String thirdUserName, String nickName) {
		long id = nextUserId++;
		JSONObject u = o("fenberixId", id, "thirdUserName", thirdUserName,
				"nickName", nickName != null ? nickName : "user" + id, "sex", 0, "role", 0,
				"balances", parse(seed.optJSONObject("startBalances").toString()));
		users.put(id, u);
		return u;
	}

	public long balance(JSONObject u, String currency) {
		return u.optJSONObject("balances").optLong(currency);
	}

	public void addBalance(JSONObject u, String currency, long amount) {
		put(u.optJSONObject("balances"), currency, balance(u, currency) + amount);
	}

	/** A catalogue item by id, in any list and among the sub-items. */
	public JSONObject goods(String id) {
		for (String kind : new String[]{"gifts", "cars", "property", "vip", "sofa"}) {
			for (JSONObject g : each(seed.optJSONArray(kind))) {
				if (g.optString("id").equals(id)) {
					return g;
				}
				for (JSONObject s : each(g.optJSONArray("sonGiftInfoList"))) {
					if (s.optString("id").equals(id)) {
						return s;
					}
				}
			}
		}
		return null;
	}

	public JSONObject record(long from, long to, long roomId, JSONObject item, int count, long time) {
		long charm = (item.has("charmValue") ? item.optLong("charmValue") : item.optLong("price")) * count;
		JSONObject g = o("from", from, "to", to, "roomId", roomId, "goodsId", item.optString("id"), "count", count,
				"cost", item.optLong("price") * count, "charm", charm, "time", time);
		given.add(g);
		return g;
	}

	/** Sum of a field of the gifts given (cost = wealth, charm) per user, since a period's start. */
	public Map<Long, Long> totals(String byField, String sumField, long since) {
		Map<Long, Long> sums = new LinkedHashMap<>();
		for (JSONObject g : given) {
			if (g.optLong("time") >= since) {
				sums.merge(g.optLong(byField), g.optLong(sumField), Long::sum);
			}
		}
		return sums;
	}

	/** The start of a billboard period: DAY, WEEK, MONTH, or anything else for all time. */
	public static long since(String period) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		int days = "DAY".equals(period) ? 0 : "WEEK".equals(period) ? 6 : "MONTH".equals(period) ? 29 : -1;
		return days < 0 ? 0 : c.getTimeInMillis() - days * DAY;
	}

	/** The level of a wealth or charm value: how many of the seed's levels it reaches. */
	public int grade(long value) {
		int grade = 0;
		JSONArray levels = seed.optJSONArray("levels");
		for (int i = 0; i < levels.length(); i++) {
			if (value >= levels.optLong(i)) {
				grade = i + 1;
			}
		}
		return grade;
	}

	public Mic mic(Long roomId) {
		Mic m = mics.get(roomId);
		if (m == null) {
			m = new Mic();
			m.mode = rooms.get(roomId).optLong("mode");
			mics.put(roomId, m);
		}
		return m;
	}

	public JSONObject role(int role) {
		for (JSONObject r : each(seed.optJSONArray("roles"))) {
			if (r.optInt("role") == role) {
				return r;
			}
		}
		return new JSONObject();
	}

	/** yes_no of the first power row of that role and power id (and target role when given). */
	public int power(int role, int powerId, Integer byRole) {
		for (JSONObject p : each(seed.optJSONArray("powers"))) {
			if (p.optInt("role") == role && p.optInt("powerid") == powerId
					&& (byRole == null || p.optInt("by_role") == byRole)) {
				return p.optInt("yes_no");
			}
		}
		return 0;
	}

	public static List<JSONObject> each(JSONArray a) {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(a.optJSONObject(i));
		}
		return list;
	}

	public static JSONObject o(Object... kv) {
		JSONObject j = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			put(j, (String) kv[i], kv[i + 1]);
		}
		return j;
	}

	public static JSONObject put(JSONObject j, String key, Object value) {
		try {
			return j.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static JSONObject parse(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Bytes as the JSON array of numbers that Gson reads into a byte[]. */
	public static JSONArray bytes(byte[] b) {
		if (b == null) {
			return null;
		}
		JSONArray a = new JSONArray();
		for (byte x : b) {
			a.put(x);
		}
		return a;
	}
}
