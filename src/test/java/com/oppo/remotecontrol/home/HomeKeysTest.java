package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.oppo.oremote.message.R;
import com.oppo.start.Host;
import com.oppo.start.PlayerProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeKeysTest {

	@Test
	public void aKeyButtonAndALongPressSendTheirKeys() throws Exception {
		try (PlayerProcess player = Program.players("BDP-103_Living@127.0.0.1")) {
			Host host = Program.launch();
			HomeActivity home = Program.reach(host, HomeActivity.class);

			View play = home.findViewById(R.id.play);
			Program.press(play, MotionEvent.ACTION_DOWN);
			Program.press(play, MotionEvent.ACTION_UP);
			assertTrue(player.await("KEY 127.0.0.1 PLA ", 5000));

			View setup = home.findViewById(R.id.setup);
			Program.press(setup, MotionEvent.ACTION_DOWN);
			assertTrue("held: setup's long key", player.await("KEY 127.0.0.1 SEH ", 5000));
			Program.press(setup, MotionEvent.ACTION_UP);
			host.run(500);
			assertFalse("no short key after it", player.await("KEY 127.0.0.1 SET ", 500));
		}
	}
}
