/*
 * Wires each festival button to open Tab with that festival's name stored in PublicClass.catName.
 * On every create it also sets a daily repeating alarm that starts the ShowNotif service.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvetix.classes.PublicClass;

import java.util.Calendar;

/**
 * Main screen: one button a festival, each opening Tab on that festival's pages. It also
 * schedules ShowNotif every day at 07:00.
 */
public class DiwaliActivity extends Activity {
	/**
	 * Parallel to names: the button at index i opens the festival named at index i.
	 */
	int[] buttons = { R.id.button_dhantears, R.id.button_kali, R.id.button_diwali,
			R.id.button_newyear, R.id.button_bhaibeej, R.id.button_devdiwali };
	String[] names = { "Dhan Teras", "Kali Chaudas", "Diwali", "New Year", "Bhai Beej",
			"Dev Diwali" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		for (int i = 0; i < buttons.length; i++) {
			// A final copy made per pass, so each listener keeps its own festival name instead of
			// the loop index.
			final String name = names[i];
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Tab reads this shared static, so it must be set before the activity starts.
					PublicClass.catName = name;
					startActivity(new Intent(DiwaliActivity.this, Tab.class));
				}
			});
		}
		setNotification();
	}

	private void setNotification() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 7);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// When 07:00 has already passed today, the first alarm moves to tomorrow so it does not
		// fire at once. For example, at 09:30 the first alarm falls at 07:00 the next day.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Request code 0 and the same Intent give the same PendingIntent on every create, so
		// AlarmManager replaces the earlier alarm rather than adding a second one.
		PendingIntent pi = PendingIntent.getService(this, 0, new Intent(this, ShowNotif.class), 0);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pi);
	}
}
