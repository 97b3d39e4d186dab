/*
 * Robolectric tests for Contact. They check that the link buttons start VIEW intents, that the
 * Skype button shows its id in a dialog, that menu items open store links, and that the
 * registration dialog checks its fields and posts them to StandInServer. Each test gets its own
 * server, stopped afterwards, and its URL is stored as the "signup" preference before the activity
 * is built.
 */
package com.galvetix.diwalidhamal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
	private StandInServer server;
	private Contact contact;

	@Before
	public void openContact() throws Exception {
		// The real port is read back through port() below instead of being assumed.
		server = new StandInServer(0);
		// Committed before buildActivity, so the value is already in the preferences when Contact
		// is set up.
		RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit()
				.putString("signup", "http://127.0.0.1:" + server.port()).commit();
		// Runs AsyncTask work inline on the calling thread, so a registration has reached the
		// server by the time the click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		contact = Robolectric.buildActivity(Contact.class).setup().get();
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	@Test
	public void socialButtonsOpenLinksAndSkypeDialog() {
		contact.findViewById(R.id.bfacebook).performClick();
		Intent facebook = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://www.facebook.com/sampleapps", facebook.getDataString());
		contact.findViewById(R.id.btwitter).performClick();
		assertEquals("http://www.twitter.com/sampleapps", shadowOf(contact).getNextStartedActivity().getDataString());

		contact.findViewById(R.id.bskype).performClick();
		Dialog skype = ShadowDialog.getLatestDialog();
		assertTrue(skype.isShowing());
		// The content frame's first child is the dialog layout, and the first child of that is the
		// TextView holding the Skype id.
		ViewGroup root = (ViewGroup) ((ViewGroup) skype.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(contact.getString(R.string.skype_id), ((TextView) root.getChildAt(0)).getText().toString());
	}

	@Test
	public void menuOpensStoreLinks() {
		shadowOf(contact).clickMenuItem(R.id.rate);
		assertEquals("market://details?id=com.galvetix.diwalidhamal", shadowOf(contact).getNextStartedActivity().getDataString());
		shadowOf(contact).clickMenuItem(R.id.OtherApp);
		assertEquals("market://search?q=pub:sampleapps", shadowOf(contact).getNextStartedActivity().getDataString());
	}

	/**
	 * Fills in and submits the registration dialog, then idles the main looper so posted results
	 * such as toasts are in place before the caller asserts.
	 */
	private Dialog register(String name, String email, String location) {
		contact.findViewById(R.id.contactbtn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.editTextName)).setText(name);
		((EditText) d.findViewById(R.id.editTextEmail)).setText(email);
		((EditText) d.findViewById(R.id.editTextLocation)).setText(location);
		d.findViewById(R.id.buttonOk).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	@Test
	public void registrationNeedsAllFieldsAndSendsThemToSignupServer() {
		// An empty email is rejected: the dialog stays open and nothing reaches the server.
		Dialog d = register("Asha", "", "Ahmedabad");
		assertEquals("Enter Detail in both text.", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		assertTrue(server.signups.isEmpty());

		// The "&" in the location checks that the value arrives at the server intact rather than
		// cut at the separator.
		d = register("Asha Patel", "asha@example.com", "Ahmedabad & Surat");
		assertArrayEquals(new String[] { "Asha Patel", "asha@example.com", "Ahmedabad & Surat" },
				server.signups.get(0));
		assertEquals("You Are Successfully Registered...", ShadowToast.getTextOfLatestToast());

		// With the server stopped, the next registration cannot connect, which exercises the
		// failure toast.
		server.stop();
		register("Ravi", "ravi@example.com", "Surat");
		assertEquals("Registration failed, please try again.", ShadowToast.getTextOfLatestToast());
	}
}
