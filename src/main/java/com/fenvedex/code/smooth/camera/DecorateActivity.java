/*
 * Editing screen that shows the image from the starting intent as a layout background. The user
 * can add a frame, stickers, text and an effect, then flatten everything into a JPEG. Three
 * galleries share one spot: the tab buttons call the three init methods together so that one
 * gallery is visible, then highlight the matching button by its label. Public static fields hold
 * the two layouts and the running activity. Done saves the image, opens the share screen with the
 * saved path, and finishes this screen.
 */
package com.fenvedex.code.smooth.camera;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvedex.code.smooth.camera.adapter.EffectAdapter;
import com.fenvedex.code.smooth.camera.adapter.FrameAdapter;
import com.fenvedex.code.smooth.camera.adapter.MyGallery;
import com.fenvedex.code.smooth.camera.adapter.StikerAdapter;
import com.fenvedex.code.smooth.camera.util.BitmapUtil;
import com.fenvedex.google.play.services.MyAdMobUpdateBaseActivity;
import com.petehouston.xjaphx.SampleAll;

import java.io.File;

public class DecorateActivity extends MyAdMobUpdateBaseActivity implements
		View.OnClickListener {

	/**
	 * Set to the running activity in initdefaultValue.
	 */
	public static DecorateActivity instance = null;
	/**
	 * The frame layout takes the chosen frame as its background. The image layout holds the photo,
	 * stickers and text, and it is the view that SaveImage draws to a bitmap.
	 */
	public static RelativeLayout mFrameLayout;
	public static RelativeLayout mImageLayout;
	Button mBtn_Frame, mBtn_Sticker, mBtn_Text, mBtn_Effect, mBtn_Done;
	TypedArray frame_icons;

	// for accessing global frame gallery
	MyGallery frameGallery, stikerGallery, effectGallery;
	/**
	 * Display size in pixels, set in initdefaultValue.
	 */
	static int width, height;

	// for accessing stiker list
	static TypedArray stiker_icon;
	StickerList iStickerList;
	StickerContainer stickerContainer;

	// for accessing text list
	TextViewList textViewList;
	TextViewContainer textViewContainer;

	// image passed in with the starting intent
	private Uri mImagePath;
	/**
	 * Target of the last SaveImage call; it stays null until Done is pressed.
	 */
	File file;
	Bitmap mImageBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_frame_stiker_activity);
		// Views are looked up, then defaults loaded, then listeners attached. This order means a
		// tap on the image layout always finds both lists created.
		getIdFromXML();
		adMobAdd(R.string.addmob_banner_id, R.id.admob_banner_rl,
				R.string.addmob_full_screenadd_id, false, true, false);
	}

	/**
	 * Its used for map java objects to XML objects
	 */
	private void getIdFromXML() {

		mImageLayout = findViewById(R.id.image_layout);
		mFrameLayout = findViewById(R.id.frame_layout);

		mBtn_Frame = findViewById(R.id.btn_frame);
		mBtn_Sticker = findViewById(R.id.btn_sticker);
		mBtn_Text = findViewById(R.id.btn_text);
		mBtn_Effect = findViewById(R.id.btn_efect);
		mBtn_Done = findViewById(R.id.btn_done);

		// Must come after the findViewById calls above, because it sets the image layout's
		// background and passes that layout to both lists.
		initdefaultValue();
		setClickListnerOnButtons();

	}

	/**
	 * Its used for assign on click Listner on buttons
	 */
	private void setClickListnerOnButtons() {

		mImageLayout.setOnClickListener(this);
		mBtn_Frame.setOnClickListener(this);
		mBtn_Sticker.setOnClickListener(this);
		mBtn_Text.setOnClickListener(this);
		mBtn_Effect.setOnClickListener(this);
		mBtn_Done.setOnClickListener(this);
	}

	/**
	 * For Intialize default value at start
	 */
	private void initdefaultValue() {

		instance = this;
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		// The string form of the intent's data URI is passed straight to decodeFile as a file
		// path.
		mImagePath = getIntent().getData();

		mImageBitmap = BitmapFactory.decodeFile(mImagePath.toString());

		Drawable d = new BitmapDrawable(getResources(),
				BitmapFactory.decodeFile(mImagePath.toString()));
		mImageLayout.setBackgroundDrawable(d);

		// Both lists draw into the image layout, so their stickers and text are part of what
		// SaveImage captures.
		textViewList = new TextViewList(DecorateActivity.this, mImageLayout);

		iStickerList = new StickerList(DecorateActivity.this, mImageLayout);

		frame_icons = getResources().obtainTypedArray(R.array.frame_image);
		stiker_icon = getResources().obtainTypedArray(R.array.stiker_image);

		// The screen opens on the frame tab: the frame gallery is shown and the other two are
		// hidden.
		initFrameGallery(true);
		initStikerGallery(false);
		initEffectGallery(false);

	}

	/**
	 * Its used for set String in text view
	 */
	public void setTextOnTextView(String str, int text_color, int textSize,
			String font) {

		// Each call creates a new text container and adds it to the list, so earlier text stays on
		// the image.
		textViewContainer = new TextViewContainer(DecorateActivity.this, str,
				text_color, textSize, font);
		textViewList.add(textViewContainer);
	}

	/**
	 * Its used for init frame gallery
	 * 
	 * @param setframegallery
	 */
	public void initFrameGallery(boolean setframegallery) {

		// INVISIBLE hides the gallery but keeps its space in the layout, so switching tabs does
		// not shift other views.
		frameGallery = findViewById(R.id.open_frame_gallery);

		if (setframegallery) {
			frameGallery.setVisibility(View.VISIBLE);
			// The adapter is created on the first show and kept afterwards. The click listener is
			// set again on every show.
			if (frameGallery.getAdapter() == null) {

				FrameAdapter frameAdapter = new FrameAdapter(
						DecorateActivity.this);
				frameGallery.setAdapter(frameAdapter);
			}
			frameGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// A gallery position maps directly to the same index in the frame_image
					// resource array.
					mFrameLayout.setBackgroundDrawable(frame_icons
							.getDrawable(position));

				}
			});
		} else {
			frameGallery.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Its used for init sticker gallery
	 * 
	 * @param setstikergallery
	 */
	public void initStikerGallery(boolean setstikergallery) {

		stikerGallery = findViewById(R.id.open_stiker_gallery);
		if (setstikergallery) {
			stikerGallery.setVisibility(View.VISIBLE);
			if (stikerGallery.getAdapter() == null) {

				StikerAdapter stikerAdapter = new StikerAdapter(
						DecorateActivity.this);
				stikerGallery.setAdapter(stikerAdapter);
			}
			stikerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Each tap adds a new sticker, so tapping the same item twice places two
					// stickers.
					stickerContainer = new StickerContainer(
							DecorateActivity.this, position);
					iStickerList.add(stickerContainer);

				}
			});
		} else {
			stikerGallery.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Its used for init effect galllery
	 * 
	 * @param seteffectgallery
	 */
	public void initEffectGallery(boolean seteffectgallery) {

		effectGallery = findViewById(R.id.open_effect_gallery);
		if (seteffectgallery) {
			effectGallery.setVisibility(View.VISIBLE);
			// Here, unlike the other two galleries, the listener is set only inside the first-show
			// branch. It stays attached to the gallery for later shows.
			if (effectGallery.getAdapter() == null) {
				EffectAdapter effectAdapter = new EffectAdapter(
						DecorateActivity.this);
				effectGallery.setAdapter(effectAdapter);

			effectGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// The effect is applied to a fresh decode of the original file, not to the
					// current background. Picking effects one after another therefore replaces the
					// previous effect instead of stacking them.
					Bitmap nBitmap = SampleAll.apply(position,
							BitmapFactory.decodeFile(mImagePath.toString()));
					DecorateActivity.mImageLayout.setBackgroundDrawable(new BitmapDrawable(
							DecorateActivity.this.getResources(), nBitmap));
					// Forces a redraw so the new background appears at once.
					DecorateActivity.mImageLayout.invalidate();
				}
			});
			}
		} else {
			effectGallery.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Its used for OnClick functionality
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Tapping the bare image clears the selection in both the sticker and text lists.
		case R.id.image_layout:

			iStickerList.unSelectAll();
			textViewList.unSelectAll();
			break;

		case R.id.btn_frame:

			initFrameGallery(true);
			initStikerGallery(false);
			initEffectGallery(false);
			// The button's visible label picks the highlight. setButtonSelector compares it
			// case-insensitively with Frame, Sticker, Text and Effect, and any other label
			// highlights Done.
			setButtonSelector(mBtn_Frame.getText().toString().trim());
			break;

		case R.id.btn_sticker:
			initFrameGallery(false);
			initStikerGallery(true);
			initEffectGallery(false);
			setButtonSelector(mBtn_Sticker.getText().toString().trim());
			break;

		case R.id.btn_text:
			// Opens the text screen without changing which gallery is shown.
			setButtonSelector(mBtn_Text.getText().toString().trim());
			startActivity(new Intent(DecorateActivity.this, TextActivity.class));
			break;

		case R.id.btn_efect:
			initFrameGallery(false);
			initStikerGallery(false);
			initEffectGallery(true);
			setButtonSelector(mBtn_Effect.getText().toString().trim());
			break;

		case R.id.btn_done:
			// SaveImage must run first because it sets file, which is read two lines below. The
			// saved image is the layout exactly as it is drawn at this moment.
			SaveImage();
			showFullPage();
			Intent intent = new Intent(DecorateActivity.this,
					ShareActivity.class);
			intent.putExtra("final", file.getAbsolutePath());
			startActivity(intent);
			setButtonSelector(mBtn_Done.getText().toString().trim());
			// The editor closes after the share screen has been started, so Back does not return
			// here.
			finish();
			break;

		default:
			break;

		}

	}

	
	@Override
	protected void onResume() {
		super.onResume();
		myBanner.resume();
		// The tab of the gallery on show is re-highlighted on every resume.
		setButtonSelector(stikerGallery.getVisibility() == View.VISIBLE ? "Sticker"
				: effectGallery.getVisibility() == View.VISIBLE ? "Effect" : "Frame");
	}
	/**
	 * For change button image on click
	 * 
	 * @param temp
	 */

	private void setButtonSelector(String temp) {

		// Every branch sets all five backgrounds, so only one button shows its selected image. A
		// name that matches none of the branches falls through to the last one and selects Done.
		if (temp.equalsIgnoreCase("Frame")) {

			mBtn_Frame.setBackgroundResource(R.drawable.frame_selected);
			mBtn_Effect.setBackgroundResource(R.drawable.effect);
			mBtn_Sticker.setBackgroundResource(R.drawable.sticker);
			mBtn_Text.setBackgroundResource(R.drawable.text_btn);
			mBtn_Done.setBackgroundResource(R.drawable.done);

		} else if (temp.equalsIgnoreCase("Sticker")) {

			mBtn_Frame.setBackgroundResource(R.drawable.frame);
			mBtn_Effect.setBackgroundResource(R.drawable.effect);
			mBtn_Sticker.setBackgroundResource(R.drawable.sticker_selected);
			mBtn_Text.setBackgroundResource(R.drawable.text_btn);
			mBtn_Done.setBackgroundResource(R.drawable.done);

		} else if (temp.equalsIgnoreCase("Text")) {

			mBtn_Frame.setBackgroundResource(R.drawable.frame);
			mBtn_Effect.setBackgroundResource(R.drawable.effect);
			mBtn_Sticker.setBackgroundResource(R.drawable.sticker);
			mBtn_Text.setBackgroundResource(R.drawable.text_btn_selected);
			mBtn_Done.setBackgroundResource(R.drawable.done);

		} else if (temp.equalsIgnoreCase("Effect")) {

			mBtn_Frame.setBackgroundResource(R.drawable.frame);
			mBtn_Effect.setBackgroundResource(R.drawable.effect_selected);
			mBtn_Sticker.setBackgroundResource(R.drawable.sticker);
			mBtn_Text.setBackgroundResource(R.drawable.text_btn);
			mBtn_Done.setBackgroundResource(R.drawable.done);

		} else {

			mBtn_Frame.setBackgroundResource(R.drawable.frame);
			mBtn_Effect.setBackgroundResource(R.drawable.effect);
			mBtn_Sticker.setBackgroundResource(R.drawable.sticker);
			mBtn_Text.setBackgroundResource(R.drawable.text_btn);
			mBtn_Done.setBackgroundResource(R.drawable.done_selected);

		}
	}

	private void SaveImage ()
	{
		// The bitmap takes the image layout's current size, so the layout must already be laid
		// out, since createBitmap throws on a zero size. ARGB_8888 uses 4 bytes per pixel, so
		// 1080x1500 needs about 6.5 MB.
		Bitmap finalBitmap =  Bitmap.createBitmap(DecorateActivity.mImageLayout.getWidth(),  
                DecorateActivity.mImageLayout.getHeight(),Bitmap.Config.ARGB_8888);  
		Canvas canvas = new Canvas(finalBitmap);  
		// Drawing the layout captures its background and child views, including stickers and text.
		DecorateActivity.mImageLayout.draw(canvas);
		
		String root = Environment.getExternalStorageDirectory().toString();
		// Saves into a "Smooth Camera" folder at the external storage root. mkdirs does nothing if
		// the folder already exists.
		File myDir = new File(root + "/Smooth Camera/");    
		myDir.mkdirs();
		long currentime = System.currentTimeMillis();
		// The file name comes from the current time in milliseconds, so two saves in different
		// milliseconds never share a name.
		String fname = "Image_"+ currentime + ".jpg";
		file = new File (myDir, fname);
		String absolutepath = file.getAbsolutePath();
		 if(finalBitmap!=null )
		 {                                             
		    if(absolutepath!=null)
		    {
		    	BitmapUtil.saveBitmapToFile(finalBitmap, absolutepath);
				Toast.makeText(this,"Your image has been saved at:"+absolutepath , Toast.LENGTH_LONG).show();
		    }                                                  
		 }                            
	}
}
