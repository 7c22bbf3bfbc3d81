/*
 * Pages through a list of names passed in extra myfiles1, ten at a time, and opens the ser screen
 * for the tapped one. myFiles holds the full list, and pageFiles holds the page on screen and
 * backs the adapter. pendingFiles holds the entries not yet shown in the direction being paged.
 * The Next and Previous handlers rebuild pageFiles and pendingFiles, then refresh the adapter,
 * using flag and next to record that each button has been pressed. The up button in the header and
 * the Update menu item both need a network connection before calling into Sessionmy.
 */
package com.valvavio.experianinfotech;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class Listv extends ListActivity {
	ArrayList<String> myFiles=new ArrayList<String>();
	/**
	 * Index in myFiles of the entry just before the page on screen, set by the Previous handler.
	 */
	int previousIndex;
    private View buttonnext;
	ArrayList<String> pendingFiles= new ArrayList<String>();
    ArrayList<String> pageFiles=new ArrayList<String>();
    /**
     * Copied from myFiles when the object is built, before onCreate replaces myFiles, so it starts
     * empty.
     */
    ArrayList<String> filesCopy=new ArrayList<String>(myFiles);
    boolean connected; 
    Sessionmy session=new Sessionmy();
	 /**
	  * flag becomes 1 after the first Previous press and next after the first Next press; neither
	  * is reset afterwards.
	  */
	 int flag=0;
	 int next=0;
	@Override
	
	public void onCreate(Bundle savedInstanceState) {
		
		// The full list is read before super.onCreate; the loops below need at least ten entries,
		// as get(i) runs for every i from 0 to 9.
		myFiles=this.getIntent().getStringArrayListExtra("myfiles1");
			
		Log.d("after bundle","dude hiii");	
		pendingFiles.addAll(myFiles);
		System.out.println("my list size"+pendingFiles.size());
		System.out.println(pendingFiles.get(0));
		// the first page shows the first ten files, the rest stay pending
		for(int i=0;i<10;i++)
		{
			pageFiles.add(pendingFiles.get(i));
			Log.d("inside for","helllloooo start");
			
		}

		for(int j=0;j<10;j++)
		{
			// remove by value deletes the first equal string, which is the one just copied from
			// the front, so pendingFiles ends up holding entry 10 onward.
			pendingFiles.remove(pageFiles.get(j));
		}
		System.out.println(pageFiles.size());
		System.out.println(pageFiles.get(0));
		Log.d("after button","findviewbyid after");
		super.onCreate(savedInstanceState);
	        	 
		View mBottom=LayoutInflater.from(getBaseContext()).inflate(R.layout.headerbuttons,null);
		 final Button nextButton = (Button)mBottom.findViewById(R.id.next);
		 final Button previousButton = (Button)mBottom.findViewById(R.id.previous);
	     final View mTop=LayoutInflater.from(getBaseContext()).inflate(R.layout.footermy,null);
	     final Button up= (Button)mTop.findViewById(R.id.up);
	     
	        // Previous starts disabled because the first page is showing, and Next while nothing is
	        // pending.
	        previousButton.setEnabled(false);
	        nextButton.setEnabled(!pendingFiles.isEmpty());
	        up.setOnClickListener(new View.OnClickListener() {
	            
	            public void onClick(View v) {
	            	
	            	// Only when a network is up does it call the session and close this screen;
	            	// otherwise the screen stays open and a toast is shown.
	            	connected=getconnectioninfo();
					if(connected)
					{
						session.session1(getApplicationContext());
						session.checkLogin();
						finish();
					}
					else
					{
						Toast.makeText(getBaseContext(),"Please check Internet Connectivity",Toast.LENGTH_LONG).show(); 
					}
            }
        });
	        nextButton.setOnClickListener(new View.OnClickListener() {
	            
	            public void onClick(View v) {
	            	previousButton.setEnabled(true);
	                
	                System.out.println("hiii");
	                next=1;
	               
			// Once Previous has run, pendingFiles holds earlier entries, so it is rebuilt as
			// everything after the page's last entry; get(9) relies on a full page of ten, and
			// indexOf finds the first equal name.
			if(flag==1)
	                {
	                	pendingFiles.clear();
	                	String first =pageFiles.get(9);
	                	int ind =myFiles.indexOf(first);
	                	ind=ind+1;
	                	for(int y=ind;y<myFiles.size();y++)
	                	{
	                		pendingFiles.add(myFiles.get(y));
	                	}
	                }
	                
	                	// With more than ten left, the next ten become the page and leave
	                	// pendingFiles; with ten or fewer, all of them become the last page and
	                	// Next is disabled. E.g. with 25 entries the first Next shows 10 to 19 and
	                	// leaves 5, and the second shows 20 to 24.
	                	if(pendingFiles.size()>10)
	                	{
	                		pageFiles.clear();
	                		for(int i=0;i<10;i++)
	                		{
	                			System.out.println("Inside more adding");
	                			pageFiles.add(i,pendingFiles.get(i));
	                		}
	                		for(int i=0;i<10;i++)
	                		{
	                			pendingFiles.remove(pageFiles.get(i));
	                		}
	                		System.out.println("outside before notify");
	                }
	                	else{
	                		pageFiles.clear();
	                		pageFiles.addAll(pendingFiles);
	                		System.out.println(pendingFiles.get(0));
	                		System.out.println(pageFiles.get(0));
							System.out.println("inside adding");
							ArrayAdapter<String> adapter2 = (ArrayAdapter<String>)getListAdapter();
							adapter2.notifyDataSetChanged();
							nextButton.setEnabled(false);
						}
	                	((BaseAdapter) Listv.this.getListAdapter()).notifyDataSetChanged();
	               
	                }
	                
	  });
	        previousButton.setOnClickListener(new View.OnClickListener() {
	            
	            public void onClick(View v) {
	            	nextButton.setEnabled(true);
	            	flag=1;
	            	// Previous is only enabled once Next has run and set next to 1, so
	            	// pendingFiles is refilled here with every entry before the page, in myFiles
	            	// order, by walking back from previousIndex and inserting at the front.
	            	pendingFiles.clear();
		            	   if(next==1)
		            	  {
	                	 String first =pageFiles.get(0);
	                	previousIndex =myFiles.indexOf(first);
	                	previousIndex=previousIndex-1;
	                	  	for(int h=previousIndex;h>=0;h--)    
	                	  	{
	                			pendingFiles.add(0,myFiles.get(h));
	                		System.out.println("inside for of previous");
	                	  	}
		            	  }
	                pageFiles.clear();
	            		// The last ten of those become the new page, inserted at index 0 to keep
	            		// their order. E.g. with 25 entries and 20 to 24 showing, pendingFiles
	            		// becomes 0 to 19, the page becomes 10 to 19, and 0 to 9 stay pending.
	            		for(int i=pendingFiles.size()-1;i>=pendingFiles.size()-10;i--)
	            	{
	                			System.out.println("Inside more adding");
	                			pageFiles.add(0,pendingFiles.get(i));
	                		}
	                		for(int j=9;j>=0;j--)
	            	{
	                		pendingFiles.remove(pageFiles.get(j));
	                	}
	            // Disables Previous once the page starts at the list's first entry.
	            if(pageFiles.get(0).equals(myFiles.get(0)))
                	{
	       				previousButton.setEnabled(false);
					}
	            	
	                	System.out.println("outside before notify");
	                ArrayAdapter<String> adapter2 = (ArrayAdapter<String>)getListAdapter();
					adapter2.notifyDataSetChanged();
	               }
	    });
    	            
		// mBottom holds the next and previous buttons and goes in the footer, while mTop holds up
		// and goes in the header.
		getListView().addFooterView(mBottom);
		getListView().addHeaderView(mTop);
		Log.d("setchoicemode","above");	
		// ArrayAdapter keeps the pageFiles reference it is given, which is why the handlers change
		// that list rather than replace it.
		ArrayAdapter adapter =  new ArrayAdapter<String>(this,
				 android.R.layout.simple_list_item_1,pageFiles);
    	Log.d("after array adapter","after arrayadapter");
    	System.out.println("lst length"+pageFiles.size());
    	setListAdapter(adapter);
    	getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
    	System.out.println("after adapter");
    	
    	System.out.println("after everything");
	}
	@Override
	public void onListItemClick(ListView parent,View v,int position, long id) {
		// position 0 is the header view
		int index= position-1;
		// Drops clicks that fall outside the page entries, such as the footer, whose position maps
		// to one past the last index.
		if(index<0 || index>=getListAdapter().getCount())
		{
			return;
		}
		Intent i1=new Intent(this,ser.class);
		System.out.println(index);
		Bundle b1 = new Bundle();
		String s = (String) getListAdapter().getItem(index);
		Log.d("value of sent data", s);
		// The tapped name goes to ser under key n.
		b1.putString("n",s);
		 i1.putExtras(b1);  
		 
			startActivity(i1);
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
     	MenuItem mnu1 = menu.add(0, 0, 0, "Update");
     	{
     		mnu1.setAlphabeticShortcut('a');
     	}
     	
     	MenuItem mnu2 = menu.add(0, 1, 1, "FAQ");
    	{
    		mnu2.setAlphabeticShortcut('c');    //ALT + C
    		mnu2.setIcon(R.drawable.icon);    	
    	}
    	MenuItem mnu3 = menu.add(0, 2, 2, "About Us");
    	{
    		mnu3.setAlphabeticShortcut('e');    //ALT + E
    		mnu3.setIcon(R.drawable.icon);    	
    	}
    	MenuItem mnu4 = menu.add(0, 3, 3, "Home");
    	{
    		mnu4.setAlphabeticShortcut('d');
    	}
     }
     /**
      * Ids 0 to 3 match CreateMenu. Update needs a network, and session1 runs before either login
      * check; updatelist opens only when checkLogin1 returns true, and otherwise checkLogin is
      * called. FAQ, About Us and Home finish this screen after starting theirs, and only Home
      * returns true.
      */
     private boolean MenuChoice(MenuItem item) {
      
    	boolean connected;
 		Intent i;
 		switch (item.getItemId()) {
 		case 0:
 			connected = getconnectioninfo();
 			if(connected)
 			{
 				session.session1(getApplicationContext());
 				if(!session.checkLogin1())
 				{
 					session.checkLogin();
 				}
 				else{
 				
 				i = new Intent(this, updatelist.class);
 				startActivity(i);
 				}
 			}
 			else
 			{
 				Toast.makeText(getBaseContext(),"Please check Internet Connectivity",Toast.LENGTH_LONG).show(); 
 			}
 			return false;



 		case 1:
 	    	
 	    		  Intent i1;
 	    		  i1 = new Intent(this,Faq.class);
 	    		  startActivity(i1);
 	    		  finish();
			   return(false);
 	    		   
 	    		  
		case 2:
			Intent i2;
			i2 = new Intent(this,Aboutus.class);
			startActivity(i2);
			finish();
			return(false);
			
 		case 3:
 			
 			Intent i4;
 			i4 = new Intent(this,mainactivit.class);
				startActivity(i4);
				finish();
				return true;
 		}
			
		return false;
	   }
	
	@Override
	public void onBackPressed()
	{
		// Clears myFiles, the list read from the intent, before closing; pageFiles and
		// pendingFiles are left as they are.
		myFiles.clear();
			
			finish();	
	}

	/**
	 * Returns true as soon as any network the ConnectivityManager lists reports CONNECTED, and
	 * false when the manager or its list is null or none is connected.
	 */
	public boolean getconnectioninfo() {
		boolean connected=false;
		
		ConnectivityManager connectivity = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) 
		{
		  NetworkInfo[] info = connectivity.getAllNetworkInfo();

		    if (info != null) 
		    {
		      for (int i = 0; i < info.length; i++)  
		      {
		        if (info[i].getState() == NetworkInfo.State.CONNECTED)
		        {
		          return connected=true; 
		        }
		      }

		    }
		    
		    }
		return connected;
	}

}
