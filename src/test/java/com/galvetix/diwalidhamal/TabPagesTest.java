/*
 * Robolectric tests of Tab's pages for the Diwali category. They cover the image pager and its
 * save and wallpaper actions, the message pager and SMS share, the e-card form and DesignActivity,
 * the calendar list, the info web page, and the menu links. Each test sets catName before building
 * Tab. Images are told apart by their top-left pixel, and the main looper is idled for two seconds
 * so the 600 ms flips and their posted swaps finish before asserting.
 */
package com.galvetix.diwalidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvetix.classes.PublicClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabPagesTest {
	private Tab tab;

	@Before
	public void openDiwali() {
		PublicClass.catName = "Diwali";
		tab = Robolectric.buildActivity(Tab.class).setup().get();
	}

	/**
	 * Uses the top-left pixel as a fingerprint, which assumes the drawables being compared differ
	 * at that pixel.
	 */
	static int colourOf(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
				.getPixel(0, 0);
	}

	static int colourOf(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	/**
	 * Selects a page from Tab's menu, then lets the switch settle.
	 */
	private void pick(int item) {
		shadowOf(tab).clickMenuItem(item);
		idle();
	}

	private static void idle() {
		// Two seconds covers the 600 ms flip and the SwapViews posted after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private View find(int id) {
		return tab.findViewById(id);
	}

	/**
	 * A horizontal drag at y = 50, from fromX through the midpoint to toX, 10 ms apart. A leftward
	 * drag moves forward and a rightward drag moves back.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
		idle();
	}

	private Intent nextStarted() {
		return shadowOf(tab).getNextStartedActivity();
	}

	@Test
	public void wallShowsImagesSteppedByButtonsAndSwipes() {
		pick(R.id.Wall);
		ImageView one = (ImageView) find(R.id.image_01), two = (ImageView) find(R.id.image_02);
		assertEquals(colourOf(R.drawable.diwali1), colourOf(one));
		assertEquals(View.INVISIBLE, find(R.id.pre).getVisibility());

		// A step hides the old front view and shows the other one with the next image.
		find(R.id.next).performClick();
		idle();
		assertEquals(View.GONE, one.getVisibility());
		assertEquals(View.VISIBLE, two.getVisibility());
		assertEquals(colourOf(R.drawable.diwali2), colourOf(two));

		// Swiping left on the second image moves on to the third, shown in image_01 as the views
		// swap.
		swipe(two, 400, 100);
		assertEquals(colourOf(R.drawable.diwali3), colourOf(one));
		swipe(one, 100, 400);
		swipe(two, 100, 400);
		assertEquals(colourOf(R.drawable.diwali1), colourOf(one));
		// At the first image a rightward swipe changes nothing, and image_01 stays visible.
		swipe(one, 100, 400);
		assertEquals(View.VISIBLE, one.getVisibility());
		assertEquals(colourOf(R.drawable.diwali1), colourOf(one));
	}

	@Test
	public void wallDownloadSavesToGalleryAndWallpaperHandsItToPicker() {
		// With no page picked this acts on the image pager, so counter 1 means the second image is
		// what gets saved.
		find(R.id.next).performClick();
		find(R.id.imageShare).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
		assertEquals("Image saved in the gallery.", ShadowToast.getTextOfLatestToast());

		find(R.id.imageShare).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.wallpaper).performClick();
		// The chooser wraps the real ACTION_ATTACH_DATA intent in EXTRA_INTENT.
		Intent picker = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, picker.getAction());
		assertTrue(picker.getDataString().startsWith("content://media/"));
	}

	@Test
	public void smsShowsTextsAndSharesShownOneBySms() {
		pick(R.id.Sms);
		TextView one = (TextView) find(R.id.txt_tips_01), two = (TextView) find(R.id.txt_tips_02);
		assertEquals(PublicClass.diwalimsg[0], one.getText().toString());

		find(R.id.next).performClick();
		idle();
		assertEquals(View.VISIBLE, two.getVisibility());
		// The second message appears in the second TextView, which is now in front.
		assertEquals(PublicClass.diwalimsg[1], two.getText().toString());
		find(R.id.imageShare).performClick();
		Intent sms = nextStarted();
		assertEquals("sms:", sms.getDataString());
		// The share button sends the text now shown, msg[1].
		assertEquals(PublicClass.diwalimsg[1], sms.getStringExtra("sms_body"));

		find(R.id.pre).performClick();
		idle();
		assertEquals(View.VISIBLE, one.getVisibility());
		assertEquals(PublicClass.diwalimsg[0], one.getText().toString());
		// Back at index 0, the previous button is hidden again.
		assertEquals(View.INVISIBLE, find(R.id.pre).getVisibility());
	}

	/**
	 * Opens the e-card page's share dialog, types both names and presses OK.
	 */
	private Dialog shareCard(String to, String from) {
		pick(R.id.eCard);
		find(R.id.imageShare).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.editTextTo)).setText(to);
		((EditText) d.findViewById(R.id.editTextFrom)).setText(from);
		d.findViewById(R.id.buttonOk).performClick();
		return d;
	}

	@Test
	public void eCardNeedsBothNamesAndOpensDesignThatSharesPicture() {
		// An empty sender name shows the toast and starts nothing.
		shareCard("Asha", "");
		assertEquals("Enter Detail in both text.", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		shareCard("Asha", "Ravi");
		Intent design = nextStarted();
		assertEquals(DesignActivity.class.getName(), design.getComponent().getClassName());
		DesignActivity card = Robolectric.buildActivity(DesignActivity.class, design).setup().get();
		assertEquals("Dear, Asha", ((TextView) card.findViewById(R.id.textViewTo)).getText().toString());
		assertEquals("From, Ravi", ((TextView) card.findViewById(R.id.textViewFrom)).getText().toString());
		assertEquals(colourOf(R.drawable.gre_diwali1), colourOf((ImageView) card.findViewById(R.id.imageViewBG)));

		// Tapping the card image shares it through a chooser as a media-store content stream.
		card.findViewById(R.id.imageViewBG).performClick();
		Intent chooser = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
		shadowOf(card).clickMenuItem(R.id.contact_us);
		assertEquals(Contact.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void calendarShowsSixDatesOfChosenYear() {
		pick(R.id.Cal);
		ListView list = (ListView) find(R.id.listview);
		// The list holds six festival rows.
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1st-Nov (Fri)", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Dhan-Teras:  ", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		assertEquals(colourOf(R.drawable.dhantears), colourOf((ImageView) row.findViewById(R.id.imageViewCal)));

		((Spinner) find(R.id.spin)).setSelection(9);
		idle();
		row = list.getAdapter().getView(5, null, list);
		assertEquals("8th-Nov (Tue)", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		((Spinner) find(R.id.spin)).setSelection(8);
		idle();
		row = list.getAdapter().getView(0, null, list);
		assertEquals("2nd-Nov (Tue)", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void infoLoadsFestivalAssetPage() throws Exception {
		pick(R.id.info);
		WebView web = (WebView) find(R.id.webView1);
		// The info page loads the category's HTML from the app's assets.
		assertEquals("file:///android_asset/diwali.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(new String(tab.getAssets().open("diwali.html").readAllBytes(), "UTF-8").contains("Diwali"));
	}

	@Test
	public void menuOpensContactAndStoreLinks() {
		pick(R.id.contact_us);
		assertEquals(Contact.class.getName(), nextStarted().getComponent().getClassName());
		pick(R.id.rate);
		assertEquals("market://details?id=com.galvetix.diwalidhamal", nextStarted().getDataString());
		pick(R.id.OtherApp);
		assertEquals("market://search?q=pub:galvetix", nextStarted().getDataString());

		// From here, starting an activity that nothing can handle fails, so rate falls back to the
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		pick(R.id.rate);
		assertEquals("No app found to open the store.", ShadowToast.getTextOfLatestToast());
	}
}
