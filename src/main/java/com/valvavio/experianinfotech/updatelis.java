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
 * Pages through lst ten entries at a time. lst2 is the shown page and backs the adapter. lst1
 * holds the entries not yet shown in the paging direction.
 */
public class updatelis extends ListActivity {

	ArrayList<String> lst = new ArrayList<String>();
	ArrayList<String> lst1 = new ArrayList<String>();
	ArrayList<String> lst2 = new ArrayList<String>();
	ArrayList<String> lst3 = new ArrayList<String>(lst);
	int ind1;
	int flag=0;
	int next=0;
	private View buttonnext;
	  
  @Override
  public void onCreate(Bundle savedInstanceState) {
  
	Log.d("after bundle", "dude hiii");
	  
	lst1.addAll(lst);
	System.out.println("my list size"+lst1.size());
	// The first page takes positions 0 to 9 of lst1, or all of them when there are fewer.
	if(!lst1.isEmpty())
	System.out.println(lst1.get(0));
	  int i;
	  for(i=0;i<10&&i<lst1.size();i++)
	  {
		  lst2.add(lst1.get(i));
		  Log.d("inside for", "helllloooo start");
	  }
	  int j;
	  for (j=0;j<lst2.size();j++)
	  {
		  // remove(Object) deletes the first equal string, so with duplicate entries a different
		  // position can be dropped.
		  lst1.remove(lst2.get(j));
	  }
	  System.out.println(lst2.size());
	  if(!lst2.isEmpty())
	  System.out.println(lst2.get(0));
	 
	  Log.d("after button", "findviewbyid after");
     
	  
    super.onCreate(savedInstanceState);
    View mTop = LayoutInflater.from(getBaseContext()).inflate(R.layout.headerbuttons, null);
	 final Button updateLevel = (Button)mTop.findViewById(R.id.next);
	  final Button updateLevel1 = (Button)mTop.findViewById(R.id.previous);
	  // The first page is showing: nothing to go back to, and Next only while entries remain.
	  updateLevel1.setEnabled(false);
	  updateLevel.setEnabled(!lst1.isEmpty());
   updateLevel.setOnClickListener(new View.OnClickListener() {
  	 @Override
  	 public void onClick(final View v) {
  		 updateLevel1.setEnabled(true);
  		  System.out.println("hiii");
  		  next=1;
  		  // After any Previous press, lst1 is rebuilt as every entry after the last one shown,
  		  // located with indexOf. Example: with 25 entries and 10..19 showing, lst1 becomes
  		  // 20..24.
  		  if (flag==1) {
  			  lst1.clear();
  			  int ind,ind1;
  			  String first = lst2.get(9);
  			  ind=lst.indexOf(first);
  			  ind1=ind+1;
  			  for(int y=ind1; y<lst.size();y++)
  			  {
  				  lst1.add(lst.get(y));
  			  }
  		  }
  		  // More than ten remaining moves the next ten into the page. Ten or fewer become the
  		  // last page and disable Next.
  		  if(lst1.size()>10)
  		  {
  			  lst2.clear();
  			  int i;
  			  for(i=0;i<10;i++)
  			  {System.out.println("Inside more adding");
  				  lst2.add(i, lst1.get(i));
  			  }
  			  int j;
  			  for (j=0;j<10;j++)
  			  {
  				  lst1.remove(lst2.get(j));
  			  }
  			  
  			System.out.println("outside before notify");
  			
  			  // lst2 is changed in place, so notifying the adapter built over it redraws the list.
  			  ArrayAdapter<String> adapter2 = (ArrayAdapter<String>) getListAdapter();
  			  adapter2.notifyDataSetChanged();
  		  }
  		  else{
  			  lst2.clear();
  			  
  			lst2.addAll(lst1);
  			System.out.println(lst1.get(0));
  			System.out.println(lst2.get(0));
  			System.out.println("inside adding");
  			  ArrayAdapter<String> adapter1 = (ArrayAdapter<String>) getListAdapter();
  			  adapter1.notifyDataSetChanged();
  			  updateLevel.setEnabled(false);
  			  ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
  		  }
  	 }
  		 
   });
   updateLevel1.setOnClickListener(new View.OnClickListener() {
  	 @Override
  	 public void onClick(View v) {
  		 updateLevel.setEnabled(true);
    	 flag=1;
  		lst1.clear();
		if (next==1) {
			  String first1;
			  first1 = lst2.get(0);
			  ind1 = lst.indexOf(first1);
			  ind1 = ind1-1;
			  // s is reset on every pass, so each entry goes in at index 0. lst1 ends up as
			  // entries 0 through ind1 in lst order. Example: with 20..29 showing, lst1 is 0..19.
			  for(int h=ind1;h>=0;h--){
				   int s=0;
				  lst1.add(s,lst.get(h));
				  s=s+1;
				  System.out.println("inside for of previous");
			  }
		  
   		  }	
		lst2.clear();
		  // the last ten earlier entries are the page just before the current one
		  for(int i1=0;i1<10;i1++)
		  {System.out.println("Inside more adding");
			  lst2.add(i1, lst1.get(lst1.size()-10+i1));
		  }
		  int j;
		  for (j=0;j<10;j++)
		  {
			  lst1.remove(lst2.get(j));
		  }
		  
		  // Previous is disabled once the page starts at the first entry of lst.
		  if(lst2.get(0).equals(lst.get(0)))
		  {
			  updateLevel1.setEnabled(false);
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
            android.R.layout.simple_list_item_1, lst2);
    Log.d("after array adapter", "after arrayadapter");
    System.out.println("lst length"+lst2.size());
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
