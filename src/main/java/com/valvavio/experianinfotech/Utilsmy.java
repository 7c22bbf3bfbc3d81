package com.valvavio.experianinfotech;

import android.content.Context;

import java.util.ArrayList;

/**
 * Like Utils, for the image addresses that the server lists.
 */
public class Utilsmy extends Utils {

	private ArrayList<String> addresses;

	public Utilsmy(Context context) {
		super(context);
	}

	public Utilsmy(Context context, ArrayList<String> addresses) {
		super(context);
		this.addresses = addresses;
	}

	/**
	 * The addresses whose extension is in AppConstantmy.FILE_EXTN.
	 */
	@Override
	public ArrayList<String> getFilePaths() {
		ArrayList<String> filePaths = new ArrayList<String>();
		for (String address : addresses) {
			if (isSupportedFile(address, AppConstantmy.FILE_EXTN)) {
				filePaths.add(address);
			}
		}
		return filePaths;
	}
}
