package com.valvavio.experianinfotech;

import java.util.Arrays;
import java.util.List;

/**
 * Grid layout settings; GridViewActivity reads NUM_OF_COLUMNS and GRID_PADDING to size its
 * columns.
 */
public class AppConstant {

	// No of columns in Grid View
	public static  final int NUM_OF_COLUMNS = 3;
	
	// Gridview image padding
	public static  final int GRID_PADDING = 8; // in dp
	
	public static  final String PHOTO_ALBUM ="/Jain Sutrarth/Songs";

	
	// Supported file extensions
	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");
}
