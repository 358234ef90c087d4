package com.fenvedex.code.smooth.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.abner.stickerdemo.utils.FilePath;
import com.fenvedex.code.smooth.camera.util.MyUtilities;
import com.fenvedex.google.play.services.MyAdMobUpdateBaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePickActivity extends MyAdMobUpdateBaseActivity implements View.OnClickListener
{
	private ImageView mbtnCamera, mbtnGallery;
	public Button mbtnAppStart;
	public static Bitmap mBitmap;
	private Intent mIntent;
	private MyUtilities mUtilities;
	public static int GALLERY_REQUEST_CODE = 100;
	public static int CAMERA_REQUEST_CODE = 101;
	/**
	 * Static and also saved in onSaveInstanceState, so the capture path can be recovered after the
	 * activity is recreated.
	 */
	private static Uri fileUri;
	public static final int MEDIA_TYPE_IMAGE = 1;
	static File mediaStorageDir;
	public static final String New_Folder = "SmoothCameraTemp";
	public static final String LOW_MEMORY = "lowmemory";
	public static final String NON_LOW_MEMORY = "notlowmemory";
	public String current_state;
	private String mImagePath;
	public static String uri;
	public static Uri mImageUri;
	public static File photo;
	public static File dir;
	String restorepath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
			
		// NON_LOW_MEMORY, set again on each camera request, unless onRestoreInstanceState runs,
		// which switches the camera result to the path restored from the bundle.
		current_state = NON_LOW_MEMORY;
		
		mUtilities = new MyUtilities(this);

		mbtnCamera = findViewById(R.id.btnCamera);
		mbtnGallery = findViewById(R.id.btnGallery);
		mbtnCamera.setOnClickListener(this);
		mbtnGallery.setOnClickListener(this);
		adMobAdd(R.string.addmob_banner_id, R.id.admob_banner_rl, R.string.addmob_full_screenadd_id, false, true, false);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btnGallery:
			galleryClick();
			break;
		
		case R.id.btnCamera :
			requestforcamera();
			break;
		}
	}
	//Check for camera available or not 
	public void requestforcamera() 
	{
		if (!isDeviceSupportCamera()) {
			Toast.makeText(getApplicationContext(),
					"Sorry! Your device doesn't has camera", Toast.LENGTH_LONG)
					.show();

		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// null if the folder cannot be created
			fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
			if (fileUri == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! The picture folder could not be created", Toast.LENGTH_LONG)
						.show();
				return;
			}
			// a result without a recreate is read from fileUri, not from an earlier restore
			current_state = NON_LOW_MEMORY;
			
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);// set the output file
			startActivityForResult(intent, CAMERA_REQUEST_CODE);

		}
	}

	private boolean isDeviceSupportCamera() {
		if (getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {

			return true;
		} else {
			// no camera on this device
			return false;
		}
	}

	/** Create a file Uri for saving an image */
	public  Uri getOutputMediaFileUri(int type) 
	{
		File mediaFile = getOutputMediaFile(type);
		return mediaFile == null ? null : Uri.fromFile(mediaFile);
	}

	/** Create a File for saving an image */
	private static File getOutputMediaFile(int type) 
	{
		File mediaFile = null;
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
						New_Folder);
		// This location works best if you want the created images to be shared
		// between applications and persist after your app has been uninstalled.

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Log.d(New_Folder, "Oops! Failed create "
					+ New_Folder + " directory");
		}
		else
		{
			// Create a media file name
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
					.format(new Date());
			// Any type other than MEDIA_TYPE_IMAGE yields null.
			if (type == MEDIA_TYPE_IMAGE) {
				mediaFile = new File(mediaStorageDir.getPath() + File.separator
						+ "IMG_" + timeStamp + ".jpg");
			}
		}

		return mediaFile;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		
		String savepath = null;
		
		if ( null != fileUri) 
		{
			savepath = fileUri.getPath();
		}
		
		if (savepath != null) 
		{
			// The same key is read back in onRestoreInstanceState.
			outState.putString("Key_savepath", savepath);
		}

		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{

		super.onRestoreInstanceState(savedInstanceState);
		current_state = ImagePickActivity.LOW_MEMORY;

		restorepath = savedInstanceState.getString("Key_savepath");
	}
	
	public void galleryClick()
	{
		Intent intentGallery = new Intent();
		intentGallery.setType("image/*");
		intentGallery.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intentGallery, "Select Picture"), GALLERY_REQUEST_CODE);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == CAMERA_REQUEST_CODE
				&& resultCode == RESULT_OK )
		{
			if (current_state.equalsIgnoreCase(NON_LOW_MEMORY))
			{
				String path;
				// camera apps given an output file usually return no data
				if (data != null && data.getData() != null) {
					Uri selectedImage = data.getData();
					path = FilePath.getPath(ImagePickActivity.this, selectedImage);
				} else {
					path = fileUri.getPath();
				}
	           showFullPage();
	           Intent i = new Intent(ImagePickActivity.this, GestureActivity.class);
	           i.setData(Uri.parse("file://" + path));
	           startActivity(i);
			}
		
			// Checked separately from the branch above; current_state holds only one of the two
			// values, so only one branch starts GestureActivity.
			if (current_state.equalsIgnoreCase(LOW_MEMORY))
			{
				showFullPage();
				Intent i = new Intent(ImagePickActivity.this, GestureActivity.class);
				i.setData(Uri.parse("file://" + restorepath));
				startActivity(i);
				
			}
		
		}
		
		else if(requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK )
		{
			// Assumes a RESULT_OK gallery result always carries data with a Uri.
			Uri selectedImage = data.getData();
			String picturePath = FilePath.getPath(ImagePickActivity.this, selectedImage);
			showFullPage();
			
			Intent i = new Intent(this, GestureActivity.class);
			i.setData(Uri.parse("file://"+picturePath));
			startActivity(i);
			// Only the gallery path finishes this activity; after a camera capture it stays on the
			// back stack.
			finish();
          
            
		} 
		
	}

}
