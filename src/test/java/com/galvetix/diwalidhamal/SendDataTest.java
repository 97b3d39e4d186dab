/*
 * Robolectric tests for SendData, the sign-up screen. They cover validation toasts, the
 * location-settings prompt when no provider is on, a full registration that sends the name, email
 * and location, and the skip path to DiwaliActivity. Both the "server" and "maps" preferences
 * point at one StandInServer. Both location providers start switched off, so a test gets a fix
 * only by turning a provider on itself.
 */
package com.galvetix.diwalidhamal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SendDataTest {
	private StandInServer server;
	private ShadowLocationManager locations;

	@Before
	public void pointAtStandIn() throws Exception {
		server = new StandInServer(0);
		String host = "http://127.0.0.1:" + server.port();
		Context app = RuntimeEnvironment.getApplication();
		// Committed before any activity is built, so SendData picks up these hosts.
		app.getSharedPreferences("mypref", 0).edit().putString("server", host).putString("maps", host).commit();
		locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		// With both providers off, GPSTracker reports that no location can be had.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// The default is inline execution; the registration test swaps this for a queue.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	/**
	 * Builds a new SendData, types the two fields and presses send.
	 */
	private SendData fill(String name, String email) {
		SendData activity = Robolectric.buildActivity(SendData.class).setup().get();
		((EditText) activity.findViewById(R.id.editTextnaming)).setText(name);
		((EditText) activity.findViewById(R.id.editTextemailing)).setText(email);
		activity.findViewById(R.id.buttonsending).performClick();
		return activity;
	}

	private static void assertStarted(Class<?> expected, Intent started) {
		assertEquals(expected.getName(), started.getComponent().getClassName());
	}

	@Test
	public void sendRegistersWithLocationAddressAndOpensMainScreen() {
		// Enabling GPS and simulating a fix gives GPSTracker this location as GPS's last known
		// one.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(23.0225);
		here.setLongitude(72.5714);
		locations.simulateLocation(here);

		List<Runnable> background = new ArrayList<>();
		// Queues background work instead of running it, so the test can show that nothing is sent
		// before the task runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		SendData activity = fill("Asha Patel", "asha@example.com");
		assertTrue(server.users.isEmpty());
		// Runs the queued task's background work, then idles the main looper so the result is
		// delivered on the main thread.
		background.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();

		// Users are keyed by email; the second entry carries the coordinates simulated above.
		assertArrayEquals(new String[] { "Asha Patel", "Lat 23.0225, Long 72.5714" },
				server.users.get("asha@example.com"));
		assertEquals("Welcome Asha Patel, you are registered.", ShadowToast.getTextOfLatestToast());
		assertStarted(DiwaliActivity.class, shadowOf(activity).getNextStartedActivity());
		// After registering, SendData opens the main screen and closes itself.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyNameOrBadEmailShowsToastAndSendsNothing() {
		// An empty name is rejected before the email is checked.
		SendData activity = fill("", "asha@example.com");
		assertEquals("You forgot to enter the Name", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.editTextnaming)).setText("Asha");
		((EditText) activity.findViewById(R.id.editTextemailing)).setText("asha@example");
		activity.findViewById(R.id.buttonsending).performClick();
		assertEquals("Entered email ID is not Valid", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(server.users.isEmpty());
	}

	@Test
	public void noLocationProviderOffersLocationSettings() {
		// Both providers are still off here, so sending raises the settings alert instead of
		// registering.
		SendData activity = fill("Asha", "asha@example.com");

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
		// Only the settings screen was started; the main screen was not.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertTrue(server.users.isEmpty());
	}

	@Test
	public void skipAndLaterLaunchesOpenMainScreen() {
		// Skip goes straight to the main screen.
		SendData first = Robolectric.buildActivity(SendData.class).setup().get();
		first.findViewById(R.id.buttonskipping).performClick();
		assertStarted(DiwaliActivity.class, shadowOf(first).getNextStartedActivity());

		// A later launch skips the form and finishes at once, so the choice to skip outlasts the
		// first activity instance.
		SendData second = Robolectric.buildActivity(SendData.class).setup().get();
		assertStarted(DiwaliActivity.class, shadowOf(second).getNextStartedActivity());
		assertTrue(second.isFinishing());
	}
}
