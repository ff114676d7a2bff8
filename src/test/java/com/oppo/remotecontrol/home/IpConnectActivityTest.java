package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpConnectActivityTest {

	@Test
	public void refusesAMistypedAddressAndGoesOnWithAValidOne() {
		Host host = Program.launch();
		Program.reach(host, NoPlayerActivity.class).findViewById(R.id.NoPlayerAdd).performClick();
		IpConnectActivity activity = Program.reach(host, IpConnectActivity.class);
		EditText address = (EditText) activity.findViewById(R.id.IpConnectEdit);
		View progress = activity.findViewById(R.id.IpConnectProgress);

		address.setText("127.0.0.256");
		activity.findViewById(R.id.IpConnectBtnConnect).performClick();
		host.run(500);
		assertSame(activity, host.top());
		assertEquals(View.GONE, progress.getVisibility());
		assertNull(HttpClientRequest.mHttpServerIp);

		address.setText("127.0.0.1");
		activity.findViewById(R.id.IpConnectBtnConnect).performClick();
		host.run(100);
		assertEquals(View.VISIBLE, progress.getVisibility());
		host.run(6000);
		assertEquals("127.0.0.1", HttpClientRequest.mHttpServerIp);
	}

	@Test
	public void theAddressCheck() {
		IpConnectActivity activity = Robolectric.buildActivity(IpConnectActivity.class).create().get();
		for (String valid : new String[] {"192.168.1.20", "0.0.0.0", "255.255.255.255", "10.01.200.249"}) {
			assertTrue(valid, activity.isIpv4(valid));
		}
		for (String wrong : new String[] {"256.1.1.1", "1.1.1.260", "192.168.300.1", "1.2.3", "1.2.3.4.5", "1.2..3", ""}) {
			assertFalse(wrong, activity.isIpv4(wrong));
		}
	}
}
