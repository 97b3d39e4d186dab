/*
 * Builds a Diwali festival calendar view for a host activity: a year spinner above a list of six
 * festival rows. onCreate inflates the layout, fills the spinner with the year strings and
 * registers a listener. Each selection swaps the list's adapter for a new one built from the
 * shared icons, the day labels and that year's dates array. The view is returned to the caller,
 * which is responsible for placing it on screen.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

public class CalenderActivity {
	/**
	 * Row icons are shared by every year. Index i must match day[i] and index i of each dates
	 * array, from Dhan-Teras at 0 to Dev-Diwali at 5.
	 */
	public static Integer[] images = { R.drawable.dhantears, R.drawable.kalichaudas,
			R.drawable.diwali, R.drawable.newyear, R.drawable.bhaibij,
			R.drawable.devdiwali, };
	/**
	 * Set in onCreate and read later by the spinner listener, so onCreate must run before any
	 * selection arrives.
	 */
	Activity activityc;
	ListView lv;
	Spinner spin;
	View v;
	String selectedyear;
	/**
	 * The spinner position indexes this array, and onItemSelected maps each position to one year's
	 * array. Adding a year needs a new entry here, a new array and a new branch.
	 */
	String[] year = new String[] { "2013", "2014", "2015", "2016", "2017",
			"2018", "2019", "2020", "2021", "2022", "2023" };

	/**
	 * Each year holds six dates, one per festival, in the same order as images and day. The list
	 * shows as many rows as the dates array has entries, so images and day must be at least that
	 * long.
	 */
	String[] dates2013 = new String[] { "1st-Nov (Fri)", "2nd-Nov (Sat)",
			"3rd-Nov (Sun)", "4th-Nov (Mon)", "5th-Nov (Tue)",
			"17th-Nov (Sun)" };
	String[] dates2014 = new String[] { "21st-Oct (Tue)", "22nd-Oct (Wed)",
			"23rd-Oct (Thu)", "24th-Oct (Fri)", "25th-Oct (Sat)",
			"7th-Nov (Fri)" };
	String[] dates2015 = new String[] { "9th-Nov (Mon)", "10th-Nov (Tue)",
			"11th-Nov (Wed)", "12th-Nov (Thu)", "13th-Nov (Fri)",
			"26th-Nov (Thu)" };
	String[] dates2016 = new String[] { "28th-Oct(Fri)", "29th-Oct(Sat)",
			"30th-Oct(Sun)", "31th-Oct(Mon)", "1st-Nov(Tue)", "14th-Nov(Mon)" };
	String[] dates2017 = new String[] { "17th-Oct (Tue)", "18th-Oct (Wed)",
			"19th-Oct (Thu)", "20th-Oct (Fri)", "21st-Oct (Sat)",
			"3rd-Nov (Fri)" };
	String[] dates2018 = new String[] { "5th-Nov (Mon)", "6th-Nov (Tue)",
			"7th-Nov (Wed)", "8th-Nov (Thu)", "9th-Nov (Fri)",
			"22nd-Nov (Thu)" };
	String[] dates2019 = new String[] { "26th-Oct (Sat)", "27th-Oct (Sun)",
			"28th-Oct (Mon)", "29th-Oct (Tue)", "30th-Oct (Wed)",
			"12th-Nov (Tue)" };
	String[] dates2020 = new String[] { "13th-Nov (Fri)", "14th-Nov (Sat)",
			"15th-Nov (Sun)", "16th-Nov (Mon)", "17th-Nov (Tue)",
			"30th-Nov (Mon)" };
	String[] dates2021 = new String[] { "2nd-Nov (Tue)", "3rd-Nov (Wed)",
			"4th-Nov (Thu)", "5th-Nov (Fri)", "6th-Nov (Sat)",
			"19th-Nov (Fri)" };
	String[] dates2022 = new String[] { "22nd-Oct (Sat)", "23rd-Oct (Sun)",
			"24th-Oct (Mon)", "25th-Oct (Tue)", "26th-Oct (Wed)",
			"8th-Nov (Tue)" };
	String[] dates2023 = new String[] { "10th-Nov (Fri)", "11th-Nov (Sat)",
			"12th-Nov (Sun)", "13th-Nov (Mon)", "14th-Nov (Tue)",
			"27th-Nov (Mon)" };
	/**
	 * The row position picks both the label and the date, so "Diwali:" sits beside the third date
	 * of the chosen year.
	 */
	String[] day = new String[] { "Dhan-Teras:  ", "Kali-Chaudas:",
			"Diwali:           ", "New-Year:      ", "BhaiBij:          ",
			"Dev-Diwali:    " };

	public View onCreate(Activity activity) {

		activityc = activity;

		// Inflated with no parent, so the caller attaches the returned view itself.
		v = activityc.getLayoutInflater().inflate(R.layout.calenderlist, null);
		lv = (ListView) v.findViewById(R.id.listview);
		spin = (Spinner) v.findViewById(R.id.spin);

		spin.setAdapter(new CustomSpinnerFlagforspin(activityc,
				R.layout.singlespin, year));

		// A Spinner reports its first selection once it is laid out, so the list is filled with
		// the 2013 dates before the user picks a year.
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is the index into year. For example, picking "2016" gives position
				// 3 and the dates2016 array. A position without a branch leaves the current list
				// as it is.
				if (position == 0) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2013));
				}
				if (position == 1) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2014));
				}
				if (position == 2) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2015));
				}
				if (position == 3) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2016));
				}
				if (position == 4) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2017));
				}
				if (position == 5) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2018));
				}
				if (position == 6) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2019));
				}
				if (position == 7) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2020));
				}
				if (position == 8) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2021));
				}
				if (position == 9) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2022));
				}
				if (position == 10) {

					lv.setAdapter(new CustomSpinnerFlag(activityc, images, day,
							dates2023));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		return v;
	}

}
