/*
 * Runs once DisplayNextImage posts it at animation end. It hides the visible ImageView and shows
 * the other, then plays a 600 ms set on the newly shown view that rotates it from ±90° to 0° while
 * scaling it from half to full size.
 */
package com.galvetix.classes;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public class SwapImages implements Runnable {

    private Flip3dAnimation rotation;
    private boolean mIsFirstView;
    private boolean isNext;
	ImageView img1,img2;

    public SwapImages(boolean isnext, boolean isFirstView,ImageView img1,ImageView img2) {

        mIsFirstView = isFirstView;
        this.img1=img1;
        this.img2=img2;
        this.isNext=isnext;
    }

    public void run() {
        // The pivot is read before swapVisibility hides a view. x comes from img1's width and y
        // from img2's height.
        final float centerX = img1.getWidth() / 2.0f;
        final float centerY = img2.getHeight() / 2.0f;
        final AnimationSet set=new AnimationSet(false);
    	Scale3DAnimation zoomin=new Scale3DAnimation(0.5f,1.0f,0.5f,1.0f,centerX, centerY);
    	
        swapVisibility();
        // isNext true starts the turn at -90°, false at +90°, so forward and backward reveals come
        // from opposite sides.
        if(isNext){
        	rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
        }else{
        	rotation = new Flip3dAnimation(90, 0, centerX, centerY);
        }

        rotation.setDuration(600);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        zoomin.setDuration(600);
        zoomin.setInterpolator(new DecelerateInterpolator());
        zoomin.setFillAfter(true);
        set.addAnimation(rotation);
        set.addAnimation(zoomin);
        // Animate whichever view swapVisibility has just made visible.
        if (mIsFirstView) {
        	img2.startAnimation(set);

        } else {
        	img1.startAnimation(set);
        }
    }

    private void swapVisibility() {

        if (mIsFirstView) {
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
            img2.requestFocus();
        } else {
        	img2.setVisibility(View.GONE);
            img1.setVisibility(View.VISIBLE);
            img1.requestFocus();

        }
    }
}
