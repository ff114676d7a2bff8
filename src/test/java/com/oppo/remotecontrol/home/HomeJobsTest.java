/*
 * Tests HomeActivity through helpers from StandInJobs. It covers the power key and its dialog,
 * another device signing in, heartbeats stopping, switching player from the player page, the about
 * page's view intent, a tap after a drag on the keypad, and a restarted push service. The first
 * three end with ok on a dialog leading back to PlayerActivity.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;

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
		// The dialog text is power_off_1, the player name Living and power_off_3 joined together.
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
		// A 200 response is awaited first, so the player is closed only after the connection has
		// answered.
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
		// Only the action and the data's host are checked, not the full address.
		assertEquals("play.google.com", sent.getData().getHost());
	}

	/** The TimerTask that HttpServerService schedules on each heartbeat. */
	private static TimerTask heartbeatWatchdog() throws Exception {
		// Looks up HttpServerService$1, $2 and so on in turn until one is a TimerTask whose
		// enclosing method is notifyfromnative_handler, then builds it through its no-argument
		// constructor made accessible. The loop has no upper bound, so if no class matches,
		// Class.forName throws ClassNotFoundException once the numbering runs out.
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

	/** A drag that starts on a key moves the keypad; a tap on the key after it is the key's. */
	@Test
	public void aKeyTappedAfterADragOnTheKeypadIsSent() throws Exception {
		playTwo();
		HomeActivity home = home();
		View keypad = home.findViewById(R.id.scrolllayout), play = home.findViewById(R.id.play);
		// The first drag moves the finger 50 px up from the play key, shifting the keypad, so the
		// key's place is measured again before the tap.
		float[] at = at(keypad, play);
		drag(keypad, at[0], at[1], at[0], at[1] - 50, at[0], at[1] - 50);
		host.run(500);
		at = at(keypad, play);
		// A drag given only one point, where the finger does not move, counts as a tap on play.
		drag(keypad, at[0], at[1], at[0], at[1]);
		expect("KEY 127.0.0.1 PLA ", 5000);
	}

	/** Android may stop the push service and the app start it again while the home screen shows. */
	@Test
	public void aRestartedPushServiceWaitsForHeartbeatsAndStillTakesPushes() throws Exception {
		playTwo();
		HomeActivity home = home();
		Intent service = new Intent(home, HttpServerService.class);
		// Stopping and starting the service stands for a restart. The alive flag is cleared
		// afterwards, and for 1.5 s no disconnected dialog may show, yet the power key's push must
		// still bring its dialog.
		home.stopService(service);
		home.startService(service);
		HttpServerService.have_recieve_player_alive = false;
		assertFalse("no disconnected dialog", host.runUntil(() -> DialogClass.al != null && DialogClass.al.isShowing(), 1500));
		press(home.findViewById(R.id.power));
		assertEquals(home.getString(R.string.power_off_1) + "Living" + home.getString(R.string.power_off_3), dialog(5000));
	}

	/** Where the child is in the parent's own coordinates, 5 px in from its corner. */
	private static float[] at(View parent, View child) {
		// Subtracting the parent's window position turns the child's into the parent's
		// coordinates. For example, a parent at 0,100 and a child at 40,300 give 45,205.
		int[] p = new int[2], c = new int[2];
		parent.getLocationInWindow(p);
		child.getLocationInWindow(c);
		return new float[] {c[0] - p[0] + 5, c[1] - p[1] + 5};
	}
}
