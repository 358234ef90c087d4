/*
 * Feeds a Gallery from a typed array resource of drawables: the array is read once in the
 * constructor, each position stands for itself as item and id, and every view is a fresh ImageView
 * sized for a Gallery row.
 */
package com.fenvedex.code.smooth.camera.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One item per drawable of a typed array, in the array's order.
 */
public class DrawableArrayAdapter extends BaseAdapter {

	Context mContext;
	TypedArray icons;

	public DrawableArrayAdapter(Context context, int arrayRes) {
		mContext = context;
		icons = context.getResources().obtainTypedArray(arrayRes);
	}

	@Override
	public int getCount() {
		return icons.length();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call loads the drawable again.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageDrawable(icons.getDrawable(position));
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}
}
