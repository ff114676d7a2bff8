package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.DialogClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Finding players and signing in, each started from LaunchActivity against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindAndConnectJobsTest extends StandInJobs {

	@Test
	public void discoveryListsBothPlayers() throws Exception {
		playTwo();
		launch(PlayerActivity.class);
		host.run(300);
		ListView list = host.top().findViewById(R.id.PlayerList);
		assertEquals(1 + 2 + 1, list.getCount()); // header, two players, the add row
		List<String> texts = host.texts();
		assertTrue(texts.toString(), texts.containsAll(List.of("Living", "BDP-103", "127.0.0.1", "Den", "BDP-93", "127.0.0.2")));
	}

	@Test
	public void noAnswerShowsNoPlayer() {
		launch(NoPlayerActivity.class);
	}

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
		play("BDP-103_Living@127.0.0.1:BDP10X-74", "BDP-93_Den@127.0.0.2:BDP10X-75");
		launch(PlayerActivity.class);
		tapRow(R.id.PlayerList, 0);
		assertEquals(host.top().getString(R.string.dialog_checkver_content), dialog(5000));
		assertTrue(host.top() instanceof PlayerActivity);
	}

	@Test
	public void ipConnectSignsInToATypedAddress() throws Exception {
		playTwo();
		launch(PlayerActivity.class);
		host.run(300);
		host.top().findViewById(R.id.PlayerAdd).performClick();
		assertTrue(host.runUntil(IpConnectActivity.class, 2000));
		connectTo("127.0.0.2");
		assertTrue(host.runUntil(HomeActivity.class, 15000));
		expect("POKE 127.0.0.2", 0);
		expect("HTTP 127.0.0.2 127.0.0.1 GET /signin", 0);
	}

	@Test
	public void ipConnectWhereNothingAnswersShowsConnectFail() {
		launch(NoPlayerActivity.class);
		host.top().findViewById(R.id.NoPlayerAdd).performClick();
		assertTrue(host.runUntil(IpConnectActivity.class, 2000));
		connectTo("127.0.0.1");
		dialog(15000);
		TextView title = DialogClass.al.findViewById(R.id.dialog_layout_title);
		assertEquals(host.top().getString(R.string.connect_fail), title.getText().toString());
	}

	private void connectTo(String ip) {
		((EditText) host.top().findViewById(R.id.IpConnectEdit)).setText(ip);
		host.top().findViewById(R.id.IpConnectBtnConnect).performClick();
	}
}
