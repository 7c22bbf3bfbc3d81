/*
 * Shows a remote news page in a WebView, with FAQ and About Us options in the menu. If there is no
 * connection at startup, a dialog offers a way back to mainactivit, but the page load is still
 * started underneath it. Back walks the WebView history first. Leaving this screen by Back, by any
 * other key or by a menu choice starts the next activity and finishes this one.
 */
package com.valvavio.experianinfotech;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {

	/**
	 * Returning false keeps link clicks loading inside this WebView instead of handing them to
	 * another app.
	 */
	private class Callback extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return (false);
		}
	}

	WebView wv;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewfile);
		// The dialog does not stop onCreate, so the WebView below is still set up and loaded while
		// it is showing.
		if (!isNetworkAvailable()) {
			AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle("Network Error")
					.setMessage("Check Internet Connectivity\n hello")
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent1 = new Intent(
											WebViewActivity.this,
											mainactivit.class);
									startActivity(intent1);
									finish();

								}
							}).setIcon(R.drawable.ic_launcher).show();
		}

		wv = (WebView) findViewById(R.id.webview1);

		wv.setWebViewClient(new Callback());
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl("http://www.app-news.example/MbNews.aspx");
	}

	public boolean onKeyDown(int keyCode, KeyEvent events) {
		// Back walks the WebView history first; with no history left it goes on to onBackPressed,
		// which opens mainactivit. Any other key opens mainactivit and finishes this activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
			wv.goBack();
			return true;
		}
		else if (keyCode != KeyEvent.KEYCODE_BACK)
		{	// Go to my another activity
			Intent intent = new Intent(WebViewActivity.this,mainactivit.class);
			startActivity(intent);
			finish();
		}
		// After a non-Back key has already finished the activity, the default key handling still
		// runs here.
		return super.onKeyDown(keyCode, events);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so the null check must come
		// before isConnected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), mainactivit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK is required to start from the application context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Add new Flag to start new Activity
		getApplicationContext().startActivity(i);
		finish();
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		CreateMenu(menu);

		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);

	}

	private void CreateMenu(Menu menu) {
		// Item ids 0 and 1 are the values MenuChoice switches on, so changing an id here means
		// changing the matching case as well.
		MenuItem mnu1 = menu.add(0, 0, 0, "FAQ");
		mnu1.setAlphabeticShortcut('a');

		MenuItem mnu3 = menu.add(0, 1, 1, "About Us");
		{
			mnu3.setAlphabeticShortcut('c');
			mnu3.setIcon(R.drawable.icon);
		}

	}

	/**
	 * Returns false for FAQ and for any unknown id, and true for About Us; both choices finish
	 * this activity after starting the next one.
	 */
	private boolean MenuChoice(MenuItem item) {
		switch (item.getItemId()) {

		case 0:
			Intent i = new Intent(WebViewActivity.this, Faq.class);
			startActivity(i);
			finish();

			return false;

		case 1:
			Intent i1 = new Intent(WebViewActivity.this, Aboutus.class);
			startActivity(i1);
			finish();

			return true;
		}

		return false;
	}
}
