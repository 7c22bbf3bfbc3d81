package com.valvavio.experianinfotech;

import android.content.Context;
import android.graphics.Point;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Screen width for the grids, and the image files of one folder under the Images folder that
 * dbop makes.
 */
public class Utils {

	/** dbop's Images folder. */
	static File imagesFolder() {
		return new File(Environment.getExternalStorageDirectory() + "/Jain Sutrarth/Images");
	}

	protected Context _context;
	private String name;

	public Utils(Context context) {
		this._context = context;
	}

	public Utils(String name) {
		this.name = name;
	}

	/**
	 * The files of the folder whose extension is in AppConstant.FILE_EXTN, sorted by name so that
	 * a position means the same image on every screen.
	 */
	public ArrayList<String> getFilePaths() {
		ArrayList<String> filePaths = new ArrayList<String>();
		File[] listFiles = new File(imagesFolder(), name).listFiles();
		if (listFiles != null) {
			Arrays.sort(listFiles);
			for (File file : listFiles) {
				if (isSupportedFile(file.getAbsolutePath(), AppConstant.FILE_EXTN)) {
					filePaths.add(file.getAbsolutePath());
				}
			}
		}
		return filePaths;
	}

	static boolean isSupportedFile(String filePath, List<String> extensions) {
		String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
		return extensions.contains(ext.toLowerCase(Locale.getDefault()));
	}

	public int getScreenWidth() {
		WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
		Point point = new Point();
		wm.getDefaultDisplay().getSize(point);
		return point.x;
	}
}
