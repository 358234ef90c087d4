/*
 * Bitmap file helpers: decode a file reduced by a power of two for a target size, and write a
 * bitmap as a JPEG at quality 90.
 */
package com.fenvedex.code.smooth.camera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * Decodes the file with the largest power-of-two inSampleSize that keeps both sides at least
	 * the requested size; null when nothing can be decoded there.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size, allocating no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// Example: 4000 by 3000 for 1000 by 700 doubles to 2, then 4, and stops since 500 is under
		// 1000. An undecodable file leaves outWidth at -1, so the size stays 1.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes the bitmap to path as a JPEG.
	 */
	public static void saveBitmapToFile(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			// Write failures are only printed; the caller is not told.
			e.printStackTrace();
		}
	}
}
