/*
 * Robolectric tests for the start screen, the in-app gallery, the boot receiver and BitmapUtil's
 * sampled decoding. Media, registered under the authority media, answers any query with one _data
 * row holding the static picked, so a chosen content: Uri resolves to a file the test wrote. The
 * camera tests go through capture(), read the capture intent's EXTRA_OUTPUT path, and expect a
 * RESULT_OK with null data to open GestureActivity on that path.
 */
package com.fenvedex.code.smooth.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvedex.code.smooth.camera.util.BitmapUtil;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/**
	 * Returned by Media.query; it is static because Robolectric creates the provider itself, so a
	 * test sets it before the pick it serves.
	 */
	static String picked;

	/** A media provider that knows one picture and scans a file to its own Uri. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}
		/**
		 * Every argument is ignored, so any content: Uri resolves to picked.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { picked });
			return cursor;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Media is registered first so that it is in place while setup() drives the activity through
	 * create, start and resume.
	 */
	private ImagePickActivity start() {
		Robolectric.setupContentProvider(Media.class, "media");
		return Robolectric.buildActivity(ImagePickActivity.class).setup().get();
	}

	/**
	 * The package's launch intent must name ImagePickActivity, and the banner container's first
	 * child must be an AdView.
	 */
	@Test
	public void launcherShowsCameraGalleryAndBanner() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.fenvedex.code.smooth.camera");
		assertEquals(ImagePickActivity.class.getName(), launch.getComponent().getClassName());
		ImagePickActivity activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCamera).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnGallery).getVisibility());
		RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.admob_banner_rl);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	/**
	 * Two refusals, first with no camera feature and then with a folder that cannot be made; each
	 * click must show a toast and start nothing.
	 */
	@Test
	public void cameraWithoutOneOrAFolderSaysSo() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		ImagePickActivity activity = start();
		activity.findViewById(R.id.btnCamera).performClick();
		assertEquals("Sorry! Your device doesn't has camera", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The feature goes back on so that the second click fails only at the folder.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// the folder's name links to a place under a plain file, so it cannot be made
		File blocker = new File(pictures, "blocker");
		assertTrue(blocker.createNewFile());
		// The link bears New_Folder's name so that the activity's folder under Pictures resolves
		// to blocker/x.
		Files.createSymbolicLink(new File(pictures, ImagePickActivity.New_Folder).toPath(),
				new File(blocker, "x").toPath());
		activity.findViewById(R.id.btnCamera).performClick();
		assertEquals("Sorry! The picture folder could not be created", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * The returned intent is what callers pass to receiveResult, which Robolectric uses to find
	 * the request code of the matching startActivityForResult call.
	 */
	private Intent capture(Activity activity) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		activity.findViewById(R.id.btnCamera).performClick();
		Intent capture = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		return capture;
	}

	@Test
	public void cameraResultOpensGestureScreenOnTheCapture() {
		ImagePickActivity activity = start();
		Intent capture = capture(activity);
		String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		// A matching name is IMG_12345678_123456.jpg: eight digits, an underscore, then six
		// digits. The path also serves as the failure message.
		assertTrue(path, path.matches(".*/Pictures/SmoothCameraTemp/IMG_\\d{8}_\\d{6}\\.jpg"));
		// Null data means the activity must fall back on the path it asked the camera to write.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		Intent gesture = shadowOf(activity).getNextStartedActivity();
		assertEquals(GestureActivity.class.getName(), gesture.getComponent().getClassName());
		assertEquals("file://" + path, gesture.getDataString());
	}

	/**
	 * Unlike start(), this builds the activity before Media is registered. After recreate() the
	 * result reaches a new instance, so the capture path must survive into it.
	 */
	@Test
	public void cameraResultAfterRecreateUsesTheSavedPath() {
		ActivityController<ImagePickActivity> controller =
				Robolectric.buildActivity(ImagePickActivity.class).setup();
		Robolectric.setupContentProvider(Media.class, "media");
		Intent capture = capture(controller.get());
		String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		ImagePickActivity recreated = controller.recreate().get();
		shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals("file://" + path, shadowOf(recreated).getNextStartedActivity().getDataString());
	}

	/**
	 * The activity restores a Key_savepath of /earlier/IMG.jpg, yet a capture made later must win
	 * over it.
	 */
	@Test
	public void cameraResultAfterAnEarlierRestoreUsesTheNewCapture() {
		Bundle saved = new Bundle();
		saved.putString("Key_savepath", "/earlier/IMG.jpg");
		Robolectric.setupContentProvider(Media.class, "media");
		ImagePickActivity activity = Robolectric.buildActivity(ImagePickActivity.class).setup(saved).get();
		Intent capture = capture(activity);
		String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals("file://" + path, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void galleryPickOpensGestureScreenAndCloses() {
		picked = Photos.write("DCIM", "picked.jpg", 40, 30, Color.RED);
		ImagePickActivity activity = start();
		activity.findViewById(R.id.btnGallery).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/1")));
		Intent gesture = shadowOf(activity).getNextStartedActivity();
		assertEquals(GestureActivity.class.getName(), gesture.getComponent().getClassName());
		assertEquals("file://" + picked, gesture.getDataString());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Null when gallery_imageview has no drawable.
	 */
	private static Bitmap preview(Activity activity) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity
				.findViewById(R.id.gallery_imageview)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	/**
	 * The sizes swap, 40x30 and 30x40, so the width tells which picture is shown. The test does
	 * not fix the adapter order, so the name of item 0 sets the expectation: if a.jpg comes first,
	 * the width is 40, then 30 after clicking position 1.
	 */
	@Test
	public void appGalleryListsTheSavedFolder() {
		Photos.write("Smooth Camera", "a.jpg", 40, 30, Color.RED);
		Photos.write("Smooth Camera", "b.jpg", 30, 40, Color.BLUE);
		AppGalleryActivity activity = Robolectric.buildActivity(AppGalleryActivity.class).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		Bitmap first = preview(activity);
		String firstName = ((String) gallery.getAdapter().getItem(0));
		assertEquals(firstName.endsWith("a.jpg") ? 40 : 30, first.getWidth());
		gallery.performItemClick(null, 1, 1);
		assertEquals(firstName.endsWith("a.jpg") ? 30 : 40, preview(activity).getWidth());
	}

	/**
	 * An empty folder gives no bitmap and no adapter at all, rather than an empty adapter.
	 */
	@Test
	public void appGalleryOfAnEmptyFolderShowsNothing() {
		AppGalleryActivity activity = Robolectric.buildActivity(AppGalleryActivity.class).setup().get();
		assertNull(preview(activity));
		assertNull(((Gallery) activity.findViewById(R.id.gallery)).getAdapter());
	}

	/**
	 * get(0) throws if no receiver answers BOOT_COMPLETED.
	 */
	@Test
	public void bootReceiverIsRegistered() {
		assertEquals(BootCompleteReciver.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)
				.get(0).activityInfo.name);
	}

	/**
	 * From 400x300 at a requested 100x100, a sample size of 2 gives 200x150, both sides at least
	 * 100; 4 would give 100x75, which is too short, so 2 is expected.
	 */
	@Test
	public void decodingKeepsAtLeastTheRequestedSize() {
		String path = Photos.write("DCIM", "big.jpg", 400, 300, Color.GREEN);
		Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(path, 100, 100);
		assertEquals(200, bitmap.getWidth());
		assertEquals(150, bitmap.getHeight());
	}
}
