package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oppo.oremote.message.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeKeysTest extends StandInJobs {

	@Test
	public void aKeyButtonAndALongPressSendTheirKeys() throws Exception {
		play("BDP-103_Living@127.0.0.1");
		HomeActivity home = launch(HomeActivity.class);

		press(home.findViewById(R.id.play));
		assertTrue(player.await("KEY 127.0.0.1 PLA ", 5000));

		View setup = home.findViewById(R.id.setup);
		long t = SystemClock.uptimeMillis();
		touch(setup, MotionEvent.ACTION_DOWN, 1, 1, t, t);
		assertTrue("held: setup's long key", player.await("KEY 127.0.0.1 SEH ", 5000));
		touch(setup, MotionEvent.ACTION_UP, 1, 1, t, SystemClock.uptimeMillis());
		host.run(500);
		// await searches every line printed so far, so any SET line from the release would fail
		// this.
		assertFalse("no short key after it", player.await("KEY 127.0.0.1 SET ", 500));

		View up = home.findViewById(R.id.up);
		t = SystemClock.uptimeMillis();
		touch(up, MotionEvent.ACTION_DOWN, 1, 1, t, t);
		// The cancel shares the down's downTime and comes 50 ms later; for three seconds no NUP
		// line may then appear.
		touch(up, MotionEvent.ACTION_CANCEL, 1, 1, t, t + 50);
		assertFalse("a hold taken over repeats nothing", player.await("KEY 127.0.0.1 NUP ", 3000));
	}
}
