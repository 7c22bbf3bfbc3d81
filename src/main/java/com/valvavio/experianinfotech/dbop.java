/*
 * Database helper that, when the database is first created, makes a "contacts" table with two text
 * columns and fills it with a fixed list of names, each tagged "inb". The same onCreate then makes
 * folders under external storage and under the app's external files directory, and, if storage is
 * mounted, writes bundled drawable images as PNG files into a Gujarati folder and a Hindi folder.
 * onUpgrade drops the table and calls onCreate again, so the rows, folders and images are all
 * produced again. The Context given to the constructor is kept in ctx and is used for resources,
 * storage paths and the session1 call made during onCreate.
 */
package com.valvavio.experianinfotech;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class dbop extends SQLiteOpenHelper
{
	/**
	 * Set in the constructor; the framework calls onCreate only when the database is first opened,
	 * so ctx is set by then.
	 */
	Context ctx;
	Sessionmy session = new Sessionmy();
	/**
	 * The caller's name and version go straight to SQLiteOpenHelper; a version above the stored
	 * one makes the framework call onUpgrade.
	 */
	public dbop(Context context, String name, SQLiteDatabase.CursorFactory factory,int version)
	{
		super(context, name, factory, version);
		ctx = context;   
	}
	private static final String DATABASE_TABLE = "contacts";
	private static final int DATABASE_VERSION = 2;
	/**
	 * These column names must match those in DATABASE_CREATE, since inserts refer to the columns
	 * by these keys.
	 */
	public static final String KEY_NAME = "name1";
	public static final String KEY_WHERE = "whe";
	private static final String TAG = "DBAdapter";
	private static final String DATABASE_NAME = "MyDB";
	/**
	 * There is no key or unique constraint, so the table itself would accept a name twice;
	 * onUpgrade drops it before seeding again, so the list appears once.
	 */
	private static final String DATABASE_CREATE =
			"create table contacts (name1 text , whe text);";

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Only SQLException is caught here; any other exception from the session call or the
		// folder steps leaves onCreate and reaches whoever opened the database.
		try
		{
			// If this throws SQLException, the seeding and folder creation below are skipped, but
			// the image copy after the try block still runs.
			db.execSQL(DATABASE_CREATE);


			String[] values = { "Shri Aayariy Uvajjhae Sutra", "Kshama Yachna", "Shri Abbhuthio Sutra", "Shri Addhaijesu Sutra", "Shri Annatth Sutra","Shri Arihant Cheiyanam Sutra","Shri Bhagvanham Sutra","Shri Bhavan Devta Stuti Sutra", "Shri Chaukkasay Sutra","Shri Devasiy Padikkamane Thaum Sutra","Shri Ichchhakar Sutra","Shri Jankinchi Sutra","Shri Javant Kevi Sahu Sutra","Shri Javanti Cheiyaim Sutra","Shri Karemi Bhante Sutra","Shri Khamasaman Sutra","Shri Kshetra Devta Stuti Sutra","Shri Namorhat Sutra","Shri Navkar Mantra Sutra","Shri Pahele Pranatipat Sutra","Shri Panchindiy Sutra","Shri Saatlakh Sutra","Shri Samaiya Vay Jutto Sutra","Shri Shrut Devta Stuti Sutra","Shri Tassa Uttari Sutra","Shri Varkanak  Sutra","Shri Veyavachcha Garanam Sutra","Shri Vishal Lochan Sutra"};
			session.session1(ctx);
			int j;
			// j is the array length, 28 here, so the loop inserts 28 rows.
			j=values.length;
			int i=0;
			System.out.println(j);
			// seed the table with every sutra name
			ContentValues initialValues = new ContentValues();
			for(i=0;i<j;i++)
			{
				initialValues.put(KEY_NAME,values[i]);
				initialValues.put(KEY_WHERE,"inb");		
				Log.d("hello", "data changed");
				// The nullColumnHack argument matters only for an empty row, which never occurs
				// here since both columns are always set.
				db.insert(DATABASE_TABLE, KEY_NAME, initialValues);
			}
			
			// Two trees are built: one under the public external storage root and one under the
			// app-specific directory from getExternalFilesDir.
			final File folder = new File(Environment.getExternalStorageDirectory()+"/Jain Sutrarth");
			File file = ctx.getExternalFilesDir(null);
			boolean success = true;
			File mypath=new File(file,"/Sutrarthapp");
			// mkdirs also creates missing parents and its result is not checked; the public
			// folders instead use mkdir, which creates only the last path segment.
			mypath.mkdirs();
			// success stays true when the folder already exists, so only a failed mkdir is logged
			// as not created.
			if (!folder.exists()) {
			    success = folder.mkdir();
			}

			if (success) {
			    Log.d("file created", "folder created");
			} else {
			    Log.d("file not created", "folder not created");
			}

			// mkdir needs the parent "/Jain Sutrarth", so this must run after the folder above is
			// made.
			final File folder1 = new File(Environment.getExternalStorageDirectory()+"/Jain Sutrarth/Sutrarth");
			boolean success1 = true;
			File mypath1=new File(file,"/Sutrarthapp/Songs");
			mypath1.mkdirs();
			if (!folder1.exists()) {
			    success1 = folder1.mkdir();
			}

			if (success1) {
			    Log.d("file created 1", "folder created 1");
			} else {
			    Log.d("file not created 1", "folder not created 1");
			}

			final File folder2 = new File(Environment.getExternalStorageDirectory()+"/Jain Sutrarth/Images");
			// Both are children of folder2, so they are created only after folder2 below.
			final File folder6 = new File(Environment.getExternalStorageDirectory()+"/Jain Sutrarth/Images/Gujrati Suvakya");
			final File folder25 = new File(Environment.getExternalStorageDirectory()+"/Jain Sutrarth/Images/Hindi Suvakya");
			boolean success2 = true;
			File mypath2=new File(file,"/Sutrarthapp/Images");
			mypath2.mkdirs();
			if (!folder2.exists()) {
			    success2 = folder2.mkdir();
			}

			if (success2) {
			    Log.d("file created 2", "folder created 2");
			} else {
			    Log.d("file not created", "folder not created 2");
			}
			boolean success7 = true;
			if (!folder6.exists()) {
			    success7 = folder6.mkdir();
			}

			if (success7) {
			    Log.d("file created 2", "folder created 2");
			} else {
			    Log.d("file not created", "folder not created 2");
			}
			boolean success25 = true;
			if (!folder25.exists()) {
			    success25 = folder25.mkdir();
			}

			if (success25) {
			    Log.d("file created 2", "folder created 2");
			} else {
			    Log.d("file not created", "folder not created 2");
			}

		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}

		// copy the bundled suvakya images to external storage
		if(isSdPresent())
		{
			BitmapFactory.Options bmOptions;
			bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 1;
			// File.separator plus the leading slash gives a doubled separator, which java.io.File
			// collapses when it normalises the path.
			String extStorageDirectory =Environment.getExternalStorageDirectory()+ File.separator
					+ "/Jain Sutrarth/Images/Gujrati Suvakya/";
			String extStorageDirectory1 =Environment.getExternalStorageDirectory()+ File.separator
					+ "/Jain Sutrarth/Images/Hindi Suvakya/";
			// These directories are the ones made in the try block; if one is missing,
			// FileOutputStream throws FileNotFoundException, which is caught, and that image is
			// skipped.
			File wallpaperDirectory = new File(extStorageDirectory);
			File wallpaperDirectory1 = new File(extStorageDirectory1);
			// Each block decodes one drawable, writes it as PNG, then flushes and closes; each has
			// its own try, so one failed image does not stop the next.
			Bitmap bbicon = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya001);
			File file = new File(wallpaperDirectory, "gujarati_suvakya001" + ".png");
			try
			{
			    OutputStream outStream = new FileOutputStream(file);
			    // PNG is lossless, so the quality value 100 has no effect on the output.
			    bbicon.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			    outStream.flush();
			    outStream.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibon = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya002);
			File fil = new File(wallpaperDirectory, "gujarati_suvakya002" + ".png");
			try
			{
			    OutputStream outStream1 = new FileOutputStream(fil);
			    bibon.compress(Bitmap.CompressFormat.PNG, 100, outStream1);
			    outStream1.flush();
			    outStream1.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibone = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya003);
			File fil1 = new File(wallpaperDirectory, "gujarati_suvakya003" + ".png");
			try
			{
			    OutputStream outStream2 = new FileOutputStream(fil1);
			    bibone.compress(Bitmap.CompressFormat.PNG, 100, outStream2);
			    outStream2.flush();
			    outStream2.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibtwo = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya004);
			File fil2 = new File(wallpaperDirectory, "gujarati_suvakya004" + ".png");
			try
			{
			    OutputStream outStream3 = new FileOutputStream(fil2);
			    bibtwo.compress(Bitmap.CompressFormat.PNG, 100, outStream3);
			    outStream3.flush();
			    outStream3.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibthree = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya005);
			// Declared outside the try, unlike the other streams, but used the same way inside it.
			OutputStream outStream4 = null;
			File fil3 = new File(wallpaperDirectory, "gujarati_suvakya005" + ".png");
			try
			{
			    outStream4 = new FileOutputStream(fil3);
			    bibthree.compress(Bitmap.CompressFormat.PNG, 100, outStream4);
			    outStream4.flush();
			    outStream4.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibfour = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya006);
			File fil4 = new File(wallpaperDirectory, "gujarati_suvakya006" + ".png");
			try
			{
			    OutputStream outStream5 = new FileOutputStream(fil4);
			    bibfour.compress(Bitmap.CompressFormat.PNG, 100, outStream5);
			    outStream5.flush();
			    outStream5.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibfive = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya007);
			File fil5 = new File(wallpaperDirectory, "gujarati_suvakya007" + ".png");
			try
			{
			    OutputStream outStream6 = new FileOutputStream(fil5);
			    bibfive.compress(Bitmap.CompressFormat.PNG, 100, outStream6);
			    outStream6.flush();
			    outStream6.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibsix = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya008);
			File fil6 = new File(wallpaperDirectory, "gujarati_suvakya008" + ".png");
			try
			{
			    OutputStream outStream7 = new FileOutputStream(fil6);
			    bibsix.compress(Bitmap.CompressFormat.PNG, 100, outStream7);
			    outStream7.flush();
			    outStream7.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibseven = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya009);
			File fil7 = new File(wallpaperDirectory, "gujarati_suvakya009" + ".png");
			try
			{
			    OutputStream outStream8 = new FileOutputStream(fil7);
			    bibseven.compress(Bitmap.CompressFormat.PNG, 100, outStream8);
			    outStream8.flush();
			    outStream8.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibeight = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya010);
			// From here the file names carry a four-digit suffix: resource gujarati_suvakya010 is
			// saved as gujarati_suvakya0010.png and 011 as 0011.png; readers must look for these
			// file names.
			File fil8 = new File(wallpaperDirectory, "gujarati_suvakya0010" + ".png");
			try
			{
			    OutputStream outStream9 = new FileOutputStream(fil8);
			    bibeight.compress(Bitmap.CompressFormat.PNG, 100, outStream9);
			    outStream9.flush();
			    outStream9.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibnine = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya011);
			File fil9 = new File(wallpaperDirectory, "gujarati_suvakya0011" + ".png");
			try
			{
			    OutputStream outStream10 = new FileOutputStream(fil9);
			    bibnine.compress(Bitmap.CompressFormat.PNG, 100, outStream10);
			    outStream10.flush();
			    outStream10.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			// From 0012 on, the resource names use the same four-digit suffix as the file names.
			Bitmap bibten = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya0012);
			File fil10 = new File(wallpaperDirectory, "gujarati_suvakya0012" + ".png");
			try
			{
			    OutputStream outStream11 = new FileOutputStream(fil10);
			    bibten.compress(Bitmap.CompressFormat.PNG, 100, outStream11);
			    outStream11.flush();
			    outStream11.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap biboneone = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya0013);
			File fil11 = new File(wallpaperDirectory, "gujarati_suvakya0013" + ".png");
			try
			{
			    OutputStream outStream12 = new FileOutputStream(fil11);
			    biboneone.compress(Bitmap.CompressFormat.PNG, 100, outStream12);
			    outStream12.flush();
			    outStream12.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibonetwo = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya0014);
			File fil12 = new File(wallpaperDirectory, "gujarati_suvakya0014" + ".png");
			try
			{
			    OutputStream outStream13 = new FileOutputStream(fil12);
			    bibonetwo.compress(Bitmap.CompressFormat.PNG, 100, outStream13);
			    outStream13.flush();
			    outStream13.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bibonethree = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.gujarati_suvakya0015);
			File fil13 = new File(wallpaperDirectory, "gujarati_suvakya0015" + ".png");
			try
			{
			    OutputStream outStream14 = new FileOutputStream(fil13);
			    bibonethree.compress(Bitmap.CompressFormat.PNG, 100, outStream14);
			    outStream14.flush();
			    outStream14.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			// The four Hindi images go to the second directory, wallpaperDirectory1, the same way.
			Bitmap bh2eoe = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.suvakya_hindi_001);
			File h2e = new File(wallpaperDirectory1, "suvakya_hindi_001" + ".png");
			try
			{
			    OutputStream h2out = new FileOutputStream(h2e);
			    bh2eoe.compress(Bitmap.CompressFormat.PNG, 100, h2out);
			    h2out.flush();
			    h2out.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bh2et = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.suvakya_hindi_002);
			File h2e1 = new File(wallpaperDirectory1, "suvakya_hindi_002" + ".png");
			try
			{
			    OutputStream h2out1 = new FileOutputStream(h2e1);
			    bh2et.compress(Bitmap.CompressFormat.PNG, 100, h2out1);
			    h2out1.flush();
			    h2out1.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bh2et1 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.suvakya_hindi_003);
			File h2e2 = new File(wallpaperDirectory1, "suvakya_hindi_003" + ".png");
			try
			{
			    OutputStream h2out2 = new FileOutputStream(h2e2);
			    bh2et1.compress(Bitmap.CompressFormat.PNG, 100, h2out2);
			    h2out2.flush();
			    h2out2.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
			Bitmap bh2et2 = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.suvakya_hindi_004);
			File h2e3 = new File(wallpaperDirectory1, "suvakya_hindi_004" + ".png");
			try
			{
			    OutputStream h2out3 = new FileOutputStream(h2e3);
			    bh2et2.compress(Bitmap.CompressFormat.PNG, 100, h2out3);
			    h2out3.flush();
			    h2out3.close();
			}
			catch (FileNotFoundException e)
			{
			    e.printStackTrace();
			}
			catch (IOException e)
			{
			    e.printStackTrace();
			}
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion)
	{
		
		Log.w("TaskDBAdapter", "Upgrading from version " + _oldVersion
					+ " to " + _newVersion + ", which will destroy all old data");
		// Dropping the table loses all rows; onCreate then seeds it again and rewrites the images,
		// and FileOutputStream truncates any PNG already there.
		_db.execSQL("DROP TABLE IF EXISTS contacts");
		onCreate(_db);
	}

	/**
	 * True only for MEDIA_MOUNTED, so read-only media and unmounted or missing storage give false.
	 */
	public boolean isSdPresent()
	{

		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	}
	private String saveToSDCard(int resourceID, String finalName)
	{
		StringBuffer createdFile = new StringBuffer();
		ctx.getResources();

		Bitmap resourceImage = BitmapFactory.decodeResource(ctx.getResources(), resourceID);

		// The path is the external storage root joined with finalName.
		String dir = Environment.getExternalStorageDirectory() + File.separator + finalName;
		File wallpaperDirectory = new File(dir);
		wallpaperDirectory.mkdirs();

		// The whole image is compressed into memory first, so the file gets it in one write call.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		resourceImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);

		byte imageInByte[] = bytes.toByteArray();

		try
		{
			OutputStream filoutputStream = new FileOutputStream(dir);
			filoutputStream.write(imageInByte);
			filoutputStream.flush();
			filoutputStream.close();
		}
		catch (IOException e){}

		return createdFile.toString();
	}



}
