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
public class HomeTouchPadTest extends StandInJobs {

	@Test
	public void swipesSendTheDirectionKeysAndATapSelects() throws Exception {
		play("BDP-103_Living@127.0.0.1");
		HomeActivity home = launch(HomeActivity.class);
		home.findViewById(R.id.MenuTouch).performClick();
		View pad = home.findViewById(R.id.touchcontrolarea);

		long t = SystemClock.uptimeMillis();
		touch(pad, MotionEvent.ACTION_DOWN, 200, 500, t, t);
		touch(pad, MotionEvent.ACTION_MOVE, 200, 350, t, t + 10);
		touch(pad, MotionEvent.ACTION_CANCEL, 200, 350, t, t + 20);
		assertFalse("a swipe taken over repeats nothing", player.await("KEY 127.0.0.1 NUP ", 2500));

		// The path goes down at the first pair, moves through the middle pairs and lifts at the
		// last; this one climbs from y 500 to 200, and the repeated end point puts the last move
		// and the lift on one spot.
		drag(pad, 200, 500, 200, 350, 200, 200, 200, 200);
		assertTrue("up", player.await("KEY 127.0.0.1 NUP ", 5000));
		drag(pad, 200, 200, 200, 350, 200, 500, 200, 500);
		assertTrue("down", player.await("KEY 127.0.0.1 NDN ", 5000));
		drag(pad, 400, 300, 250, 300, 100, 300, 100, 300);
		assertTrue("left", player.await("KEY 127.0.0.1 NLT ", 5000));
		drag(pad, 100, 300, 250, 300, 400, 300, 400, 300);
		assertTrue("right", player.await("KEY 127.0.0.1 NRT ", 5000));
		drag(pad, 200, 300, 200, 300);
		assertTrue("tap", player.await("KEY 127.0.0.1 SEL ", 5000));
	}
}
