/*
 * Makes a framed child selectable and draggable: a touch down clears the selection on every
 * SelectableContainer under the same parent and selects this one, shown as a 4 pixel cyan border,
 * and each move shifts its translation by the finger's travel.
 */
package com.fenvedex.code.smooth.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An item laid on the photo: touching it selects it, with a border, and unselects the other items
 * beside it; dragging it moves it.
 */
public class SelectableContainer extends FrameLayout {

	float lastX, lastY;

	public SelectableContainer(Context context) {
		super(context);
		// The 8 pixel padding keeps the child clear of the border stroke.
		setPadding(8, 8, 8, 8);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// A null background removes the border on unselect.
		GradientDrawable border = null;
		if (selected) {
			border = new GradientDrawable();
			border.setStroke(4, Color.CYAN);
		}
		setBackground(border);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			ViewGroup parent = (ViewGroup) getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof SelectableContainer) {
					parent.getChildAt(i).setSelected(false);
				}
			}
			setSelected(true);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Raw coordinates are used because the view moves under the finger; DOWN at 10,10 then
			// MOVE to 40,25 adds 30 and 15.
			setTranslationX(getTranslationX() + event.getRawX() - lastX);
			setTranslationY(getTranslationY() + event.getRawY() - lastY);
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
