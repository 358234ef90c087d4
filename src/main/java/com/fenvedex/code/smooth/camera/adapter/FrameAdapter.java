/*
 * Frame pictures: a DrawableArrayAdapter over R.array.frame_image.
 */
package com.fenvedex.code.smooth.camera.adapter;

import android.content.Context;

import com.fenvedex.code.smooth.camera.R;

public class FrameAdapter extends DrawableArrayAdapter {

	public FrameAdapter(Context context) {
		super(context, R.array.frame_image);
	}
}
