package com.fenberix.live.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

import com.fenberix.live.sdk.gift.GiftCache;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.gift.queue.RevGifQueue;
import com.fenberix.live.sdk.interfaces.service.VioceService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the core's tests share: a recording listener, a started FenberixLive, waiting on other threads. */
class Sdk {
	static final String APP_ID = "1001";

	/** Every listener call as {method name, arguments...}. */
	final List<Object[]> calls = new CopyOnWriteArrayList<Object[]>();
	final LvieRespondListener listener = (LvieRespondListener) Proxy.newProxyInstance(LvieRespondListener.class.getClassLoader(),
			new Class<?>[] { LvieRespondListener.class }, (proxy, method, args) -> {
				if (method.getDeclaringClass() == Object.class) {
					return method.invoke(calls, args);
				}
				List<Object> call = new ArrayList<Object>();
				call.add(method.getName());
				if (args != null) {
					call.addAll(Arrays.asList(args));
				}
				calls.add(call.toArray());
				return null;
			});

	/** The first argument of each call to the named method. */
	List<Object> args(String method) {
		List<Object> out = new ArrayList<Object>();
		for (Object[] c : calls) {
			if (c[0].equals(method)) {
				out.add(c[1]);
			}
		}
		return out;
	}

	/** The host's start: the service in its manifest, initApplicationOnCreate, getInstance; the update check is under way. */
	FenberixLive begin() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, VioceService.class));
		FenberixLive.initApplicationOnCreate(app, APP_ID);
		return FenberixLive.getInstance(app, APP_ID, 720, 1280, listener, false, false);
	}

	/** begin, then waits for the update check's end. */
	FenberixLive start() {
		FenberixLive live = begin();
		await(() -> live.fenberixLiveSdk != null);
		return live;
	}

	static void stop() {
		FenberixLive live = FenberixLive.getInstance();
		if (live != null) {
			live.logoutRoom();
			GiftCache.deleteCacheFile(1);
			live.onDestroy();
		}
		GiftInfoHolder.giftCache.clear();
		RevGifQueue.isOpenQueue = true;
	}

	static Handler handler(FenberixLive live) throws Exception {
		Field f = FenberixLive.class.getDeclaredField("handler");
		f.setAccessible(true);
		return (Handler) f.get(live);
	}

	/** Sends a plug-in message to the handler and runs the main looper. */
	static void send(Handler h, int what, String obj) {
		h.obtainMessage(what, obj).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most 10 s. */
	static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
