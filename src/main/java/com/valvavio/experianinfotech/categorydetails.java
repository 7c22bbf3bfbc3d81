/*
 * Shows the audio names for one category that the launching screen passes in as the "name" extra.
 * onCreate keeps that name as the only element of categories, checks that a network is available,
 * shows a blocking progress dialog and starts an AsyncTask. The task's background step sends the
 * category under the key "group" to the service, and onPostExecute, on the UI thread, reads the
 * "audio_name" of each entry in the response's "d" array into audioNames and binds that list to
 * the ListView. Tapping a row opens playdownload with the chosen name and the category; the
 * options menu opens the FAQ, About Us or Home screen and finishes this one.
 */
package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class categorydetails extends ListActivity
{
	/**
	 * The latest download task, or null before the first one starts; downloadPage replaces it and
	 * onDestroy cancels it.
	 */
	private DownloadWebPageTask mTask = null;
	String id;
	/**
	 * Holds exactly one entry, the category from the intent; index 0 is read by the background
	 * task and by row clicks.
	 */
	ArrayList<String> categories =new ArrayList<String>();
	/**
	 * Backing list of the adapter, so a row position is also an index here, which onListItemClick
	 * relies on.
	 */
	ArrayList<String> audioNames =new ArrayList<String>();
	ProgressDialog progressDialog; 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The launcher must put extras with a "name" string; with no extras at all b is null and
		// this call throws.
		Bundle b = this.getIntent().getExtras();
		String name = b.getString("name");
		categories.add(name);
		super.onCreate(savedInstanceState);
		jsonHelper jh = new jsonHelper();
		// When nothing is available, checkNetworkConnectivity has already shown a toast, and the
		// screen just finishes without loading.
		Boolean flag=checkNetworkConnectivity();
		if(flag==true)
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("Processing...");
			progressDialog.setMessage("Please wait.");
			// Not cancelable, so the dialog stays up until onPostExecute or onDestroy dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
			try
			{

				// Returns as soon as the task starts; the list gets its adapter later in
				// onPostExecute.
				downloadPage();
				System.out.println("after adapter");

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			finish();
		}
	}
	/**
	 * Returns false only when both Wi-Fi and mobile report unavailable, a missing radio counting as
	 * unavailable. Being available is checked, not being connected.
	 */
	protected Boolean checkNetworkConnectivity()
	{
		Boolean flag=true;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // neither wifi nor mobile data is available
        if ((networkInfo == null || networkInfo.isAvailable() == false)
                && (mobileInfo == null || mobileInfo.isAvailable() == false)) 
        {
            Toast.makeText(this, "No Network Available", Toast.LENGTH_LONG).show();
            flag=false;
        } 
        else
        {
            Log.d("hiii","connected");
        }
        return flag;
	}
	public String readTwitterFeed() 
	{
		return "hii";
	}
	private void downloadPage() 
	{
		// Only a task still pending or running is cancelled; cancel(true) may interrupt its worker
		// thread.
		if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED) 
		{
			mTask.cancel(true);
		}
		// execute returns the task itself, hence the cast back to the subclass.
		mTask = (DownloadWebPageTask) new DownloadWebPageTask().execute("http://valvavio.com/Service.svc/GetAudioDetails");
	}
	private class DownloadWebPageTask extends AsyncTask<String, Integer, String>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) 
		{
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(String... urls)
		{
			// Stays null if every URL throws; onPostExecute treats null as an error and shows a
			// toast.
			String result = null;
			JSONObject groupObj = new JSONObject();
			for (String url : urls)
			{
				try
				{
					try
					{
						// Builds the request body {"group": <category>}; categories is written
						// only in onCreate before the task starts.
						groupObj.put("group", categories.get(0));
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					JSONParser p = new JSONParser();
					result = p.getJSONFromUrl(url,groupObj);
					// Stops at the first URL whose call returns without throwing; only one URL is
					// passed here.
					break;
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			// Dismissed before parsing so the dialog closes on success and on every error path.
			if(progressDialog!=null)
			{
				progressDialog.dismiss();
			}
			
			if(result!=null)
			{
				try
				{
					// A missing "d" or "audio_name" key throws JSONException partway; names added
					// before it stay, so if the third entry lacks "audio_name" the first two still
					// show.
					JSONObject obj = new JSONObject(result);
					JSONArray jArray = obj.getJSONArray("d");
					int i;
					for(i=0;i<jArray.length();i++) 
					{
						JSONObject json_data = jArray.getJSONObject(i);
						audioNames.add(json_data.getString("audio_name"));
					}

				}
				catch (JSONException e)
				{
					e.printStackTrace();
					System.out.println(e);
					Toast.makeText(categorydetails.this, "Error", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(categorydetails.this, "Error", Toast.LENGTH_LONG).show();
			}
			
			// Built even after an error, so the list shows whatever was collected, possibly
			// nothing.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(categorydetails.this.getBaseContext(),android.R.layout.simple_list_item_1,audioNames);
			setListAdapter(adapter);
			getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
			System.out.println("after adapter");
			if(!audioNames.isEmpty())
			{
				System.out.println("hello"+audioNames.get(0));
			}
		}
	}
	@Override
	protected void onDestroy()
	{
		// A list still loading is dropped with its dialog, so neither outlives this screen.
		if (mTask != null)
		{
			mTask.cancel(true);
		}
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
    public void onListItemClick(ListView parent, View v, int position, long id) 
	{
    	Intent i =new Intent(this, playdownload.class);
    	System.out.println(position);
    	Bundle bundle = new Bundle();
    	// The position indexes audioNames directly because the adapter shows that list in order.
    	bundle.putString("name",audioNames.get(position));
    	bundle.putString("category",categories.get(0));
    	i.putExtras(bundle);
        
    	startActivity(i);
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
    	CreateMenu(menu);
    	return true;
    }
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
    	return MenuChoice(item);
    }
    private void CreateMenu(Menu menu) 
	{
	    // Item ids 0, 1 and 2 are the values MenuChoice switches on; the order argument sets their
	    // display order.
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
	    MenuItem mnu3 = menu.add(0, 2, 2, "Home");
	    {
	        mnu3.setAlphabeticShortcut('d');
	    }
	}
    /**
     * Each known id starts its screen and finishes this one; only Home returns true, and an
     * unknown id falls through to false.
     */
    private boolean MenuChoice(MenuItem item) 
	{
	    switch (item.getItemId()) {
	    case 0:
	    	Intent i =new Intent(this, Faq.class);
	        startActivity(i);
	        finish();
	        
	    	return false;
	    	
	    case 1:
	    	 Intent i1 =new Intent(this, Aboutus.class);
	         startActivity(i1);
	         finish();
	         
	    	return false;
	        
	    case 2: 
	    	 Intent i2 =new Intent(this, mainactivit.class);
	         startActivity(i2);
	         finish();
	         
	         return true;
	    
	       
	    }
	 return false;
	}
	
}
