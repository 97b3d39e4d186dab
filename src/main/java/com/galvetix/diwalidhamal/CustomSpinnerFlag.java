/*
 * Adapts three parallel arrays to calendar list rows. The row count comes from the item array
 * handed to ArrayAdapter. Each row shows the image, item and day at the same position, so image
 * and day must be at least as long as item.
 */
package com.galvetix.diwalidhamal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomSpinnerFlag extends ArrayAdapter<String> {
	private final Context context;
	private final Integer[] image;
	private final String[] item;
	String[] day;

	public CustomSpinnerFlag(Context context, Integer[] image,
			String[] display, String[] item) {

		super(context, R.layout.singlemessage, item);
		this.context = context;
		this.image = image;
		this.item = item;
		this.day = display;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.singlemessage, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.textView1);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.imageViewCal);
		TextView textView1 = (TextView) rowView.findViewById(R.id.textView2);

		imageView.setImageResource(image[position]);
		textView.setText(item[position]);
		textView1.setText(day[position]);

		return rowView;
	}

}
