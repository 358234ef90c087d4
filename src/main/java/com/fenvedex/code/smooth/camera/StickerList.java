/*
 * A ContainerList over the given layout; the activity argument is not kept.
 */
package com.fenvedex.code.smooth.camera;

import android.widget.RelativeLayout;

public class StickerList extends ContainerList {

	public StickerList(DecorateActivity activity, RelativeLayout layout) {
		super(layout);
	}
}
