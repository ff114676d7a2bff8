/*
 * Checks the static rules the screen tests rest on by calling DataManager, PlayerClass, the two
 * activities' version checks and the HTTP classes directly, after setting the static fields each
 * rule reads. The rules covered are which discovery replies become players, the firmware floors
 * and which pushes mark a disconnect. The tests also cover port and JSON parsing, a POST to a
 * local HttpServer, and the reply thread surviving bad replies and a service restart.
 */
package com.oppo.remotecontrol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oppo.remotecontrol.home.IpConnectActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.net.HttpClient;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.util.Arrays;

/** The rules the program-A jobs rest on: discovery replies, firmware versions, pushes. */
@RunWith(RobolectricTestRunner.class)
public class ProgramARulesTest {

	/** A reply as UdpBroadcast hands it on: the text in a zero-filled 256-byte buffer. */
	private static String received(String text) {
		// Each character fills one byte, so the text must be plain ASCII; a 20-character reply,
		// for example, leaves 236 zero bytes, all kept as NUL characters in the 256-character
		// string.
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
		// The list check passes 75 and fails 74; the by-address check passes 67 and fails 66, even
		// with a further -3 part.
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

	@Test
	public void aPortWithoutItsNulAndAReplyThatIsNotJsonParse() {
		// The port is read with no NUL after it, and a reply that is not JSON gives false rather
		// than throwing.
		assertEquals("436", PlayerClass.ParseSourceGetPlayerPort("BDP-103_Living REPORT ADDRESS TO OREMOTE: 127.0.0.1:436"));
		assertFalse(DataManager.parseSuccess("<html>"));
	}

	@Test
	public void aPostSendsItsBodyAndHandsTheReplyOn() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] body = new String[1], reply = new String[1];
		server.createContext("/", ex -> {
			body[0] = new String(ex.getRequestBody().readAllBytes());
			ex.sendResponseHeaders(200, 16);
			ex.getResponseBody().write("{\"success\":true}".getBytes());
			ex.close();
		});
		server.start();
		// A handler on the main looper replaces the reply thread's handler, so the reply is
		// recorded only when the test idles that looper.
		HttpClientRequest.mhttpclientlooperthread = new HttpClientRequest().new LooperThread();
		HttpClientRequest.mhttpclientlooperthread.mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply[0] = msg.what + " " + msg.obj;
			}
		};
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sendremotekey";
		new HttpClient("phone", url, null, "{\"key\":\"PLA\"}", HttpClientRequest.Sendremotekey).mPostUrl(url, "{\"key\":\"PLA\"}");
		server.stop(0);
		shadowOf(Looper.getMainLooper()).idle();
		// The body arrives with a leading question mark, and the reply reaches the handler with
		// what set to the request code.
		assertEquals("?{\"key\":\"PLA\"}", body[0]);
		assertEquals(HttpClientRequest.Sendremotekey + " {\"success\":true}", reply[0]);
	}

	/** Replies that are not JSON, then the service destroyed and created again. */
	@Test
	public void theReplyThreadOutlivesBadRepliesAndARestart() throws Exception {
		// Empty replies go in under the connect and c2crequest codes, then the service is
		// destroyed and created afresh; each time, the sign-out reply sent after them must still
		// be recorded as done.
		DataManager.callerActivityTag = "LaunchActivity";
		ServiceController<HttpClientRequest> service = Robolectric.buildService(HttpClientRequest.class).create();
		assertEquals("done", handled(HttpClientRequest.Connect_to_bdplayer, HttpClientRequest.c2crequest));
		service.destroy();
		Robolectric.buildService(HttpClientRequest.class).create();
		assertEquals("done", handled());
	}

	/** Hands the reply thread "" under each code, then "done" as a sign-out reply; what it recorded for that. */
	private static String handled(int... codes) throws InterruptedException {
		// The service's thread builds its handler on its own, so the test waits until the handler
		// appears.
		while (HttpClientRequest.mhttpclientlooperthread.mHandler == null) {
			Thread.sleep(10);
		}
		Handler replies = HttpClientRequest.mhttpclientlooperthread.mHandler;
		HttpClientRequest.clientRequestResponse.clear();
		for (int code : codes) {
			replies.obtainMessage(code, "").sendToTarget();
		}
		replies.obtainMessage(HttpClientRequest.DisConnect_to_bdplayer, "done").sendToTarget();
		// The sign-out message is queued last, so half a second gives the thread time to handle
		// every message before the result is read.
		Thread.sleep(500);
		return HttpClientRequest.clientRequestResponse.get(HttpClientRequest.DisConnect_to_bdplayer);
	}
}
