/*
 * Holds the Context given at construction and nothing more.
 */
package com.fenvedex.code.smooth.camera.util;

import android.content.Context;

public class MyUtilities {

	Context mContext;

	public MyUtilities(Context context) {
		mContext = context;
	}
}
