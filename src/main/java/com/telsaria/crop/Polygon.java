/*
 * Holds a vertex array as given; getVertices returns that same array, not a copy.
 */
package com.telsaria.crop;

/**
 * The placed corners of a SwapImage, as x,y pairs clockwise from top-left.
 */
public class Polygon {

	private float[] vertices;

	public Polygon(float[] vertices) {
		this.vertices = vertices;
	}

	public float[] getVertices() {
		return vertices;
	}
}
