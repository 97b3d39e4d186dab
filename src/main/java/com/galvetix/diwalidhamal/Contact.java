/*
 * Shows a contact screen with links out to web pages, a static dialog and a signup form sent to a
 * web endpoint. OK in the form dialog checks that the fields are filled and calls Init. Init's
 * AsyncTask shows a progress dialog, runs signup on a worker thread and toasts the outcome. signup
 * builds a GET URL from a base address in shared preferences plus the encoded fields, reads the
 * reply through readUrl, and counts it as success only if it parses as the expected JSON. The
 * options menu opens store pages.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class Contact extends Activity {

	private TextView tv, tv1, tv2, tv3;
	private ImageButton btwitter, bfacebook, bskype;
	Button contact;
	EditText name, email, location;
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Typeface rt = Typeface.createFromAsset(getAssets(), "font/Carleton.ttf");

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and Android throws if it is called
		// after.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.contact);

		tv = (TextView) findViewById(R.id.textTitle);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		contact = (Button) findViewById(R.id.contactbtn);
		tv.setTypeface(rt);
		tv1.setTypeface(rt);
		tv2.setTypeface(rt);
		tv3.setTypeface(rt);
		bfacebook = (ImageButton) findViewById(R.id.bfacebook);
		btwitter = (ImageButton) findViewById(R.id.btwitter);
		bskype = (ImageButton) findViewById(R.id.bskype);

		bfacebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the page in whatever app handles http view intents.
				Intent viewFacebook = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.facebook.com/sampleapps"));
				startActivity(viewFacebook);

			}
		});

		btwitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent viewTwitter = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.twitter.com/sampleapps"));
				startActivity(viewTwitter);
			}
		});
		bskype.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Shows a fixed layout and wires no listeners on it; the back key closes it
				// because it is cancelable.
				final Dialog dialog = new Dialog(Contact.this,
						android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.skype_dialog);
				dialog.setCancelable(true);
				dialog.show();

			}

		});
		contact.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				ShowDialog();

			}

		});

	}

	
	/**
	 * The three form fields are stored on the activity so that signup can read them after the
	 * dialog is dismissed.
	 */
	protected void ShowDialog() {

		final Dialog dialog = new Dialog(Contact.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_contact);
		dialog.setCancelable(true);
		dialog.show();

		// Looked up on the dialog because these views live in the dialog's layout, not the
		// activity's.
		Button btnOk = (Button) dialog.findViewById(R.id.buttonOk);
		Button btnBack = (Button) dialog.findViewById(R.id.buttonBack);
		name = (EditText) dialog.findViewById(R.id.editTextName);
		email = (EditText) dialog.findViewById(R.id.editTextEmail);
		location = (EditText) dialog.findViewById(R.id.editTextLocation);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each field only has to be non-empty, so whitespace such as " " passes.
				if (!name.getText().toString().equals("")
						&& !email.getText().toString().equals("")
						&& !location.getText().toString().equals("")) {

					Init();
					dialog.dismiss();
				} else {
					Toast.makeText(getApplicationContext(),
							"Enter Detail in both text.", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	public void Init() {
		// onPreExecute and onPostExecute run on the main thread and doInBackground on a worker. pd
		// is created in the first and dismissed in the last, so the progress dialog stays up for
		// the whole request.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				pd = new ProgressDialog(Contact.this);
				pd.setMessage("Please Wait While We Register You...");
				// Not cancelable, so the user cannot close the dialog until onPostExecute
				// dismisses it.
				pd.setCancelable(false);
				pd.show();
				super.onPreExecute();

			}

			@Override
			protected Boolean doInBackground(Void... params) {
				// Runs the network request off the main thread, where Android rejects network
				// calls.
				return signup();
			}

			@Override
			protected void onPostExecute(Boolean params) {
				super.onPostExecute(params);

				// signup answers true only when the server's reply held the user's details.
				pd.dismiss();

				// params comes from signup's primitive boolean, so unboxing it never meets null.
				Toast.makeText(getApplicationContext(),
						params ? "You Are Successfully Registered..." : "Registration failed, please try again.", Toast.LENGTH_LONG)
						.show();

			}

		}.execute();

	}

	/**
	 * Reads the form fields that ShowDialog assigns, so it needs the dialog to have been shown
	 * first, or those fields are null.
	 */
	protected boolean signup() {

		String nameText = name.getText().toString();
		String emailText = email.getText().toString();
		String locationText = location.getText().toString();
		String url = "";
		try {
			// The base address comes from the "signup" key of the "mypref" preferences, with a
			// built-in default when the key is unset. Each value is URL-encoded, so a name "a b&c"
			// becomes "a+b%26c" and cannot split the query into extra parameters.
			url = getSharedPreferences("mypref", MODE_PRIVATE).getString("signup", "http://sampleapps.example") + "/demo/diwali/signup.php" + "?name="
					+ URLEncoder.encode(nameText, "UTF-8").replace(" ", "%20")
					+ "&" + "email="
					+ URLEncoder.encode(emailText, "UTF-8").replace(" ", "%20")
					+ "&" + "location="
					+ URLEncoder.encode(locationText, "UTF-8").replace(" ",
							"%20");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Logs the full request URL, including the entered details, at info level.
		Log.i("error url", url);
		// readUrl returns "" on a non-200 status or an I/O error. new JSONObject("") then
		// throws, and the catch below answers false.
		String s = readUrl(url);
		JSONArray jsarray = null;
		// Success needs a JSON object with a "user_details" array whose every element is an
		// object. An empty array also passes. A missing key, a wrong type or an unparsable body
		// throws, and signup answers false.
		try {
			JSONObject jObject = new JSONObject(s);
			jsarray = jObject.getJSONArray("user_details");
			for (int j = 0; j < jsarray.length(); j++) {
				jsarray.getJSONObject(j);

			}

		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Performs a blocking HTTP GET and returns the body with its line breaks removed, because
	 * readLine strips them and the lines are joined directly.
	 */
	public String readUrl(String url) {
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);

		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} else {
				Log.e(Contact.class.toString(), "Failed to download file");
			}
		} catch (ClientProtocolException e) {
			// An error partway through the read returns whatever lines arrived before it.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Shuts down this per-call client's connection manager on every path that completes the
		// try, releasing its connections.
		client.getConnectionManager().shutdown();

		return builder.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.help_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The market: scheme needs a store app. Without one, startActivity throws
		// ActivityNotFoundException, which is caught here so the menu press ends in a toast.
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
		// Items not handled above fall through to the framework's default handling.
		return super.onOptionsItemSelected(item);
	}
}
