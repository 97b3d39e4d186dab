/*
 * A named ScaleAnimation that takes its pivot as absolute coordinates, so it can share the flip's
 * pivot point.
 */
package com.galvetix.classes;

import android.view.animation.ScaleAnimation;

/**
 * The zoom that goes with the flip: scales a view from (fromX, fromY) to (toX, toY) about the
 * pivot (pivotX, pivotY), in pixels.
 */
public class Scale3DAnimation extends ScaleAnimation {

	public Scale3DAnimation(float fromX, float toX, float fromY, float toY, float pivotX, float pivotY) {
		super(fromX, toX, fromY, toY, pivotX, pivotY);
	}
}
