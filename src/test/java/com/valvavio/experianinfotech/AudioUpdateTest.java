package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/** Log in, then the audio update down to a download that the sutra list and the player find. */
public class AudioUpdateTest extends AppTest {

	static login logIn(String name, String password) {
		Listv list = fromHome(R.id.entrybutton, Listv.class);
		shadowOf(list).clickMenuItem(0);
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
}
