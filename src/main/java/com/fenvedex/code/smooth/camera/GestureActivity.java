/*
 * Lets a picked photo be placed before decorating. GestureView fits the decoded photo centred once
 * its own size is known, then changes one SwapImage matrix on each drag or pinch and redraws. Done
 * renders the view into a bitmap of the view's size, saves it as a JPEG in a folder under the
 * public Pictures directory and starts DecorateActivity with that path as its data.
 */
package com.fenvedex.code.smooth.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvedex.code.smooth.camera.util.BitmapUtil;
import com.telsaria.crop.SwapImage;

import java.io.File;

/**
 * Places the picked photo (the intent data, a file: Uri): one finger drags it, two pinch it. Done
 * saves the view as it stands to a JPEG and opens DecorateActivity with that file's plain path.
 */
public class GestureActivity extends Activity implements View.OnClickListener {

	GestureView mGestureView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesture_activity);
		Display display = getWindowManager().getDefaultDisplay();
		// The sample size keeps both sides at least the display's, so a photo smaller than the
		// screen is decoded at full size.
		mGestureView = new GestureView(this, BitmapUtil.decodeSampledBitmapFromFile(
				getIntent().getData().getPath(), display.getWidth(), display.getHeight()));
		((FrameLayout) findViewById(R.id.gesture_layout)).addView(mGestureView);
		findViewById(R.id.btn_gesture_done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The view must be laid out by now, since a zero width or height makes createBitmap throw.
		Bitmap placed = Bitmap.createBitmap(mGestureView.getWidth(), mGestureView.getHeight(),
				Bitmap.Config.ARGB_8888);
		mGestureView.draw(new Canvas(placed));
		File folder = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), ImagePickActivity.New_Folder);
		folder.mkdirs();
		// Two saves in the same millisecond write the same file.
		String path = new File(folder, "Placed_" + System.currentTimeMillis() + ".jpg")
				.getAbsolutePath();
		BitmapUtil.saveBitmapToFile(placed, path);
		Intent intent = new Intent(this, DecorateActivity.class);
		// A plain path parses to a Uri with no scheme, whose getPath gives the path back
		// unchanged.
		intent.setData(Uri.parse(path));
		startActivity(intent);
	}

	/**
	 * Shows the photo as a SwapImage whose bound is the photo fitted inside the view and centred.
	 */
	static class GestureView extends View {

		Bitmap mPhoto;
		SwapImage mSwapImage;
		float lastX, lastY, lastDistance;

		GestureView(Context context, Bitmap photo) {
			super(context);
			mPhoto = photo;
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Example: a 60 by 40 photo in a 480 by 800 view gives min(8, 20) = 8, so a 480 by 320
			// bound running from y 240 to 560.
			float scale = Math.min((float) w / mPhoto.getWidth(), (float) h / mPhoto.getHeight());
			float width = mPhoto.getWidth() * scale, height = mPhoto.getHeight() * scale;
			mSwapImage = new SwapImage(mPhoto, new RectF((w - width) / 2, (h - height) / 2,
					(w + width) / 2, (h + height) / 2));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// mSwapImage is created in onSizeChanged, which runs at the first layout, before any
			// draw.
			canvas.drawBitmap(mSwapImage.getscaleBitmap(), mSwapImage.getMatrix(), null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
				// The pinch measures from the spread at the moment the second finger lands, so the
				// first MOVE scales relative to it.
				lastDistance = distance(event);
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				if (event.getPointerCount() > 1) {
					float distance = distance(event), scale = distance / lastDistance;
					PointF centre = mSwapImage.getCentre();
					// Scaling about the photo's own centre keeps that centre still: a spread going
					// from 50 to 100 doubles the photo in place, not around the fingers.
					mSwapImage.getMatrix().postScale(scale, scale, centre.x, centre.y);
					lastDistance = distance;
				} else {
					mSwapImage.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
				}
				mSwapImage.updatePolygon();
				invalidate();
			}
			// After a finger lifts, the one that stays is followed.
			int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
					&& event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			return true;
		}

		private static float distance(MotionEvent event) {
			return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
		}
	}
}
