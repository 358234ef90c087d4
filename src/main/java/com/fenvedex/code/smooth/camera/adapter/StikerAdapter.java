/*
 * Sticker pictures: a DrawableArrayAdapter over R.array.stiker_image.
 */
package com.fenvedex.code.smooth.camera.adapter;

import android.content.Context;

import com.fenvedex.code.smooth.camera.R;

public class StikerAdapter extends DrawableArrayAdapter {

	public StikerAdapter(Context context) {
		super(context, R.array.stiker_image);
	}
}
