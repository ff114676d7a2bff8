package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.start.Host;
import com.oppo.start.PlayerProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Program A as its user starts it: the player stand-in playing the given players, then
 * LaunchActivity (not a first run) in the host. The app keeps its state in statics, so each test
 * class runs one such start.
 */
final class Program {
	static PlayerProcess players(String... players) throws Exception {
		List<String> args = new ArrayList<>(Arrays.asList("--discovery-port", System.getProperty("oremote.broadcast.port")));
		args.addAll(Arrays.asList(players));
		PlayerProcess player = new PlayerProcess(args.toArray(new String[0]));
		assertTrue(player.await("READY", 30000));
		return player;
	}

	static Host launch() {
		RuntimeEnvironment.getApplication().getSharedPreferences("mediacontrol", Context.MODE_PRIVATE)
				.edit().putInt("count", 1).commit();
		Host host = new Host();
		host.start(LaunchActivity.class);
		return host;
	}

	/**
	 * Runs the app until it shows the screen. Android stops the windows of the activities beneath
	 * it from laying out; the host does not, so that is done here (else PlayerActivity's list and
	 * HomeActivity's, which share one adapter, lay each other out without end).
	 */
	static <T extends Activity> T reach(Host host, Class<T> cls) {
		assertTrue(cls.getSimpleName() + " shows", host.runUntil(cls, 15000));
		for (Activity activity : ApplacationManager.activityList) {
			Object root = activity.getWindow().getDecorView().getViewRootImpl();
			if (root != null) {
				ReflectionHelpers.callInstanceMethod(root, "setWindowStopped",
						ClassParameter.from(boolean.class, activity != host.top()));
			}
		}
		return cls.cast(host.top());
	}

	/** A finger going down on v, or up. */
	static void press(View v, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, 10, 10, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger on v: down at the first point, moving through the others, up at the last. */
	static void drag(View v, float... xy) {
		long down = SystemClock.uptimeMillis();
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(down, down + i * 10, action, xy[i], xy[i + 1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
	}
}
