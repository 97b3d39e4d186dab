/*
 * TextView counterpart of SwapImages. When run, it hides whichever of text1 and text2 mIsFirstView
 * marks as showing and reveals the other. It then plays a 600 ms decelerating set on the revealed
 * view that turns from ±90° to flat while growing from half to full size.
 */
package com.galvetix.classes;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class SwapViews implements Runnable {

    private Flip3dAnimation rotation;

    private boolean mIsFirstView;

    private boolean isNext;
	TextView text1,text2;

    public SwapViews(boolean isnext, boolean isFirstView,TextView text1,TextView text2) {

        mIsFirstView = isFirstView;
        this.text1=text1;
        this.text2=text2;
        this.isNext=isnext;
    }

    public void run() {
        // The pivot is the middle of text1 as currently laid out.
        final float centerX = text1.getWidth() / 2.0f;
        final float centerY = text1.getHeight() / 2.0f;
        // With false, the set does not impose one shared interpolator, so each child keeps the
        // DecelerateInterpolator assigned to it below.
        final AnimationSet set=new AnimationSet(false);
    	Scale3DAnimation zoomin=new Scale3DAnimation(0.5f,1.0f,0.5f,1.0f,centerX, centerY);
    	
        // Visibility changes before startAnimation, so the revealed TextView is already VISIBLE
        // when the set begins.
        swapVisibility();
        // isNext picks the sign of the starting angle, so forward and backward flips turn from
        // opposite sides.
        if(isNext){
        	rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
        }else{
        	rotation = new Flip3dAnimation(90, 0, centerX, centerY);
        }

        rotation.setDuration(600);
        // fillAfter keeps the final flat, full-size state after the 600 ms run instead of snapping
        // back.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        zoomin.setDuration(600);
        zoomin.setInterpolator(new DecelerateInterpolator());
        zoomin.setFillAfter(true);
        set.addAnimation(rotation);
        set.addAnimation(zoomin);

        if (mIsFirstView) {
            text2.startAnimation(set);
        } else {
            text1.startAnimation(set);
        }
    }

    private void swapVisibility() {

        if (mIsFirstView) {
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.VISIBLE);
            text2.requestFocus();
        } else {
            text2.setVisibility(View.GONE);
            text1.setVisibility(View.VISIBLE);
            text1.requestFocus();

        }
    }
}
