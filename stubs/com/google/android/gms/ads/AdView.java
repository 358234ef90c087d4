package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's banner: an empty view that asks no server and so never
 * shows an ad, and takes no room.
 */
public class AdView extends View {

	String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Does nothing, unlike the SDK, whose loadAd starts fetching an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}
}
