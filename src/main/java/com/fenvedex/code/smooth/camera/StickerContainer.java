/*
 * Shows the drawable at the given index of DecorateActivity.stiker_icon as an ImageView inside a
 * selectable, draggable container.
 */
package com.fenvedex.code.smooth.camera;

import android.widget.ImageView;

/**
 * The sticker at a position of DecorateActivity.stiker_icon.
 */
public class StickerContainer extends SelectableContainer {

	public StickerContainer(DecorateActivity activity, int position) {
		super(activity);
		ImageView sticker = new ImageView(activity);
		sticker.setImageDrawable(DecorateActivity.stiker_icon.getDrawable(position));
		addView(sticker);
	}
}
