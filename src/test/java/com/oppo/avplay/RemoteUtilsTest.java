package com.oppo.avplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RemoteUtilsTest {

	@Test
	public void optionStringsParseToNamesAndValues() {
		ArrayList<RemoteUtils.PictureSetOptions> options = RemoteUtils.getOptionsByString("Wipe Left:0;;Repeat All:4;");
		assertArrayEquals(new String[] {"Wipe Left", "Repeat All"}, RemoteUtils.getOptionsName(options));
		assertEquals(0, options.get(0).optionsValue);
		assertEquals(4, options.get(1).optionsValue);
		assertEquals(0, RemoteUtils.getOptionsByString("").size());
		assertEquals(0, RemoteUtils.getOptionsByString(null).size());
		assertNull(RemoteUtils.getOptionsName(new ArrayList<>()));
	}

	@Test
	public void timesShowAsMinutesAndSeekTimesAsHoursMinutesSeconds() {
		Context c = RuntimeEnvironment.getApplication();
		assertEquals("62:05", RemoteUtils.makeTimeString(c, 3725));
		assertEquals("0:01:40", RemoteUtils.formatDuration(c, 100000));
		assertEquals("1:02:05", RemoteUtils.formatDuration(c, 3725999));
		assertEquals("0:00:01", RemoteUtils.formatDuration(c, 500));
	}
}
