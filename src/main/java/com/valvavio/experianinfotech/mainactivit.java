package com.valvavio.experianinfotech;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen. Opening the database here runs the first-run work of dbop.
 */
public class mainactivit extends Activity {

	LoginDataBaseAdapter loginDataBaseAdapter;

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
			Toast.makeText(getApplicationContext(), newMessage, Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);
		loginDataBaseAdapter = new LoginDataBaseAdapter(this).open();

		registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
		if (GCMRegistrar.getRegistrationId(this).equals("")) {
			GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
		}

		findViewById(R.id.entrybutton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// the seeded names, then each downloaded category that is not among them
				ArrayList<String> myfiles = new ArrayList<String>(Arrays.asList(loginDataBaseAdapter.getlis()));
				File[] songs = new File(getExternalFilesDir(null), "/Sutrarthapp/Songs").listFiles();
				if (songs != null) {
					for (File f : songs) {
						if (f.isDirectory() && !myfiles.contains(f.getName())) {
							myfiles.add(f.getName());
						}
					}
				}
				Intent i = new Intent(mainactivit.this, Listv.class);
				i.putStringArrayListExtra("myfiles1", myfiles);
				startActivity(i);
			}
		});
		open(R.id.imagebuttonmy, imagecategory.class);
		open(R.id.Buttonnews, WebViewActivity.class);
		open(R.id.myquestions, questions.class);
		open(R.id.mysuggestions, suggestion.class);
	}

	private void open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(mainactivit.this, screen));
			}
		});
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mHandleMessageReceiver);
		loginDataBaseAdapter.close();
		super.onDestroy();
	}
}
