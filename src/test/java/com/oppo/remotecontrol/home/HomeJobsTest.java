package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TimerTask;

/** HomeActivity driving the player stand-in, each job started from LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInJobs {

	@Test
	public void keypadKeysAndTouchPadGesturesReachThePlayer() throws Exception {
		playTwo();
		HomeActivity home = home();
		press(home.findViewById(R.id.play));
		expect("KEY 127.0.0.1 PLA", 3000);

		home.findViewById(R.id.MenuTouch).performClick();
		host.run(200);
		View pad = home.findViewById(R.id.touchcontrolarea);
		long t = SystemClock.uptimeMillis();
		touch(pad, MotionEvent.ACTION_DOWN, 200, 500, t, t);
		touch(pad, MotionEvent.ACTION_MOVE, 200, 420, t, t + 20);
		touch(pad, MotionEvent.ACTION_MOVE, 200, 300, t, t + 40);
		touch(pad, MotionEvent.ACTION_UP, 200, 300, t, t + 50);
		expect("KEY 127.0.0.1 NUP", 3000);
		press(pad);
		expect("KEY 127.0.0.1 SEL", 3000);
	}

	@Test
	public void powerKeyShowsThePoweredOffDialogWhoseOkGoesToThePlayerList() throws Exception {
		playTwo();
		HomeActivity home = home();
		press(home.findViewById(R.id.power));
		expect("POWER 127.0.0.1 off", 3000);
		assertEquals(home.getString(R.string.power_off_1) + "Living" + home.getString(R.string.power_off_3), dialog(5000));
		ok();
		assertTrue(host.runUntil(PlayerActivity.class, 2000));
	}

	@Test
	public void anotherPhoneSigningInShowsTheOtherDeviceDialog() throws Exception {
		playTwo();
		HomeActivity home = home();
		try (Socket other = new Socket()) {
			other.bind(new InetSocketAddress("127.0.0.3", 0));
			other.connect(new InetSocketAddress("127.0.0.1", 436));
			other.getOutputStream().write("GET /signin HTTP/1.0\r\n\r\n".getBytes());
			other.getInputStream().read();
		}
		assertTrue(dialog(5000).startsWith(home.getString(R.string.other_device_connected)));
		ok();
		assertTrue(host.runUntil(PlayerActivity.class, 2000));
	}

	/** The watchdog ticks every 30 s; two ticks of its own task stand for the wait. */
	@Test
	public void heartbeatsStoppingShowsTheDisconnectedDialog() throws Exception {
		playTwo();
		HomeActivity home = home();
		expect("-> HTTP/1.1 200", 3000);
		player.close();
		player = null;
		host.run(300);
		TimerTask tick = heartbeatWatchdog();
		tick.run();
		tick.run();
		assertEquals(home.getString(R.string.DisconnectedContent), dialog(1000));
		ok();
		assertTrue(host.runUntil(PlayerActivity.class, 2000));
	}

	@Test
	public void switchingPlayerOnThePlayerPageSignsInToTheOther() throws Exception {
		playTwo();
		HomeActivity home = home();
		// Android stops laying out a stopped screen's window, Robolectric's stop() does not: the
		// list there shares its adapter, whose getView notifies both lists, endlessly.
		for (android.app.Activity a : ApplacationManager.activityList) {
			if (a instanceof PlayerActivity) {
				Object root = a.getWindow().getDecorView().getViewRootImpl();
				Method stopped = root.getClass().getDeclaredMethod("setWindowStopped", boolean.class);
				stopped.setAccessible(true);
				stopped.invoke(root, true);
			}
		}
		home.findViewById(R.id.MenuPlayer).performClick();
		tapRow(R.id.PlayerContentList, 1);
		expect("HTTP 127.0.0.2 127.0.0.1 GET /signin", 5000);
		expect("PHONE 127.0.0.1 -", 3000);
		host.run(1000);
		assertEquals("127.0.0.2", PlayerActivity.isSelectedIp);
		assertEquals("BDP-93", DataManager.playerInfo.getType());
		assertEquals(View.VISIBLE, home.findViewById(R.id.PageRemotent).getVisibility());
	}

	@Test
	public void aboutPageButtonSendsItsViewIntent() throws Exception {
		playTwo();
		HomeActivity home = home();
		home.findViewById(R.id.MenuAbout).performClick();
		home.findViewById(R.id.AboutDownLoad).performClick();
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("play.google.com", sent.getData().getHost());
	}

	/** The TimerTask that HttpServerService schedules on each heartbeat. */
	private static TimerTask heartbeatWatchdog() throws Exception {
		for (int i = 1; ; i++) {
			Class<?> c = Class.forName(HttpServerService.class.getName() + "$" + i);
			if (TimerTask.class.isAssignableFrom(c) && c.getEnclosingMethod() != null
					&& c.getEnclosingMethod().getName().equals("notifyfromnative_handler")) {
				java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
				k.setAccessible(true);
				return (TimerTask) k.newInstance();
			}
		}
	}
}
