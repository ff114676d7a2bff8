package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oppo.oremote.message.R;
import com.oppo.start.Host;
import com.oppo.start.PlayerProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityListSizeTest {

	@Test
	public void anEmptyListGoesToNoPlayerAndASinglePlayerIsLoggedInto() throws Exception {
		Host host = Program.launch();
		Program.reach(host, NoPlayerActivity.class).findViewById(R.id.NoPlayerRescan).performClick();
		Program.reach(host, PlayerActivity.class);
		assertEquals("the add row alone", 1, PlayerActivity.mAdapter.getCount());
		NoPlayerActivity noPlayer = Program.reach(host, NoPlayerActivity.class);

		try (PlayerProcess player = Program.players("BDP-103_Living@127.0.0.1")) {
			noPlayer.findViewById(R.id.NoPlayerRescan).performClick();
			Program.reach(host, PlayerActivity.class);
			Program.reach(host, HomeActivity.class);
			assertTrue(player.await("/signin", 1000));
		}
	}
}
