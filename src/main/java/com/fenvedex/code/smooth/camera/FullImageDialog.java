/*
 * Dialog that shows one image file in a translucent window with no title bar and closes when the
 * image is tapped.
 */
package com.fenvedex.code.smooth.camera;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.android.custom.view.SquareImageView;

import java.io.File;

public class FullImageDialog extends Dialog implements android.view.View.OnClickListener
{

	Context mContext ;
	SquareImageView mFinalIv ;
	String mIvFilePath;

	public FullImageDialog(Context context,String ivFilePath) 
	{	
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		mIvFilePath = ivFilePath;
		// The content is built in the constructor, so the image loads when the dialog is created,
		// before it is shown.
		init(context);
	}

	public void init(Context context) 
	{
		setContentView(R.layout.view_fullimage_dialog);
		
		getWindow().setGravity(Gravity.CENTER);
		
		mFinalIv = findViewById(R.id.full_image_iv);
		// The image is loaded from a file URI built from the path that was passed in.
		mFinalIv.setImageURI(Uri.fromFile(new File(mIvFilePath)));
		
		mFinalIv.setOnClickListener(this);
	}

	@Override
	public void dismiss() {
		
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
		// Only the image view has this listener, so this case covers every click.
		case R.id.full_image_iv : dismiss();break;
		}
	}
}
