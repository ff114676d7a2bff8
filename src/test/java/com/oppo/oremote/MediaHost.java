package com.oppo.oremote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.start.Host;
import com.oppo.start.SampleMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Program B in its host with a player whose media folder (made here) holds two disks: USB1 with
 * music from A to S, folder Zoo, videos and pictures; USB2 with Band/Live/One, Three, Two.mp3.
 * The constructor goes the app's own way: OppoRemoteAppActivity, its view button, FileTabActivity.
 */
public class MediaHost {
	public final Host host = new Host();
	public final FileTabActivity tab;

	public MediaHost() throws Exception {
		File media = Files.createTempDirectory("media").toFile();
		for (String s : "Apple Banana Cherry Date Elder Fig Grape Kiwi Lemon Mango Nut Olive Peach Quince Rose Sloe Zoo/Zebra"
				.split(" ")) {
			SampleMedia.file(media, "USB1/" + s + ".mp3", 3200000);
		}
		for (String s : "USB1/Clip1.mp4 USB1/Clip2.mkv USB1/P1.jpg USB1/P2.jpg USB1/P3.png USB1/P4.jpg".split(" ")) {
			SampleMedia.file(media, s, 30000000);
		}
		for (String s : "One Three Two".split(" ")) {
			SampleMedia.file(media, "USB2/Band/Live/" + s + ".mp3", 3200000);
		}
		System.setProperty("oremote.players", "BDP-103_Living@127.0.0.1:23");
		System.setProperty("oremote.media", media.getPath());
		Activity start = host.start(OppoRemoteAppActivity.class);
		until(() -> start.findViewById(R.id.palyer_display).getVisibility() == View.VISIBLE, 5000);
		start.findViewById(R.id.view_layout).performClick();
		assertTrue(host.runUntil(FileTabActivity.class, 5000));
		tab = (FileTabActivity) host.top();
		until(() -> list().getCount() > 0, 5000);
	}

	/** Runs the app until cond holds; fails after ms. */
	public void until(BooleanSupplier cond, long ms) {
		assertTrue("timed out", host.runUntil(cond, ms));
	}

	/**
	 * Taps until done holds: the screens drop a tap or volume key while a request or their poll is
	 * out, as a user would see, who taps again.
	 */
	public void retry(Runnable tap, BooleanSupplier done) {
		for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
			tap.run();
			host.runUntil(done, 1500);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The list FileTabActivity shows: the disks with the drawer closed, else the open folder's. */
	public AdapterView<?> list() {
		if (!((OppoDrawerView) tab.findViewById(R.id.slidingDrawer)).isOpened()) {
			return (AdapterView<?>) tab.findViewById(R.id.disk_list);
		}
		View page = ((ViewGroup) tab.findViewById(R.id.details)).getChildAt(0);
		page = page.isShown() ? page : ((ViewGroup) tab.findViewById(R.id.details)).getChildAt(1);
		View v = ((ViewGroup) page).getChildAt(0);
		return v instanceof AdapterView ? (AdapterView<?>) v : (AdapterView<?>) tab.findViewById(R.id.disk_list);
	}

	/** Clicks the row showing name in the shown list (waiting for it), then runs the app a little. */
	public void open(String name) {
		until(() -> row(list(), name) >= 0 && loaded(), 5000);
		AdapterView<?> list = list();
		int pos = row(list, name);
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		host.run(300);
	}

	private boolean loaded() {
		return !tab.findViewById(R.id.slidingDrawer).isShown() || list().getAdapter() != null;
	}

	public static int row(AdapterView<?> list, String name) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
				return i;
			}
		}
		return -1;
	}

	/** Hands a finished activity's result to FileTabActivity, as Android does for startActivityForResult. */
	public void result(Activity child) {
		shadowOf(tab).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Presses a key on the activity and gives the app time to send it. */
	public void press(Activity a, int key) {
		a.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		host.run(400);
	}

	public static int volume() {
		return GetDataFromBD.getInstance().requestGetVolume().curVolume;
	}

	/** The text of a TextView in the top activity. */
	public String text(int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/** The drawable resource a view's background was made from. */
	public static int art(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The first view in a that shows text. */
	public static View byText(Activity a, String text) {
		return byText(a.getWindow().getDecorView(), text);
	}

	private static View byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = byText(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A finger lifted at fraction fx, fy of the view, after touching it there. */
	public static void tap(View v, float fx, float fy) {
		float x = v.getWidth() * fx, y = v.getHeight() * fy;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}
}
