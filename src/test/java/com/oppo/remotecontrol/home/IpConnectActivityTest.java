/*
 * Checks two IpConnectActivity checks: cmpVersion on the JSON that /getmainfirmwareversion
 * returns, and isIpv4 on address texts.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpConnectActivityTest {

	@Test
	public void aVersionWithNoNumberAfterAHyphenPasses() {
		// Neither version has a number right after a hyphen: one has no hyphen, the other a letter
		// after the digits.
		assertTrue(IpConnectActivity.cmpVersion("{\"bbkver\":\"BDP10X\"}"));
		assertTrue(IpConnectActivity.cmpVersion("{\"bbkver\":\"BDP10X-75a\"}"));
	}

	@Test
	public void theAddressCheck() {
		IpConnectActivity activity = Robolectric.buildActivity(IpConnectActivity.class).create().get();
		for (String valid : new String[] {"192.168.1.20", "0.0.0.0", "255.255.255.255", "10.01.200.249"}) {
			assertTrue(valid, activity.isIpv4(valid));
		}
		// Leading zeros pass; a part above 255, three or five parts, an empty part and an empty
		// text fail.
		for (String wrong : new String[] {"256.1.1.1", "1.1.1.260", "192.168.300.1", "1.2.3", "1.2.3.4.5", "1.2..3", ""}) {
			assertFalse(wrong, activity.isIpv4(wrong));
		}
	}
}
