package com.valvavio.experianinfotech;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The grid of the image update: each cell loads its image from the server through Universal
 * Image Loader, with the options that suvakyacategorydetails builds.
 */
public class GridViewImageAdaptermy extends GridViewImageAdapter {

	public GridViewImageAdaptermy(Activity activity, ArrayList<String> addresses, int imageWidth, String group) {
		super(activity, addresses, imageWidth, group);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = cell(convertView);
		ImageLoader.getInstance().displayImage(_filePaths.get(position), imageView,
				((suvakyacategorydetails) _activity).options);
		return imageView;
	}
}
