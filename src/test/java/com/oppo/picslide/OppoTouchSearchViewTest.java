/*
 * In USB1, sorting from the options menu moves the folder Zoo from row 16 to row 0, ahead of
 * Apple.mp3. Touching the index bar then scrolls the list: G goes to row 7, H has no entry and
 * leaves it at 7, and # goes back to 0.
 */
package com.oppo.picslide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.oppo.oremote.MediaHost;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OppoTouchSearchViewTest {

	@Test
	public void sortPutsFoldersFirstAndTheIndexBarJumpsToALetter() throws Exception {
		MediaHost m = new MediaHost();
		m.open("USB1");
		// Before sorting, Zoo follows the sixteen tracks Apple to Sloe, which fill rows 0 to 15.
		m.until(() -> MediaHost.row(m.list(), "Zoo") == 16, 5000);

		m.host.run(300);
		m.tab.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.sort_menu).performClick();
		AdapterView<?> list = m.list();
		assertEquals(0, MediaHost.row(list, "Zoo"));
		assertEquals(1, MediaHost.row(list, "Apple.mp3"));
		View bar = m.tab.findViewById(R.id.navigationbar);
		m.until(() -> bar.isShown() && bar.getHeight() > 0, 2000);

		touch(m, bar, 'G');
		// After sorting, Grape.mp3 is row 7, behind Zoo, Apple, Banana, Cherry, Date, Elder and
		// Fig.
		m.until(() -> list.getFirstVisiblePosition() == 7, 2000);
		touch(m, bar, 'H');
		assertEquals(7, list.getFirstVisiblePosition());
		touch(m, bar, '#');
		m.until(() -> list.getFirstVisiblePosition() == 0, 2000);
	}

	/** A finger on the bar's key, lifted again. */
	private static void touch(MediaHost m, View bar, char key) {
		// The bar is split into 27 equal keys, # then A to Z, and the tap lands in the middle of a
		// key. For example, G has index 7, so y is 7.5/27 of the bar's height.
		MediaHost.tap(bar, 0.5f, ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(key) + 0.5f) / 27);
		m.host.run(300);
	}
}
