/*
 * Checks the gesture screen: how it is reached from the start screen, what Done saves and passes
 * on, and how one- and two-finger events move and scale the SwapImage. touch builds events from
 * x,y pairs and sends them straight to the GestureView.
 */
package com.fenvedex.code.smooth.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

	/** The gesture screen as the start screen opens it on a picked photo. */
	static GestureActivity open(String photo) {
		ImagePickActivity start = Robolectric.buildActivity(ImagePickActivity.class).setup().get();
		// Feeds the start screen a gallery result carrying a file Uri, as a picker would, and
		// takes the intent it starts.
		start.onActivityResult(ImagePickActivity.GALLERY_REQUEST_CODE, ImagePickActivity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new java.io.File(photo))));
		Intent gesture = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(GestureActivity.class, gesture).setup().get();
	}

	static void touch(GestureActivity activity, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal indices, so index 0 is the first pair.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		activity.mGestureView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties,
				coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void pickedPhotoIsShownAndDoneOpensDecorateOnTheSavedPlacement() {
		GestureActivity activity = open(Photos.write("DCIM", "p.jpg", 60, 40, Color.RED));
		GestureActivity.GestureView view = activity.mGestureView;
		// The 60 by 40 photo is smaller than the screen, so it is decoded at full size.
		assertEquals(60, view.mSwapImage.getOriginalBitmap().getWidth());
		activity.findViewById(R.id.btn_gesture_done).performClick();
		Intent decorate = shadowOf(activity).getNextStartedActivity();
		assertEquals(DecorateActivity.class.getName(), decorate.getComponent().getClassName());
		String path = decorate.getDataString();
		// The data is the bare path: with no scheme, the string and its path are the same.
		assertEquals(path, decorate.getData().getPath());
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(view.getWidth(), saved.getWidth());
		int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
		// The fitted photo fills the view's middle, so the centre is red.
		assertEquals(255, Color.red(centre), 8);
	}

	@Test
	public void dragMovesAndPinchScalesThePhoto() {
		GestureActivity activity = open(Photos.write("DCIM", "p.jpg", 60, 40, Color.RED));
		GestureActivity.GestureView view = activity.mGestureView;
		PointF before = view.mSwapImage.getCentre();
		touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
		// Drag trace: from 100,100 to 130,80 moves the centre by +30 and -20.
		touch(activity, MotionEvent.ACTION_MOVE, 130, 80);
		touch(activity, MotionEvent.ACTION_UP, 130, 80);
		PointF moved = view.mSwapImage.getCentre();
		assertEquals(before.x + 30, moved.x, 0.01);
		assertEquals(before.y - 20, moved.y, 0.01);

		touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger, index 1, lands 50 pixels from the first, and that spread becomes
		// lastDistance.
		touch(activity, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				100, 100, 150, 100);
		// The spread grows from 50 to 100, a scale of 2 about the photo's centre, which so stays
		// at moved.x.
		touch(activity, MotionEvent.ACTION_MOVE, 75, 100, 175, 100);
		float[] values = new float[9];
		view.mSwapImage.getMatrix().getValues(values);
		assertEquals(2, values[Matrix.MSCALE_X], 0.01);
		assertEquals(moved.x, view.mSwapImage.getCentre().x, 0.01);
		// The finger that stays after the first lifts goes on dragging.
		touch(activity, MotionEvent.ACTION_POINTER_UP, 75, 100, 175, 100);
		// POINTER_UP with no index shift lifts index 0, so the view tracked 175,100; moving to 185
		// adds 10.
		touch(activity, MotionEvent.ACTION_MOVE, 185, 100);
		assertEquals(moved.x + 10, view.mSwapImage.getCentre().x, 0.01);
	}
}
