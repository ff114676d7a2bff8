package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	/**
	 * Seeds the stored count before the activity is created, started and resumed; commit writes at
	 * once, so onCreate already reads the value.
	 */
	private LaunchActivity launch(int count) {
		RuntimeEnvironment.getApplication().getSharedPreferences("mediacontrol", Context.MODE_PRIVATE)
				.edit().putInt("count", count).commit();
		return Robolectric.buildActivity(LaunchActivity.class).setup().get();
	}

	@Test
	public void firstRunShowsTheGuideOnceThenTheSplash() {
		// From target 24 on, the platform refuses preferences that other apps may read.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		assertEquals(View.VISIBLE, first.findViewById(R.id.PageGuide).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.PageLaunch).getVisibility());

		// Built in the same test, this launch reads what the first one stored and shows the splash
		// page with its progress bar.
		LaunchActivity later = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		assertEquals(View.GONE, later.findViewById(R.id.PageGuide).getVisibility());
		assertEquals(View.VISIBLE, later.findViewById(R.id.PageLaunch).getVisibility());
		assertEquals(View.VISIBLE, later.findViewById(R.id.ProgressBarLaunch).getVisibility());
	}

	@Test
	public void backOffersExit() {
		LaunchActivity activity = launch(1);
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView message = (TextView) dialog.findViewById(R.id.dialog_layout_message);
		assertEquals(activity.getString(R.string.dialog_exit), message.getText().toString());
	}
}
