/*
 * Checks OvalRecf on a 200x100 rect built with (40, 40): each handle point is the top-left corner
 * of a 40-wide square centred on the middle of one side, and moves, scales and copies must keep
 * the rect and handles in step.
 */
package com.telsaria.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OvalRecfTest {

	private OvalRecf oval() {
		OvalRecf oval = new OvalRecf(40, 40);
		oval.setRect(new RectF(0, 0, 200, 100));
		return oval;
	}

	/**
	 * Moved by (10,5), the rect is (10,5,210,105); its left middle, (10,55), puts that handle's
	 * square at (-10,35,30,75).
	 */
	@Test
	public void moveKeepsSizeAndCarriesHandles() {
		OvalRecf oval = oval();
		assertEquals(-20, oval.getLeftPoint().x, 0);
		assertEquals(30, oval.getLeftPoint().y, 0);
		oval.update(10, 5);
		assertEquals(new RectF(10, 5, 210, 105), oval.getRect());
		assertEquals(-10, oval.getLeftPoint().x, 0);
		assertEquals(190, oval.getRightPoint().x, 0);
		assertEquals(90, oval.getTopPoint().x, 0);
		assertEquals(-15, oval.getTopPoint().y, 0);
		assertEquals(85, oval.getBottomPoint().y, 0);
		assertEquals(new RectF(-10, 35, 30, 75), oval.getLeftrect());
		assertEquals(new RectF(90, 85, 130, 125), oval.getBottomrect());
		OvalRecf copy = new OvalRecf(oval);
		copy.update(0, 0);
		assertEquals(oval.getLeftPoint(), copy.getLeftPoint());
		OvalRecf set = new OvalRecf(40, 0);
		set.setFaceRecf(oval);
		set.update(0, 0);
		assertEquals(oval.getTopPoint(), set.getTopPoint());
	}

	/**
	 * Scaling the left by 10 pulls both sides in by 10 about the centre; -30 then pushes both out
	 * by 30.
	 */
	@Test
	public void scaleLeftShrinksOrGrowsAboutTheCentre() {
		OvalRecf oval = oval();
		oval.updateScaleLeft(10);
		assertEquals(new RectF(10, 0, 190, 100), oval.getRect());
		assertEquals(-10, oval.getLeftPoint().x, 0);
		oval.updateScaleLeft(-30);
		assertEquals(new RectF(-20, 0, 220, 100), oval.getRect());
	}

	/**
	 * Each gap is 200 or 100, less or plus twice the argument.
	 */
	@Test
	public void gapsGiveTheSizeAScaleWouldLeave() {
		OvalRecf oval = oval();
		assertEquals(180, oval.gapLeftAndRight(10), 0);
		assertEquals(220, oval.gapRightAndLeft(10), 0);
		assertEquals(80, oval.gapTopAndBottom(10), 0);
		assertEquals(120, oval.gapBottomAndTop(10), 0);
	}
}
