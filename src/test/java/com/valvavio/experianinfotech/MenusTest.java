/*
 * Checks every screen's options menu by clicking each item in index order and comparing the
 * activity it starts with the expected class. A null entry skips an item, such as Share on the
 * full-screen image, which starts a chooser. It also checks that Faq and Aboutus show their text
 * inside a scroll container.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenusTest extends AppTest {

	/** Clicks each options item in turn; a null target skips that item. */
	static void assertMenu(Activity screen, Class<?>... targets) {
		// Indexes are menu positions, so targets must follow menu order.
		for (int id = 0; id < targets.length; id++) {
			shadowOf(screen).clickMenuItem(id);
			// Read even for a skipped item, so that its intent doesn't carry over into the next
			// item's check.
			Intent started = shadowOf(screen).getNextStartedActivity();
			if (targets[id] != null) {
				// The message names the screen and index, so a failure shows which item went
				// wrong.
				assertEquals(screen.getClass().getSimpleName() + " item " + id, targets[id].getName(),
						started.getComponent().getClassName());
			}
		}
	}

	/**
	 * Builds a screen with one string extra; screens that need none are given an empty key and
	 * value.
	 */
	static <T extends Activity> T screen(Class<T> screen, String key, String value) {
		return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
	}

	@Test
	public void everyMenuItemGoesWhereItSays() {
		assertMenu(fromHome(R.id.entrybutton, Listv.class), login.class, Faq.class, Aboutus.class, mainactivit.class);
		assertMenu(screen(ser.class, "n", "Kshama Yachna"), Faq.class, Aboutus.class);
		assertMenu(screen(GridViewActivity.class, "n", "Gujrati Suvakya"), Faq.class, Aboutus.class, mainactivit.class);
		assertMenu(openImage(0, 0), null, suvakyaupdatelist.class, Faq.class, Aboutus.class, mainactivit.class);
		assertMenu(screen(WebViewActivity.class, "", ""), Faq.class, Aboutus.class);
		assertMenu(screen(questions.class, "", ""), Faq.class, Aboutus.class);
		assertMenu(screen(suggestion.class, "", ""), Faq.class, Aboutus.class);
		assertMenu(screen(updatelist.class, "", ""), Faq.class, Aboutus.class, mainactivit.class);
		// categorydetails and suvakyacategorydetails read their group from "name", not "n".
		assertMenu(screen(categorydetails.class, "name", "Stavan"), Faq.class, Aboutus.class, mainactivit.class);
		assertMenu(screen(suvakyacategorydetails.class, "name", "Mahavir Vani"), Faq.class, Aboutus.class, mainactivit.class);
	}

	@Test
	public void faqAndAboutUsShowTheirText() {
		ser player = screen(ser.class, "n", "Kshama Yachna");
		shadowOf(player).clickMenuItem(0);
		assertTrue(text(follow(player, Faq.class)).startsWith("How do I listen to a sutra?"));
		shadowOf(player).clickMenuItem(1);
		assertTrue(text(follow(player, Aboutus.class)).startsWith("This app plays Jain sutras"));
	}

	static String text(Activity screen) {
		// Takes the content view's first child as the scroll container and that container's first
		// child as the text, so a different layout there breaks these casts.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		return ((TextView) scroll.getChildAt(0)).getText().toString();
	}
}
