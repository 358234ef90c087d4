/*
 * A ContainerList over the given layout; the activity argument is not kept.
 */
package com.fenvedex.code.smooth.camera;

import android.widget.RelativeLayout;

public class TextViewList extends ContainerList {

	public TextViewList(DecorateActivity activity, RelativeLayout layout) {
		super(layout);
	}
}
