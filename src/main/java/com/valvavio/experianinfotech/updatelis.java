package com.valvavio.experianinfotech;

import android.app.ListActivity;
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

/**
 * Pages through allEntries ten at a time. pageEntries is the shown page and backs the adapter.
 * remainingEntries holds the entries not yet shown in the paging direction.
 */
public class updatelis extends ListActivity {

	ArrayList<String> allEntries = new ArrayList<String>();
	ArrayList<String> remainingEntries = new ArrayList<String>();
	ArrayList<String> pageEntries = new ArrayList<String>();
	ArrayList<String> entriesCopy = new ArrayList<String>(allEntries);
	int ind1;
	int flag=0;
	int next=0;
	private View buttonnext;
	  
  @Override
  public void onCreate(Bundle savedInstanceState) {
  
	Log.d("after bundle", "dude hiii");
	  
	remainingEntries.addAll(allEntries);
	System.out.println("my list size"+remainingEntries.size());
	// The first page takes positions 0 to 9 of remainingEntries, or all of them when there are
	// fewer.
	if(!remainingEntries.isEmpty())
	System.out.println(remainingEntries.get(0));
	  int i;
	  for(i=0;i<10&&i<remainingEntries.size();i++)
	  {
		  pageEntries.add(remainingEntries.get(i));
		  Log.d("inside for", "helllloooo start");
	  }
	  int j;
	  for (j=0;j<pageEntries.size();j++)
	  {
		  // remove(Object) deletes the first equal string, so with duplicate entries a different
		  // position can be dropped.
		  remainingEntries.remove(pageEntries.get(j));
	  }
	  System.out.println(pageEntries.size());
	  if(!pageEntries.isEmpty())
	  System.out.println(pageEntries.get(0));
	 
	  Log.d("after button", "findviewbyid after");
     
	  
    super.onCreate(savedInstanceState);
    View mTop = LayoutInflater.from(getBaseContext()).inflate(R.layout.headerbuttons, null);
	 final Button nextButton = (Button)mTop.findViewById(R.id.next);
	  final Button previousButton = (Button)mTop.findViewById(R.id.previous);
	  // The first page is showing: nothing to go back to, and Next only while entries remain.
	  previousButton.setEnabled(false);
	  nextButton.setEnabled(!remainingEntries.isEmpty());
   nextButton.setOnClickListener(new View.OnClickListener() {
  	 @Override
  	 public void onClick(final View v) {
  		 previousButton.setEnabled(true);
  		  System.out.println("hiii");
  		  next=1;
  		  // After any Previous press, remainingEntries is rebuilt as every entry after the last
  		  // one shown, located with indexOf. Example: with 25 entries and 10..19 showing,
  		  // remainingEntries becomes 20..24.
  		  if (flag==1) {
  			  remainingEntries.clear();
  			  int ind,ind1;
  			  String first = pageEntries.get(9);
  			  ind=allEntries.indexOf(first);
  			  ind1=ind+1;
  			  for(int y=ind1; y<allEntries.size();y++)
  			  {
  				  remainingEntries.add(allEntries.get(y));
  			  }
  		  }
  		  // More than ten remaining moves the next ten into the page. Ten or fewer become the
  		  // last page and disable Next.
  		  if(remainingEntries.size()>10)
  		  {
  			  pageEntries.clear();
  			  int i;
  			  for(i=0;i<10;i++)
  			  {System.out.println("Inside more adding");
  				  pageEntries.add(i, remainingEntries.get(i));
  			  }
  			  int j;
  			  for (j=0;j<10;j++)
  			  {
  				  remainingEntries.remove(pageEntries.get(j));
  			  }
  			  
  			System.out.println("outside before notify");
  			
  			  // pageEntries is changed in place, so notifying the adapter built over it redraws the
  			  // list.
  			  ArrayAdapter<String> adapter2 = (ArrayAdapter<String>) getListAdapter();
  			  adapter2.notifyDataSetChanged();
  		  }
  		  else{
  			  pageEntries.clear();
  			  
  			pageEntries.addAll(remainingEntries);
  			System.out.println(remainingEntries.get(0));
  			System.out.println(pageEntries.get(0));
  			System.out.println("inside adding");
  			  ArrayAdapter<String> adapter1 = (ArrayAdapter<String>) getListAdapter();
  			  adapter1.notifyDataSetChanged();
  			  nextButton.setEnabled(false);
  			  ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
  		  }
  	 }
  		 
   });
   previousButton.setOnClickListener(new View.OnClickListener() {
  	 @Override
  	 public void onClick(View v) {
  		 nextButton.setEnabled(true);
    	 flag=1;
  		remainingEntries.clear();
		if (next==1) {
			  String first1;
			  first1 = pageEntries.get(0);
			  ind1 = allEntries.indexOf(first1);
			  ind1 = ind1-1;
			  // s is reset on every pass, so each entry goes in at index 0. remainingEntries ends up
			  // as entries 0 through ind1 in allEntries order. Example: with 20..29 showing,
			  // remainingEntries is 0..19.
			  for(int h=ind1;h>=0;h--){
				   int s=0;
				  remainingEntries.add(s,allEntries.get(h));
				  s=s+1;
				  System.out.println("inside for of previous");
			  }
		  
   		  }	
		pageEntries.clear();
		  // the last ten earlier entries are the page just before the current one
		  for(int i1=0;i1<10;i1++)
		  {System.out.println("Inside more adding");
			  pageEntries.add(i1, remainingEntries.get(remainingEntries.size()-10+i1));
		  }
		  int j;
		  for (j=0;j<10;j++)
		  {
			  remainingEntries.remove(pageEntries.get(j));
		  }
		  
		  // Previous is disabled once the page starts at the first entry of allEntries.
		  if(pageEntries.get(0).equals(allEntries.get(0)))
		  {
			  previousButton.setEnabled(false);
		  }
		System.out.println("outside before notify");
			  ArrayAdapter<String> adapter2 = (ArrayAdapter<String>) getListAdapter();
			  adapter2.notifyDataSetChanged();
  	 }
  		 
   });
		// The header is added before setListAdapter. Older Android versions reject addHeaderView
		// after an adapter is set.
		getListView().addHeaderView(mTop);
    
   
    Log.d("setchoicemode", "above");

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
            android.R.layout.simple_list_item_1, pageEntries);
    Log.d("after array adapter", "after arrayadapter");
    System.out.println("lst length"+pageEntries.size());
    setListAdapter(adapter);
    getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
    System.out.println("after adapter");
    
    System.out.println("after everything");
     
   
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // the header view takes list position 0
    if (position < 1)
      return;
    String item = (String) getListAdapter().getItem(position-1);
    Toast.makeText(this, item + " selected ", Toast.LENGTH_SHORT).show();
    System.out.println(position-1);
  }
  		
  @Override
  public boolean onCreateOptionsMenu (Menu menu) {
  	super.onCreateOptionsMenu(menu);
  	CreateMenu(menu);
  	return true;
  }

  @Override
  public boolean onOptionsItemSelected (MenuItem item) {
  	return MenuChoice(item);
  }

  private void CreateMenu(Menu menu)
  {
  	MenuItem mnu1 = menu.add(0, 0, 0, "Update");
  	{
  		mnu1.setAlphabeticShortcut('a');
  	}
  }

  private boolean MenuChoice(MenuItem item)
  {
  	switch (item.getItemId())
  	{
  	case 0:
  		Toast.makeText(this, "You clicked on Update", Toast.LENGTH_LONG).show();
  		return true;
  	}
  	return false;
  }
  

  
}
