package com.valvavio.experianinfotech;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server checks the user name and password; on success the session keeps the user id and
 * the update list opens.
 */
public class login extends Activity {

	Sessionmy session = new Sessionmy();
	TextView loginError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		session.session1(getApplicationContext());
		final EditText username = (EditText) findViewById(R.id.loginUsername);
		final EditText password = (EditText) findViewById(R.id.loginPassword);
		loginError = (TextView) findViewById(R.id.login_error);
		Button btnLogin = (Button) findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = username.getText().toString();
				String pass = password.getText().toString();
				if (name.equals("") || pass.equals("")) {
					loginError.setText("Enter user name and password");
				} else {
					new LoginTask().execute(name, pass);
				}
			}
		});
	}

	private class LoginTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			JSONObject user = new JSONObject();
			JSONObject body = new JSONObject();
			try {
				user.put("username", params[0]);
				user.put("password", params[1]);
				body.put("login", user);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return new JSONParser().getJSONFromUrl("http://backend.example/Service.svc/Login", body);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result == null) {
				loginError.setText("Please check Internet Connectivity");
				return;
			}
			try {
				// {"d": user id} for a known pair, {"d": "Invalid"} otherwise
				String userId = new JSONObject(result).getString("d");
				if (userId.equals("Invalid")) {
					loginError.setText("Incorrect username or password");
				} else {
					session.createLoginSession(userId);
					session.checkLogin();
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				loginError.setText("Error");
			}
		}
	}
}
