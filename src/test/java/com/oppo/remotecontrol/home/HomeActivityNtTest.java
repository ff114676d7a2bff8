package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;

import com.oppo.oremote.message.R;
import com.oppo.start.PlayerProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityNtTest {

	@Test
	public void theOlderModelsGetTheNtKeypad() throws Exception {
		try (PlayerProcess player = Program.players("BDP-93_Den@127.0.0.1")) {
			HomeActivity home = Program.reach(Program.launch(), HomeActivity.class);
			assertEquals(List.of(R.id.PageRemotent), HomeActivityTest.shown(home));
		}
	}
}
