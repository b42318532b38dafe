package com.fenberix.live.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;
import com.fenberix.live.stubs.update.UpdateServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The plug-in update at start-up, against the update server stand-in on 127.0.0.1:80 (the surefire
 * argLine points the update hosts here with -Djdk.net.hosts.file=src/test/resources/hosts). Each test
 * starts the example host app (ExampleActivity → YayaLiveApi → FenberixLive.getInstance, in the release
 * config) and waits until its user is signed in, that is until start-up has gone on.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private static final String BUILT_IN = "yaya_dynamic_livesdk_1.7.4_201602250959.jar";
	/** stubs/live-plugin's build output: the asset signed with the test key, and a copy signed with another key */
	private static final File PLUGIN = new File("../stubs/live-plugin/target");
	private static final File SIGNED = new File(PLUGIN, "assets/" + BUILT_IN);

	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	private UpdateServer server;
	private ActivityController<ExampleActivity> host;
	/** the SDK's storage root: Robolectric has no external storage, so it is in the files folder */
	private File root;

	@Before
	public void setUp() throws Exception {
		if (FenberixLive.getInstance() != null) {
			FenberixLive.getInstance().onDestroy(); // a start that an earlier test left running
		}
		root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "live_sdk");
		server = new UpdateServer(served.getRoot(), "127.0.0.1", 80);
		resetStatics();
	}

	@After
	public void tearDown() throws Exception {
		if (host != null) {
			host.pause().stop().destroy();
		}
		server.stop();
		for (String dir : new String[] { "updateinfo", "jar" }) {
			File[] files = new File(root, dir).listFiles();
			for (File f : files == null ? new File[0] : files) {
				f.delete();
			}
		}
		resetStatics();
	}

	@Test
	public void noNewerVersionStartsWithTheBuiltInJar() throws Exception {
		serve(SIGNED, "live_174.jar", null); // the server's newest is the built-in version
		start();
		assertEquals(BUILT_IN, pluginJar().getName());
		assertFalse(new File(root, "jar/live_174.jar").exists());
		assertNull(record());
	}

	@Test
	public void forcedNewerVersionIsDownloadedAndLoadedAfterTheNextStart() throws Exception {
		serve(SIGNED, "live_175.jar", null); // force defaults to 1
		start();
		File jar = new File(root, "jar/live_175.jar");
		assertTrue(jar.isFile());
		LocalStroeUpdateInfo record = record();
		assertEquals("http://version.livesdk.example/live_175.jar", record.getUpdateUrl());
		assertEquals("live_175.jar", record.getVerSionName());
		assertEquals(Integer.valueOf(175), record.getVerSionNumber());

		// the next start is a new process: its statics and loader cache start over; the server now
		// offers nothing newer, so only the stored record can name the downloaded jar
		host.pause().stop().destroy();
		resetStatics();
		assertTrue(new File(served.getRoot(), "live_175.jar").delete());
		start();
		assertEquals("live_175.jar", LiveConstants.jarFileName);
		assertEquals(175, LiveConstants.FENBERIX_VOICE_SDK_VERSION);
		assertEquals(jar.getCanonicalFile(), pluginJar().getCanonicalFile());
	}

	@Test
	public void newerVersionSignedWithAnotherKeyIsRefusedAndDeleted() throws Exception {
		serve(new File(PLUGIN, "other-key/live-plugin-other.jar"), "live_175.jar", null);
		File jarDir = new File(root, "jar");
		jarDir.mkdirs();
		WatchService watch = FileSystems.getDefault().newWatchService();
		jarDir.toPath().register(watch, StandardWatchEventKinds.ENTRY_CREATE);
		start();
		List<String> created = new ArrayList<String>();
		for (WatchKey key; (key = watch.poll(1, TimeUnit.SECONDS)) != null; key.reset()) {
			for (WatchEvent<?> event : key.pollEvents()) {
				created.add(String.valueOf(event.context()));
			}
		}
		watch.close();
		assertTrue(created.contains("live_175.jar")); // downloaded,
		assertFalse(new File(jarDir, "live_175.jar").exists()); // then refused and deleted
		assertNull(record());
		assertEquals(BUILT_IN, LiveConstants.jarFileName);
		assertEquals(BUILT_IN, pluginJar().getName());
	}

	@Test
	public void nonForcedVersionIsOfferedAndCancelGoesOnWithoutIt() throws Exception {
		serve(SIGNED, "live_175.jar", "force=0");
		host = Robolectric.buildActivity(ExampleActivity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility()); // download
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> FenberixLive.getInstance().getUserInfo() != null);
		assertEquals(BUILT_IN, pluginJar().getName());
		assertFalse(new File(root, "jar/live_175.jar").exists());
		assertNull(record());
	}

	@Test
	public void serverDownStartsWithTheBuiltInJar() throws Exception {
		// the server is not started: nothing listens on 127.0.0.1:80
		start();
		assertEquals(BUILT_IN, pluginJar().getName());
		assertNull(record());
	}

	@Test
	public void anAnswerWithAnotherCommandIsAskedThreeTimesThenStartGoesOn() throws Exception {
		AtomicInteger asked = new AtomicInteger();
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		other.createContext("/", ex -> {
			asked.incrementAndGet();
			byte[] out = "{\"cmd\":102,\"obj\":{}}".getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		other.start();
		try {
			start();
		} finally {
			other.stop(0);
		}
		assertEquals(3, asked.get());
		assertEquals(BUILT_IN, pluginJar().getName());
	}

	private void serve(File jar, String name, String settings) throws Exception {
		Files.copy(jar.toPath(), new File(served.getRoot(), name).toPath());
		if (settings != null) {
			Files.write(new File(served.getRoot(), UpdateServer.SETTINGS_FILE).toPath(), settings.getBytes("UTF-8"));
		}
		server.start();
	}

	private void start() throws InterruptedException {
		host = Robolectric.buildActivity(ExampleActivity.class).setup();
		waitFor(() -> FenberixLive.getInstance().getUserInfo() != null);
	}

	private LocalStroeUpdateInfo record() {
		return LocalStoreUtils.loadUpdateInfo(new File(root, "updateinfo").getPath(), "fenberix_dynamic_live_sdk_version_info.txt");
	}

	/** the jar the running plug-in's classes come from */
	private static File pluginJar() throws Exception {
		Field sdk = DynamicLiveSdk.class.getDeclaredField("sdkInstance");
		sdk.setAccessible(true);
		Object plugin = sdk.get(DynamicLiveSdk.getCurrent());
		return new File(((URLClassLoader) plugin.getClass().getClassLoader()).getURLs()[0].toURI());
	}

	/** the first commit's values, and DexLoader's per-process loader cache emptied */
	private static void resetStatics() throws Exception {
		LiveConstants.jarFileName = BUILT_IN;
		LiveConstants.FENBERIX_VOICE_SDK_VERSION = 174;
		Field cache = DexLoader.class.getDeclaredField("cachedLoader");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
