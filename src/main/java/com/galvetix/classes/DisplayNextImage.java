/*
 * Animation listener whose only work happens at animation end, when it hands its stored flags and
 * two ImageViews to a SwapImages task.
 */
package com.galvetix.classes;

import android.view.animation.Animation;
import android.widget.ImageView;

public class DisplayNextImage implements Animation.AnimationListener {
	 private boolean mCurrentView;
	 private boolean isNext;
		ImageView img1,img2;

	   public DisplayNextImage(boolean isnext,boolean currentView,ImageView images,ImageView images2) {

	         this.mCurrentView = currentView;
	         this.isNext=isnext;
	         this.img1=images;
	         this.img2=images2;
	    }

	   public void onAnimationStart(Animation animation) {
	   }

	   public void onAnimationEnd(Animation animation) {

	         // post queues the task to run later on the UI thread rather than running it inside
	         // this callback.
	         img1.post(new SwapImages(isNext, mCurrentView,img1,img2));
	   }
	   public void onAnimationRepeat(Animation animation) {
	    }
	}
