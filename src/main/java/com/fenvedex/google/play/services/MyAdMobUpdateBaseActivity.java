/*
 * Adds ads to a screen through the Google Mobile Ads classes: adMobAdd creates the banner and the
 * full-page ad and starts their loads, and showFullPage shows the full-page ad only once it has
 * loaded.
 */
package com.fenvedex.google.play.services;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the screens: a banner ad in a layout of the screen and a full-screen ad shown on
 * request.
 */
public class MyAdMobUpdateBaseActivity extends Activity {

	public AdView myBanner;
	InterstitialAd myFullPage;

	/**
	 * Makes the banner of the ad unit bannerIdRes and loads the full-screen ad of fullScreenIdRes.
	 * showFullPageNow shows the full-screen ad at once if it is loaded, showBanner puts the banner
	 * into the RelativeLayout bannerLayoutId and loads it, bannerOnTop puts it at that layout's
	 * top rather than its bottom.
	 */
	public void adMobAdd(int bannerIdRes, int bannerLayoutId, int fullScreenIdRes,
			boolean showFullPageNow, boolean showBanner, boolean bannerOnTop) {
		// One request is shared by the banner and full-page loads.
		AdRequest request = new AdRequest.Builder().build();
		myBanner = new AdView(this);
		myBanner.setAdUnitId(getString(bannerIdRes));
		if (showBanner) {
			// The layout is looked up in the current content view, so setContentView must come
			// first.
			RelativeLayout bannerLayout = findViewById(bannerLayoutId);
			bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL
					| (bannerOnTop ? Gravity.TOP : Gravity.BOTTOM));
			bannerLayout.addView(myBanner);
			myBanner.loadAd(request);
		}
		myFullPage = new InterstitialAd(this);
		myFullPage.setAdUnitId(getString(fullScreenIdRes));
		myFullPage.loadAd(request);
		if (showFullPageNow) {
			showFullPage();
		}
	}

	public void showFullPage() {
		// Does nothing before adMobAdd has run or while the ad is still loading.
		if (myFullPage != null && myFullPage.isLoaded()) {
			myFullPage.show();
		}
	}
}
