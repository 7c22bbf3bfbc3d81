package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** Runs the app against the server stand-in, with storage mounted as on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StubServer(new File("stubs/server/data"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Before
	public void device() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
	}

	/** Runs with the app pointed at a closed port, as when the server can't be reached. */
	static void withoutServer(Runnable run) throws IOException {
		String port = System.getProperty("http.proxyPort");
		ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			run.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Checks that the activity started next is the given one, and creates it. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T fromHome(int button, Class<T> screen) {
		mainactivit home = Robolectric.buildActivity(mainactivit.class).setup().get();
		click(home, button);
		return follow(home, screen);
	}

	/** Home, image categories, the grid, then one image full screen. */
	static FullScreenViewActivity openImage(int category, int image) {
		imagecategory categories = fromHome(R.id.imagebuttonmy, imagecategory.class);
		tap(categories.getListView(), category);
		GridView grid = (GridView) follow(categories, GridViewActivity.class).findViewById(R.id.grid_view);
		grid.getAdapter().getView(image, null, grid).performClick();
		return follow((Activity) grid.getContext(), FullScreenViewActivity.class);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps a row of a list, counting its header rows. */
	static void tap(ListView list, int position) {
		list.performItemClick(new View(list.getContext()), position, position);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background work and the main looper run until the condition holds, for thirty seconds at most. */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 1500; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out");
	}
}
