/*
 * Shows images full screen in a ViewPager, starting at the tapped image, with an options menu to
 * share the image on screen or move to other screens. onCreate reads the name in extra n and
 * builds a Utils from it. That Utils's file paths feed both the pager adapter and filemy, and
 * extra position picks the first page. shareImage later looks up filemy by the pager's current
 * index. A three-item popup menu is built on the myrela view and shown when the pager is clicked.
 */
package com.valvavio.experianinfotech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class FullScreenViewActivity extends Activity implements 
PopupMenu.OnMenuItemClickListener{
	 private Utils utils;
	 /**
	  * Ids for the popup menu's items, separate from the 0 to 4 ids of the options menu.
	  */
	 private static final int ONE =1;
		private static final int TWO =2;
		private static final int THREE =3;
	 
	    private FullScreenImageAdapter adapter;
	    private ViewPager viewPager;
	    private PopupMenu popupMenu;
	    ArrayList<String> filemy=new ArrayList<String>();
	     
	 
	    @SuppressLint("NewApi")
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_fullscreen_view);
	        // getExtras returns null when the intent has no extras, so the starting intent must
	        // carry a bundle holding n for the getString below to run.
	        Bundle bundle1 = this.getIntent().getExtras();
	        Toast.makeText(getBaseContext(), "Click Menu for More Options", Toast.LENGTH_SHORT).show();   
	         
	 
	        String name =bundle1.getString("n");
	        Utils utilsloc =new Utils(name);
	        viewPager = (ViewPager) findViewById(R.id.pager);
	        utils=utilsloc;
	         
	        Intent i = getIntent();
	        // Defaults to 0, the first image, when the extra is absent.
	        int position = i.getIntExtra("position", 0);
	        
	        PopupMenu popup=null;
	        // The popup is anchored to the myrela view, so it opens beside that view.
	        popup = new PopupMenu(this, findViewById(R.id.myrela));
	    
		       
		        popup.getMenu().add(0, ONE, 0, "Item 1");
		        popup.getMenu().add(0, TWO, 0, "Item 2");
		        popup.getMenu().add(0, THREE, 0, "Item 3");
		        popupMenu=popup;
		        popup.setOnMenuItemClickListener(this);
		   
	          // The adapter and filemy below both hold utilsloc's list, so a pager position indexes
	          // into either.
	          adapter = new FullScreenImageAdapter(FullScreenViewActivity.this,utilsloc.getFilePaths());
	         
	        viewPager.setAdapter(adapter);
	        
	        findViewById(R.id.myrela);
			// A click on the pager shows the popup built above, so popupMenu must already be
			// assigned, which it is earlier in onCreate.
			viewPager.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
            	  popupMenu.show();	
            }
        });
	        // displaying selected image first
	        viewPager.setCurrentItem(position);
	         
	        ArrayList<String> filePaths = utilsloc.getFilePaths();
	        
	        
	        // Every file is recorded in pager order, so shareImage sends the one on screen.
	        filemy.addAll(filePaths);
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
	    /**
	     * The ids 0 to 4 given here are the values MenuChoice switches on, so a new or renumbered
	     * item needs a matching case there.
	     */
	    private void CreateMenu(Menu menu)
	    {
	    	MenuItem mnu1 = menu.add(0, 0, 0, "Share");
	    	{
	    		mnu1.setAlphabeticShortcut('a');
	    		mnu1.setIcon(R.drawable.icon);    	
	    	}
	    	MenuItem mnu2 = menu.add(0, 1, 1, "Update");
	    	{
	    		mnu2.setAlphabeticShortcut('b');
	    		mnu2.setIcon(R.drawable.icon);    	
	    	}

	    	MenuItem mnu3 = menu.add(0, 2, 2, "FAQ");
	    	{
	    		mnu3.setAlphabeticShortcut('c');    //ALT + C
	    		mnu3.setIcon(R.drawable.icon);    	
	    	}
	    	
	    	MenuItem mnu5 = menu.add(0, 3, 3, "About Us");
	    	{
	    		mnu5.setAlphabeticShortcut('e');
	    		mnu5.setIcon(R.drawable.icon);
	    	}
	    	
	    	MenuItem mnu4 = menu.add(0, 4, 4, "Home");
	    	{
	    		mnu4.setAlphabeticShortcut('d');
	    	}
	    }
	    /**
	     * Home returns true and the other handled items return false; any id outside 0 to 4 falls
	     * through to false.
	     */
	    private boolean MenuChoice(MenuItem item) {
	    	switch (item.getItemId()) {
	    	case 0:
	    		
	    		shareImage();
	    		
			        return false;
	    
	    case 1:
	    		Intent i;
	    
	    		i = new Intent(this, suvakyaupdatelist.class);
	    		
	    	    startActivity(i);
	    	
	    	    return false;
	    
	    case 2:
				    Intent i1;
					  
					// i1 is declared in this case but its scope is the whole switch block, so case
					// 3 below assigns and reuses it; wrapping this case in braces would leave case
					// 3 without it.
					i1 = new Intent(this,Faq.class);
				    startActivity(i1);
				  
                    return false;
	    
	    case 3:
	    			i1 = new Intent(this,Aboutus.class);
	    		    startActivity(i1);
			  
                return false;
	    
	    	
	    case 4:
	    	Intent i4;
	    	i4 = new Intent(this,mainactivit.class);
  	        startActivity(i4);
  	   
  	      return true;
	    }
			
		return false;
	    }
    

    /**
     * Shares a file Uri built from the path, recorded in onCreate, of the image on screen.
     */
    private void shareImage() {
    	
    	Intent share = new Intent(Intent.ACTION_SEND);
    	share.setType("image/*");
    	String imagePath =filemy.get(viewPager.getCurrentItem());
    	File imageFileToShare = new File(imagePath);
    	// Uri.fromFile gives a file-scheme Uri for the path, which goes to the chooser as
    	// EXTRA_STREAM with a generic image type.
    	Uri uri = Uri.fromFile(imageFileToShare);
    	share.putExtra(Intent.EXTRA_STREAM, uri);
    	startActivity(Intent.createChooser(share, "Share Image!"));
    	}

	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
		return false;
	}
	 
}
