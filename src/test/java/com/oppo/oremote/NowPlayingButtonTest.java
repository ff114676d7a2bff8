/*
 * Checks the tab's playing button. After a track is played and its music screen left, the button
 * shows and reopens that screen. Switching to the video tab hides it and the dlna tab shows it
 * again. Once the player is stopped, a tap on it leaves FileTabActivity on top.
 */
package com.oppo.oremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oppo.avplay.MusicNowPlayingActivity;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingButtonTest {

	@Test
	public void theButtonShowsOnTheTabOfTheMediaPlayingAndOpensItsScreen() throws Exception {
		MediaHost m = new MediaHost();
		View button = m.tab.findViewById(R.id.playing_button);
		m.open("USB1");
		m.open("Apple.mp3");
		assertTrue(m.host.runUntil(MusicNowPlayingActivity.class, 3000));
		m.host.top().onBackPressed();
		assertTrue(m.host.runUntil(FileTabActivity.class, 2000));
		// The button is awaited as VISIBLE only after returning from the music screen, and
		// clicking it must bring that screen back.
		m.until(() -> button.getVisibility() == View.VISIBLE, 3000);

		button.performClick();
		assertTrue(m.host.runUntil(MusicNowPlayingActivity.class, 3000));
		m.host.top().onBackPressed();
		assertTrue(m.host.runUntil(FileTabActivity.class, 2000));

		m.tab.onBackPressed();
		m.tab.findViewById(R.id.video).performClick();
		m.until(() -> button.getVisibility() == View.INVISIBLE, 7000);

		// The player stops before the next poll hides the button: a tap on it opens nothing.
		m.host.run(1600);
		m.tab.findViewById(R.id.dlna).performClick();
		m.until(() -> button.getVisibility() == View.VISIBLE, 7000);
		// rcStop(0) must report success before the tap, so the button is still visible while the
		// player has nothing playing.
		assertTrue(GetDataFromBD.getInstance().rcStop(0));
		button.performClick();
		m.host.run(1000);
		assertEquals(m.tab, m.host.top());
	}
}
