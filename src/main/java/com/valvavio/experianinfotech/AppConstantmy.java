package com.valvavio.experianinfotech;

import java.util.Arrays;
import java.util.List;

/**
 * Same settings as AppConstant, but with four columns instead of three.
 */
public class AppConstantmy {

	// No of columns in Grid View
	public static  final int NUM_OF_COLUMNS = 4;
	
	// Gridview image padding
	public static  final int GRID_PADDING = 8; // in dp
	

	
	// Supported file extensions
	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");
}
