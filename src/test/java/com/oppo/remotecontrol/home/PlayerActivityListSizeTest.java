package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;

import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityListSizeTest extends StandInJobs {

	@Test
	public void anEmptyListGoesToNoPlayerAndASinglePlayerIsLoggedInto() throws Exception {
		launch(NoPlayerActivity.class).findViewById(R.id.NoPlayerRescan).performClick();
		reach(PlayerActivity.class);
		// With nothing found, the list holds only its add row and the app returns to
		// NoPlayerActivity.
		assertEquals("the add row alone", 1, PlayerActivity.mAdapter.getCount());
		NoPlayerActivity noPlayer = reach(NoPlayerActivity.class);

		play("BDP-103_Living@127.0.0.1");
		noPlayer.findViewById(R.id.NoPlayerRescan).performClick();
		reach(PlayerActivity.class);
		reach(HomeActivity.class);
		// With a single player, the app goes on to HomeActivity without a tap and signs in.
		expect("/signin", 1000);
	}
}
