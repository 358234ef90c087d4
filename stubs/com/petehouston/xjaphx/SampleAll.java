package com.petehouston.xjaphx;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the image effects library, which no registry here serves: each effect is worked
 * out on every pixel of a new bitmap.
 */
public class SampleAll {

	/** The effects, in the order of their numbers. */
	public static final String[] NAMES = { "Grey", "Sepia", "Invert" };

	public static Bitmap apply(int position, Bitmap source) {
		int width = source.getWidth(), height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i], r = Color.red(p), g = Color.green(p), b = Color.blue(p);
			int grey = (r * 30 + g * 59 + b * 11) / 100;
			if (position == 0) {
				r = g = b = grey;
			} else if (position == 1) {
				r = Math.min(255, grey + 40);
				g = Math.min(255, grey + 20);
				b = grey;
			} else {
				r = 255 - r;
				g = 255 - g;
				b = 255 - b;
			}
			pixels[i] = Color.argb(Color.alpha(p), r, g, b);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
