/*
 * Builds the message page for the festival in PublicClass.catName: a view with two stacked
 * TextViews, previous and next buttons, and a share icon. Each step writes the new text into the
 * hidden TextView, then flips and shrinks the shown one. When that animation ends, a SwapViews
 * posted on text1 brings the other TextView to the front. counter and isFirstView are the shared
 * state: the buttons move counter, and the share icon reads it.
 */
package com.galvetix.diwalidhamal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.TextView;

import com.galvetix.classes.Flip3dAnimation;
import com.galvetix.classes.PublicClass;
import com.galvetix.classes.Scale3DAnimation;
import com.galvetix.classes.SwapViews;

/**
 * Greeting-text pager: two TextViews take turns as the front one and are flipped to step through
 * the messages for PublicClass.catName. The share button sends the shown text in a new SMS.
 */
public class Message {

	Activity activity;
	private TextView text1, text2;
	private Button next, pre;
	private String[] msg;
	/**
	 * Index into msg of the text being shown or flipped in; step and the share button both read
	 * it.
	 */
	private int counter;
	/**
	 * True while text1 is the front view, flipped on every step.
	 */
	private boolean isFirstView = true;

	public View onCreate(Activity activity) {

		this.activity = activity;
		// Must run before the layout is filled, because msg[0] is read a few lines below.
		this.checkCat();

		View v = activity.getLayoutInflater().inflate(R.layout.message, null);
		text1 = (TextView) v.findViewById(R.id.txt_tips_01);
		text2 = (TextView) v.findViewById(R.id.txt_tips_02);
		pre = (Button) v.findViewById(R.id.pre);
		next = (Button) v.findViewById(R.id.next);
		// Hidden at the start because counter is 0 and there is no earlier message.
		pre.setVisibility(View.INVISIBLE);
		text1.setText(msg[0]);

		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				step(false);
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				step(true);
			}
		});

		v.findViewById(R.id.imageShare).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
				// counter moves as soon as a step begins, so during a flip this shares the
				// incoming text, not the outgoing one.
				sms.putExtra("sms_body", msg[counter]);
				activity.startActivity(sms);
			}
		});
		return v;
	}

	/**
	 * Puts the incoming text on the back view (the front one still shows the outgoing text), flips
	 * the front view away and lets SwapViews bring the back one in.
	 */
	private void step(final boolean isNext) {
		// Stays within 0 to msg.length − 1 only because the buttons at each end are hidden below.
		counter = isNext ? counter + 1 : counter - 1;
		// Captured before isFirstView toggles, so the listener hands SwapViews the pre-step roles.
		final boolean isFirst = isFirstView;
		TextView front = isFirst ? text1 : text2;
		(isFirst ? text2 : text1).setText(msg[counter]);
		isFirstView = !isFirstView;

		// The pivot is the front view's centre. A 300 by 120 view, for example, turns about (150,
		// 60).
		final float centerX = front.getWidth() / 2.0f;
		final float centerY = front.getHeight() / 2.0f;
		AnimationSet set = new AnimationSet(false);
		// Next turns to +90 and previous to −90, so the outgoing text leaves edge-on, in the
		// direction of travel.
		Flip3dAnimation rotation = new Flip3dAnimation(0, isNext ? 90 : -90, centerX, centerY);
		Scale3DAnimation zoom = new Scale3DAnimation(1.0f, 0.5f, 1.0f, 0.5f, centerX, centerY);
		rotation.setDuration(600);
		zoom.setDuration(600);
		// One accelerating interpolator for the whole set, so the turn and the shrink stay in step
		// for the 600 ms.
		set.setInterpolator(new AccelerateInterpolator());
		set.addAnimation(rotation);
		set.addAnimation(zoom);
		set.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// Posted rather than run inline, so the swap happens on the UI thread after the
				// animation has finished its last frame.
				text1.post(new SwapViews(isNext, isFirst, text1, text2));
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		front.startAnimation(set);

		// With 5 messages, counter 0 hides previous and counter 4 hides next, so neither button
		// can move counter out of range.
		pre.setVisibility(counter == 0 ? View.INVISIBLE : View.VISIBLE);
		next.setVisibility(counter == msg.length - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	public void checkCat() {
		// These strings must match DiwaliActivity's names exactly; any other name closes the
		// activity.
		if (PublicClass.catName.equals("Diwali")) {
			msg = PublicClass.diwalimsg;
		} else if (PublicClass.catName.equals("Dev Diwali")) {
			msg = PublicClass.devdiwalimsg;
		} else if (PublicClass.catName.equals("Dhan Teras")) {
			msg = PublicClass.terashmsg;
		} else if (PublicClass.catName.equals("Bhai Beej")) {
			msg = PublicClass.bhaibijmsg;
		} else if (PublicClass.catName.equals("New Year")) {
			msg = PublicClass.newyearmsg;
		} else if (PublicClass.catName.equals("Kali Chaudas")) {
			msg = PublicClass.chaudasmsg;
		} else {
			activity.finish();
		}
	}
}
