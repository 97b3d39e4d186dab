/*
 * Builds a view holding a WebView that shows a bundled HTML page for the category named in
 * PublicClass.catName. checkCat maps six names to asset files and finishes the host activity for
 * any other name. onCreate calls checkCat before loadUrl because checkCat sets msg. onDestroy is a
 * plain method, not a lifecycle callback, so the owner must call it to release the view tree.
 */
package com.galvetix.diwalidhamal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvetix.classes.PublicClass;

@SuppressLint("SetJavaScriptEnabled")
public class DetailActivity {
	private WebView wvNavInfo;
	private WebSettings webs;
	private String msg;
	View v1;
	Activity activityd;

	
	public View onCreate(Activity activity) {
		
		activityd = activity;
		v1 = ((LayoutInflater) activityd
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail, null, false);
		wvNavInfo = (WebView) v1.findViewById(R.id.webView1);
		checkCat();
		webs = wvNavInfo.getSettings();
		webs.setJavaScriptEnabled(true);
		wvNavInfo.loadUrl(msg);
		return v1;
	}

	public void checkCat() {

		// Names must match exactly, including case and spaces. catName must not be null, since
		// equals is called on it.
		if (PublicClass.catName.equals("Bhai Beej")) {
			msg = "file:///android_asset/bhaibij.html";
		} else if (PublicClass.catName.equals("Dev Diwali")) {
			msg = "file:///android_asset/devdiwali.html";
		} else if (PublicClass.catName.equals("Dhan Teras")) {
			msg = "file:///android_asset/teras.html";
		} else if (PublicClass.catName.equals("Diwali")) {
			msg = "file:///android_asset/diwali.html";
		} else if (PublicClass.catName.equals("New Year")) {
			msg = "file:///android_asset/newyear.html";
		} else if (PublicClass.catName.equals("Kali Chaudas")) {
			msg = "file:///android_asset/chaudas.html";
		} else{
			// Ends the host activity when the name is not one of the six.
			activityd.finish();
		}
	}
	/**
	 * Needs onCreate to have run first, since it reads v1.
	 */
	protected void onDestroy() {
       unbindDrawables(v1.findViewById(R.id.tempView));
       System.gc();
      		
               }
	
	// Releases background drawables and child views to free memory
	private void unbindDrawables(View view) {
        if(view.getBackground() != null) {
        	view.getBackground().setCallback(null);
        }
	if (view instanceof ViewGroup) {
        	// Recurses into each child before removeAllViews, so every descendant is visited while
        	// still attached.
        	for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        		unbindDrawables(((ViewGroup) view).getChildAt(i));
        	}
		((ViewGroup) view).removeAllViews();
	}
	}
}
