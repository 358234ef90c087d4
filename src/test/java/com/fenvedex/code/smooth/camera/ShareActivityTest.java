/*
 * Checks the share screen built from a path in the extra "final": the picture is shown, Share
 * wraps a JPEG send in a chooser, tapping the picture opens a FullImageDialog that closes when its
 * image is clicked, and Gallery opens the app gallery.
 */
package com.fenvedex.code.smooth.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	private ShareActivity share(String path) {
		Intent intent = new Intent().putExtra("final", path);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	@Test
	public void savedPictureIsShownAndShared() {
		String path = Photos.write("Smooth Camera", "a.jpg", 40, 30, Color.RED);
		ShareActivity activity = share(path);
		assertNotNull(((ImageView) activity.findViewById(R.id.share_image)).getDrawable());
		activity.findViewById(R.id.btn_share).performClick();
		// Share starts a chooser, not the send itself; the send intent is its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream must be the file Uri of the very path given.
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void tappingThePictureOpensAndClosesTheFullView() {
		ShareActivity activity = share(Photos.write("Smooth Camera", "a.jpg", 40, 30, Color.RED));
		activity.findViewById(R.id.share_image).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FullImageDialog);
		assertTrue(dialog.isShowing());
		ImageView full = (ImageView) dialog.findViewById(R.id.full_image_iv);
		assertNotNull(full.getDrawable());
		// Clicking the full image must dismiss the dialog.
		full.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void galleryButtonOpensTheAppGallery() {
		ShareActivity activity = share(Photos.write("Smooth Camera", "a.jpg", 40, 30, Color.RED));
		activity.findViewById(R.id.btn_app_gallery).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		AppGalleryActivity gallery = Robolectric.buildActivity(AppGalleryActivity.class, intent).setup().get();
		// Expects one item, matching the one picture written for this test.
		assertEquals(1, ((Gallery) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
		assertNotNull(((ImageView) gallery.findViewById(R.id.gallery_imageview)).getDrawable());
	}
}
