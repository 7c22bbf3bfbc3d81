/*
 * Checks what opening LoginDataBaseAdapter does on a fresh install, and how the ser player screen
 * reacts to taps on its rows and to its Play and Stop buttons. First run seeds 28 names into the
 * contacts table and creates the Songs folder. It copies the two image categories, but with
 * external storage removed the category folder stays empty. The player tests read ser's public
 * fields (lst, player, mTop, mBottom, run) directly. seekChains counts the seek-bar callbacks
 * still queued on the main looper, so a repeated play keeps one chain and destroying the screen
 * leaves none.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class FirstRunAndPlayerTest extends AppTest {

	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstRunSeedsTheNamesAndCopiesTheImages() {
		LoginDataBaseAdapter db = new LoginDataBaseAdapter(context).open();
		// 28 is the number of names a fresh table holds once open() has run.
		assertEquals(28, db.getlis().length);
		// Seeded names map to "inb"; a name not in the table falls back to "sdcard", as
		// emptyTableAndUnknownName shows.
		assertEquals("inb", db.searchEntry("Shri Vishal Lochan Sutra"));
		assertTrue(new File(context.getExternalFilesDir(null), "Sutrarthapp/Songs").isDirectory());
		// 15 and 4 are the image counts copied into the two category folders under
		// Utils.imagesFolder().
		assertEquals(15, new File(Utils.imagesFolder(), "Gujrati Suvakya").list().length);
		assertEquals(4, new File(Utils.imagesFolder(), "Hindi Suvakya").list().length);
	}

	@Test
	public void firstRunWithoutStorageCopiesNoImages() {
		// With storage reported removed, the folder still exists, because list() gives an empty
		// array rather than null, but no images are copied into it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		new LoginDataBaseAdapter(context).open();
		assertArrayEquals(new String[0], new File(Utils.imagesFolder(), "Gujrati Suvakya").list());
	}

	@Test
	public void emptyTableAndUnknownName() {
		LoginDataBaseAdapter db = new LoginDataBaseAdapter(context).open();
		db.db.delete("contacts", null, null);
		// An empty table gives the one placeholder "Not Exists" instead of an empty array, so
		// callers always get at least one entry.
		assertArrayEquals(new String[] {"Not Exists"}, db.getlis());
		assertEquals("sdcard", db.searchEntry("Stavan"));
	}

	@Test
	public void playerPlaysPausesAndStopsTheChosenSutra() {
		Listv list = fromHome(R.id.entrybutton, Listv.class);
		tap(list.getListView(), 2);
		ser player = follow(list, ser.class);
		assertEquals(Arrays.asList("Kshama Yachna.wav"), player.lst);
		ImageView footer = (ImageView) player.mBottom.findViewById(R.id.imageid5);
		// The footer must hold a decoded bitmap, not just any drawable.
		assertNotNull(((BitmapDrawable) footer.getDrawable()).getBitmap());

		// Playmy toggles: the first click plays, the second pauses, the third resumes, and Stopmy
		// then stops.
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertTrue(player.player.isPlaying());
		assertEquals(50, ((SeekBar) player.mTop.findViewById(R.id.Seekbar)).getMax());
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertFalse(player.player.isPlaying());
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertTrue(player.player.isPlaying());
		player.mTop.findViewById(R.id.Stopmy).performClick();
		assertFalse(player.player.isPlaying());

		// Position 1 is the first audio row, since position 0 is the header (see the next test).
		// Position 2 lies past the single file and opens imagecategory.
		tap(player.getListView(), 1);
		assertTrue(player.player.isPlaying());
		tap(player.getListView(), 2);
		follow(player, imagecategory.class);
	}

	@Test
	public void playerIgnoresTheHeaderAndKeepsOneSeekBarChainUntilLeft() {
		// Built straight from the "n" extra and kept as a controller, so the lifecycle can be
		// driven through to destroy.
		ActivityController<ser> screen = Robolectric.buildActivity(ser.class, new Intent().putExtra("n", "Kshama Yachna")).setup();
		ser player = screen.get();
		tap(player.getListView(), 0);
		assertNull(shadowOf(player).getNextStartedActivity());
		// Tapping the same row twice must not queue a second seek-bar chain, so the count stays 1.
		tap(player.getListView(), 1);
		tap(player.getListView(), 1);
		assertTrue(player.player.isPlaying());
		assertEquals(1, seekChains(player));
		// Kept before destroy so that its shadow state can still be read afterwards.
		MediaPlayer media = player.player;
		screen.pause().stop().destroy();
		assertEquals(0, seekChains(player));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
	}

	/** The seek bar updates that wait on the main looper. */
	static int seekChains(ser player) {
		// A one-element array lets the lambda add to the count.
		int[] n = {0};
		// dump prints one line per queued message, so counting lines that name player.run's class
		// counts the pending runs of that Runnable.
		Looper.getMainLooper().dump(line -> n[0] += line.contains(player.run.getClass().getName()) ? 1 : 0, "");
		return n[0];
	}

	@Test
	public void missingSongsFolderGivesAnEmptyPlayer() {
		// Stavan has no Songs folder here, so lst is empty, and Play starts nothing instead of
		// failing.
		ser player = Robolectric.buildActivity(ser.class, new Intent().putExtra("n", "Stavan")).setup().get();
		assertTrue(player.lst.isEmpty());
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertFalse(player.player.isPlaying());
	}
}
