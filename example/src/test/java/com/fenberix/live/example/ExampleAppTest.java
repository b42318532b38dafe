/*
 * Drives the example host through its whole start-up and checks each stage. Building
 * ExampleActivity starts the SDK, and waitFor idles the main looper until sign-in has produced a
 * user. Reflection on DynamicLiveSdk then checks which class and jar serve as the SDK, and the
 * started services are counted. Finally the LiveListActivity intent that the host fired is built
 * into a real activity, so the rows of its grid can be read and printed together with the host's
 * log lines.
 */
package com.fenberix.live.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.service.VioceService;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.ui.channel.LiveListActivity;

import java.lang.reflect.Field;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example host app: ExampleActivity starts the SDK (no update server here, so the update
 * check fails and the built-in plug-in jar from the assets is loaded), signs in on initComplete and
 * opens the room list, whose rooms come from the plug-in stand-in. Prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleAppTest {

	@Test
	public void startsSignsInAndShowsTheRooms() throws Exception {
		// setup() runs onCreate, which only calls YayaLiveApi.start; binding starts later from
		// initComplete, so the user info has to be waited for rather than checked at once.
		ExampleActivity host = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		waitFor(() -> FenberixLive.getInstance().getUserInfo() != null);

		// sdkInstance is a private field, so it is read through reflection to reach the object
		// that DynamicLiveSdk delegates to.
		Field sdk = DynamicLiveSdk.class.getDeclaredField("sdkInstance");
		sdk.setAccessible(true);
		Object plugin = sdk.get(DynamicLiveSdk.getCurrent());
		assertEquals("com.fenberix.live.sdk.FenberixLiveSdk", plugin.getClass().getName());
		// The jar is taken as the first URL of that object's class loader, so the cast needs the
		// plug-in to have been loaded by a URLClassLoader.
		String jar = ((URLClassLoader) plugin.getClass().getClassLoader()).getURLs()[0].getPath();
		assertTrue(jar.endsWith("/yaya_dynamic_livesdk_1.7.4_201602250959.jar"));
		assertEquals(64, LiveConstants.LOCAL_SIGNATRUE_VALUE.length()); // the build's test key signed it
		int services = 0;
		// getNextStartedService removes each intent it returns, so the loop drains the queue and
		// counts only the starts of VioceService.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			services += VioceService.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
		}
		assertEquals(2, services); // by initApplicationOnCreate and on initComplete
		assertEquals("alice", FenberixLive.getInstance().getUserInfo().getThirdUserName());

		// Robolectric records the intent from onBindingResp without launching it, so the list
		// activity is built here from that same intent.
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(LiveListActivity.class.getName(), next.getComponent().getClassName());
		LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, next).setup().get();
		GridView grid = (GridView) list.findViewById(Res.id.live_sdk_live_list);
		// The grid's rows are filled after setup, once the room list answer has come back, so the
		// test waits for a non-empty adapter.
		waitFor(() -> grid.getAdapter().getCount() > 0);
		List<String> rooms = new ArrayList<String>();
		List<String> lines = new ArrayList<String>();
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView asks the adapter for a newly built row for each position rather
			// than a recycled one.
			View row = adapter.getView(i, null, grid);
			String name = text(row, Res.id.txt_room_name);
			rooms.add(name);
			lines.add(name + "  " + text(row, Res.id.txt_room_id) + "  online " + text(row, Res.id.txt_room_people_count));
		}
		assertEquals(Arrays.asList("Music Hall", "Night Talk", "Private Club"), rooms);

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExampleActivity.TAG)) {
			System.out.println("example: " + item.msg);
		}
		System.out.println("example: no newer plug-in from the update check; built-in jar loaded from the assets: " + jar.substring(jar.lastIndexOf('/') + 1)
				+ " (signer SHA-256 " + LiveConstants.LOCAL_SIGNATRUE_VALUE.substring(0, 16) + "...), VioceService started");
		System.out.println("example: room list screen:");
		for (String line : lines) {
			System.out.println("example:   " + line);
		}
	}

	/**
	 * The assertion fails with a clear message when a row lacks the id, instead of throwing a
	 * NullPointerException on getText.
	 */
	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		assertNotNull(view);
		return view.getText().toString();
	}

	/** Events come back on EventBus threads and the main looper: idle it until the condition holds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds with a 20 ms sleep bound the wait to about ten seconds plus idling
		// time. Each round first runs the queued main-looper work, so callbacks posted from other
		// threads are delivered before the condition is checked.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
