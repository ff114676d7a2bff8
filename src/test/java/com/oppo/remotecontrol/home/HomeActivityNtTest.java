/*
 * A BDP-93 player gets only the PageRemotent keypad on HomeActivity, and pressing its onnt key
 * must make the player record the key PON within 5 s.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityNtTest extends StandInJobs {

	@Test
	public void theOlderModelsGetTheNtKeypad() throws Exception {
		play("BDP-93_Den@127.0.0.1");
		HomeActivity home = launch(HomeActivity.class);
		assertEquals(List.of(R.id.PageRemotent), HomeActivityTest.shown(home));
		press(home.findViewById(R.id.onnt));
		assertTrue(player.await("KEY 127.0.0.1 PON ", 5000));
	}
}
