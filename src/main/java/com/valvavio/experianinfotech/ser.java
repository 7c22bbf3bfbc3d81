/*
 * Plays the audio files of one folder, named by the "n" intent extra, in a list whose header holds
 * play/pause, stop and a seek bar and whose footer shows one of ten images picked at random from
 * external storage. A database lookup on the folder name picks the source: "inb" means the files
 * come from the app's assets, anything else means they are listed from a Songs subfolder of the
 * app's external files directory, and fromSdcard records which. One MediaPlayer is shared by the
 * play button, the stop button and list clicks, while first decides whether play loads the first
 * song or toggles pause. While a song plays, seekUpdation reposts itself each second to move the
 * seek bar, until onDestroy removes the callback and releases the player.
 */
package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class ser extends ListActivity {

	View mTop;
	View mBottom;
	
	/**
	 * One player for every song; it is reset before each new data source.
	 */
	MediaPlayer player;
	/**
	 * 1 reads songs from external storage, 0 from assets; it only becomes 0 when the lookup
	 * returns "inb".
	 */
	int fromSdcard=1;
	/**
	 * 1 means the play button must load lst.get(0) through calldefault; 0 means a song is loaded
	 * and play toggles pause and start. The stop button sets it back to 1.
	 */
	int first=1;
	/**
	 * Folder name that prefixes every asset path and external file path built for a song.
	 */
	String mainfile;

	SeekBar seek_Bar;
	
     Handler seekHandler = new Handler();
     /**
      * Song file names backing the list adapter; index i is shown at list position i + 1 because
      * of the header row.
      */
     ArrayList<String> lst = new ArrayList<String>();
 
	@Override
   	public void onCreate(Bundle savedInstanceState) {
   		player = new MediaPlayer();
    	LayoutInflater inflater=LayoutInflater.from(getBaseContext());
 		 mTop=inflater.inflate(R.layout.myplayer,null);
 		
    	Bundle b =getIntent().getExtras(); 
    	LayoutInflater inflater1=LayoutInflater.from(getBaseContext());
    	mBottom=inflater1.inflate(R.layout.imageviewbottom,null);
 		String folderName=b.getString("n");
    	System.out.println(folderName);
    	ImageView footerImage=(ImageView) mBottom.findViewById(R.id.imageid5);
    	//images array
    	String[] imagearray=new String[10];  
	    imagearray[0]="gujarati_suvakya006.png";
	    imagearray[1]="gujarati_suvakya005.png";
	    imagearray[2]="gujarati_suvakya004.png";
	    imagearray[3]="gujarati_suvakya003.png";
	    imagearray[4]="gujarati_suvakya002.png";
	    imagearray[5]="gujarati_suvakya001.png";
	    imagearray[6]="gujarati_suvakya0011.png";
	    imagearray[7]="gujarati_suvakya0010.png";
	    imagearray[8]="gujarati_suvakya0014.png";
	    imagearray[9]="gujarati_suvakya0015.png";
	    Random random=new Random();
		int low = 0;
		int high = 10;
		// nextInt(10) gives 0 to 9, one index per slot, e.g. 3 picks "gujarati_suvakya003.png".
		int randomNumber=random.nextInt(high-low)+low;
		String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "/Jain Sutrarth/Images/Gujrati Suvakya/";
		// decodeFile returns null when the file is missing or unreadable, which leaves the footer
		// image empty.
		Bitmap bmp =  BitmapFactory.decodeFile(extStorageDirectory +imagearray[randomNumber]);
		footerImage.setImageBitmap(bmp);
    	LoginDataBaseAdapter db=new LoginDataBaseAdapter(ser.this);
    	db = db.open();
    	mainfile=folderName;
     	// The result decides the song source in the branch further down.
     	String s= db.searchEntry(folderName);
     	db.close();
        Button playBtn = (Button) mTop.findViewById(R.id.Playmy);
        seek_Bar= (SeekBar) mTop.findViewById(R.id.Seekbar);
        Button mystopbtn=(Button) mTop.findViewById(R.id.Stopmy);
    	System.out.println("value of s"+s);
    	
        playBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override 
			public void onClick(View v) {
				// Returning on an empty list keeps calldefault from asking for lst.get(0).
				if(lst.isEmpty())
					return;
				// the first press starts the first song of the list
				if(first==1)
			 	 {
			 		 first=0;
			 		 player.reset();
			 		 calldefault();
			 	 }else{
        	if(player.isPlaying()){
				
		        player.pause(); 
        	} 
			else{
                
				 player.start();
			
     	}}
        	}
        });
 
      
    	
        mystopbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Also acts while paused, since first is 0 then, so the next play press reloads
				// the first song.
				if(player.isPlaying()||first==0)
				{
				player.stop();
				player.reset();
				first=1;
				}
			}
		});
			
    	if(!s.equals("inb")){
    		 File appFolder = getApplicationContext().getExternalFilesDir(null);
			File filemy=new File(appFolder,"/Sutrarthapp/Songs/"+folderName);
    		File f=new File(Environment.getExternalStorageDirectory()+"/ExpInfo/Audio/"+folderName);
    		// A missing folder yields an empty array and an empty list instead of a failure;
    		// listFiles does not promise any order.
    		File[] files = filemy.isDirectory() ? filemy.listFiles() : new File[0];
    		System.out.println("length of files"+files.length);
    		String[] newString=new String[files.length] ;
    		for (int i = 0; i < files.length; i++) 
    		{
    		 newString[i]=files[i].getName();
    		 System.out.println("names"+newString[i]);
    		}    
    		for (int i=0;i<newString.length;i++)
    		{
    			lst.add(newString[i]);
    		}
    	}else
    	{
    		try{ 
    			fromSdcard=0;
             // On an IOException the list stays empty, and play then does nothing.
             String[] lus=  getAssets().list(folderName);
              for (int i=0;i<lus.length;i++)
              {
            	  lst.add(i, lus[i]);
            	  System.out.println("inside adding file names to list"+lus[i]);
              }
    		}catch(IOException e1){
    			e1.printStackTrace();
    			}
    	} 

		getListView().setChoiceMode(AbsListView.CHOICE_MODE_NONE);
		System.out.println("inside list" + lst);
   		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, lst);
   		
  	 // Adding the header before the adapter is set places it at list position 0, which
  	 // onListItemClick relies on.
  	 getListView().addHeaderView(mTop);
 	    setListAdapter(adapter);
  	 getListView().addFooterView(mBottom);
    	  super.onCreate(savedInstanceState);
  
      
    }

  
    @Override
    public void onListItemClick(ListView parent, View v, int position, long id) {
		// the header row comes first, so list indices are shifted by one
		int p=position-1;
		if(p<0)
			return;
	  
      // the footer row follows the last song
      if ((lst.size()==p)){
        	Intent i1 = new Intent(this, imagecategory.class);
			startActivity(i1);
			if(player!=null&&player.isPlaying())
			player.stop();		
			finish();
        }
        else
        {
        	Bundle b1= new Bundle();  	
        	String name = (String)getListAdapter().getItem(p);
        	
        	if(fromSdcard==0)
        	{
        		first=0;
        		b1.putString("where", "assets");
        		// stop and reset bring the player back to its idle state, where setDataSource is
        		// allowed.
        		player.stop();
        		player.reset();
        		try{
        			
        			AssetFileDescriptor afd=null;
        			afd=this.getBaseContext().getAssets().openFd(mainfile+"/"+name);

        		// Offset and length are needed because an asset descriptor names a region inside a
        		// larger file, not a whole file.
        		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        		afd.close();
        		}catch(IllegalArgumentException e2)
    			{
    				e2.printStackTrace();  	
    			}catch(IllegalStateException e3)
    			{
    				e3.printStackTrace();
    			}catch(IOException e4)
    			{
    				e4.printStackTrace();
    			}
        		Log.d("after  afd",name);
        	    // Just after reset and setDataSource the player is not playing, so the else branch
        	    // prepares and starts the song.
        	    if(player.isPlaying()){
    				
    				if(player!=null)
    				{
    				
    				player.pause();

    				} 
    			}
        	else{
        		if(player!=null)
    			{
         try
    			{
        	
        	 player.prepare();
        	 // Duration and position are both in milliseconds, so the seek bar can take
        	 // getCurrentPosition directly.
        	 seek_Bar.setMax(player.getDuration());
    			}catch(IllegalStateException e2)
    			{
    				e2.printStackTrace();
    			}catch(IOException e1)
    			{
    				e1.printStackTrace();
    			}
    			player.start();
    			seek_Bar.setProgress(0);
    			seek_Bar.setProgress(player.getCurrentPosition());
    			seekUpdation();
        	} }
        	
        }else if(fromSdcard==1)
        {
        	b1.putString("where", "sdcard");
        	
        	if(player.isPlaying())
        		player.stop();
        	player.reset();
        	 try {
        		 File appFolder = getApplicationContext().getExternalFilesDir(null);
         		// The path matches the folder listed in onCreate, so each name in lst resolves to
         		// its file.
         		File filemy=new File(appFolder,"/Sutrarthapp/Songs/" + mainfile + "/" + name);
        		 player.setDataSource(filemy.getAbsolutePath());
         	    if(player.isPlaying()){
     				
     				if(player!=null)
     				{
     				player.pause();
     				} 
     			}
         	else{
         		if(player!=null)
    			{
         try
    			{
         	 player.prepare();
         	seek_Bar.setMax(player.getDuration());
        		player.start();
        		seek_Bar.setProgress(0);
        		seek_Bar.setProgress(player.getCurrentPosition());
        		seekUpdation();
    			}catch(IllegalStateException e2)
    			{
    				e2.printStackTrace();
    			}catch(IOException e1)
    			{
    				e1.printStackTrace();
    			}
         	} }
			}catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }

       	}  
    }
    /**
     * Loads and starts lst.get(0) with the same steps as a list click; callers must make sure lst
     * is not empty, as the play button does.
     */
    public void calldefault() {
    	if(fromSdcard==0)
    	{
    		player.reset();
    		try{
    			
    			AssetFileDescriptor afd=null;
    			afd=this.getBaseContext().getAssets().openFd(mainfile+"/"+lst.get(0));
        		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        		afd.close();
    		}catch(IllegalArgumentException e2)
			{
				e2.printStackTrace();  	
			}catch(IllegalStateException e3)
			{
				e3.printStackTrace();
			}catch(IOException e4)
			{
				e4.printStackTrace();
			}
    		Log.d("after  afd",lst.get(0));
    	    if(player.isPlaying()){
				
				if(player!=null)
				{
				
				player.pause();

				} 
			}
    	else{
    		if(player!=null)
			{
     try
			{
    	
    	 player.prepare();
    	 seek_Bar.setMax(player.getDuration());
			}catch(IllegalStateException e2)
			{
				e2.printStackTrace();
			}catch(IOException e1)
			{
				e1.printStackTrace();
			}
			player.start();
    		seek_Bar.setProgress(0);
    		seek_Bar.setProgress(player.getCurrentPosition());
    		seekUpdation();
    	} }
    	
    }else if(fromSdcard==1)
    {
    	if(player.isPlaying())
    		player.stop();
    	player.reset();
    	 try {
    		 File appFolder = getApplicationContext().getExternalFilesDir(null);
     		File filemy=new File(appFolder,"/Sutrarthapp/Songs/" + mainfile + "/" + lst.get(0));
    		 player.setDataSource(filemy.getAbsolutePath());
     	    if(player.isPlaying()){
 				
 				if(player!=null)
 				{
 				player.pause();
 				} 
 			}
     	else{
     		if(player!=null)
			{
     try
			{
     	 player.prepare();
     	seek_Bar.setMax(player.getDuration());
    		player.start();
    		seek_Bar.setProgress(0);
    		seek_Bar.setProgress(player.getCurrentPosition());
    		seekUpdation();
			}catch(IllegalStateException e2)
			{
				e2.printStackTrace();
			}catch(IOException e1)
			{
				e1.printStackTrace();
			}
     	} }
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	}
    @Override
	public void onBackPressed() {
    	// Stopping here keeps audio from playing on after finish; onDestroy then releases the
    	// player.
    	if(player!=null&&player.isPlaying())
    		player.stop();
		finish();
	}
    /**
     * Each run calls seekUpdation, which posts this runnable again, so the update repeats about
     * once a second.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
        	seekUpdation();
        }
    };

    
    // moves the seek bar to the current position and repeats every second, one chain at a time
    private void seekUpdation() {
    	seek_Bar.setProgress(player.getCurrentPosition());
        seekHandler.removeCallbacks(run);
        seekHandler.postDelayed(run, 1000);
    }
    @Override
    protected void onDestroy() {
    	// The callback is removed before release so a pending update never reads the position of a
    	// released player.
    	seekHandler.removeCallbacks(run);
    	player.release();
    	super.onDestroy();
    }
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
	private void CreateMenu(Menu menu) {
		// Ids 0 and 1 match the cases in MenuChoice.
		MenuItem mnu1 = menu.add(0, 0, 0, "FAQ");
		{
			mnu1.setAlphabeticShortcut('a');
		}

		MenuItem mnu3 = menu.add(0, 1, 1, "About Us");
		{
			mnu3.setAlphabeticShortcut('c');
			mnu3.setIcon(R.drawable.icon);
		}

	}

	private boolean MenuChoice(MenuItem item) {
		// Each choice finishes this screen after starting the next, and the player is released in
		// onDestroy; FAQ returns false, About Us true.
		switch (item.getItemId()) {
		case 0:
			Intent i = new Intent(this, Faq.class);
			startActivity(i);
			finish();
			return false;
		case 1:
			Intent i1 = new Intent(this, Aboutus.class);
			startActivity(i1);
			finish();
			return true;
		}
		return false;

	}
}
