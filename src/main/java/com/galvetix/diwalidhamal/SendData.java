package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SendData extends Activity{
    
    int length=0;
    int username=0;
    EditText etEmail, etName;
    String getEmail, getName;
    Button btSend, btSkip;
    TextView tv;
    String Address; 
    
    GPSTracker gps;
    public static double latitude;
    public static double longitude;
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datasend);
		
		etEmail = (EditText) findViewById(R.id.editTextemailing);
		etName = (EditText) findViewById(R.id.editTextnaming);
		
		btSend = (Button) findViewById(R.id.buttonsending);
		btSkip = (Button) findViewById(R.id.buttonskipping);
		
		getLen();
		
		if(length==0)
		{
			
			btSend.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					getEmail = etEmail.getText().toString();
					getName = etName.getText().toString();
					
					if(getName!= null && getName.length() == 0)
					{
						// EditText Field is Empty 
						Toast.makeText(getApplicationContext(), "You forgot to enter the Name", Toast.LENGTH_SHORT).show();
					}
					else if (!isEmailValid(getEmail)) 
					{
						// Invalid Email ID
						Toast.makeText(getApplicationContext(), "Entered email ID is not Valid", Toast.LENGTH_SHORT).show();						
					}
					else {
						
						// Valid Data, then get the GPS Location; without one, only the settings alert shows
						showgps();
						if (!gps.canGetLocation()) {
							return;
						}
						
						new AsyncTask<Void, Void, String>() {
							@Override
							protected String doInBackground(Void... params) {
								// Look up the address of the location
								showaddress();
								
								// Send data to the server
								return senddatatoserver();
							}
							
							@Override
							protected void onPostExecute(String response) {
								senddata(response);
								
								// Navigate to the Main Screen
								Intent i = new Intent(getApplicationContext(),DiwaliActivity.class);
								startActivity(i);
								finish();
							}
						}.execute();

					}
					
				}
			});
			
			btSkip.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),DiwaliActivity.class);
					startActivity(i);
					finish();
				}
			});
			
			setpreference();
			
		}
		else
		{
			Intent i = new Intent(getApplicationContext(),DiwaliActivity.class);
			startActivity(i);
			finish();
		}
				
}
	
	private void setpreference() 
	{
		
			SharedPreferences sp = getSharedPreferences("mypref", MODE_PRIVATE);
			SharedPreferences.Editor peditor = sp.edit();

			getLen(); 
			length = length + 1; 

			peditor.putInt("length", length);
			peditor.commit();
	}

	private void getLen() 
	{
			try 
			{
				SharedPreferences preferences = getSharedPreferences("mypref", MODE_PRIVATE);
				length = preferences.getInt("length", 0);
	
				Log.i("Length", String.valueOf(length));
	
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
	    
	}
	
	protected void senddata(String response) 
	{
		Log.i("Stringggggggggggggggggg", response);
		
		//  JSON Parsing
		try {
			
			JSONObject jsonobject = new JSONObject(response);
			JSONObject askamessage = jsonobject.getJSONObject("message");
			
			String fmessage = askamessage.getString("msg");
			
			Toast.makeText(getApplicationContext(), fmessage, Toast.LENGTH_SHORT).show();
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Could not register, please try again later", Toast.LENGTH_SHORT).show();
		}
	}
	
	// URL-encodes a query parameter value; null becomes empty
	private static String encodeParam(String value)
	{
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value.replace(" ", "%20");
		}
	}
	
	private String senddatatoserver() 
	{
		// Send Data to Server
		StringBuilder builder = new StringBuilder();
		
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(getSharedPreferences("mypref", MODE_PRIVATE).getString("server", "http://10.0.2.52")+"/user/user.php?name="+encodeParam(getName)+"&email="+encodeParam(getEmail)+"&address="+encodeParam(Address));
		
		try {
			
			HttpResponse response = client.execute(httpGet);  
			StatusLine statusLine = response.getStatusLine();
		    int statusCode = statusLine.getStatusCode();
		    
		    if (statusCode == 200) 
		    {
		    	HttpEntity entity = response.getEntity();
		        InputStream content = entity.getContent();
		        BufferedReader reader = new BufferedReader(new InputStreamReader(content));
		        String line;
		        while ((line = reader.readLine()) != null) 
		        {
		        	builder.append(line);
		        }
		      } else 
		      {
		        Log.e(SendData.class.toString(), "Failed to download file");
		      }
	    }
		catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();

	    return builder.toString(); 
	}
	
	boolean isEmailValid(CharSequence email) 
	{
	    if (email == null) {
	        return false;
	    } else {
	        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	    }
	}
	
	protected void showaddress() 
	{
		
		String response = readGeocode();
		
		Log.i("String", response);
		
		//  JSON Parsing, For Google Map Address
		try {
			
			JSONObject jsonobject = new JSONObject(response);
			JSONArray jarray = jsonobject.getJSONArray("results");
			
			JSONObject jsonobject2 = jarray.getJSONObject(0);
			
			Address = jsonobject2.getString("formatted_address");
			
			Log.i("Address", Address);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String readGeocode() 
	{
		// Getting Address for Google Map
		StringBuilder builder = new StringBuilder();
		
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(getSharedPreferences("mypref", MODE_PRIVATE).getString("maps", "http://maps.googleapis.com")+"/maps/api/geocode/json?address=" + latitude+","+longitude +"&sensor=false");
		
		try {
			
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
		    int statusCode = statusLine.getStatusCode();
		    
		    if (statusCode == 200) 
		    {
		    	HttpEntity entity = response.getEntity();
		        InputStream content = entity.getContent();
		        BufferedReader reader = new BufferedReader(new InputStreamReader(content));
		        
		        String line;
		        while ((line = reader.readLine()) != null) 
		        {
		        	builder.append(line);
		        }
		      } else 
		      {
		        Log.e(SendData.class.toString(), "Failed to download file");
		      }
	    }
		catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();
	    
		return builder.toString(); 
	}
	
	protected void showgps() 
	{
		gps = new GPSTracker(this);
		
		if (gps.canGetLocation()) 
		{
			
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
						
			Log.i("lat", String.valueOf(latitude));
			Log.i("log", String.valueOf(longitude));
			
			// \n is for new line
			Toast.makeText(getApplicationContext(), "Your Location is - \nLat: " + latitude + "\nLong: " + longitude, Toast.LENGTH_LONG).show();
		
		}
		else 
		{
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			gps.showSettingsAlert();
		}

		
	}
}
