/*
 * Shows image thumbnails in a fixed-column grid for the name passed in extra n, with an options
 * menu leading to FAQ, About Us or Home. onCreate builds one Utils from that name for the file
 * paths and a second from the activity for the screen width. It then sizes the grid from that
 * width and hands the paths, column width and name to the adapter. Each menu choice starts its
 * screen and finishes this one, and Back only finishes.
 */
package com.valvavio.experianinfotech;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import java.util.ArrayList;

public class GridViewActivity extends Activity {
	private Utils utils;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private GridViewImageAdapter adapter;
	private GridView gridView;
	private int columnWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_view);
		Bundle bundle1 = this.getIntent().getExtras();

		String name =bundle1.getString("n");
		// Two Utils objects are kept: utilsloc supplies the paths, while the field utils, built
		// from the activity below, is the one InitilizeGridLayout reads for the screen width.
		Utils utilsloc =new Utils(name);
		gridView = (GridView) findViewById(R.id.grid_view);
		utils = new Utils(this); 
		// Must run after utils and gridView are set, as it reads both, and before the adapter is
		// built, since columnWidth is only assigned there.
		InitilizeGridLayout();
		
		imagePaths = utilsloc.getFilePaths();
		

		adapter = new GridViewImageAdapter(GridViewActivity.this, imagePaths,
				columnWidth, name);
		
		// setting grid view adapter
		
		gridView.setAdapter(adapter);
	}

	private void InitilizeGridLayout() {
		Resources r = getResources();
		// Converts GRID_PADDING from dp to pixels by display density, e.g. 8 dp at density 2.0
		// gives 16 px, so a 720 px screen gets (720 - 4*16)/3 = 218 px columns after truncation.
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				AppConstant.GRID_PADDING, r.getDisplayMetrics());

		// The screen width minus NUM_OF_COLUMNS + 1 paddings, divided by NUM_OF_COLUMNS, e.g. (1080 -
		// 4*24)/3 = 328 px.
		columnWidth = (int) ((utils.getScreenWidth() - ((AppConstant.NUM_OF_COLUMNS + 1) * padding))
				/ AppConstant.NUM_OF_COLUMNS);
		gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH holds columns at the computed width, so the two edge paddings and two
		// spacings set below, plus three columns, fill the screen width.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
		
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
		MenuItem mnu2 = menu.add(0, 0, 0, "FAQ");
		{
			mnu2.setAlphabeticShortcut('c');    //ALT + C
			mnu2.setIcon(R.drawable.icon);    	
		}

		MenuItem mnu3 = menu.add(0, 1, 1, "About Us");
		{
			mnu3.setAlphabeticShortcut('c');    //ALT + C
			mnu3.setIcon(R.drawable.icon);    	
		}
		MenuItem mnu4 = menu.add(0, 2, 2, "Home");
		{
			mnu4.setAlphabeticShortcut('d');
		}
	

	}
	/**
	 * Ids 0 to 2 match those added in CreateMenu; each handled choice finishes this activity after
	 * starting the next, so Back from that screen does not return to the grid.
	 */
	private boolean MenuChoice(MenuItem item) {
     
		Intent i;
		switch (item.getItemId()) {
			
		case 0:
				i = new Intent(this,Faq.class);
				startActivity(i);
				 finish();
				return(false);

		case 1:
			i = new Intent(this,Aboutus.class);
			startActivity(i);
			finish();
			return(false);

		case 2:
			Intent i4;
			
				i4 = new Intent(this,mainactivit.class);
				startActivity(i4);

				finish();
				return true;
				
		}

		return false;
	}

}
