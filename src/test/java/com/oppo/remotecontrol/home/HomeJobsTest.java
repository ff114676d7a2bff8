package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TimerTask;

/** HomeActivity driving the player stand-in, each job started from LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInJobs {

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
