/*
 * Follows the whole notification path under the fixed clock. Creating DiwaliActivity sets the
 * daily alarm, firing the alarm starts ShowNotif, ShowNotif posts the notification and vibrates,
 * and the notification's content intent opens Tab on the Diwali pages. A second test checks that a
 * German locale gets the same English title.
 */
package com.galvetix.diwalidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.galvetix.classes.PublicClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Locale;

/**
 * Runs only in surefire's "clock" execution, under libfaketime with the wall clock standing at
 * 2022-10-24 07:00:00, Diwali's morning.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationClockTest {

	@Test
	public void diwaliMorningNotificationOpensDiwaliPages() {
		Application app = RuntimeEnvironment.getApplication();
		// Cleared, so the Diwali category can only come from what the notification sets, not from
		// an earlier test.
		PublicClass.catName = "";
		// Setting up the activity runs setNotification, which schedules the alarm inspected next.
		Robolectric.buildActivity(DiwaliActivity.class).setup();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

		// Firing sends the alarm's PendingIntent, which queues a start of ShowNotif read back on
		// the next line.
		shadowOf(am).fireAlarm(alarm);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ShowNotif.class.getName(), started.getComponent().getClassName());
		// Built from the intent the alarm started, so the service sees what a real alarm would
		// deliver.
		Robolectric.buildService(ShowNotif.class, started).create().startCommand(0, 1);

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Happy Diwali", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Today is Diwali.. send Greeting to Your Friend and Relatives",
				n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// ShowNotif.vi is the Vibrator the service used; the shadow reports the length of the last
		// vibration.
		assertEquals(1000, ((ShadowVibrator) shadowOf(ShowNotif.vi)).getMilliseconds());

		// The Intent saved inside the notification's PendingIntent is what a tap would open.
		Tab tab = Robolectric.buildActivity(Tab.class, shadowOf(n.contentIntent).getSavedIntent())
				.setup().get();
		// Tab would be finishing if the category were unknown.
		assertFalse(tab.isFinishing());
		ImageView first = (ImageView) tab.findViewById(R.id.image_01);
		// Bitmaps are compared by their top-left pixel, as TabPagesTest.colourOf does.
		assertEquals(TabPagesTest.colourOf(R.drawable.diwali1), TabPagesTest.colourOf(first));
	}

	@Test
	@Config(qualifiers = "de")
	public void germanDeviceGetsTheSameNotification() {
		assertEquals("de", Locale.getDefault().getLanguage());
		Robolectric.buildService(ShowNotif.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Happy Diwali", shadowOf(nm).getAllNotifications().get(0).extras
				.getCharSequence(Notification.EXTRA_TITLE).toString());
	}
}
