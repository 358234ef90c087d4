/*
 * Writes a solid-colour bitmap of the given size as a JPEG into a folder under the external
 * storage root, creating the folder, and returns the file's absolute path for use as a picked or
 * saved picture.
 */
package com.fenvedex.code.smooth.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import com.fenvedex.code.smooth.camera.util.BitmapUtil;

import java.io.File;

/** Writes the JPEGs that the tests pick, decorate and browse. */
class Photos {

	static String write(String folder, String name, int width, int height, int color) {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		String path = new File(dir, name).getAbsolutePath();
		BitmapUtil.saveBitmapToFile(bitmap, path);
		return path;
	}
}
