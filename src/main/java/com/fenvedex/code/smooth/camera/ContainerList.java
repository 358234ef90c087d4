/*
 * Keeps the items laid on one photo layout: add gives each a wrap-content size centred in the
 * layout, adds it as a child and records it, so unSelectAll can clear the border on every recorded
 * item.
 */
package com.fenvedex.code.smooth.camera;

import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The items laid on the photo layout, each added in its centre.
 */
public class ContainerList {

	RelativeLayout mLayout;
	ArrayList<SelectableContainer> containers = new ArrayList<SelectableContainer>();

	public ContainerList(RelativeLayout layout) {
		mLayout = layout;
	}

	public void add(SelectableContainer container) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mLayout.addView(container, params);
		containers.add(container);
	}

	public void unSelectAll() {
		for (SelectableContainer container : containers) {
			container.setSelected(false);
		}
	}
}
