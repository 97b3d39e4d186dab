/*
 * An ArrayAdapter that binds each year string to the R.id.textV view inside the given item layout.
 */
package com.galvetix.diwalidhamal;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Year spinner adapter: each year is shown in the layout's R.id.textV.
 */
public class CustomSpinnerFlagforspin extends ArrayAdapter<String> {

	public CustomSpinnerFlagforspin(Context context, int layout, String[] years) {
		super(context, layout, R.id.textV, years);
	}
}
