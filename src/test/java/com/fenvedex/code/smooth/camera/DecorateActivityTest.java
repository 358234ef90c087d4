/*
 * Drives DecorateActivity through the whole flow: a red 60 by 40 photo is written, picked, placed
 * and passed on by the gesture screen, then each test works the frame, sticker, text, effect or
 * Done controls and checks selection, drawn pixels and started activities. Pixel checks read a
 * background's bitmap or the saved file.
 */
package com.fenvedex.code.smooth.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecorateActivityTest {

	/**
	 * Expected corner pixels of a tab button's background when it is not chosen and when it is.
	 */
	static final int PLAIN = 0xFF37474F, SELECTED = 0xFFE65100;

	/** A red photo placed on the gesture screen, then opened as its Done opens it. */
	static DecorateActivity decorate() {
		GestureActivity gesture = GestureActivityTest.open(Photos.write("DCIM", "p.jpg", 60, 40, Color.RED));
		gesture.findViewById(R.id.btn_gesture_done).performClick();
		// The intent Done started carries the saved placement's path, so the decorate screen opens
		// on exactly what the gesture screen saved.
		Intent intent = shadowOf(gesture).getNextStartedActivity();
		return Robolectric.buildActivity(DecorateActivity.class, intent).setup().get();
	}

	static int centre(View view) {
		// Any background that is not a BitmapDrawable fails here with a ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static int corner(View view) {
		return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(1, 1);
	}

	static void assertRgb(int r, int g, int b, int pixel) {
		// The tolerance lets colour checks survive the lossy JPEG saves the photo goes through.
		assertEquals(r, Color.red(pixel), 12);
		assertEquals(g, Color.green(pixel), 12);
		assertEquals(b, Color.blue(pixel), 12);
	}

	static View last(DecorateActivity activity) {
		// addView appends, so the last child is the item added most recently.
		return DecorateActivity.mImageLayout.getChildAt(DecorateActivity.mImageLayout.getChildCount() - 1);
	}

	static boolean touch(View view, int action, float x, float y) {
		// A single-pointer event sent straight to the view, whose raw and local coordinates are
		// both the given x and y.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void frameIsSetAndButtonsSwitchGalleries() {
		DecorateActivity activity = decorate();
		assertEquals(SELECTED, corner(activity.mBtn_Frame));
		activity.frameGallery.performItemClick(null, 0, 0);
		// Picking frame 0 must set the frame layout's background to that frame's picture.
		assertRgb(0xD3, 0x2F, 0x2F, corner(DecorateActivity.mFrameLayout));

		// Each tab click shows its own gallery, hides the one before and moves the chosen
		// background to its button.
		activity.mBtn_Sticker.performClick();
		assertEquals(View.VISIBLE, activity.stikerGallery.getVisibility());
		assertEquals(View.INVISIBLE, activity.frameGallery.getVisibility());
		assertEquals(SELECTED, corner(activity.mBtn_Sticker));
		assertEquals(PLAIN, corner(activity.mBtn_Frame));
		activity.mBtn_Effect.performClick();
		assertEquals(View.VISIBLE, activity.effectGallery.getVisibility());
		assertEquals(View.INVISIBLE, activity.stikerGallery.getVisibility());
		assertEquals(SELECTED, corner(activity.mBtn_Effect));
		assertEquals(PLAIN, corner(activity.mBtn_Sticker));
		activity.mBtn_Frame.performClick();
		assertEquals(View.VISIBLE, activity.frameGallery.getVisibility());
		assertEquals(SELECTED, corner(activity.mBtn_Frame));
		assertEquals(PLAIN, corner(activity.mBtn_Effect));
	}

	@Test
	public void stickerIsPlacedSelectedDraggedAndUnselected() {
		DecorateActivity activity = decorate();
		activity.mBtn_Sticker.performClick();
		// Each pick adds a new item as the last child of the image layout.
		activity.stikerGallery.performItemClick(null, 0, 0);
		View first = last(activity);
		activity.stikerGallery.performItemClick(null, 1, 1);
		View second = last(activity);
		assertTrue(second instanceof StickerContainer);

		touch(first, MotionEvent.ACTION_DOWN, 10, 10);
		// Drag trace: DOWN records 10,10, and MOVE to 40,25 adds 30 and 15 to the translation.
		touch(first, MotionEvent.ACTION_MOVE, 40, 25);
		assertTrue(first.isSelected());
		assertEquals(30, first.getTranslationX(), 0);
		assertEquals(15, first.getTranslationY(), 0);
		// Touching the second unselects every SelectableContainer sibling, the first included,
		// before selecting itself.
		touch(second, MotionEvent.ACTION_DOWN, 10, 10);
		assertTrue(second.isSelected());
		assertFalse(first.isSelected());

		// A click on the photo layout itself must leave no item selected.
		DecorateActivity.mImageLayout.performClick();
		assertFalse(second.isSelected());
	}

	@Test
	public void textIsEnteredAndLaidOnThePhoto() {
		DecorateActivity activity = decorate();
		activity.mBtn_Text.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		TextActivity empty = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
		// With an empty input Done shows a toast and leaves the text screen open.
		empty.findViewById(R.id.btn_text_done).performClick();
		assertEquals("Please enter a text", ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());

		TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
		((EditText) text.findViewById(R.id.text_input)).setText("Hello");
		((Spinner) text.findViewById(R.id.text_color)).setSelection(2);
		((Spinner) text.findViewById(R.id.text_size)).setSelection(2);
		((Spinner) text.findViewById(R.id.text_font)).setSelection(2);
		// The third entry of each spinner must give red, a size shown at 36 pixels and the
		// monospace family.
		text.findViewById(R.id.btn_text_done).performClick();
		assertTrue(text.isFinishing());
		TextView laid = (TextView) ((TextViewContainer) last(activity)).getChildAt(0);
		assertEquals("Hello", laid.getText().toString());
		assertEquals(Color.RED, laid.getCurrentTextColor());
		// getTextSize is in pixels: the sp size from the spinner times the test screen's scaled
		// density.
		assertEquals(36, laid.getTextSize(), 0);
		assertEquals(Typeface.create("monospace", Typeface.NORMAL), laid.getTypeface());
	}

	@Test
	public void effectReplacesThePhotoWithoutStacking() {
		DecorateActivity activity = decorate();
		activity.mBtn_Effect.performClick();
		assertEquals(3, activity.effectGallery.getAdapter().getCount());
		activity.effectGallery.performItemClick(null, 0, 0);
		// The effect result is the image layout's background, and its centre pixel is checked.
		assertRgb(76, 76, 76, centre(DecorateActivity.mImageLayout));
		// The colour expected after effect 2 is taken on the placed photo, so one effect must not
		// build on the previous pick.
		activity.effectGallery.performItemClick(null, 2, 2);
		assertRgb(0, 255, 255, centre(DecorateActivity.mImageLayout));
	}

	@Test
	public void doneSavesTheDecoratedPhotoAndOpensShare() {
		DecorateActivity activity = decorate();
		activity.frameGallery.performItemClick(null, 0, 0);
		activity.mBtn_Sticker.performClick();
		activity.stikerGallery.performItemClick(null, 0, 0);
		// Called directly, as TextActivity does, with blue serif text at 18 sp.
		activity.setTextOnTextView("Hi", Color.BLUE, 18, "serif");
		touch(last(activity), MotionEvent.ACTION_DOWN, 0, 0);
		// Drags the text 80 pixels down, away from the centre pixel checked in the saved picture.
		touch(last(activity), MotionEvent.ACTION_MOVE, 0, 80);
		shadowOf(Looper.getMainLooper()).idle();
		activity.mBtn_Done.performClick();

		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		String path = share.getStringExtra("final");
		// The path goes to ShareActivity as the extra "final" and names a file in a Smooth Camera
		// folder.
		assertTrue(path, path.matches(".*/Smooth Camera/Image_\\d+\\.jpg"));
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(DecorateActivity.mImageLayout.getWidth(), saved.getWidth());
		assertEquals(DecorateActivity.mImageLayout.getHeight(), saved.getHeight());
		// The frame shows at the corner and the sticker at the centre of the saved picture.
		assertRgb(0xD3, 0x2F, 0x2F, saved.getPixel(1, 1));
		assertRgb(0x38, 0x8E, 0x3C, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertTrue(activity.isFinishing());
	}
}
