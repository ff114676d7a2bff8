/*
 * Covers finding players and signing in through helpers from StandInJobs. Each test sets up
 * players with playTwo or play and enters a screen through launch or home. It then checks the
 * dialog, the screen on top, or the request lines awaited with expect. The cases are back on the
 * player list, a tap that signs in, a firmware the app refuses, a typed address on the IP connect
 * screen, and an address where nothing answers.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding players and signing in, each started from LaunchActivity against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindAndConnectJobsTest extends StandInJobs {

	@Test
	public void backOnPlayerListOffersExit() throws Exception {
		playTwo();
		launch(PlayerActivity.class);
		host.top().onBackPressed();
		assertEquals(host.top().getString(R.string.dialog_exit), dialog(0));
	}

	@Test
	public void tappingAPlayerSignsInAndOpensHome() throws Exception {
		playTwo();
		home();
		expect("HTTP 127.0.0.1 127.0.0.1 GET /signin", 0);
		expect("HTTP 127.0.0.1 127.0.0.1 GET /getmainfirmwareversion", 0);
		assertEquals("127.0.0.1", PlayerActivity.isSelectedIp);
	}

	@Test
	public void tooOldFirmwareShowsTheVersionDialog() throws Exception {
		// The first player's firmware field BDP10X-74 ends in the version dialog, and
		// PlayerActivity stays on top.
		play("BDP-103_Living@127.0.0.1:BDP10X-74", "BDP-93_Den@127.0.0.2:BDP10X-75");
		launch(PlayerActivity.class);
		tapRow(R.id.PlayerList, 0);
		assertEquals(host.top().getString(R.string.dialog_checkver_content), dialog(5000));
		assertTrue(host.top() instanceof PlayerActivity);
	}

	@Test
	public void ipConnectRefusesAMistypedAddressThenSignsInToATypedOne() throws Exception {
		playTwo();
		launch(PlayerActivity.class);
		host.run(300);
		host.top().findViewById(R.id.PlayerAdd).performClick();
		IpConnectActivity activity = reach(IpConnectActivity.class);
		View progress = activity.findViewById(R.id.IpConnectProgress);

		connectTo("127.0.0.256");
		host.run(500);
		assertSame(activity, host.top());
		assertEquals(View.GONE, progress.getVisibility());
		assertNull(HttpClientRequest.mHttpServerIp);

		connectTo("127.0.0.2");
		host.run(100);
		assertEquals(View.VISIBLE, progress.getVisibility());
		HomeActivity home = reach(HomeActivity.class);
		expect("POKE 127.0.0.2", 0);
		expect("HTTP 127.0.0.2 127.0.0.1 GET /signin", 0);
		assertEquals("127.0.0.2", HttpClientRequest.mHttpServerIp);
		// the typed player's model chooses its own keypad
		host.run(1000);
		// The typed player is the BDP-93 named Den, so the page shown is PageRemotent.
		assertEquals(View.VISIBLE, home.findViewById(R.id.PageRemotent).getVisibility());
		assertEquals("Den", DataManager.playerInfo.getName());
	}

	@Test
	public void ipConnectWhereNothingAnswersShowsConnectFail() {
		launch(NoPlayerActivity.class);
		host.top().findViewById(R.id.NoPlayerAdd).performClick();
		assertTrue(host.runUntil(IpConnectActivity.class, 2000));
		connectTo("127.0.0.1");
		// Waits up to 15000 ms for a dialog, then reads its title from DialogClass.al to check it
		// is the connect-fail text.
		dialog(15000);
		TextView title = DialogClass.al.findViewById(R.id.dialog_layout_title);
		assertEquals(host.top().getString(R.string.connect_fail), title.getText().toString());
	}

	/**
	 * Types the address and clicks connect on whatever screen is on top.
	 */
	private void connectTo(String ip) {
		((EditText) host.top().findViewById(R.id.IpConnectEdit)).setText(ip);
		host.top().findViewById(R.id.IpConnectBtnConnect).performClick();
	}
}
