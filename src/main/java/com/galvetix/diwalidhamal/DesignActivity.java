/*
 * Shows a greeting card built from intent extras and shares a picture of it. onCreate sets a
 * full-screen window, applies a font, fills the To and From texts and the background image, and
 * wires the image click. The click captures the whole window as a bitmap, saves it to the media
 * store and offers it through a share chooser. The menu opens the contact screen or store pages.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class DesignActivity extends Activity {
	private ImageView iv;
	private TextView txt, txf;
	private Intent iget;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both window requests come before setContentView, which requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Typeface rt = Typeface.createFromAsset(getAssets(), "font/Carleton.ttf");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.design);
		iget = getIntent();
		iv = (ImageView) findViewById(R.id.imageViewBG);
		txt = (TextView) findViewById(R.id.textViewTo);
		txf = (TextView) findViewById(R.id.textViewFrom);
		txt.setTypeface(rt);
		txf.setTypeface(rt);
		// The caller must supply the "To" and "From" extras; a missing one is null, and toString
		// on it would throw.
		txt.setText(iget.getStringExtra("To").toString());
		txf.setText(iget.getStringExtra("From").toString());
		// Falls back to R.drawable.main when no "Image" extra is given.
		iv.setImageResource(iget.getIntExtra("Image", R.drawable.main));
		iv.setOnClickListener(btn_onClick);
		Toast.makeText(getApplicationContext(),
				"Touch to image and Share this.", Toast.LENGTH_LONG).show();
	}

	/**
	 * Created with the instance, before onCreate runs, and attached to the image only once the
	 * image exists.
	 */
	private View.OnClickListener btn_onClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Capturing the root view includes the text overlays, so the shared picture matches
			// what is on screen.
			View rootView = v.getRootView();
			rootView.setDrawingCacheEnabled(true);
			Bitmap bitmap = rootView.getDrawingCache();
			try {

				// Saves the bitmap into the device's image store and returns a content URI string
				// for it. Any exception from saving or sharing lands in the catch below.
				String s = MediaStore.Images.Media.insertImage(
						getContentResolver(), bitmap, "title", null);
				Uri screenshotUri = Uri.parse(s);
				Intent emailIntent1 = new Intent(Intent.ACTION_SEND);
				emailIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				emailIntent1.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				emailIntent1
						.putExtra(
								Intent.EXTRA_TEXT,
								"Diwali Dhamal Developer:-\n@sampleapps\n\nCompany URL:-\nwww.sampleapps.example\n\nApplication URL:-\nhttps://play.google.com/store/apps/details?id=com.galvetix.diwalidhamal");
				emailIntent1.setType("image/png");
				// The chooser lets the user pick the sending app each time.
				startActivity(Intent.createChooser(emailIntent1,
						"Send email using"));

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Some Problem in Sharing.", Toast.LENGTH_LONG).show();
			}

		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.help_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Opens the Contact screen on top of this one.
		case R.id.contact_us:
			Intent it = new Intent(DesignActivity.this, Contact.class);
			startActivity(it);
			return true;

		case R.id.rate:
			Intent viewRate = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.galvetix.diwalidhamal"));
			try {
				startActivity(viewRate);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "No app found to open the store.", Toast.LENGTH_SHORT).show();
			}
			return true;

		case R.id.OtherApp:
			Intent viewApp = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:sampleapps"));
			try {
				startActivity(viewApp);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "No app found to open the store.", Toast.LENGTH_SHORT).show();
			}
			return true;
		

		}
		return super.onOptionsItemSelected(item);
	}
}
