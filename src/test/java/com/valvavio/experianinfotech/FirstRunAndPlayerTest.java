package com.valvavio.experianinfotech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class FirstRunAndPlayerTest extends AppTest {

	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstRunSeedsTheNamesAndCopiesTheImages() {
		LoginDataBaseAdapter db = new LoginDataBaseAdapter(context).open();
		assertEquals(28, db.getlis().length);
		assertEquals("inb", db.searchEntry("Shri Vishal Lochan Sutra"));
		assertTrue(new File(context.getExternalFilesDir(null), "Sutrarthapp/Songs").isDirectory());
		assertEquals(15, new File(Utils.imagesFolder(), "Gujrati Suvakya").list().length);
		assertEquals(4, new File(Utils.imagesFolder(), "Hindi Suvakya").list().length);
	}

	@Test
	public void firstRunWithoutStorageCopiesNoImages() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		new LoginDataBaseAdapter(context).open();
		assertArrayEquals(new String[0], new File(Utils.imagesFolder(), "Gujrati Suvakya").list());
	}

	@Test
	public void emptyTableAndUnknownName() {
		LoginDataBaseAdapter db = new LoginDataBaseAdapter(context).open();
		db.db.delete("contacts", null, null);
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
		assertNotNull(((BitmapDrawable) footer.getDrawable()).getBitmap());

		player.mTop.findViewById(R.id.Playmy).performClick();
		assertTrue(player.player.isPlaying());
		assertEquals(50, ((SeekBar) player.mTop.findViewById(R.id.Seekbar)).getMax());
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertFalse(player.player.isPlaying());
		player.mTop.findViewById(R.id.Playmy).performClick();
		assertTrue(player.player.isPlaying());
		player.mTop.findViewById(R.id.Stopmy).performClick();
		assertFalse(player.player.isPlaying());

		tap(player.getListView(), 1);
		assertTrue(player.player.isPlaying());
		tap(player.getListView(), 2);
		follow(player, imagecategory.class);
	}
}
