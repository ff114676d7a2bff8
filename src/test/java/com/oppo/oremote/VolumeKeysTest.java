/*
 * Checks that volume keys on the tab step the player's volume by five from 50: up to 55, then down
 * to 50 and 45. A press just past the range leaves it unchanged, so up at 97 stays 97 and down at
 * 4 stays 4.
 */
package com.oppo.oremote;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeysTest {

	@Test
	public void volumeKeysStepByFiveWithinTheLimits() throws Exception {
		MediaHost m = new MediaHost();
		assertEquals(50, MediaHost.volume());
		m.retry(() -> m.press(m.tab, KeyEvent.KEYCODE_VOLUME_UP), () -> MediaHost.volume() == 55);
		m.retry(() -> m.press(m.tab, KeyEvent.KEYCODE_VOLUME_DOWN), () -> MediaHost.volume() == 50);
		m.retry(() -> m.press(m.tab, KeyEvent.KEYCODE_VOLUME_DOWN), () -> MediaHost.volume() == 45);
		GetDataFromBD.getInstance().requestSetVolume(97);
		// These single presses are not retried, so each assertion sees the volume after one press
		// and 400 ms of running.
		m.press(m.tab, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(97, MediaHost.volume());
		GetDataFromBD.getInstance().requestSetVolume(4);
		m.press(m.tab, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, MediaHost.volume());
	}
}
