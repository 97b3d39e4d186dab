/*
 * Supplies the greeting images for the Tamplate pager by choosing the image set that matches
 * PublicClass.catName. It replaces the share dialog with two actions, and both go through
 * saveImage. One only stores the current image in the gallery. The other stores it and then passes
 * the resulting content URI to an ACTION_ATTACH_DATA chooser.
 */
package com.galvetix.diwalidhamal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.galvetix.classes.PublicClass;

/**
 * Tamplate's pager over the festival's greeting images. Its share dialog saves the shown image to
 * the gallery, or hands the saved image to the system's wallpaper picker.
 */
public class Wallpaper extends Tamplate {

	@Override
	public void checkCat() {
		// Reset so that each selected festival opens on its first image.
		counter = 0;
		// The names must match DiwaliActivity's button names; an unknown name closes the activity.
		if (PublicClass.catName.equals("Diwali")) {
			tem = PublicClass.imageDiwali;
		} else if (PublicClass.catName.equals("Dev Diwali")) {
			tem = PublicClass.imageDevdiwali;
		} else if (PublicClass.catName.equals("Dhan Teras")) {
			tem = PublicClass.imageTeras;
		} else if (PublicClass.catName.equals("Bhai Beej")) {
			tem = PublicClass.imageBhaibij;
		} else if (PublicClass.catName.equals("New Year")) {
			tem = PublicClass.imageNewyear;
		} else if (PublicClass.catName.equals("Kali Chaudas")) {
			tem = PublicClass.imageChaudas;
		} else {
			activity.finish();
		}
	}

	@Override
	public void ShowDialog() {

		// The translucent, title-less theme lets the screen behind show around the dialog's own
		// layout.
		final Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog1);
		d.setCancelable(true);
		d.show();

		d.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// saveImage already shows a toast when saving fails, so only success is reported
				// here.
				if (saveImage() != null) {
					Toast.makeText(activity, "Image saved in the gallery.", Toast.LENGTH_LONG).show();
				}
				// The dialog closes whether or not the save worked.
				d.dismiss();
			}
		});

		d.findViewById(R.id.wallpaper).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh copy is saved on every tap, so the picker always gets a current content
				// URI.
				String s = saveImage();
				if (s != null) {
					// ACTION_ATTACH_DATA with an image type lets the system offer apps that can
					// take the picture, such as the wallpaper setter; the chooser forces the user
					// to pick one.
					Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
					i.setDataAndType(Uri.parse(s), "image/*");
					i.putExtra("mimeType", "image/*");
					activity.startActivity(Intent.createChooser(i, "Set as wallpaper"));
				}
				d.dismiss();
			}
		});
	}

	// Saves the shown image to the gallery and returns its content URI, or null with a toast.
	private String saveImage() {
		// Decodes the resource at tem[counter], stores it with the festival name as its title, and
		// returns the new entry's URI string or null.
		String s = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
				BitmapFactory.decodeResource(activity.getResources(), tem[counter]),
				PublicClass.catName, null);
		if (s == null) {
			Toast.makeText(activity, "Some Problem in Saving.", Toast.LENGTH_LONG).show();
		}
		return s;
	}
}
