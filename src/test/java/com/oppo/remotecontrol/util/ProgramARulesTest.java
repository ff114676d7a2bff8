package com.oppo.remotecontrol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oppo.remotecontrol.home.IpConnectActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules the program-A jobs rest on: discovery replies, firmware versions, pushes. */
@RunWith(RobolectricTestRunner.class)
public class ProgramARulesTest {

	/** A reply as UdpBroadcast hands it on: the text in a zero-filled 256-byte buffer. */
	private static String received(String text) {
		byte[] buf = new byte[256];
		System.arraycopy(text.getBytes(), 0, buf, 0, text.length());
		return new String(buf, 0, buf.length);
	}

	@Test
	public void discoveryRepliesKeepSupportedModelsOnce() {
		DataManager.mPlayerList.clear();
		DataManager.playerIndex = 0;
		DataManager.parsePlayer(received("NOTIFY OREMOTE LOGIN"));
		DataManager.parsePlayer(received("BDP-103_Living Room REPORT ADDRESS TO OREMOTE: 127.0.0.1:436"));
		DataManager.parsePlayer(received("BDP-103_Living Room REPORT ADDRESS TO OREMOTE: 127.0.0.1:436"));
		DataManager.parsePlayer(received("BDP-105_Other REPORT ADDRESS TO OREMOTE: 127.0.0.1:436"));
		DataManager.parsePlayer(received("BDP-83_Old REPORT ADDRESS TO OREMOTE: 127.0.0.4:436"));
		DataManager.parsePlayer("bdp-95_Den_2 REPORT ADDRESS TO OREMOTE: 127.0.0.2:19999\0");
		assertEquals(2, DataManager.mPlayerList.size());
		PlayerClass first = DataManager.mPlayerList.get(0), second = DataManager.mPlayerList.get(1);
		assertEquals(Arrays.asList("Living Room", "BDP-103", "127.0.0.1", "436"),
				Arrays.asList(first.getName(), first.getType(), first.getIp_s(), first.getPort_s()));
		assertEquals(Arrays.asList("Den_2", "bdp-95", "127.0.0.2", "19999"),
				Arrays.asList(second.getName(), second.getType(), second.getIp_s(), second.getPort_s()));
	}

	@Test
	public void firmwareMustBeNewerThan74OnTheListAnd66ByAddress() {
		assertTrue(PlayerActivity.cmpVersion("{\"bbkver\":\"BDP10X-75\"}"));
		assertFalse(PlayerActivity.cmpVersion("{\"bbkver\":\"BDP10X-74\"}"));
		assertTrue(IpConnectActivity.cmpVersion("{\"bbkver\":\"BDP10X-67\"}"));
		assertFalse(IpConnectActivity.cmpVersion("{\"bbkver\":\"BDP10X-66-3\"}"));
	}

	private static String push(String type, String source, String target) {
		return "{\"msg_type\":\"" + type + "\",\"target_addr\":\"" + target + "\",\"source_addr\":\"" + source
				+ "\",\"quick_start\":false}";
	}

	@Test
	public void pushesCountOnlyFromTheConnectedPlayerButAnotherPhoneFromAny() {
		HttpClientRequest.mHttpServerIp = "127.0.0.1";
		HttpServerService.mapp_ip = "127.0.0.1";
		DataManager.callerActivityTag = "HomeActivity";
		DataManager.isDisconnect = false;
		HttpServerService.notifyfromnative_handler(push("PLAYER_PRE_POWER_OFF", "127.0.0.2", "127.0.0.1"));
		assertFalse(DataManager.isDisconnect);
		HttpServerService.notifyfromnative_handler(push("PLAYER_PRE_POWER_OFF", "127.0.0.1", "127.0.0.1"));
		assertTrue(DataManager.isDisconnect);

		DataManager.isDisconnect = false;
		HttpServerService.notifyfromnative_handler(push("CONNECTION_CHANGED", "127.0.0.2", "127.0.0.1"));
		assertTrue(DataManager.isDisconnect);
		assertEquals("127.0.0.1", DataManager.Otherdeviceip);
	}
}
