/*
 * Checks the image screens. The category grid lists the folders copied on first run, and an image
 * opens full screen in a pager at the chosen position. The shown image can be shared through a
 * chooser, and the update menu loads groups and image addresses from the server. The last test
 * checks which file extensions Utils keeps among local files and Utilsmy keeps among remote
 * addresses.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ImagesTest extends AppTest {

	@Test
	public void categoriesGridFullScreenAndShare() {
		imagecategory categories = fromHome(R.id.imagebuttonmy, imagecategory.class);
		assertEquals(Arrays.asList("Gujrati Suvakya", "Hindi Suvakya"), categories.folders);
		// The "n" extra and the pager position show this opens the second category at its third
		// image; the pager holds that category's 4 images.
		FullScreenViewActivity full = openImage(1, 2);
		assertEquals("Hindi Suvakya", full.getIntent().getStringExtra("n"));
		ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());

		// Moving to position 3 before sharing makes the shared file the fourth image, not the one
		// first opened.
		pager.setCurrentItem(3);
		// Item 0 is Share: it starts a chooser wrapping an ACTION_SEND that carries the image as
		// EXTRA_STREAM.
		shadowOf(full).clickMenuItem(0);
		Intent chooser = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(image.getPath().endsWith("Hindi Suvakya/suvakya_hindi_004.png"));
	}

	@Test
	public void imageUpdateShowsTheGroupsImagesFromTheServer() {
		FullScreenViewActivity full = openImage(0, 0);
		shadowOf(full).clickMenuItem(1);
		suvakyaupdatelist groups = follow(full, suvakyaupdatelist.class);
		// The group list fills asynchronously, so the test waits for an adapter. The two names are
		// the server's image folders, which it returns sorted.
		waitFor(() -> groups.getListAdapter() != null);
		assertEquals(Arrays.asList("Mahavir Vani", "Navkar Suvakya"), groups.groups);
		tap(groups.getListView(), 0);
		suvakyacategorydetails details = follow(groups, suvakyacategorydetails.class);
		GridView grid = (GridView) details.findViewById(R.id.grid_view1);
		waitFor(() -> grid.getAdapter() != null);
		// GetImageDetails gives three addresses for the first group; the third cell is done once
		// its bitmap is 64 pixels wide.
		assertEquals(3, grid.getAdapter().getCount());
		ImageView cell = (ImageView) grid.getAdapter().getView(2, null, grid);
		// An earlier screen may have left the image in the loader's memory cache, and then it shows at once.
		waitFor(() -> ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() == 64);
	}

	@Test
	public void onlySupportedImageFilesAreListed() throws Exception {
		File folder = new File(Utils.imagesFolder(), "Mixed");
		folder.mkdirs();
		// Matching ignores case, so b.JPG is kept while notes.txt is dropped, and the paths come
		// back in name order whatever order the files were made in.
		for (String name : new String[] {"b.JPG", "a.png", "notes.txt", "c.jpeg"}) {
			new File(folder, name).createNewFile();
		}
		ArrayList<String> paths = new Utils("Mixed").getFilePaths();
		assertEquals(Arrays.asList(new File(folder, "a.png").getPath(), new File(folder, "b.JPG").getPath(),
				new File(folder, "c.jpeg").getPath()), paths);

		Context context = RuntimeEnvironment.getApplication();
		// Utilsmy filters remote addresses the same way: the .gif address is dropped and the given
		// order is kept.
		ArrayList<String> addresses = new ArrayList<String>(Arrays.asList("http://h/1.png", "http://h/2.gif", "http://h/3.jpg"));
		assertEquals(Arrays.asList("http://h/1.png", "http://h/3.jpg"), new Utilsmy(context, addresses).getFilePaths());
	}
}
