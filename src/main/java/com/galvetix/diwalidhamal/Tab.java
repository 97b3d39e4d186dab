/*
 * Hosts a single screen whose FrameLayout swaps between content views as options-menu items are
 * picked. Helper objects build these views: wallpapers, messages, greeting templates, a calendar
 * and details. Each helper's onCreate(Activity) returns a View that replaces whatever the frame
 * held, and the wallpaper view is shown on launch. The contact, rate and other-apps items leave
 * this screen by starting activities instead.
 */
package com.galvetix.diwalidhamal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

public class Tab extends FragmentActivity{
	
	/**
	 * Each content choice clears this frame before adding one new view, so it shows one screen at
	 * a time.
	 */
	FrameLayout fl;
    /**
     * Kept from onCreate, so the Wall item rebuilds its view from this same helper object.
     */
    Wallpaper wall;
    LayoutInflater inflater;
    
    public void onCreate(Bundle savedInstanceState){
    	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sample);
		
		fl = (FrameLayout)findViewById(R.id.actionbar);
		
        wall = new Wallpaper();
        // removing old content from frame layout
        fl.removeAllViews();
        // adding Wallpaper content to frame layout
        fl.addView(wall.onCreate(this));
	}
    @Override
   	public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
   		MenuInflater inflater = getMenuInflater();
   		// all_option supplies the item ids handled in onOptionsItemSelected.
   		inflater.inflate(R.menu.all_option, menu);
   		return true;
   	}
    
    public boolean onCreateOptionsMenu1(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.help_menu, menu);
		return super.onCreateOptionsMenu(menu);
		
	}

     @Override
   	public boolean onOptionsItemSelected(MenuItem item) {
   		//User has selected an options menu item
   		switch (item.getItemId()) {
   		
   		// Wall reuses the stored helper. The other content items construct a new helper on every
   		// selection, so their state starts over each time.
   		case R.id.Wall:
	   		 // remove old content from frame layout
	   		fl.removeAllViews();
	   		 // add Wallpaper content to frame layout
            fl.addView(wall.onCreate(this));
	        break;
	        
	        case R.id.Sms:
	        	Message sms = new Message();
	   		
	   		 fl.removeAllViews();
	           fl.addView(sms.onCreate(this));
	        break;
	        
	        case R.id.eCard:
	        	// Tamplate picks its card set from PublicClass.catName when its view is built.
	        	Tamplate tam = new Tamplate();
	   		fl.removeAllViews();
	   		fl.addView(tam.onCreate(this));
	   		break;
	   		  
	        case R.id.Cal:
	        	CalenderActivity cal = new CalenderActivity();
	   		fl.removeAllViews();
	   		fl.addView(cal.onCreate(this));
	   		break;
	   		 
	   		
   	        case R.id.info:
	        	DetailActivity info1 = new DetailActivity();
	   		 fl.removeAllViews();
	   		 fl.addView(info1.onCreate(this));
	   		break;
   		
   		// Contact opens a separate activity and leaves the frame unchanged.
   		case R.id.contact_us:
   			Intent it = new Intent(Tab.this,Contact.class);
   			this.startActivity(it);
   		break;
   		
   		// A market: URI needs an installed app that can handle it; without one, a toast says so.
   		case R.id.rate:
   			Intent viewRate = new Intent(
   					Intent.ACTION_VIEW,
   					Uri.parse("market://details?id=com.galvetix.diwalidhamal"));
   			try {
   				startActivity(viewRate);
   			} catch (ActivityNotFoundException e) {
   				Toast.makeText(getApplicationContext(), "No app found to open the store.", Toast.LENGTH_SHORT).show();
   			}
   			break;
   			
   		// Searches the store by publisher and, like rate, shows a toast when nothing can open the
   		// link.
   		case R.id.OtherApp:
   			Intent viewApp = new Intent(
   					Intent.ACTION_VIEW,
   					Uri.parse("market://search?q=pub:galvetix"));
   			try {
   				startActivity(viewApp);
   			} catch (ActivityNotFoundException e) {
   				Toast.makeText(getApplicationContext(), "No app found to open the store.", Toast.LENGTH_SHORT).show();
   			}
   			break;
   	
   		default:
   			// Ids not listed here go to the superclass, whose result is returned. Every handled
   			// case breaks to return true, which marks the selection consumed.
   			return super.onOptionsItemSelected(item);
   		}
   		return true;
   	}
}
