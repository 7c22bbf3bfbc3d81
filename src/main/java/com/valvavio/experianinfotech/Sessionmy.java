/*
 * Keeps a login flag and a user id in the private "Session" shared preferences and sends the user
 * to the login or update screen based on that flag. session1 must run first: it sets the context,
 * preferences and editor that every other method uses, and without it they hit null fields.
 * createLoginSession writes the state, logoutUser wipes it, and the check methods read it back.
 */
package com.valvavio.experianinfotech;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class Sessionmy {
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;

	int PRIVATE_MODE = 0;

	private static final String PREF_NAME = "Session";
	private static final String IS_LOGIN = "IsLoggedIn";
	public static final String KEY_NAME = "userid";
	public static final String KEY_EMAIL = "email";

	public void session1(Context context) {
		// Session Manager Class
		// Context
		this._context = context;
		// Shared pref mode
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Sets the flag and the id together and commits them synchronously, so a check made right
	 * afterwards already sees the user as logged in.
	 */
	public void createLoginSession(String name) {
		// Putting in pf
		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_NAME, name);
		editor.commit();

	}

	public void checkLogin() {
		if (!this.isLoggedIn()) {
			Intent i = new Intent(_context, login.class);
			// NEW_TASK lets the screen start even when the stored context is not an Activity;
			// CLEAR_TOP drops any screens above an existing instance of the target.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);
		} else {
			Intent i = new Intent(_context, updatelist.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);

		}

	}

	/**
	 * Gives the same answer as isLoggedIn, boxed as a Boolean.
	 */
	public Boolean checkmyLogin() {
		Boolean login = true;
		if (!this.isLoggedIn()) {
			login = false;
			return login;

		} else {
			login = true;
		}
		return login;
	}

	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();
		// user name
		user.put(KEY_NAME, pref.getString(KEY_NAME, null));

		// user email id
		user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));

		// return user
		return user;
	}
	/**
	 * Clearing the editor removes every key in the file, IsLoggedIn included, so isLoggedIn reads
	 * false afterwards.
	 */
	public void logoutUser() {
		editor.clear();
		editor.commit();
		Intent i = new Intent(_context, login.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_context.startActivity(i);
	}
	/**
	 * Returns the text "false", not null, when no id is stored, so callers must compare against
	 * that string.
	 */
	public String getuserid() {
		return pref.getString(KEY_NAME, "false");
	}
	public boolean isLoggedIn() {
		return pref.getBoolean(IS_LOGIN, false);
	}
	public Boolean checkLogin1() {
		boolean login = true;
		if (!this.isLoggedIn()) {
			login = false;
		}
		else{
			login = true;
		}
		return login;
	}
}
