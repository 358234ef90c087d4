/*
 * Wraps one styled TextView in a selectable, draggable container.
 */
package com.fenvedex.code.smooth.camera;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A text in a colour, a size in sp and a font family.
 */
public class TextViewContainer extends SelectableContainer {

	public TextViewContainer(DecorateActivity activity, String text, int textColor, int textSize,
			String font) {
		super(activity);
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextColor(textColor);
		// The size is in sp, so its pixels follow the screen's scaled density.
		textView.setTextSize(textSize);
		// An unknown family name falls back to the default typeface.
		textView.setTypeface(Typeface.create(font, Typeface.NORMAL));
		addView(textView);
	}
}
