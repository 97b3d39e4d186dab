/*
 * Robolectric checks of the main screen and of ShowNotif. Every festival button must store its
 * name and open Tab, and a ShowNotif run must post nothing at a time that is not a festival
 * morning.
 */
package com.galvetix.diwalidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galvetix.classes.PublicClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiwaliActivityTest {

	@Test
	public void festivalButtonsSetTheirNameAndOpenTab() {
		DiwaliActivity main = Robolectric.buildActivity(DiwaliActivity.class).setup().get();
		int[] buttons = { R.id.button_dhantears, R.id.button_kali, R.id.button_diwali,
				R.id.button_newyear, R.id.button_bhaibeej, R.id.button_devdiwali };
		String[] names = { "Dhan Teras", "Kali Chaudas", "Diwali", "New Year", "Bhai Beej", "Dev Diwali" };
		// Each click starts exactly one activity, and getNextStartedActivity takes it off the
		// queue, so every pass sees its own intent.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(names[i], PublicClass.catName);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(Tab.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void notificationPostsNothingOutsideFestivalMornings() {
		// Runs at the real current time; the empty result holds only when that time is not one
		// ShowNotif posts for.
		Robolectric.buildService(ShowNotif.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}
}
