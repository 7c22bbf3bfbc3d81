/*
 * Wraps the SQLite database login.db, reached through a dbop helper, for a LOGIN table of user
 * names and passwords and a contacts table keyed by name1. open() for writing or read() for
 * reading must be called first, since every query goes through the db field they set. close() then
 * ends the session. The contacts methods delete by name, list all names and look up a name's whe
 * value.
 */
package com.valvavio.experianinfotech;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class LoginDataBaseAdapter 
{

	static final String DATABASE_NAME = "login.db";

	/**
	 * Read once, in the constructor, as the version passed to the helper.
	 */
	int DATABASE_VERSION=7;
	public static final int NAME_COLUMN = 1;

	// Variable to hold the database instance
	public SQLiteDatabase db;
	// Context of the application using the database.
	private final Context context;
	// Database open/upgrade helper
private dbop dbHelper;

	public  LoginDataBaseAdapter(Context _context) 
	{
		context = _context;
		dbHelper = new dbop(context, DATABASE_NAME, 
				null, DATABASE_VERSION);
	}
	public  LoginDataBaseAdapter open() throws SQLException 
	{
		// Both open and read replace db and return this, so calls chain, e.g. new
		// LoginDataBaseAdapter(ctx).open().
		db = dbHelper.getWritableDatabase();
		return this;
	}
	
	
	
	public  LoginDataBaseAdapter read() throws SQLException 
	{
		db = dbHelper.getReadableDatabase();
		return this;
	}

	public void close() 
	{
		// Requires open or read to have run first, as db is only assigned there.
		db.close();
	}

	public  SQLiteDatabase getDatabaseInstance()
	{
		return db;
	}

	public void insertEntry(String userName,String password)
	{
		ContentValues newValues = new ContentValues();
		// Assign values for each row.
		newValues.put("USERNAME", userName);
		newValues.put("PASSWORD",password);

		// Insert the row into your table
		db.insert("LOGIN", null, newValues);
	}
	public int deleteEntry(String name)
	{
		String where="name1=?";
		// Returns how many rows matched, 0 when no contact has that name.
		int numberOFEntriesDeleted= db.delete("contacts", where, new String[]{name}) ;
		return numberOFEntriesDeleted;
	}

	
	public String[] getlis()
	{
		Cursor cursor = db.rawQuery("select name1 from contacts", null);

		// Sized to the row count before reading, giving one slot per name in cursor order.
		String[] ss = new String[cursor.getCount()] ;
		String[] st1 = new String[10] ;
		try
		{
		Log.d("hello","inside getlis");
		Log.d("hello","after getlis");
		Log.d("hello","after cursor");
		if ( cursor.getCount()  >= 1) {
			Log.d("hello","before moveto");
			cursor.moveToFirst();
			Log.d("hello","after moveto");
			Log.d("hello","for");
			for(int i = 0 ; i<cursor.getCount() ; i++)
			{
				String sq = cursor.getString( 0 );
				
				ss[i]=sq;
				
				cursor.moveToNext();
			}
			cursor.close();
			return ss ;
		} else 
		{
			cursor.close();
			Log.d("hello","inside getlis if");
			// empty table
			 ss = new String[]{"Not Exists"};
			return ss;
		}   
		}
		catch(Exception e)
		{
			cursor.close();
			System.out.println(e);
		}
		Log.d("hello","before return");
		// Reached only when reading throws: the cursor has been closed, and an array of ten null
		// slots is returned.
		return st1;

		}

	
	public String searchEntry(String name)
    {
        Cursor cursor;
        String s;

        cursor=db.rawQuery("select whe from contacts where name1=?",new String[] {name});
        // With no matching row the fixed value sdcard is returned; otherwise the whe of the first
        // matching row is returned.
        if(cursor.getCount()==0)
        {
             s= new String("sdcard");
        }
        else
        {
            cursor.moveToFirst();
            Log.d("cursor fing",cursor.getString(0));
            s=cursor.getString(0);
        }
        cursor.close();
        return s;
	}
	
	
}
