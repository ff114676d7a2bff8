/*
 * Drives the start screen against players named in the oremote.players system property, with media
 * that SampleMedia creates in a temporary folder. Each test calls start first, which sets both
 * properties before the activity launches. It then waits until either the player display or the
 * reload control shows. After each test, release shuts the host down and drops the GetDataFromBD
 * instance, so every test begins from a fresh one. The tests cover an empty list and Wi-Fi off,
 * paging between two players, and which remote screen each model opens.
 */
package com.oppo.oremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.oppo.avplay.RemoteControlActivity103;
import com.oppo.avplay.RemoteControlActivity2;
import com.oppo.avplay.SimpleRemoteControlActivity103;
import com.oppo.avplay.SimpleRemoteControlActivity2;
import com.oppo.oremote.message.R;
import com.oppo.start.Host;
import com.oppo.start.SampleMedia;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The start screen: finding players, paging, and the remote screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class OppoRemoteAppActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Host host = new Host();
	private OppoRemoteAppActivity start;

	/**
	 * Both properties are set before host.start so the launched activity finds them. The wait also
	 * accepts the reload control, so an empty player list returns instead of timing out.
	 */
	private void start(String players) throws Exception {
		System.setProperty("oremote.players", players);
		System.setProperty("oremote.media", SampleMedia.create(tmp.getRoot()).getPath());
		start = host.start(OppoRemoteAppActivity.class);
		until(() -> shown(R.id.palyer_display) || shown(R.id.reload));
	}

	private boolean shown(int id) {
		return start.findViewById(id).isShown();
	}

	/**
	 * Fails with the message timed out if done is still false after 10000 ms of running the app.
	 */
	private void until(BooleanSupplier done) {
		assertTrue("timed out", host.runUntil(done, 10000));
	}

	private String name() {
		return ((TextView) start.findViewById(R.id.player_name)).getText().toString();
	}

	/**
	 * Clicks in whichever activity is on top, not only the start screen, then runs the app 100 ms
	 * so the click's work can proceed before the next check.
	 */
	private void click(int id) {
		host.top().findViewById(id).performClick();
		host.run(100);
	}

	@After
	public void release() {
		// The host is shut down before the GetDataFromBD instance is released.
		host.shutdown();
		GetDataFromBD.releaseInstance();
	}

	@Test
	public void pagesThroughPlayersOrOffersToSearchAgainAlsoAfterWifiWasOff() throws Exception {
		start("");
		// With no players, the reload text is shown. With Wi-Fi off, a click on the rolling image
		// shows the cannot-connect text instead.
		assertTrue(host.texts().contains(start.getString(R.string.reload)));
		WifiManager wifi = (WifiManager) start.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		click(R.id.rolling_image);
		assertTrue(host.texts().contains(start.getString(R.string.cannot_connect_local)));
		wifi.setWifiEnabled(true);

		// The new list is set after the first search, so only the next rolling image click finds
		// the two players.
		System.setProperty("oremote.players", "BDP-103_Living Room@127.0.0.1:23,BDP-93_Den@127.0.0.2:23");
		click(R.id.rolling_image);
		until(() -> shown(R.id.palyer_display));
		assertEquals("Living Room", name());
		// With the first of two players shown the left arrow is hidden, and after paging right to
		// the last the right arrow is hidden. The first player shows as Living Room, the text
		// after its underscore, while the second shows as its address, 127.0.0.2.
		assertEquals(View.INVISIBLE, start.findViewById(R.id.left_indi).getVisibility());
		click(R.id.right_indi);
		assertEquals("127.0.0.2", name());
		assertEquals(View.INVISIBLE, start.findViewById(R.id.right_indi).getVisibility());
		click(R.id.left_indi);
		assertEquals("Living Room", name());
	}

	@Test
	public void controlButtonOpensTheRemoteAndKeysReachThePlayer() throws Exception {
		start("BDP-103_Living Room@127.0.0.1:23");
		click(R.id.control_layout);
		assertTrue(host.runUntil(SimpleRemoteControlActivity103.class, 5000));
		GetDataFromBD bd = GetDataFromBD.getInstance();
		// A file is played first so the pause key has playback to act on. The wait then looks for
		// status value 5.
		assertTrue(bd.playFile("/USB1/Intro.mp3", 0, 0));
		click(R.id.oremote_pause);
		until(() -> bd.getMusicPlayState().playStatus == 5);

		click(R.id.switch_button);
		assertTrue(host.runUntil(RemoteControlActivity103.class, 5000));
		click(R.id.oremote_vol_up);
		// One volume-up press on the full remote must show as 51 from the volume request.
		until(() -> bd.requestGetVolume().curVolume == 51);
		host.top().onBackPressed();
		// Backing out must both return to the start screen and leave isServerAlive at 0 before the
		// test goes on.
		until(() -> host.top() == start && bd.isServerAlive() == 0);
	}

	@Test
	public void theModelChoosesTheRemoteScreen() throws Exception {
		start("BDP-93_Den@127.0.0.2:23,BDP-105 Bedroom@127.0.0.3:23,BDP-83_Old@127.0.0.4:23");
		GetDataFromBD bd = GetDataFromBD.getInstance();
		click(R.id.control_layout);
		assertTrue(host.runUntil(SimpleRemoteControlActivity2.class, 5000));
		click(R.id.switch_button);
		assertTrue(host.runUntil(RemoteControlActivity2.class, 5000));
		host.top().onBackPressed();
		until(() -> host.top() == start && bd.isServerAlive() == 0);

		click(R.id.right_indi);
		assertEquals("127.0.0.3", name());
		click(R.id.control_layout);
		assertTrue(host.runUntil(SimpleRemoteControlActivity103.class, 5000));
		host.top().onBackPressed();
		until(() -> host.top() == start && bd.isServerAlive() == 0);

		// Paging right to the BDP-83 opens no remote. A toast with oremote_unknown_type appears
		// and the start screen stays on top.
		click(R.id.right_indi);
		click(R.id.control_layout);
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(start.getString(R.string.oremote_unknown_type), ShadowToast.getTextOfLatestToast());
		assertEquals(start, host.top());
	}
}
