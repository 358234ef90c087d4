/*
 * Builds the File for a named folder under the external storage root, without creating it.
 */
package com.fenvedex.code.smooth.camera.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

	/**
	 * The folder of that name on external storage, where DecorateActivity saves its pictures.
	 */
	public static File getOutputFolderName(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}
}
