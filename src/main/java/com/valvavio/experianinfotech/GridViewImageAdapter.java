package com.valvavio.experianinfotech;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One square cell per image file; a tap opens the image full screen.
 */
public class GridViewImageAdapter extends BaseAdapter {

	protected Activity _activity;
	protected ArrayList<String> _filePaths;
	protected int imageWidth;
	private String name;

	public GridViewImageAdapter(Activity activity, ArrayList<String> filePaths, int imageWidth, String name) {
		this._activity = activity;
		this._filePaths = filePaths;
		this.imageWidth = imageWidth;
		this.name = name;
	}

	@Override
	public int getCount() {
		return _filePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return _filePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** A square ImageView of the column's width, reused when the grid hands one back. */
	protected ImageView cell(View convertView) {
		ImageView imageView = convertView == null ? new ImageView(_activity) : (ImageView) convertView;
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new GridView.LayoutParams(imageWidth, imageWidth));
		return imageView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = cell(convertView);
		imageView.setImageBitmap(decodeFile(_filePaths.get(position), imageWidth));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(_activity, FullScreenViewActivity.class);
				i.putExtra("n", name);
				i.putExtra("position", position);
				_activity.startActivity(i);
			}
		});
		return imageView;
	}

	/** Decodes the file scaled down by powers of two to about the given width. */
	static Bitmap decodeFile(String filePath, int width) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, o);
		int scale = 1;
		while (width > 0 && o.outWidth / scale / 2 >= width) {
			scale *= 2;
		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		return BitmapFactory.decodeFile(filePath, o2);
	}
}
