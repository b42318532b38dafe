/*
 * Tests the core's startup: FenberixLive starting the voice service, running the update check and
 * loading the plug-in. It also tests what the update manager does with each kind of update answer.
 * Seen collects events from the default EventBus. answer starts the core, posts a made-up update
 * answer, waits until a new plug-in facade replaces the old one and hands back the events seen.
 * Each test ends by unregistering Seen and stopping the core.
 */
package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarReq;
import com.fenberix.live.sdk.interfaces.logic.event.GetDownInfoResp;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateSuccessEvent;
import com.fenberix.live.sdk.interfaces.logic.model.JsonUpdateInfoRespObj;
import com.fenberix.live.sdk.interfaces.service.VioceService;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** FenberixLive's start through LiveSdkManager and UpdateManager, and UpdateManager's outcomes on an update answer. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/** An update answer offering version 175 of the jar, forced. */
	static final String FORCED_175 = "{\"cmd\":101,\"obj\":{\"xUpdateDown\":{\"version\":175,\"file_url\":\"http://files.livesdk.example/b.jar\",\"file_info\":\"b.jar\",\"force\":1}}}";

	/**
	 * Public, with public onEvent methods so EventBus can find them by name; it records update
	 * results, download starts and finished-update events in arrival order, in a list that is safe
	 * across threads.
	 */
	public static class Seen {
		final List<Object> events = new CopyOnWriteArrayList<Object>();
		public void onEvent(UpdateSuccessEvent e) { events.add(e); }
		public void onEvent(GetDownInfoResp e) { events.add(e); }
		public void onEvent(BeginToDownUpdateJarReq e) { events.add(e); }
	}

	final Sdk sdk = new Sdk();
	final Seen seen = new Seen();

	@After
	public void tearDown() {
		// Removes Seen from the shared default EventBus so it receives no events after the test.
		EventBus.getDefault().unregister(seen);
		Sdk.stop();
	}

	@Test
	public void startRunsTheFailedUpdateCheckOnToLoadingThePlugin() {
		// Registered before start so the update result posted during startup is caught.
		EventBus.getDefault().register(seen);
		FenberixLive live = sdk.start();
		// The first service started must be the voice service, given the app id in the extra named
		// appId.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(VioceService.class.getName(), service.getComponent().getClassName());
		assertEquals(Sdk.APP_ID, service.getStringExtra("appId"));
		// no host resolves here: the check ends in a network error and startup goes on
		assertEquals(2, seen.events.size());
		// The update check's own result comes first with the network error code, followed by the
		// event that lets startup go on.
		assertEquals(LiveConstants.RESULT_NEWWORK_ERROR, ((GetDownInfoResp) seen.events.get(0)).getResult());
		assertTrue(seen.events.get(1) instanceof UpdateSuccessEvent);
		// the plug-in was sought (there is no jar in 002): the facade stands, falling back to local values
		assertSame(live.fenberixLiveSdk, DynamicLiveSdk.getCurrent());
		// This base URL is the one that LiveMessageHandlerTest's voice message test expects to be
		// prepended to voice paths.
		assertEquals("http://files.livesdk.example/", live.getDownloadServer());
		// Startup alone makes no listener call.
		assertTrue(sdk.calls.isEmpty());
	}

	@Test
	public void namesSetBeforeThePluginIsLoadedAreRefused() {
		FenberixLive live = sdk.begin(); // the update check has not answered on the main thread yet
		assertNull(live.fenberixLiveSdk);
		// Both setters return false while fenberixLiveSdk is null; the wait that follows lets the
		// check finish before tearDown stops the core.
		assertFalse(live.setThirdUserName("amy"));
		assertFalse(live.setNickname("amy", true));
		Sdk.await(() -> live.fenberixLiveSdk != null);
	}

	@Test
	public void getInstanceNeedsInitApplicationOnCreateWithTheSameAppId() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Field f = FenberixLive.class.getDeclaredField("mApplication");
		f.setAccessible(true);
		// mApplication is a static field; clearing it by reflection undoes any earlier
		// initApplicationOnCreate, so getInstance sees no application.
		f.set(null, null);
		// Without initApplicationOnCreate getInstance throws. With it, but with a different app id
		// (2002 instead of 1001), getInstance throws again and leaves no instance for the
		// no-argument getInstance.
		assertThrows(RuntimeException.class, () -> FenberixLive.getInstance(app, Sdk.APP_ID, 1, 1, sdk.listener, false, false));
		FenberixLive.initApplicationOnCreate(app, Sdk.APP_ID);
		assertThrows(RuntimeException.class, () -> FenberixLive.getInstance(app, "2002", 1, 1, sdk.listener, false, false));
		assertEquals(null, FenberixLive.getInstance());
	}

	/** Posts an update answer to the started core; returns the events seen once startup went on again. */
	private List<Object> answer(Long result, String json) {
		// Starts first so that startup's own events happen before Seen is registered and only the
		// answer's effects are recorded.
		FenberixLive live = sdk.start();
		DynamicLiveSdk before = live.fenberixLiveSdk;
		EventBus.getDefault().register(seen);
		GetDownInfoResp resp = new GetDownInfoResp();
		resp.setResult(result);
		resp.setJsonUpdateInfoRespObj(new Gson().fromJson(json, JsonUpdateInfoRespObj.class));
		EventBus.getDefault().post(resp);
		// A new facade object shows that startup went on again after the answer.
		Sdk.await(() -> live.fenberixLiveSdk != before);
		// Whatever the answer, exactly one finished-update event must follow it.
		assertEquals(1, seen.events.stream().filter(e -> e instanceof UpdateSuccessEvent).count());
		return seen.events;
	}

	@Test
	public void noNewerVersionGoesOnWithTheLocalJar() {
		// Offering 174 instead of 175 counts as no newer version, so only the answer and the
		// finished event are seen.
		List<Object> events = answer(LiveConstants.RESULT_REQ_OK, FORCED_175.replace("175", "174"));
		assertEquals(2, events.size());
	}

	@Test
	public void aForcedNewerVersionIsDownloadedAndAFailedDownloadGoesOn() {
		// A forced newer version starts a download, so the events are the answer, the download
		// request and the finished event. With no network the download fails, a network error
		// toast is shown and startup goes on.
		List<Object> events = answer(LiveConstants.RESULT_REQ_OK, FORCED_175);
		assertEquals(3, events.size());
		assertEquals("b.jar", ((BeginToDownUpdateJarReq) events.get(1)).getUpdateDownReturnInfo().getFile_info());
		assertTrue(events.get(2) instanceof UpdateSuccessEvent);
		assertEquals(LiveConstants.getVersionUpdateMsgCache("DOWNLOAD_NETWORK_ERROR"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedCheckIgnoresTheAnswerAndGoesOn() {
		// With a failed result the offered version is never looked at: only the answer and the
		// finished event appear.
		List<Object> events = answer(LiveConstants.RESULT_FAIL, FORCED_175);
		assertEquals(2, events.size());
	}
}
