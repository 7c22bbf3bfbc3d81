/*
 * Checks the home screen: each of its four buttons opens its own screen, and the sutra list pages
 * its names ten at a time with Next and Previous buttons found inside the list view. The paging
 * test adds a Stavan folder under Songs before the list opens. The list then holds the 28 seeded
 * names plus that folder name at the end.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListAdapter;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

	@Test
	public void homeButtonsOpenTheirScreens() {
		mainactivit home = Robolectric.buildActivity(mainactivit.class).setup().get();
		click(home, R.id.imagebuttonmy);
		follow(home, imagecategory.class);
		click(home, R.id.Buttonnews);
		follow(home, WebViewActivity.class);
		click(home, R.id.myquestions);
		follow(home, questions.class);
		click(home, R.id.mysuggestions);
		follow(home, suggestion.class);
	}

	@Test
	public void sutraListPagesTheSeededAndDownloadedNames() {
		mainactivit home = Robolectric.buildActivity(mainactivit.class).setup().get();
		// Made after home is set up but before the list opens, so the list reads the Songs folder
		// when it starts.
		new File(home.getExternalFilesDir(null), "Sutrarthapp/Songs/Stavan").mkdirs();
		click(home, R.id.entrybutton);
		Listv list = follow(home, Listv.class);
		// 28 seeded names plus the one folder, which comes last at index 28.
		assertEquals(29, list.myFiles.size());
		assertEquals("Stavan", list.myFiles.get(28));
		ListAdapter page = list.getListAdapter();
		Button next = (Button) list.getListView().findViewById(R.id.next);
		Button previous = (Button) list.getListView().findViewById(R.id.previous);
		assertEquals("Shri Aayariy Uvajjhae Sutra", page.getItem(0));
		assertFalse(previous.isEnabled());
		next.performClick();
		// 29 names at ten per page give pages of 10, 10 and 9. On the third page item 8 is Stavan
		// and Next is disabled.
		assertEquals(10, page.getCount());
		assertEquals(list.myFiles.get(10), page.getItem(0));
		next.performClick();
		assertEquals(9, page.getCount());
		assertEquals("Stavan", page.getItem(8));
		assertFalse(next.isEnabled());
		previous.performClick();
		assertEquals(list.myFiles.get(10), page.getItem(0));
		previous.performClick();
		assertEquals(list.myFiles.get(0), page.getItem(0));
		assertFalse(previous.isEnabled());
		// Going back to the first page and forward again re-enables Previous.
		next.performClick();
		assertEquals(list.myFiles.get(10), page.getItem(0));
		assertTrue(previous.isEnabled());
	}

	@Test
	public void tenNamesMakeOnePageWithoutNext() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			names.add("Sutra " + i);
		}
		// Names can come in through the "myfiles1" extra instead of the database. Exactly ten fill
		// one page, so Next starts disabled.
		Listv list = Robolectric.buildActivity(Listv.class, new Intent().putStringArrayListExtra("myfiles1", names)).setup().get();
		assertEquals(10, list.getListAdapter().getCount());
		assertFalse(list.getListView().findViewById(R.id.next).isEnabled());
	}
}
