/*
 * Keeps a rectangle together with four handle points, one near the middle of each edge, and a
 * small square hit area for each handle. Moving or scaling the rectangle through update or the
 * updateScale methods shifts its edges. updateArrows then recomputes the four points from the new
 * edges, and updateAllCornerRect rebuilds the squares from those points, in that order, because
 * the squares are read from the points. The gap methods only measure what the width or height
 * would become and leave the rectangle untouched.
 */
package com.telsaria.crop;

import android.graphics.PointF;
import android.graphics.RectF;

public class OvalRecf 
{
	
	private RectF 	rect = new RectF();
	private PointF  leftPoint = new PointF();
	
	private PointF topPoint = new PointF();
	private PointF rightPoint = new PointF();
    private PointF bottomPoint = new PointF();
    
    private RectF leftrect = new RectF();
    private RectF rightrect = new RectF();
    private RectF bottomrect = new RectF();
    private RectF toprect = new RectF();
    /**
     * Side length of each handle square built by setCornerRect.
     */
    float arrowSize;
    /**
     * Handle size used to centre each point on its edge midpoint; it is halved with float
     * division, so an odd width keeps its half pixel.
     */
    int scallerWidth;

	public RectF getLeftrect() {
		return leftrect;
	}

	public RectF getRightrect() {
		return rightrect;
	}

	public RectF getToprect() {
		return toprect;
	}

	public RectF getBottomrect() {
		return bottomrect;
	}

	/**
	 * Starts with an empty rectangle and all points at the origin; the handle squares stay empty
	 * until a copy or an update rebuilds them.
	 */
	public OvalRecf(float arrowSize, int scallerWidth) {
		this.arrowSize = arrowSize;
		this.scallerWidth = scallerWidth;
	}

	/**
	 * Copies values, not references, from another instance into this one, then rebuilds the
	 * squares so they match the copied points and arrowSize.
	 */
	public void setFaceRecf(OvalRecf faceRecf) 
	{
		this.rect.set(faceRecf.rect);
        this.leftPoint.set(faceRecf.getLeftPoint());
        this.rightPoint.set(faceRecf.getRightPoint());
        this.topPoint.set(faceRecf.getTopPoint());
        this.bottomPoint.set(faceRecf.getBottomPoint());
        this.arrowSize = faceRecf.arrowSize;
        this.scallerWidth = faceRecf.scallerWidth;
        updateAllCornerRect();
    }
	
	private void updateAllCornerRect()
	{
		setCornerRect(leftrect, leftPoint);
		setCornerRect(rightrect, rightPoint);
		setCornerRect(bottomrect, bottomPoint);
		setCornerRect(toprect, topPoint);
	}

	/**
	 * The point is the square's top-left corner, so the square extends arrowSize to the right of
	 * it and downward from it.
	 */
	private void setCornerRect(RectF cornerRect, PointF cornerPoint) 
	{
		cornerRect.set(cornerPoint.x, cornerPoint.y, cornerPoint.x + arrowSize, cornerPoint.y + arrowSize);
	}

	public OvalRecf( OvalRecf oldface){
		rect.set(oldface.rect);
        leftPoint.set(oldface.getLeftPoint());
        rightPoint.set(oldface.getRightPoint());
        topPoint.set(oldface.getTopPoint());
        bottomPoint.set( oldface.getBottomPoint() );
        arrowSize = oldface.arrowSize;
        scallerWidth = oldface.scallerWidth;
        updateAllCornerRect();
	}

	public PointF getBottomPoint() {
		return bottomPoint;
	}

	public PointF getLeftPoint() {
		return leftPoint;
	}

	public RectF getRect() {
		return rect;
	}

	public PointF getRightPoint() {
		return rightPoint;
	}

	public PointF getTopPoint() {
		return topPoint;
	}

	public void setBottomPoint(PointF bottomPoint) {
		this.bottomPoint = bottomPoint;
	}

	public void setLeftPoint(PointF leftPoint) {
		this.leftPoint = leftPoint;
	}


	public void setRightPoint(PointF rightPoint) {
		this.rightPoint = rightPoint;
	}

	public void setRect(RectF rect) {
		this.rect = rect;
		updateArrows();
		updateAllCornerRect();
	}

	public void setTopPoint(PointF topPoint) {
		this.topPoint = topPoint;
	}

	public void update(float x, float y) 
	{
	    rect.left += x;
	    rect.right += x;
	    rect.bottom += y;
	    rect.top += y;		
	    updateArrows();
	    updateAllCornerRect();
	}
	
	/**
	 * A positive bound pulls both side edges inward and a negative one pushes them out, keeping
	 * the horizontal centre fixed: left 10, right 110 and bound 5 give 15 and 105.
	 */
	public void updateScaleLeft(float bound) 
	{	
		rect.left  +=  bound;
	    rect.right -= bound;
	    updateArrows();
	    updateAllCornerRect();	
	}
	/**
	 * Width the rectangle would have after moving both sides in by newGap, that is width minus
	 * twice newGap: width 100 and gap 5 give 90.
	 */
	public float gapLeftAndRight(float newGap)
    {
    	return rect.right-newGap-(rect.left+newGap);
    }
    /**
     * Same measure with both sides moved out by newGap: width plus twice newGap.
     */
    public float gapRightAndLeft(float newGap)
    {
    	return rect.right+newGap-(rect.left-newGap);
    }
    /**
     * Vertical counterparts of the two measures above, taken from top and bottom.
     */
    public float gapTopAndBottom(float newGap)
    {
    	return rect.bottom-newGap-(rect.top+newGap);
    }
    public float gapBottomAndTop(float newGap)
    {
    	return rect.bottom+newGap-(rect.top-newGap);
    }
	public void updateScaleRight(float bound) 
	{
		rect.left -= bound;
	    rect.right += bound;
	    updateArrows();	
	    updateAllCornerRect();
	}
	public void updateScaleTop(float bound)
	{
		rect.top += bound;
	    rect.bottom -= bound;
	    updateArrows();
	    updateAllCornerRect();
	}
	public void updateScaleBottom(float bound)
	{
		rect.top -= bound;
	    rect.bottom += bound;
	    updateArrows();
	    updateAllCornerRect();		
	}
	
	/**
	 * Each call creates new PointF objects, so a point fetched through a getter before a move or
	 * scale keeps its old position.
	 */
	private void updateArrows() 
	{
		topPoint = getTopXY(rect);
	    leftPoint = getLeftXY(rect);
	    rightPoint = getRightXY(rect);
	    bottomPoint = getBottomXY(rect);
	}
	
	/**
	 * Returns the top-left of a scallerWidth square centred on the left edge midpoint: rect
	 * (10,20,110,80) with scallerWidth 20 gives (0,40).
	 */
	private PointF getLeftXY(RectF rect)
	{
		PointF point = new PointF();
		float left = rect.left;
		float x = left - scallerWidth/2.0F;
		float y = rect.top + (rect.bottom - rect.top)/2.0F - scallerWidth/2.0F;
		point.set(x, y);
		return point;
	}
	
	private PointF getRightXY(RectF rect)
	{
		PointF point = new PointF();
		float right = rect.right;
		float x = right - scallerWidth/2.0F;
		float y = rect.top + (rect.bottom - rect.top)/2.0F - scallerWidth/2.0F;
		point.set(x, y);
		return point;
    }
	/**
	 * Centres horizontally on the top edge; the other helpers do the same for the right and bottom
	 * edges.
	 */
	private PointF getTopXY(RectF rect)
	{
		PointF point = new PointF();
		float top = rect.top;
		float x = rect.left + (rect.right - rect.left)/2.0F - scallerWidth/2.0F;
		float y = top - scallerWidth/2.0F;
		point.set(x, y);
		return point;
	}
	
	private PointF getBottomXY(RectF rect)
	{
	    PointF point = new PointF();
	    float bottom = rect.bottom;
	    float x = rect.left + (rect.right - rect.left)/2.0F - scallerWidth/2.0F;
	    float y = bottom - scallerWidth/2.0F;
	    point.set(x, y);
	    return point;
	}
}
