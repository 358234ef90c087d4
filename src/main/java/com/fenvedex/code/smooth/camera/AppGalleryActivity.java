/*
 * Lists the files in the app's output folder as a strip of thumbnails and shows the chosen file,
 * scaled down, in a large image view. onCreate stores the display size in static fields and
 * creates the folder. It attaches the adapter only when the folder has files, and it shows the
 * first file straight away. When a thumbnail is tapped, its position goes to the adapter, which
 * returns that file's absolute path for decoding. The nested adapter reads the outer static width
 * and height to size its thumbnails, so it relies on onCreate having set them first.
 */
package com.fenvedex.code.smooth.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenvedex.code.smooth.camera.util.BitmapUtil;
import com.fenvedex.code.smooth.camera.util.FileUtil;
import com.fenvedex.google.play.services.MyAdMobUpdateBaseActivity;

import java.io.File;

public class AppGalleryActivity extends MyAdMobUpdateBaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Display size in pixels. The fields are static so the static nested adapter can read them,
	 * and onCreate sets them before any adapter exists.
	 */
	static float width;
	static float height;
	private ImageAdapter imageAdapter;
	private String filePathName;
	ImageView nImageView;
	static int mPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_gallery_activity);
		
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		nImageView = findViewById(R.id.gallery_imageview);

		String name = getString(R.string.folder_name);
		File appFolder = FileUtil.getOutputFolderName(name);
		// mkdir creates only the last folder level and leaves an existing folder alone. listFiles
		// returns null when the path is not a readable folder.
		appFolder.mkdir();
		Toast.makeText(this, "" + appFolder, Toast.LENGTH_LONG).show();
		File[] files = appFolder.listFiles();
		imageAdapter = new ImageAdapter(this);
		// The gallery is wired up only when there are files, because getCount reads files.length
		// and files stays null otherwise.
		if (files != null && files.length > 0) {
			Gallery g = findViewById(R.id.gallery);
			imageAdapter.files = files;
			g.setAdapter(imageAdapter);
			g.setOnItemClickListener(this);
			filePathName = files[0].getAbsolutePath();
			BitmapUtil.decodeSampledBitmapFromFile(filePathName, (int) width,
					(int) height / 2);

			// The full view is decoded to fit the display width and half its height. For example,
			// a 1080x1920 display asks for 1080x960.
			nImageView.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFile(
					filePathName, (int) width, (int) height / 2));
		}
		adMobAdd(R.string.addmob_banner_id,R.id.admob_banner_rl,R.string.addmob_full_screenadd_id,false,true,false);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// getItem returns the file's absolute path as a String, hence the cast.
		filePathName = (String) imageAdapter.getItem(position);
		nImageView.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFile(
				filePathName, (int) width, (int) height / 2));

	}

	/**
	 * The Class to add the images to the image view.
	 */
	public static class ImageAdapter extends BaseAdapter {

		public File files[];
		private Context mContext;

		/**
		 * Instantiates a new image adapter.
		 * 
		 * @param c
		 *            the context
		 */
		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return files.length;

		}

		@Override
		public Object getItem(int position) {
			return files[position].getAbsolutePath();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			mPosition  = position;
			ImageView imageView = null;
			if (convertView == null) {
				imageView = new ImageView(mContext);
			} else {
				imageView = (ImageView) convertView;// ImageView for possible
													// reuse
			}
			// Thumbnails scale a 136x88 box laid out for a 480x800 screen. A 1080x1920 display
			// gives 306x211 after the int casts.
			float galleryWidth = 136 * width / 480;
			float galleryHeight = 88 * height / 800;
			Bitmap bitmapFromFile = BitmapUtil.decodeSampledBitmapFromFile(
					files[position].getAbsolutePath(), (int) galleryWidth,
					(int) galleryHeight);

			imageView.setAdjustViewBounds(true);
			imageView.setImageBitmap(bitmapFromFile);

			return imageView;
		}
		
	}

	/**
	 * Builds a black image view that fills its parent and fits the picture centred inside it.
	 */
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.BLACK);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return i;
	}
}
