/*
 * Shows a grid of images for one group, named by the "name" extra in the starting Intent. onCreate
 * sets up image display options and the shared ImageLoader. If WiFi or mobile data is available it
 * calls downloadPage; otherwise it finishes. downloadPage sizes the grid from the screen width and
 * starts DownloadWebPageTask, which posts the group name and turns each returned "photo_folder"
 * into image paths through Utilsmy, building the adapter off the UI thread. onPostExecute attaches
 * that adapter to the grid, or shows Error when none was built.
 */
package com.valvavio.experianinfotech;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class suvakyacategorydetails extends Activity {

	/**
	 * Replaced wholesale by the list Utilsmy.getFilePaths returns; it is then handed to the
	 * adapter.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Holds one element, the group name at index 0, which both the request body and the adapter
	 * read.
	 */
	ArrayList<String> groupNames = new ArrayList<String>();
	/**
	 * Collects "photo_folder" values from the reply; nothing here clears it, so another run in the
	 * same instance would append to the earlier values.
	 */
	ArrayList<String> lst = new ArrayList<String>();
	private GridViewImageAdaptermy adapter;
	private GridView gridView;
	/**
	 * Set by InitilizeGridLayout before the task starts, so the adapter built in doInBackground
	 * receives the computed width.
	 */
	private int columnWidth;
	String id;
	ProgressDialog pd;
    DisplayImageOptions options;
	
	private suvakyacategorydetails.DownloadWebPageTask mTask = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String id;
		// The starting Intent must carry extras, since getExtras returns null otherwise and
		// getString would then throw; a missing "name" key puts null into groupNames.
		Bundle extndata = getIntent().getExtras();
		id = extndata.getString("name"); // key should match the key used in the
											// first activity
		groupNames.add(id);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.android_grid_viewmy);
		// The stub image shows while loading, the empty image for an empty URI and the error image
		// on failure. Images are cached in memory and on disc, and RGB_565 uses two bytes per
		// pixel.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		initImageLoader(getApplicationContext());
		jsonHelper helper = new jsonHelper();
		// On false, checkNetworkConnectivity has already shown its toast, and the screen closes
		// without loading anything.
		Boolean flag = checkNetworkConnectivity();
		if (flag) {

			try {
				downloadPage();
				System.out.println("after adapter");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else
		{
			finish();
		}
	}

	
	protected Boolean checkNetworkConnectivity() {
		
		
		ConnectivityManager connMgr = (ConnectivityManager)
			      getSystemService(Context.CONNECTIVITY_SERVICE);
			  // The check below asks only whether a network is available, not whether it is
			  // connected, so an available but idle WiFi still counts as online.
			  NetworkInfo networkInfoWiFi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			  NetworkInfo networkInfoMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			  // a device without a given radio reports no info for it
			  if ((networkInfoWiFi == null || !networkInfoWiFi.isAvailable())
					  && (networkInfoMobile == null || !networkInfoMobile.isAvailable())) {
				  Toast.makeText(this, "No Network Available", Toast.LENGTH_LONG).show();
				  return false;
				 
			  }
			  else
			  {
				  Log.d("hiii", "connected");
				  return true;
			  }
	}

	public static void initImageLoader(Context context) {
		// LIFO order loads the most recently requested images first, disc cache files are named by
		// MD5, and only one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	public String readTwitterFeed() {
		return "hii";

	}
	

	
	private void downloadPage() {


		// Cancel a task that is still running.
		if (mTask != null) {
			if (mTask.getStatus() != AsyncTask.Status.FINISHED) {
				mTask.cancel(true);
			}
		}
		
		// The grid must be looked up before InitilizeGridLayout configures it, and onPostExecute
		// later sets its adapter.
		gridView = (GridView) findViewById(R.id.grid_view1);

		InitilizeGridLayout();
		mTask = (suvakyacategorydetails.DownloadWebPageTask) new suvakyacategorydetails.DownloadWebPageTask().execute("http://backend.example/Service.svc/GetImageDetails");
	}
	 private void InitilizeGridLayout() {
	        Resources r = getResources();
	        // Converts GRID_PADDING from dp to pixels for this display; for example, 8 dp at a
	        // density of 2 gives 16 px.
	        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	        		AppConstantmy.GRID_PADDING, 
	                r.getDisplayMetrics());
	        Utilsmy utils = new Utilsmy(getBaseContext());
	 
	        // Five paddings are taken from the screen width and the rest is split evenly. For
	        // example, with a width of 720 px, 16 px padding and 3 columns: (720 - 80) / 3 = 213
	        // px per column.
	        columnWidth = (int) ((utils.getScreenWidth() - (padding * 5)) / AppConstantmy.NUM_OF_COLUMNS);
	
	        gridView.setNumColumns(AppConstantmy.NUM_OF_COLUMNS);
	        gridView.setColumnWidth(columnWidth);
	        gridView.setStretchMode(GridView.NO_STRETCH);
	        gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
	        gridView.setHorizontalSpacing((int) padding);
	        gridView.setVerticalSpacing((int) padding);
	}
	 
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
				// The request body is {"group": <name>}, built from the single entry in
				// groupNames.
				JSONObject groupObj = new JSONObject();
				
				for (String url : urls) {
					String json = null;
					JSONObject jObj = null;
					JSONArray jsonarray = null;
			        try {
			        	
			        	
			        	try {
							groupObj.put("group", groupNames.get(0));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						JSONParser jsonParser = new JSONParser();
						try {
							// The reply must be an object whose "d" is an array of objects, each
							// with "photo_folder"; any mismatch throws JSONException.
							json = jsonParser.getJSONFromUrl(url, groupObj);
							jObj = new JSONObject(json);
					        jsonarray = jObj.getJSONArray("d");
							
							for (int i = 0; i <jsonarray.length(); i++) {
								JSONObject json_data = jsonarray.getJSONObject(i);
								lst.add(json_data.getString("photo_folder"));
							}
							// The adapter is built here on the background thread and only attached
							// to the grid later, in onPostExecute on the UI thread.
							Utilsmy utils = new Utilsmy(getApplicationContext(), lst);

			        
					 imagePaths = utils.getFilePaths();

					 adapter = new GridViewImageAdaptermy(suvakyacategorydetails.this,
									imagePaths, columnWidth, groupNames.get(0));
						
						} catch (JSONException e) {
							// A parse failure leaves adapter unset and continues to the second
							// request below.
							e.printStackTrace();
							System.out.println(e);
						}
				        
						// Posts the same body to the same URL a second time; this reply becomes
						// the task result, which onPostExecute does not read.
						json = jsonParser.getJSONFromUrl(url, groupObj);
	
					} catch (Exception e) {
						e.printStackTrace();
						// Any other exception skips to the next URL; with the one URL given, the
						// task returns null and adapter keeps its earlier value.
						continue;
					}
		        	
					return json;
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {

				// If parsing threw, adapter is still null: the grid is left without an adapter and
				// Error is shown.
				gridView.setAdapter(adapter);
				if (adapter == null) {
					Toast.makeText(suvakyacategorydetails.this, "Error", Toast.LENGTH_LONG).show();
				}
				
			}
		}
	
	@Override
	public void onBackPressed() {
		
		finish();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	@Override
			public boolean onCreateOptionsMenu (Menu menu) {
				super.onCreateOptionsMenu(menu);
				CreateMenu(menu);
				return true;
			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				return MenuChoice(item);
			}

			private void CreateMenu(Menu menu)
			{
				// The ids 0, 1 and 2 given here are the values MenuChoice switches on.
				MenuItem mnu1 = menu.add(0, 0, 0, "FAQ");
				{
					mnu1.setAlphabeticShortcut('c');
					mnu1.setIcon(R.drawable.icon);
				}
		                MenuItem mnu2 = menu.add(0, 1, 1, "About Us");
				{
					mnu2.setAlphabeticShortcut('e');
					mnu2.setIcon(R.drawable.icon);
			}
				MenuItem mnu3= menu.add(0,2,2,"Home");
				{
					mnu3.setAlphabeticShortcut('d');
				}
			}

			private boolean MenuChoice(MenuItem item)
			{
				// Every handled id starts its screen and finishes this one; ids 0 and 1 then reach
				// the final return false, while id 2 returns true.
				switch (item.getItemId()) {
				case 0:
					Intent i1 = new Intent(this, Faq.class);
					startActivity(i1);
					finish();
					break;
					case 1:
						Intent i3 = new Intent(this, Aboutus.class);
						startActivity(i3);
						finish();
						break;
					case 2 :
						Intent i4= new Intent(this, mainactivit.class);
						startActivity(i4);
						finish();
						return true;
				}
				return false;
			}
}
