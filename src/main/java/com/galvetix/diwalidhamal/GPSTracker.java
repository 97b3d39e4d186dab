/*
 * Decides once, in the constructor, whether any location provider is on and takes a last known
 * fix. GPS is tried first and the network provider only as a fallback. The results are then read
 * through the getters, and the dialog sends the user to the system location settings.
 */
package com.galvetix.diwalidhamal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known location, from GPS first, else from the network provider. With neither
 * provider enabled no location can be had, and showSettingsAlert offers the location settings.
 */
public class GPSTracker {
	private final Context mContext;
	/**
	 * True when either provider is enabled, even if neither had a last known fix to give.
	 */
	private final boolean canGetLocation;
	/**
	 * Null when no enabled provider had a cached fix.
	 */
	private Location location;

	public GPSTracker(Context context) {
		mContext = context;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		canGetLocation = isGPSEnabled || isNetworkEnabled;
		if (isGPSEnabled) {
			location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		// The network provider is asked only when GPS is off or had no cached fix.
		if (location == null && isNetworkEnabled) {
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		// Returns 0 when there is no fix, so a caller cannot tell a missing location from a
		// latitude of 0.
		return location != null ? location.getLatitude() : 0;
	}

	public double getLongitude() {
		return location != null ? location.getLongitude() : 0;
	}

	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle("GPS settings");
		alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Opens the system screen where the user can switch location providers on.
				mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
}
