/*
 * Collects a text and three spinner choices, then on Done hands them to the running
 * DecorateActivity through its static instance and closes; an empty or blank text only shows a
 * toast and keeps the screen open.
 */
package com.fenvedex.code.smooth.camera;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * Takes a text with its colour, size and font, and lays it on the photo of DecorateActivity.
 */
public class TextActivity extends Activity implements View.OnClickListener {

	EditText mText;
	Spinner mColor, mSize, mFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_activity);
		mText = findViewById(R.id.text_input);
		mColor = findViewById(R.id.text_color);
		mSize = findViewById(R.id.text_size);
		mFont = findViewById(R.id.text_font);
		findViewById(R.id.btn_text_done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = mText.getText().toString();
		if (text.trim().length() == 0) {
			Toast.makeText(this, "Please enter a text", Toast.LENGTH_SHORT).show();
			return;
		}
		// Spinner entries must be strings that Color.parseColor and Integer.parseInt accept, or
		// Done throws; DecorateActivity.instance must also be set, so a decorate screen has to be
		// alive.
		DecorateActivity.instance.setTextOnTextView(text,
				Color.parseColor(mColor.getSelectedItem().toString()),
				Integer.parseInt(mSize.getSelectedItem().toString()),
				mFont.getSelectedItem().toString());
		finish();
	}
}
