package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Log in, then the audio update down to a download that the sutra list and the player find. */
public class AudioUpdateTest extends AppTest {

	static login logIn(String name, String password) {
		Listv list = fromHome(R.id.entrybutton, Listv.class);
		shadowOf(list).clickMenuItem(0);
		assertTrue((shadowOf(list).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		login screen = follow(list, login.class);
		((EditText) screen.findViewById(R.id.loginUsername)).setText(name);
		((EditText) screen.findViewById(R.id.loginPassword)).setText(password);
		click(screen, R.id.btnLogin);
		return screen;
	}

	static updatelist categories(login screen) {
		waitFor(screen::isFinishing);
		updatelist categories = follow(screen, updatelist.class);
		waitFor(() -> categories.getListAdapter() != null);
		return categories;
	}

	@Test
	public void downloadedAudioIsOnTheSutraListAndPlays() {
		updatelist categories = categories(logIn("sadhak", "jinvani"));
		assertEquals(12, categories.allCategories.size());
		((Button) categories.getListView().findViewById(R.id.next)).performClick();
		tap(categories.getListView(), 1);
		categorydetails audios = follow(categories, categorydetails.class);
		waitFor(() -> audios.getListAdapter() != null);
		assertEquals(Arrays.asList("Stavan 1.wav"), audios.audioNames);
		tap(audios.getListView(), 0);
		playdownload track = follow(audios, playdownload.class);

		click(track, R.id.buttonplayonline);
		assertTrue(track.player.isPlaying());
		click(track, R.id.download);
		File saved = new File(track.getExternalFilesDir(null), "Sutrarthapp/Songs/Stavan/Stavan 1.wav");
		waitFor(() -> saved.length() == new File("stubs/server/data/audio/Stavan/Stavan 1.wav").length());

		Listv list = fromHome(R.id.entrybutton, Listv.class);
		Button next = (Button) list.getListView().findViewById(R.id.next);
		next.performClick();
		next.performClick();
		tap(list.getListView(), 9);
		ser player = follow(list, ser.class);
		assertEquals(Arrays.asList("Stavan 1.wav"), player.lst);
		tap(player.getListView(), 1);
		assertTrue(player.player.isPlaying());
	}

	@Test
	public void wrongOrMissingPasswordIsRefused() {
		login screen = logIn("sadhak", "wrong");
		waitFor(() -> ((TextView) screen.findViewById(R.id.login_error)).getText().length() > 0);
		assertEquals("Incorrect username or password", ((TextView) screen.findViewById(R.id.login_error)).getText().toString());
		((EditText) screen.findViewById(R.id.loginPassword)).setText("");
		click(screen, R.id.btnLogin);
		assertEquals("Enter user name and password", ((TextView) screen.findViewById(R.id.login_error)).getText().toString());
		assertFalse(new Sessionmy() {{ session1(screen); }}.isLoggedIn());
	}

	@Test
	public void categoriesPageBothWaysAndLoggedInUsersSkipLogin() {
		updatelist categories = categories(logIn("shravak", "navkar"));
		ListView view = categories.getListView();
		Button next = (Button) view.findViewById(R.id.next);
		Button previous = (Button) view.findViewById(R.id.previous);
		assertEquals(10, categories.getListAdapter().getCount());
		next.performClick();
		assertEquals(Arrays.asList("Stavan", "Thoy"), categories.pageCategories);
		assertFalse(next.isEnabled());
		previous.performClick();
		assertEquals(categories.allCategories.subList(0, 10), categories.pageCategories);
		assertFalse(previous.isEnabled());

		Listv list = fromHome(R.id.entrybutton, Listv.class);
		list.getListView().findViewById(R.id.up).performClick();
		follow(list, updatelist.class);
	}

	@Test
	public void listsSayNoNetworkOnAWifiOnlyDeviceWithWifiOff() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		for (Class<? extends Activity> screen : new Class[] {updatelist.class, categorydetails.class}) {
			Activity list = Robolectric.buildActivity(screen, new Intent().putExtra("name", "Stavan")).setup().get();
			assertTrue(list.isFinishing());
			assertEquals("No Network Available", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void noCategoriesFromTheServerGiveAnEmptyPage() throws Exception {
		withoutServer(() -> {
			updatelist categories = Robolectric.buildActivity(updatelist.class).setup().get();
			waitFor(() -> categories.getListAdapter() != null);
			assertEquals(0, categories.getListAdapter().getCount());
			assertFalse(categories.getListView().findViewById(R.id.next).isEnabled());
			tap(categories.getListView(), 0);
			assertNull(shadowOf(categories).getNextStartedActivity());
		});
	}

	@Test
	public void leavingWhileTheAudioNamesLoadStopsTheTask() {
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		ActivityController<categorydetails> screen = Robolectric.buildActivity(categorydetails.class,
				new Intent().putExtra("name", "Stavan")).setup();
		screen.pause().stop().destroy();
		assertFalse(screen.get().progressDialog.isShowing());
		held.forEach(Runnable::run);
		idle();
		assertNull(screen.get().getListAdapter());
	}

	@Test
	public void updatelisPagesBackOnePageAndStopsAtTheEnd() {
		updatelis empty = Robolectric.buildActivity(updatelis.class).setup().get();
		assertEquals(0, empty.getListAdapter().getCount());
		assertFalse(empty.getListView().findViewById(R.id.next).isEnabled());
		assertFalse(empty.getListView().findViewById(R.id.previous).isEnabled());
		tap(empty.getListView(), 0);

		ActivityController<updatelis> screen = Robolectric.buildActivity(updatelis.class);
		for (int i = 0; i < 30; i++) {
			screen.get().allEntries.add("Entry " + i);
		}
		updatelis list = screen.setup().get();
		Button next = (Button) list.getListView().findViewById(R.id.next);
		next.performClick();
		next.performClick();
		assertEquals("Entry 20", list.getListAdapter().getItem(0));
		assertFalse(next.isEnabled());
		list.getListView().findViewById(R.id.previous).performClick();
		assertEquals("Entry 10", list.getListAdapter().getItem(0));
	}
}
