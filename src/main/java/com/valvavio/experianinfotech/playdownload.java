package com.valvavio.experianinfotech;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays one audio of a category from the server, or downloads it to Sutrarthapp/Songs/<category>,
 * where the sutra list and the player find it.
 */
public class playdownload extends Activity {

	MediaPlayer player = new MediaPlayer();
	String name;
	String category;
	String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playdownload);
		Bundle b = getIntent().getExtras();
		name = b.getString("name");
		category = b.getString("category");
		address = "http://valvavio.com/Audio/" + Uri.encode(category) + "/" + Uri.encode(name);

		findViewById(R.id.buttonplayonline).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					player.reset();
					player.setDataSource(address);
					player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
					player.prepareAsync();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getBaseContext(), "Cannot play " + name, Toast.LENGTH_LONG).show();
				}
			}
		});
		findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new DownloadTask().execute(address);
			}
		});
	}

	private class DownloadTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... urls) {
			File folder = new File(getExternalFilesDir(null), "/Sutrarthapp/Songs/" + category);
			folder.mkdirs();
			try {
				InputStream in = new URL(urls[0]).openStream();
				OutputStream out = new FileOutputStream(new File(folder, name));
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean done) {
			Toast.makeText(getBaseContext(), done ? "Downloaded " + name : "Download failed",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}
}
