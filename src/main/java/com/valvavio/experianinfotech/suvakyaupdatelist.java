package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the image groups that the server holds; a tap opens the group's images.
 */
public class suvakyaupdatelist extends ListActivity {

	ArrayList<String> groups = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DownloadWebPageTask().execute("http://backend.example/Service.svc/GetImageGroups");
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Intent i = new Intent(this, suvakyacategorydetails.class);
		i.putExtra("name", groups.get(position));
		startActivity(i);
	}

	private class DownloadWebPageTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... urls) {
			return new JSONParser().getJSONFromUrl(urls[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Expected shape: {"d":[{"group":"..."}, ...]}
			if (result != null) {
				try {
					JSONArray jArray = new JSONObject(result).getJSONArray("d");
					for (int i = 0; i < jArray.length(); i++) {
						groups.add(jArray.getJSONObject(i).getString("group"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			setListAdapter(new ArrayAdapter<String>(suvakyaupdatelist.this,
					android.R.layout.simple_list_item_1, groups));
		}
	}
}
