/*
 * Shows the finished picture from the path in the extra "final" and routes its three clicks: the
 * picture opens a FullImageDialog on the same path, Share sends a file Uri of it as image/jpeg
 * through a chooser, and Gallery starts AppGalleryActivity.
 */
package com.fenvedex.code.smooth.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved picture (the extra "final", a file path): tapping it opens it full size, Share
 * sends it to another app, Gallery opens every saved picture.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	String mPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		// A missing extra leaves mPath null, and new File(null) throws.
		mPath = getIntent().getStringExtra("final");
		ImageView image = findViewById(R.id.share_image);
		image.setImageURI(Uri.fromFile(new File(mPath)));
		image.setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.btn_app_gallery).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_image:
			new FullImageDialog(this, mPath).show();
			break;
		case R.id.btn_share:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
			// The chooser asks for the receiving app every time.
			startActivity(Intent.createChooser(share, "Share"));
			break;
		case R.id.btn_app_gallery:
			startActivity(new Intent(this, AppGalleryActivity.class));
			break;
		}
	}
}
