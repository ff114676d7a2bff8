/*
 * From the screen shown when no player is found, the add button opens IpConnectActivity, whose
 * back returns to this same instance; rescan opens PlayerActivity while this screen finishes.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoPlayerActivityTest extends StandInJobs {

	@Test
	public void withNoPlayerItsButtonsOpenIpConnectAndThePlayerList() {
		NoPlayerActivity noPlayer = launch(NoPlayerActivity.class);

		noPlayer.findViewById(R.id.NoPlayerAdd).performClick();
		reach(IpConnectActivity.class).findViewById(R.id.IpConnectBtnBack).performClick();
		host.run(100);
		assertSame(noPlayer, host.top());

		noPlayer.findViewById(R.id.NoPlayerRescan).performClick();
		reach(PlayerActivity.class);
		assertTrue(noPlayer.isFinishing());
	}
}
