package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the image folders that dbop made under Jain Sutrarth/Images; a tap opens that folder's
 * grid.
 */
public class imagecategory extends ListActivity {

	ArrayList<String> folders = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File[] files = Utils.imagesFolder().listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					folders.add(f.getName());
				}
			}
		}
		Collections.sort(folders);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Intent i = new Intent(this, GridViewActivity.class);
		i.putExtra("n", folders.get(position));
		startActivity(i);
	}
}
