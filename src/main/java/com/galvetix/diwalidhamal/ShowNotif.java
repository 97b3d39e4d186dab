/*
 * Runs as a started service that checks the current minute against 07:00 and today's date against
 * six festival date tables. If both match, it vibrates and posts a greeting notification. onCreate
 * must run first, because it fetches the NotificationManager that every matching branch posts
 * through. onStartCommand delegates to chknotify, which formats today's date and the time of day,
 * then scans the tables index by index. A match stores a category name in PublicClass.catName,
 * which Tamplate.checkCat later reads to choose its card images, and tapping the notification
 * opens Tab. All six branches post under one fixed id, so a later post replaces an earlier one.
 */
package com.galvetix.diwalidhamal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import com.galvetix.classes.PublicClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShowNotif extends Service{
	//Date time...
	String Currenttime;
	/**
	 * Six parallel arrays, one per festival. The loop below uses dhanarray.length to index all
	 * six, so every array must have the same length. Entries must match the "dd-MMM-yyyy" output
	 * exactly, because they are compared as strings. The month names are always English.
	 */
	String[] dhanarray = new String[]{"01-Nov-2013","21-Oct-2014","09-Nov-2015","28-Oct-2016","17-Oct-2017","05-Nov-2018","26-Oct-2019","13-Nov-2020","02-Nov-2021","22-Oct-2022","11-Nov-2023"};
	/**
	 * Entry i of every table belongs to the same season: the six dates at one index are
	 * consecutive festival days of one year, with the last table later in the month.
	 */
	String[] kaliArray = new String[]{"02-Nov-2013","22-Oct-2014","10-Nov-2015","29-Oct-2016","18-Oct-2017","06-Nov-2018","27-Oct-2019","14-Nov-2020","03-Nov-2021","23-Oct-2022","12-Nov-2023"};
	String[] diwaliArray = new String[]{"03-Nov-2013","23-Oct-2014","11-Nov-2015","30-Oct-2016","19-Oct-2017","07-Nov-2018","28-Oct-2019","15-Nov-2020","04-Nov-2021","24-Oct-2022","13-Nov-2023"};
	String[] newArray = new String[]{"04-Nov-2013","24-Oct-2014","12-Nov-2015","31-Oct-2016","20-Oct-2017","08-Nov-2018","29-Oct-2019","16-Nov-2020","05-Nov-2021","25-Oct-2022","14-Nov-2023"};
	String[] bijArray = new String[]{"05-Nov-2013","25-Oct-2014","13-Nov-2015","01-Nov-2016","21-Oct-2017","09-Nov-2018","30-Oct-2019","17-Nov-2020","06-Nov-2021","26-Oct-2022","15-Nov-2023"};
	String[] devArray = new String[]{"17-Nov-2013","07-Nov-2014","26-Nov-2015","14-Nov-2016","03-Nov-2017","22-Nov-2018","12-Nov-2019","30-Nov-2020","19-Nov-2021","08-Nov-2022","27-Nov-2023"};
	
	 /**
	  * Set in onCreate, which the platform runs before onStartCommand, so chknotify can post
	  * through it.
	  */
	 private NotificationManager mNM;
	 /**
	  * Reassigned from getSystemService in each matching branch just before vibrating, and kept in
	  * a static field after the service stops.
	  */
	 public static Vibrator vi;
	 public static final String INTENT_NOTIFY = "com.galvetix.diwalidhamal.Launcher.INTENT_NOTIFY";
	
	 @Override
     public int onStartCommand(Intent intent, int flags, int startId) {	 
	  // Each start request runs the check once. Nothing here schedules another run, so whatever
	  // starts the service decides how often the 07:00 test is made.
	  this.chknotify();

		 // START_STICKY asks the system to recreate the service if it is killed. The recreated
		 // service gets onStartCommand again, so the check repeats after a restart.
		 return START_STICKY; 
}
	
	 private void chknotify(){
		 // Both the date string and the HH:mm string come from this one Date, so they cannot
		 // straddle midnight between the two reads.
		 Calendar calendar=Calendar.getInstance();
		    Date Currentdate=calendar.getTime();

		    // English month abbreviations, as in the arrays, whatever the device's locale.
		    SimpleDateFormat sdf= new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
		   // dd zero-pads the day of month, as the table entries do, which string equality needs.
		   String dcurrent=sdf.format(Currentdate);
		   
		   Date date = null;
		    // The notification fires only when the formatted time equals this exactly, so a check
		    // made at 07:01 posts nothing.
		    String mytime="07:00";
		     try {
		          // Date.toString() is parsed back to a Date here so it can be reformatted as
		          // HH:mm. Its day and month names are always English, so they are parsed as such.
		          SimpleDateFormat formatter = new SimpleDateFormat(
		                    "EEE MMM d HH:mm:ss Z yyyy", Locale.US);
		        date = formatter.parse(Currentdate.toString());
		        // HH is the 24-hour clock, so seven in the evening gives 19:00 and never equals
		        // mytime.
		        SimpleDateFormat output = new SimpleDateFormat("HH:mm");
		        Currenttime = output.format(date);
		        System.out.println("currnt time" + Currenttime);
		   

		   } catch (ParseException e) {

		    e.printStackTrace();
		   }
		     
		 		     
		     // The loop visits every season index. The else-if chain stops at the first table
		     // whose entry equals today, and since no date appears twice across the tables, at
		     // most one branch fires per run.
		     for(int i=0;i<dhanarray.length;i++){
		    		    		     
				     // Both the time of day and today's date must match. This branch and Kali
				     // Chaudas vibrate for 3000 ms; the other four vibrate for 1000 ms.
				     if((Currenttime.equals(mytime)) && (dhanarray[i].equals(dcurrent))){
				    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>9));
					     Log.i("boolean", String.valueOf(Currentdate.getHours()<11));
					 	 CharSequence contentTitle = "Happy DhanTeras";
						 CharSequence contentText = "Today is Dhanteras, Wish your friends Happy Dhanteras";
						 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
					     vi.vibrate(3000);
					     int icon = R.drawable.dhantears;
					     long when = System.currentTimeMillis();
					     Notification notification = new Notification(icon, contentText, when);
					 	 // Every branch uses request code 0 and flags 0 with the same Tab intent,
					 	 // so all of them resolve to one shared PendingIntent. What differs per
					 	 // festival is PublicClass.catName, set next.
					 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
					 	 // Tamplate.checkCat compares against this exact string to pick the card
					 	 // set, so both places must spell it the same way.
					 	 PublicClass.catName = "Dhan Teras";
					 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
					 	 // FLAG_AUTO_CANCEL removes the notification from the shade once the user
					 	 // taps it.
					 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
					 	 // Because the id is fixed, this post replaces any notification this
					 	 // service posted earlier instead of adding another.
					 	 mNM.notify(NOTIFICATION, notification);
					 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
					 	// stopSelf asks the service to stop after this start is handled. It does
					 	// not return from the method, so the loop still finishes its remaining
					 	// indices.
					 	stopSelf();  }
				     
		     else if((Currenttime.equals(mytime)) && (kaliArray[i].equals(dcurrent))){
		    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>11));
			     Log.i("boolean", String.valueOf(Currentdate.getHours()<1));
		    	 CharSequence contentTitle = "Happy Kali-Chaudas";
			     CharSequence contentText = "Today is Kali Chaudas.. Send SMS to your friends of health & saftey";
				 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
			     vi.vibrate(3000);
			     int icon = R.drawable.kalichaudas;
			     long when = System.currentTimeMillis();
			     Notification notification = new Notification(icon, contentText, when);
			 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
			 	 // This value selects the grChaudas array in checkCat.
			 	 PublicClass.catName = "Kali Chaudas";
			 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
			 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
			 	 mNM.notify(NOTIFICATION, notification);
			 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
			 	stopSelf();
		     }else if((Currenttime.equals(mytime)) && (diwaliArray[i].equals(dcurrent))){
			    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>11));
				     Log.i("boolean", String.valueOf(Currentdate.getHours()<1));
			    	 CharSequence contentTitle = "Happy Diwali";
				     CharSequence contentText = "Today is Diwali.. send Greeting to Your Friend and Relatives";
					 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
				     vi.vibrate(1000);
				     int icon = R.drawable.diwali;
				     long when = System.currentTimeMillis();
				     Notification notification = new Notification(icon, contentText, when);
				 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
				 	 // This value selects the grDiwali array in checkCat.
				 	 PublicClass.catName = "Diwali";
				 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
				 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
				 	 mNM.notify(NOTIFICATION, notification);
				 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
				 	stopSelf();
			     }else if((Currenttime.equals(mytime)) && (newArray[i].equals(dcurrent))){
				    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>11));
					     Log.i("boolean", String.valueOf(Currentdate.getHours()<1));
				    	 CharSequence contentTitle = "Happy New Year";
					     CharSequence contentText = "Today is Hindu New Year.. send Greeting to Your Friend and Relatives";
						 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
					     vi.vibrate(1000);
					     int icon = R.drawable.newyear;
					     long when = System.currentTimeMillis();
					     Notification notification = new Notification(icon, contentText, when);
					 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
					 	 // This value selects the grNewyear array in checkCat.
					 	 PublicClass.catName = "New Year";
					 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
					 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
					 	 mNM.notify(NOTIFICATION, notification);
					 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
					 	stopSelf();
				     }else if((Currenttime.equals(mytime)) && (bijArray[i].equals(dcurrent))){
					    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>11));
						     Log.i("boolean", String.valueOf(Currentdate.getHours()<1));
					    	 CharSequence contentTitle = "Happy BhaiBij";
						     CharSequence contentText = "Today is BhaiBij.. send Greeting to Your Sister,Friend and Relatives";
							 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
						     vi.vibrate(1000);
						     int icon = R.drawable.bhaibij;
						     long when = System.currentTimeMillis();
						     Notification notification = new Notification(icon, contentText, when);
						 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
						 	 // Spelled Bhai Beej here, while the title says BhaiBij. checkCat
						 	 // matches this spelling.
						 	 PublicClass.catName = "Bhai Beej";
						 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
						 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
						 	 mNM.notify(NOTIFICATION, notification);
						 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
						 	stopSelf();
					     }else if((Currenttime.equals(mytime)) && (devArray[i].equals(dcurrent))){
						    	 Log.i("boolean", String.valueOf(Currentdate.getHours()>11));
							     Log.i("boolean", String.valueOf(Currentdate.getHours()<1));
						    	 CharSequence contentTitle = "Happy Dev-Diwali";
							     CharSequence contentText = "Today is Dev-Diwali.. send Greeting to Your Friend and Relatives";
								 vi = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
							     vi.vibrate(1000);
							     int icon = R.drawable.devdiwali;
							     long when = System.currentTimeMillis();
							     Notification notification = new Notification(icon, contentText, when);
							 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, Tab.class), 0);
							 	 // This value selects the grDevdiwali array in checkCat.
							 	 PublicClass.catName = "Dev Diwali";
							 	 notification.setLatestEventInfo(this, contentTitle, contentText,contentIntent);
							 	 notification.flags |= Notification.FLAG_AUTO_CANCEL;
							 	 mNM.notify(NOTIFICATION, notification);
							 	 notification.defaults |= Notification.DEFAULT_VIBRATE;
							 	stopSelf();
						     }
		     }
		     
	 }
	// Unique Identification Number for the Notification.
	   private static final int NOTIFICATION = 123;
	   @Override
	   	public void onCreate() {
	   		// Runs once per service instance, before any start request reaches chknotify.
	   		mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	  }
	   
	   /**
	    * Class for clients to access.
	    */
	   public class ServiceBinder extends Binder {
		   /**
		    * Returns the running service object itself, so a client bound in the same process gets
		    * a direct reference rather than a remote interface.
		    */
		   ShowNotif getService() {
	            return ShowNotif.this;
	       }
	   }
	   private final IBinder mBinder = new ServiceBinder();
	@Override
	public IBinder onBind(Intent intent) {
	
		// Every bind returns the same binder, which is created once per service instance.
		return mBinder;
	}
	

}
