/*
 * Collects a suggestion from the user and posts it to a web service, returning to mainactivit on
 * success. onCreate stores the session's user id in suggestionObj. With no connected network it
 * shows a dialog that leads back to mainactivit. Otherwise the Send button adds the typed text and
 * calls downloadPage, which starts DownloadWebPageTask. The task posts in the background, then
 * reads the reply's "d" field to show either a thank-you or an error.
 */
package com.valvavio.experianinfotech;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class suggestion extends Activity {

	/**
	 * Created in onPreExecute and dismissed in onPostExecute; it stays null until the first send.
	 */
	ProgressDialog pd;
	/**
	 * suggestionObj holds userId and desc. requestObj wraps it under "suggest" and becomes the
	 * request body.
	 */
	JSONObject requestObj = new JSONObject(), suggestionObj = new JSONObject();
	/**
	 * Holds the latest send task so that downloadPage and onBackPressed can cancel it while it is
	 * still running.
	 */
	private suggestion.DownloadWebPageTask mTask = null;
	Sessionmy session = new Sessionmy();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestions);
        session.session1(getApplicationContext());
        session.getuserid();
        try {
			// "userId" is set once per screen; each later send only replaces "desc" and reuses
			// this value.
			suggestionObj.put("userId", session.getuserid());
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		// When offline, the Send button never gets a listener, so the dialog is the only way
		// forward from this screen.
		if(!isNetworkAvailable()) {
            new AlertDialog.Builder(suggestion.this)
                    .setTitle("Network Error")
                    .setMessage("Check Internet Connectivity")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent i = new Intent(suggestion.this, mainactivit.class);
                            startActivity(i);
                            finish();
                        }
                    }).setIcon(R.drawable.ic_launcher).show();
        }
        else
        {
		final EditText suggestionEdit = (EditText) findViewById(R.id.Suggestionedit);
		Button sendButton = (Button) findViewById(R.id.Send);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String suggestionText = suggestionEdit.getText().toString();
				// Only an exactly empty string is rejected, with a toast and no request.
				if (suggestionText.equals("")) {
					Toast.makeText(getBaseContext(), "Please Enter a Suggestion", Toast.LENGTH_LONG).show();
				} else {
					try {
						suggestionObj.put("desc", suggestionText);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					// Each press overwrites "desc" in the same suggestionObj before a new task
					// starts.
					downloadPage();
				}

			}

		});
        }

	}
	private void downloadPage() {


		// Cancel a task that is still running.
		if (mTask != null) {
			// A task cancelled this way runs onCancelled instead of onPostExecute, so its reply is
			// neither toasted nor acted on.
			if (mTask.getStatus() != AsyncTask.Status.FINISHED) {
				mTask.cancel(true);
			}
		}

		// The single URL string becomes the urls array that doInBackground loops over.
		mTask = (suggestion.DownloadWebPageTask) new suggestion.DownloadWebPageTask().execute("http://backend.example/Service.svc/SaveSuggestion");
	}
	
private boolean isNetworkAvailable() {        
		
		
		ConnectivityManager connectivityManager 
		      = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		
		// getActiveNetworkInfo returns null when there is no default network, and a network that
		// is still connecting does not count.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		
		
	    }


@Override
public void onBackPressed()
{
	Intent i1 = new Intent( this, mainactivit.class );
	startActivity(i1);
	if (mTask != null) {
		if (mTask.getStatus() != AsyncTask.Status.FINISHED) {
			mTask.cancel(true);
		}
	}
	finish();
	super.onBackPressed();
	
}

@Override
public boolean onCreateOptionsMenu (Menu menu) {
	super.onCreateOptionsMenu(menu);
	CreateMenu(menu);
	return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	return MenuChoice(item);
}

private void CreateMenu(Menu menu)
{
	// The ids 0 and 1 given here are the values MenuChoice switches on.
	MenuItem mnu1 = menu.add(0, 0, 0, "FAQ");
	{
		mnu1.setAlphabeticShortcut('a');
	}

        MenuItem mnu2 = menu.add(0, 1, 1, "About Us");
	{
		mnu2.setAlphabeticShortcut('c');
		mnu2.setIcon(R.drawable.icon);
}
	
}

private boolean MenuChoice(MenuItem item)
{
	// Both ids start their screen and finish this one; id 0 then reaches the final return false,
	// id 1 returns true, and any other id returns false.
	switch (item.getItemId()) {
	case 0:
		Intent i = new Intent(this, Faq.class);
		startActivity(i);
		finish();
		break;
		case 1:
			Intent i1 = new Intent(this, Aboutus.class);
			startActivity(i1);
			finish();
			return true;
	}
	return false;
}
private class DownloadWebPageTask extends AsyncTask<String, Integer, String> {
	@Override
	protected void onPreExecute() {
		pd = new ProgressDialog(suggestion.this);
		pd.setTitle("Processing...");
		pd.setMessage("Please wait.");
		pd.setIndeterminate(true);
		pd.show();
		try {


			// This runs on the UI thread before doInBackground reads requestObj. Putting "suggest"
			// again replaces the wrapper from an earlier send.
			requestObj.put("suggest",suggestionObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		super.onPreExecute();
	}
	

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected String doInBackground(String... urls) {
		
		// The first URL whose request does not throw returns its reply; a throwing URL moves on to
		// the next, and if none succeeds the result is null, which onPostExecute shows as Error.
		for (String url : urls) {
			String json = null;
	        try {
	        	
				JSONParser jsonParser = new JSONParser();
				// The reply string from getJSONFromUrl is passed to onPostExecute unchanged.
				json = jsonParser.getJSONFromUrl(url, requestObj);
	        	
	        		
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
        	
			return json;
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		if (pd != null) {
			pd.dismiss();
		}
		if (result == null) {
			Toast.makeText(suggestion.this.getBaseContext(), "Error", Toast.LENGTH_LONG).show();
			return;
		}
		 try {
			// A reply that is not a JSON object, or has no "d", throws here and is handled by the
			// catch below.
			JSONObject json = new JSONObject(result);
			// Only a "d" value of "Inserted" counts as success. Any other value, or a reply that is
			// not JSON with a "d", shows Error and leaves the screen open for another try.
			String success = json.getString("d");
			if(success.equals("Inserted"))
			{
				
				Toast.makeText(suggestion.this.getBaseContext(), "Thank You", Toast.LENGTH_LONG).show();
			    Intent i = new Intent(suggestion.this, mainactivit.class);
				startActivity(i);
				finish();
				
			}
			else
			{
				Toast.makeText(suggestion.this.getBaseContext(), "Error", Toast.LENGTH_LONG).show();	
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
			Toast.makeText(suggestion.this.getBaseContext(), "Error", Toast.LENGTH_LONG).show();
		}
		
		
		
	}
}
}
