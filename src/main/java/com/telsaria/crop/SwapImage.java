/*
 * Holds a mutable copy of a bitmap, a version of it scaled to a bounding rectangle, and a matrix
 * that places the scaled bitmap, starting as a translation to the rectangle's top-left. The
 * rectangle's corners in local coordinates are mapped through the matrix into a Polygon, which
 * getCentre reads. After changing the matrix returned by getMatrix, updatePolygon must be called,
 * or the polygon and the centre stay stale.
 */
package com.telsaria.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class SwapImage {

	public int rotationValue=0;
	
	float[] vertices11 = new float[2];
	float[] vertices12  = new float[2];
	float[] vertices13  = new float[2];
	float[] vertices14  = new float[2];	
	
	Matrix matrix;
	RectF bound;
	Bitmap originalBitmap1;
	Bitmap swapBitmap1;
	Polygon pBound;
	float[] vertices;
	
	public Matrix getMatrix(){
		return matrix;
	}
	
	public SwapImage(Bitmap originalBitmap, RectF bound) {
		matrix = new Matrix();
		this.bound = new RectF(bound);
		matrix.setTranslate(this.bound.left, this.bound.top);
		originalBitmap1 = originalBitmap.copy(originalBitmap.getConfig(), true);
		// Width and height are cast to int, so fractional bound sizes are truncated.
		swapBitmap1=BitmapUtils.scaleBitmap(originalBitmap1, (int)this.bound.width(), (int)this.bound.height());
		initPolygon();
	}
	
	public Bitmap getscaleBitmap(){
		return swapBitmap1;
	}
	
	public Bitmap getOriginalBitmap(){
		return originalBitmap1;
	}
	
	public RectF getBound() {
		return bound;
	}
	
	/**
	 * Replaces both bitmaps while leaving the bound, matrix and polygon as they are.
	 */
	public void setBitmap(Bitmap originalBitmap){
		originalBitmap1 = originalBitmap.copy(originalBitmap.getConfig(), true);
		swapBitmap1=BitmapUtils.scaleBitmap(originalBitmap1, (int)this.bound.width(), (int)this.bound.height());
	}
	
	private void initPolygon() {
		// Corners relative to the bound's origin as x,y pairs, in the order top-left, top-right,
		// bottom-right, bottom-left.
		vertices = new float[8];
		vertices[0] = 0;
		vertices[1] = 0;
		vertices[2] = bound.right - bound.left;
		vertices[3] = 0;
		vertices[4] = bound.right - bound.left;
		vertices[5] = bound.bottom - bound.top;
		vertices[6] = 0;
		vertices[7] = bound.bottom - bound.top;
		updatePolygon();
	}

	public void updatePolygon() {
	    float[] neVertices = new float[8];
	    matrix.mapPoints(neVertices, vertices);
	    pBound = new Polygon(neVertices);
}
	
	/**
	 * Midpoint of the first and third vertices, which are diagonal corners, so it still holds
	 * after rotation or scaling: bound (10,20,110,80) with the initial translation gives (60,50).
	 */
	public PointF getCentre(){
		float[] v = pBound.getVertices();
		float x1 = v[0];
		float y1 = v[1]; 		
		float x3 = v[4];
		float y3 = v[5];
		float centerX=(x1+x3)/2;
		float centerY=(y1+y3)/2;
		return new PointF(centerX,centerY);	
	}
}
