package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;
import com.oppo.start.Host;
import com.oppo.start.PlayerProcess;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A as the README starts it, against the player stand-in. Tests of one class share a JVM,
 * so each begins the way a new process does: no service threads, no dialog, no search running.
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

	/** Starts the stand-in playing the given players (MODEL_NAME@IP[:BBKVER]). */
	void play(String... players) throws Exception {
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
	void launch(Class<? extends android.app.Activity> expected) {
		host.start(LaunchActivity.class);
		assertTrue(host.runUntil(expected, 15000));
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
		assertTrue(host.runUntil(HomeActivity.class, 10000));
		return (HomeActivity) host.top();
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
}
