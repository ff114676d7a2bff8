package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.oppo.oremote.message.R;
import com.oppo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoPlayerActivityTest {

	@Test
	public void withNoPlayerItsButtonsOpenIpConnectAndThePlayerList() {
		Host host = Program.launch();
		NoPlayerActivity noPlayer = Program.reach(host, NoPlayerActivity.class);

		noPlayer.findViewById(R.id.NoPlayerAdd).performClick();
		Program.reach(host, IpConnectActivity.class).findViewById(R.id.IpConnectBtnBack).performClick();
		host.run(100);
		assertSame(noPlayer, host.top());

		noPlayer.findViewById(R.id.NoPlayerRescan).performClick();
		Program.reach(host, PlayerActivity.class);
		assertTrue(noPlayer.isFinishing());
	}
}
