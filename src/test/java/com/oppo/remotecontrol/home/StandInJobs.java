package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;
import com.oppo.start.Host;
import com.oppo.start.PlayerProcess;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Program A as the README starts it (LaunchActivity, not a first run), against the player
 * stand-in. Tests of one class share a JVM, so each begins the way a new process does: no service
 * threads, no dialog, no search running.
 */
abstract class StandInJobs {
	private static boolean hooked;
	Host host;
	PlayerProcess player;

	@Before
	public void newProcess() {
		HttpClientRequest.mhttpclientlooperthread = null;
		HttpServerService.mLooperThread = null;
		HttpClientRequest.mHttpServerIp = null;
		HttpClientRequest.mLastHttpServerIp = null;
		HomeActivity.mMsghandler = null;
		DialogClass.al = null;
		DataManager.isSearchingPlayer = false;
		RuntimeEnvironment.getApplication().getSharedPreferences("mediacontrol", Context.MODE_PRIVATE)
				.edit().putInt("count", 1).commit();
		host = new Host();
	}

	@After
	public void end() throws Exception {
		host.shutdown();
		if (player != null) {
			player.close();
		}
	}

	/** Starts the stand-in playing the given players (MODEL_NAME@IP[:BBKVER]), in place of the last. */
	void play(String... players) throws Exception {
		if (player != null) {
			player.close();
		}
		String[] args = new String[players.length + 4];
		args[0] = "--discovery-port";
		args[1] = System.getProperty("oremote.broadcast.port");
		args[2] = "--heartbeat-ms";
		args[3] = "500";
		System.arraycopy(players, 0, args, 4, players.length);
		player = new PlayerProcess(args);
		if (!hooked) { // a killed test JVM leaves no stand-in holding the ports
			hooked = true;
			Runtime.getRuntime().addShutdownHook(new Thread(() -> ProcessHandle.current().children().forEach(ProcessHandle::destroy)));
		}
		assertTrue(player.await("READY", 30000));
	}

	void playTwo() throws Exception {
		play("BDP-103_Living@127.0.0.1:BDP10X-75", "BDP-93_Den@127.0.0.2:BDP10X-75");
	}

	/** Runs the app until the stand-in has printed a line holding text. */
	void expect(String text, long ms) throws InterruptedException {
		assertTrue(text, host.runUntil(() -> player.printed(text), ms));
	}

	/** LaunchActivity, then the screen its search leads to. */
	<T extends Activity> T launch(Class<T> expected) {
		host.start(LaunchActivity.class);
		return reach(expected);
	}

	/**
	 * Runs the app until it shows the screen. Android stops the windows of the activities beneath
	 * it from laying out; the host does not, so that is done here (else PlayerActivity's list and
	 * HomeActivity's, which share one adapter, lay each other out without end).
	 */
	<T extends Activity> T reach(Class<T> cls) {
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

	/** Taps a player row (0 = first player) on the list the top screen shows. */
	void tapRow(int listId, int row) {
		host.run(300);
		ListView list = host.top().findViewById(listId);
		int position = row + list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	HomeActivity home() {
		launch(PlayerActivity.class);
		tapRow(R.id.PlayerList, 0);
		return reach(HomeActivity.class);
	}

	/** Runs the app until a dialog shows; its message text. */
	String dialog(long ms) {
		assertTrue("no dialog", host.runUntil(() -> DialogClass.al != null && DialogClass.al.isShowing(), ms));
		return ((TextView) DialogClass.al.findViewById(R.id.dialog_layout_message)).getText().toString();
	}

	/** The showing dialog's OK. */
	static void ok() {
		DialogClass.al.findViewById(R.id.positiveButton).performClick();
	}

	static void touch(View v, int action, float x, float y, long downTime, long at) {
		MotionEvent e = MotionEvent.obtain(downTime, at, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, 1, 1, t, t);
		touch(v, MotionEvent.ACTION_UP, 1, 1, t, t + 50);
	}

	/** A finger on v: down at the first point, moving through the others, up at the last. */
	static void drag(View v, float... xy) {
		long down = SystemClock.uptimeMillis();
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			touch(v, action, xy[i], xy[i + 1], down, down + i * 10);
		}
	}
}
