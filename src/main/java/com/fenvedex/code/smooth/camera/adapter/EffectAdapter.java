/*
 * Lists SampleAll.NAMES for a gallery: the item at a position is that name and the id is the
 * position, so a click's position picks the effect in that same order.
 */
package com.fenvedex.code.smooth.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.petehouston.xjaphx.SampleAll;

/**
 * One item per effect of SampleAll, in its order, showing the effect's name.
 */
public class EffectAdapter extends BaseAdapter {

	Context mContext;

	public EffectAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return SampleAll.NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		return SampleAll.NAMES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView on each call, padded 24 pixels on every side.
		TextView textView = new TextView(mContext);
		textView.setText(SampleAll.NAMES[position]);
		textView.setPadding(24, 24, 24, 24);
		return textView;
	}
}
