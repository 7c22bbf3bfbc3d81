package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher activity that the manifest declares, created against the server
 * stand-in; prints what it shows. Alone: mvn -q test -Dtest=AppStart -Dmaven.test.redirectTestOutputToFile=false
 */
public class AppStart extends AppTest {

	@Test
	public void launcherActivityShowsHome() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(screen, main).setup().get();
		System.out.println("Started " + screen.getName() + " (" + home.getTitle() + ")");
		print(home.findViewById(android.R.id.content));
		assertEquals(mainactivit.class, screen);
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
