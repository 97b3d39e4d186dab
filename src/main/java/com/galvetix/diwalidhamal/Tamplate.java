/*
 * Builds the greeting-card browser for the category named in PublicClass.catName. checkCat picks a
 * resource array, and two stacked ImageViews show it one card at a time. Next/previous buttons and
 * horizontal flings move counter, decode the neighbouring bitmaps and start a flip-and-zoom
 * animation, and the DisplayNextImage listener finishes the swap. The share icon opens a dialog
 * for two names and passes them, with the current card's resource id, to DesignActivity. onCreate
 * must run before the other methods, because it sets the activity, tem and the views they use.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvetix.classes.DisplayNextImage;
import com.galvetix.classes.Flip3dAnimation;
import com.galvetix.classes.PublicClass;
import com.galvetix.classes.Scale3DAnimation;

public class Tamplate {
	
	/**
	 * Set in onCreate. Resources, the inflater, the dialog and intents all go through it.
	 */
	Activity activity;
	View v;
	private ImageView imgtemp1, imgtemp2,imgshare;
	/**
	 * Index into tem of the card on display, reset to 0 by checkCat. The next button hides at
	 * tem.length-1 and the previous button at 0, and flings test the same bounds.
	 */
	int counter;
	int tem[];
	
	private Button next,pre;
	/**
	 * Tells which of the two views holds the card being turned away. It is toggled once per move
	 * and handed to DisplayNextImage.
	 */
	private boolean isFirstImagetem = true;
	/**
	 * Direction of the latest move, true for next. applyRotationImage passes it to the animation
	 * listener.
	 */
	private boolean isNexttem;
	
	/**
	 * Minimum horizontal travel in pixels for a fling to turn a card. A fling from x=300 to x=200
	 * travels 100 pixels leftward, which exceeds 80, so it shows the next card.
	 */
	private static final int SWIPE_MIN_DISTANCE = 80;
	private GestureDetector gdt = new GestureDetector(new GestureListener());
	
	public View onCreate(Activity activity) {
		
		this.activity = activity;
		Typeface rt = Typeface.createFromAsset(activity.getAssets(), "font/Carleton.ttf");
		
		// Must precede the tem[0] and tem[1] lookups below, because it chooses tem and resets
		// counter. Those lookups need the array to hold at least two cards.
		this.checkCat();
		
		v = activity.getLayoutInflater().inflate(R.layout.tamplate, null);
		
		pre = (Button)v.findViewById(R.id.pre);
		next = (Button)v.findViewById(R.id.next);
		
		// The first card has nothing before it, so previous starts hidden.
		pre.setVisibility(View.INVISIBLE);
		
		TextView tcat = (TextView)v.findViewById(R.id.textTitle);
		imgtemp1 = (ImageView) v.findViewById(R.id.image_01);
		imgtemp2 = (ImageView) v.findViewById(R.id.image_02);
		
		imgtemp1.setImageResource(tem[0]);
		imgtemp2.setImageResource(tem[1]);
		
		imgshare = (ImageView)v.findViewById(R.id.imageShare);
		tcat.setText(PublicClass.catName);
		tcat.setTypeface(rt);
		
		imgtemp1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				// Returning true claims the whole touch stream, which the detector needs in order
				// to see both the down and up events of a fling.
				return true;
			}
		});
		
		imgtemp2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				return true;
			}
		});
		
		imgshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowDialog();
			}
		});
		
		pre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				PreFunction();
				System.gc();
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				NextFunction();
				System.gc();
				
			}
		});
		return v;

	}
	
	public void NextFunction() {
		try{    
			// counter advances first, so tem[counter] is the new card and tem[counter-1] is the
			// one being left.
			isNexttem = true;
		       counter++;	   
		        
		       Bitmap b = BitmapFactory.decodeResource(activity.getResources(),
		       tem[counter]);
		       Bitmap b1 = BitmapFactory.decodeResource(activity.getResources(),
		       tem[counter-1]);
		       
		        try {
		        	// The flip starts before the bitmaps are assigned below. The animated view
		        	// then receives the old card, and the other view the new one, until
		        	// DisplayNextImage swaps them.
		        	applyRotationImage(0, 90);
		       } catch (Exception e) {    }
		        
				    if (isFirstImagetem) {
				    	imgtemp1.setImageBitmap(b1);
				    	imgtemp2.setImageBitmap(b);
				    } else {
				    	imgtemp1.setImageBitmap(b);
				    	imgtemp2.setImageBitmap(b1);
				    }
				    isFirstImagetem = !isFirstImagetem;	
				    
				    // With 5 cards, moving from index 3 to 4 hides next, because 4 equals 5-1.
				    if (counter==tem.length-1)
				         next.setVisibility(View.INVISIBLE);
				     if (counter!=0)
				         pre.setVisibility(View.VISIBLE);
		      
		} catch (Exception e) {  
		}
	}
	
	/**
	 * Mirrors NextFunction in the other direction: counter drops, the card being left is
	 * tem[counter+1], and the flip turns toward -90 degrees.
	 */
	public void PreFunction() {
	
		try{		   
		       isNexttem = false;
		       counter--;
		       
		       Bitmap b = BitmapFactory.decodeResource(activity.getResources(),
		       tem[counter]);
		       Bitmap b1 = BitmapFactory.decodeResource(activity.getResources(),
		       tem[counter+1]);
		        try {
		        	applyRotationImage(0, -90);
		       } catch (Exception e) {    }
		        
			    if (isFirstImagetem) {
			    	imgtemp1.setImageBitmap(b1);
			    	imgtemp2.setImageBitmap(b);
			    } else {
			    	imgtemp1.setImageBitmap(b);
			    	imgtemp2.setImageBitmap(b1);
			    }
			    isFirstImagetem = !isFirstImagetem;
			    
			    if (counter==0)
			        pre.setVisibility(View.INVISIBLE);
			    // After any backward move, counter is below the last index, so next reappears.
			    if (counter<tem.length-1)
			        next.setVisibility(View.VISIBLE);
		       
		}
		catch (Exception e) {
		
		}
	}
	
	public void ShowDialog(){
		
		// A translucent full-screen theme without a title, so only the custom layout shows.
		final Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog);
		d.setCancelable(true);
		d.show();
		
		Button btnOk = (Button)d.findViewById(R.id.buttonOk);
		Button btnBack = (Button)d.findViewById(R.id.buttonBack);
		
		final EditText et = (EditText)d.findViewById(R.id.editTextTo);
		final EditText ef = (EditText)d.findViewById(R.id.editTextFrom);
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Both name fields are required. If either is empty, a toast appears and the
				// dialog stays open.
				if(et.getText().toString().equals("")||ef.getText().toString().equals("")){
					
					Toast.makeText(activity, "Enter Detail in both text.", Toast.LENGTH_LONG).show();
					
				}else{
					
					Intent i = new Intent(activity, DesignActivity.class);
					// The greeting prefixes are added here, so DesignActivity receives finished
					// lines.
					i.putExtra("To", "Dear, " + et.getText().toString());
					i.putExtra("From", "From, " + ef.getText().toString());
					// Sends the resource id of the card on display rather than a bitmap.
					i.putExtra("Image", tem[counter]);
					
					activity.startActivity(i);
					d.dismiss();
				}
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				d.dismiss();
			}
		});
	}
	
	private void applyRotationImage(float start, float end) {
        // Find the center of image
        final float centerX = imgtemp1.getWidth() / 2.0f;
        final float centerY = imgtemp2.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        AnimationSet animSet1 = new AnimationSet(false);

        // zoom-in / zoom-out animation
        final Scale3DAnimation zoomAnimation = new Scale3DAnimation(1.0f, 0.5f, 1.0f, 0.5f, centerX,centerY);

        final Flip3dAnimation rotation = new Flip3dAnimation(start, end,centerX, centerY);
        // Both animations last 600 ms so they end together. fillAfter holds the end state, rotated
        // and at half size, until the listener takes over.
        rotation.setDuration(600);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());

        zoomAnimation.setDuration(600);
        zoomAnimation.setInterpolator(new AccelerateInterpolator());
        zoomAnimation.setFillAfter(true);
        animSet1.addAnimation(rotation);
        animSet1.addAnimation(zoomAnimation);
        // The listener gets copies of both flags as they are now; the move methods toggle
        // isFirstImagetem after this call.
        animSet1.setAnimationListener(new DisplayNextImage(isNexttem, isFirstImagetem, imgtemp1, imgtemp2));

        // Animates whichever view is currently showing the card being left.
        if (isFirstImagetem) {
            imgtemp1.startAnimation(animSet1);
        } else {
            imgtemp2.startAnimation(animSet1);
        }
    }
	
	public void checkCat(){
		counter = 0;
		// Each category string set by ShowNotif maps to one PublicClass array. Any other value
		// finishes the host activity.
		if(PublicClass.catName.equals("Diwali")){
			tem = PublicClass.grDiwali;
		}else if(PublicClass.catName.equals("Dev Diwali")){
			tem = PublicClass.grDevdiwali;
		}else if(PublicClass.catName.equals("Dhan Teras")){
			tem = PublicClass.grTeras;
		}else if(PublicClass.catName.equals("Bhai Beej")){
			tem = PublicClass.grBhaibij;
		}else if(PublicClass.catName.equals("New Year")){
			tem = PublicClass.grNewyear;
		}else if(PublicClass.catName.equals("Kali Chaudas")){
			tem = PublicClass.grChaudas;
		}else{
			activity.finish();
		}
	}
	
	protected void onDestroy() {
	   
	       // Clears drawable callbacks under tempView so the backgrounds stop referring back to
	       // their views.
	       unbindDrawables(v.findViewById(R.id.tempView));
	   
	       System.gc();
	}
	private void unbindDrawables(View view) {
	   
	       if (view.getBackground() != null) {
	         view.getBackground().setCallback(null);
	       }
	       // Recurses into every child before removing them, so nested backgrounds are detached
	       // too.
	       if (view instanceof ViewGroup) {
	         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	             unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	      ((ViewGroup) view).removeAllViews();
	     }
	
	}
	
	
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // right to left swipe
            if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
               // The bounds are checked here because a fling can arrive while the matching button
               // is hidden.
               if(counter<tem.length-1){
            	   NextFunction();   
               }
            } else if(e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
            	if(counter>0){
            		PreFunction(); 
            	}
            }
           
            
            // Every fling is reported as handled, even one shorter than the threshold.
            return true;
        }
    }
}
