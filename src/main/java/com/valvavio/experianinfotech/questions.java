/*
 * Collects a question text, a category and a type from the screen into questionObj and posts it,
 * nested under "quest" in requestObj, to a save-question web service. onCreate first checks
 * connectivity; without a network it only shows a dialog whose button opens mainactivit, and none
 * of the form listeners are wired. The spinner, the radio group and the post button each write
 * their own key into the shared questionObj, so the object holds whatever was last chosen when the
 * post button calls downloadPage. DownloadWebPageTask shows a progress dialog, sends requestObj in
 * the background and, when the reply's "d" field is "Inserted", thanks the user and returns to
 * mainactivit.
 */
package com.valvavio.experianinfotech;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class questions extends Activity {
 /**
  * Outer request body; onPreExecute puts questionObj into it under "quest" before each upload.
  */
 JSONObject requestObj=new JSONObject();
 /**
  * Gathers userId, category, type and QuestionDesc; a later put on the same key replaces the
  * earlier value, so repeated choices never pile up.
  */
 JSONObject questionObj = new JSONObject();
 Sessionmy session = new Sessionmy();
 private DownloadWebPageTask mTask = null;
 ProgressDialog pd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questions);

		if(!isNetworkAvailable())
		{
			  new AlertDialog.Builder(this)
		        .setTitle("Network Error")
		        .setMessage("Check Internet Connectivity")
		        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	Intent i1 = new Intent(questions.this, mainactivit.class);
						startActivity(i1);
						questions.this.finish();
		            }
		        })
		       
		        .setIcon(R.drawable.ic_launcher)
		         .show();
		}else
		{
		session.session1(getApplicationContext());
		 session.getuserid();
		Button savebutton;
		final String[] category_list = { "Dharma", "Ahinsa", "Other"};

		try {
			// A JSONException here is only logged, and the request then goes out without a userId
			// key.
			questionObj
					.put("userId",session.getuserid());
		} catch (JSONException e2) {
			e2.printStackTrace();

		}
		savebutton = (Button) findViewById(R.id.post);
		final EditText questionEdit = (EditText) findViewById(R.id.questionedit);
		

		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, category_list);

		spinner.setAdapter(adapter);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {

				// The index always fits category_list, because the adapter was built from that
				// same array, e.g. position 1 stores "Ahinsa".
				int itemPosition = spinner.getSelectedItemPosition();
				try {
					questionObj.put("category",category_list[itemPosition]);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				return;
			}
		});
		 final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rdbGp1);
	        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	                   @Override
	                 public void onCheckedChanged(RadioGroup group, int checkedId) {
	                	   RadioButton rb=(RadioButton) findViewById(R.id.rdb1);
	                	   if(rb.isChecked())
	                	   {
	                			try {
									questionObj.put("type", "General");
								} catch (JSONException e) {
									e.printStackTrace();
								}	
	                	   }else
	                	   {
	                		   try {
									questionObj.put("type", "Public");
								} catch (JSONException e) {
									e.printStackTrace();
								}	
	                	   }   
	                 }

			  });

		savebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String questionText = questionEdit.getText().toString();
				// An empty field sends nothing; text made only of spaces is not equal to "" and is
				// posted.
				if (questionText.equals("")) {
					Toast.makeText(questions.this.getBaseContext(),
							"Enter a question", Toast.LENGTH_LONG).show();
				} else {
					try {
						questionObj.put("QuestionDesc", questionText);

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					downloadPage();
				}
			}
		});
		}
	}
	private void downloadPage() {
		String url = "http://questions-service.example/Service.svc/SaveQuestion";
		// a still running upload is cancelled before a new one starts
		if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED)
			mTask.cancel(true);

		// The cast is needed because execute returns the task as a plain AsyncTask.
		mTask = (DownloadWebPageTask) new DownloadWebPageTask().execute(url);
	}

	private class DownloadWebPageTask extends AsyncTask<String, Integer, String> {
		protected void onPreExecute() {
			 // Kept in the field so onPostExecute can dismiss the same dialog.
			 pd = new ProgressDialog(questions.this);
	            pd.setTitle("Processing...");
	            pd.setMessage("Please wait.");
	            pd.setIndeterminate(true);
	            pd.show();
			   try {
	 			    // This runs on the UI thread before doInBackground, so the request carries the
	 			    // form as it stood at the moment of the click.
	 			    requestObj.put("quest", questionObj);
	 			} catch (JSONException e) {
	 			 e.printStackTrace();
	 			   }
			super.onPreExecute();

		}

		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected String doInBackground(String... urls) {
			// The first url that does not throw ends the loop with its reply; with the single url
			// passed here, an exception leads to null.
			for (String url : urls) {
				try {
					JSONParser p = new JSONParser();
					return p.getJSONFromUrl(url, requestObj);
				} catch (Exception e) {
				 e.printStackTrace();
				}
			}
		 return null;
		}

		protected void onPostExecute(String result) {
			 if(pd!=null) {
		            	pd.dismiss();}

			 // null means the request threw in doInBackground; the user sees "Error" and stays on
			 // the form.
			 if (result == null) {
				 Toast.makeText(questions.this.getBaseContext(),
						 "Error", Toast.LENGTH_LONG).show();
				 return;
			 }

           try {
				 JSONObject exp = new JSONObject(result);
				 // getString throws when "d" is absent, and the catch below then also shows
				 // "Error".
				 if(exp.getString("d").equals("Inserted"))
				 {
				 Toast.makeText(questions.this.getBaseContext(),
				 "Thank You", Toast.LENGTH_LONG).show();
				 Intent i = new Intent(questions.this, mainactivit.class);
				 startActivity(i);
				 questions.this.finish();
				 }else
				 {
					 Toast.makeText(questions.this.getBaseContext(),
								 "Error", Toast.LENGTH_LONG).show();
				 }
				} catch (JSONException e) {
			 e.printStackTrace();
					System.out.println(e);
					Toast.makeText(questions.this.getBaseContext(),
							 "Error", Toast.LENGTH_LONG).show();
				}
		}

	}
	private boolean isNetworkAvailable() {
		
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // With no active network the result is false, so onCreate shows the network dialog.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	public void onBackPressed() {
		Intent i1 = new Intent(this, mainactivit.class);
		startActivity(i1);
		// Cancelling the upload means onPostExecute does not run for it, so no toast or second
		// mainactivit start follows the back press.
		if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED)
			mTask.cancel(true);
		
		this.finish();
		super.onBackPressed();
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
		// Item ids 0 and 1 are the values MenuChoice switches on.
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
		// Both choices start their screen and finish this one; FAQ returns false, About Us true,
		// and any other id returns false.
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
