package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class updatelist extends ListActivity {

	String id;

	int previousIndex;
	ProgressDialog progressDialog;
	ArrayList<String> allCategories = new ArrayList<String>();
	ArrayList<String> remainingCategories = new ArrayList<String>();
	ArrayList<String> pageCategories = new ArrayList<String>();
	/**
	 * This copy is taken when the field is initialised, while allCategories is still empty, so it
	 * does not follow later additions.
	 */
	ArrayList<String> categoriesCopy = new ArrayList<String>(allCategories);

	/**
	 * Becomes 1 once Previous has been pressed and is never reset; Next then rebuilds its
	 * remaining list from allCategories.
	 */
	int flag = 0;
	/**
	 * Becomes 1 once Next has been pressed and is never reset; Previous only collects earlier
	 * items after that.
	 */
	int next = 0;
	private DownloadWebPageTask mTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		jsonHelper jsonParser = new jsonHelper();
		// This local Boolean hides the paging field of the same name.
		Boolean flag = this.checkNetworkConnectivity();
		if (flag) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("Processing...");
			progressDialog.setMessage("Please wait.");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
			try {
				downloadPage();
				System.out.println("after adapter");
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else
			finish();
	}

	/**
	 * This method checks network connectivity and returns true if connected
	 *
	 *
	 * @return 'true' if network is connected 'false otherwise
	 */
	protected Boolean checkNetworkConnectivity() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// a device without a given radio reports no info for it
		if ((mWifi == null || !mWifi.isAvailable())
				&& (mobile == null || !mobile.isAvailable())) {
			// show error toast message
			Toast.makeText(this, "No Network Available", Toast.LENGTH_LONG)
					.show();
			return false;
		} else {
			Log.d("hiii", "connected");
			return true;
		}
	}

	public String readTwitterFeed() {
		return "hii";
	}

	/**
	 * This method starts downloading the category list, cancelling a
	 * download that is still running
	 *
	 */
	private void downloadPage() {
		// Cancelling a running task keeps two downloads from both appending to the same category
		// lists.
		if (mTask != null
				&& mTask.getStatus() != DownloadWebPageTask.Status.FINISHED) {
			mTask.cancel(true);
		}
		mTask = (DownloadWebPageTask) new DownloadWebPageTask()
				.execute("http://categories.example/Service.svc/GetCategory");
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {

		// the header view takes position 0
		int i = position - 1;
		if (i < 0) {
			return;
		}
		Intent i1 = new Intent(updatelist.this, categorydetails.class);
		System.out.println(i);
		Bundle b = new Bundle();
		b.putString("name", this.pageCategories.get(i));

		i1.putExtras(b);
		startActivity(i1);
	}

	/**
	 * this function returns if the phone is connected to the internet over Wifi
	 * or phone network
	 *
	 * @return 'true' if a network is connected
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onBackPressed() {
		// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the list is not
		// built after leaving.
		mTask.cancel(true);
		finish();
	}

	/*
	 * This method create the menu
	 *
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);

	}

	/*
	 * This method is to create the menu object.
	 */
	private void CreateMenu(Menu menu) {

		// The item ids 0, 1 and 2 must match the cases in MenuChoice.
		MenuItem mnu2 = menu.add(0, 0, 0, "FAQ");
		{
			mnu2.setAlphabeticShortcut('c');
			mnu2.setIcon(R.drawable.icon);
		}

		MenuItem mnu3 = menu.add(0, 1, 1, "About Us");
		{
			mnu3.setAlphabeticShortcut('e');
			mnu3.setIcon(R.drawable.icon);
		}

		MenuItem mnu4 = menu.add(0, 2, 2, "Home");
		{
			mnu4.setAlphabeticShortcut('d');
		}

	}

	/**
	 * This method is to attach click listeners to menu items
	 *
	 * @param {MenuItem}
	 *            item of menu
	 */
	private boolean MenuChoice(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				// handle FAQ here
				Intent i1 = new Intent(updatelist.this, Faq.class);
				startActivity(i1);
				// Finishing keeps this list off the back stack.
				finish();
				break;

			case 1:
				// handle About Us here
				Intent i3 = new Intent(updatelist.this, Aboutus.class);
				startActivity(i3);
				finish();
				break;

			case 2:
				// handle Home here
				Intent i4 = new Intent(updatelist.this, mainactivit.class);
				startActivity(i4);
				finish();
				return true;

		}

		// Only Home returns true; FAQ, About Us and unknown ids all return false.
		return false;
	}

	/**
	 * Downloads the category list asynchronously and builds the paged list
	 * view
	 */
	private class DownloadWebPageTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected String doInBackground(String... urls) {
			String jsonStr = null;
			// With no URL argument the result stays null.
			if (urls.length != 0) {
				String url = urls[0];
				// Making a request to url and getting response
				JSONParser jsonParser = new JSONParser();
				jsonStr = jsonParser.getJSONFromUrl(url);
			}
			return jsonStr;

		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is closed before parsing, so it closes even when the response cannot be
			// read.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			int i;
			// Expects an object whose "d" array holds objects with a "category" string; on a parse
			// error the names read so far are kept, and without an answer there are none.
			if (result != null) {
				try {
					JSONObject root = new JSONObject(result);
					JSONArray jArray = root.getJSONArray("d");
					for (i = 0; i < jArray.length(); i++) {
						JSONObject json_data = jArray.getJSONObject(i);
						allCategories.add(json_data.getString("category"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					System.out.println(e);
				}
			}
			// Paging starts with every category remaining; the first 10, or all when fewer, become
			// the first page.
			remainingCategories.addAll(allCategories);
			for (i = 0; i < 10 && i < remainingCategories.size(); i++) {
				pageCategories.add(remainingCategories.get(i));
				Log.d("inside for", "helllloooo start");
			}

			for (i = 0; i < pageCategories.size(); i++) {
				// Removal is by value, so with duplicate names the first equal entry is removed.
				remainingCategories.remove(pageCategories.get(i));
			}
			View mTop = LayoutInflater.from(getBaseContext()).inflate(
					R.layout.headerbuttons, null);
			final Button nextButton = (Button) mTop.findViewById(R.id.next);
			final Button previousButton = (Button) mTop.findViewById(R.id.previous);
			// The first page is showing, so there is nothing to go back to, and Next needs more.
			previousButton.setEnabled(false);
			nextButton.setEnabled(!remainingCategories.isEmpty());
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					previousButton.setEnabled(true);
					System.out.println("hiii");
					next = 1;

					// After Previous, remainingCategories holds earlier items, so it is rebuilt
					// from the item after the page's last one. With 25 items and a page showing 10
					// to 19, startIndex is 20 and 20 to 24 remain.
					if (flag == 1) {
						// rebuild the remaining items after the current page
						remainingCategories.clear();
						int startIndex;
						String first = pageCategories.get(9);
						// indexOf finds the first equal name, so duplicates resolve to the
						// earliest position.
						startIndex = allCategories.indexOf(first);
						startIndex = startIndex + 1;
						for (int y = startIndex; y < allCategories.size(); y++) {
							remainingCategories.add(allCategories.get(y));
						}
					}
					// With exactly 10 left, the else branch shows them as the last page and
					// disables Next.
					if (remainingCategories.size() > 10) {
						pageCategories.clear();
						for (int i = 0; i < 10; i++) {
							System.out.println("Inside more adding");
							pageCategories.add(i, remainingCategories.get(i));
						}
						for (int i = 0; i < 10; i++) {
							remainingCategories.remove(pageCategories
									.get(i));
						}
						System.out.println("outside before notify");

						((ArrayAdapter<String>) getListAdapter())
								.notifyDataSetChanged();
					} else {
						pageCategories.clear();
						pageCategories.addAll(remainingCategories);
						System.out.println(remainingCategories.get(0));
						System.out.println(pageCategories.get(0));
						System.out.println("inside adding");

						((ArrayAdapter<String>) getListAdapter())
								.notifyDataSetChanged();
						nextButton.setEnabled(false);
						((BaseAdapter) getListAdapter()).notifyDataSetChanged();
					}
				}
			});
			previousButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					nextButton.setEnabled(true);
					flag = 1;
					remainingCategories.clear();
					// The items before the page are rebuilt in order: a page starting at index 20
					// gives previousIndex 19 and items 0 to 19.
					if (next == 1) {
						// collect all items before the current page
						String first = pageCategories.get(0);
						previousIndex = allCategories.indexOf(first);

						previousIndex = previousIndex - 1;
						int h;
						for (h = previousIndex; h >= 0; h--) {
							remainingCategories.add(0, allCategories.get(h));
							System.out.println("inside for of previous");

						}
					}
					pageCategories.clear();
					// Inserting at position 0 while walking back keeps the last 10 in their
					// original order.
					for (int i = remainingCategories.size() - 1; i >= remainingCategories
							.size() - 10; i--) {
						System.out.println("Inside more adding");

						pageCategories.add(0, remainingCategories.get(i));
					}
					for (int i = 9; i >= 0; i--) {
						remainingCategories.remove(pageCategories.get(i));
					}
					// Previous is disabled once the page begins with the first category.
					if (pageCategories.get(0).equals(allCategories.get(0))) {
						previousButton.setEnabled(false);
					}
					System.out.println("outside before notify");
					((ArrayAdapter<String>) getListAdapter())
							.notifyDataSetChanged();
				}
			});
			// The header is added before setListAdapter, because older ListView versions reject
			// headers added after an adapter is set.
			getListView().addHeaderView(mTop);
			Log.d("setchoicemode", "above");
			// The adapter wraps pageCategories itself, so the button handlers change that list in
			// place and only notify the adapter.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), android.R.layout.simple_list_item_1,
					pageCategories);
			setListAdapter(adapter);
			getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
			System.out.println("after adapter");
			if (!allCategories.isEmpty()) {
				System.out.println("hello" + allCategories.get(0));
			}
		}

	}
}
