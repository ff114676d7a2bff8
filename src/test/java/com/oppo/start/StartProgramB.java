package com.oppo.start;

import com.oppo.oremote.OppoRemoteAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts program B in its host: the oremote_jni stand-in's settings (players, media folder), then
 * OppoRemoteAppActivity and whatever the app starts; prints the texts on the screen and writes
 * target/programB.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramB {
	@Test
	public void start() throws Exception {
		System.setProperty("oremote.players", System.getProperty("players",
				"BDP-103_Living Room@127.0.0.1:23,BDP-93_Den@127.0.0.2:23"));
		String media = System.getProperty("media");
		if (media == null) {
			File sample = new File("target/media");
			if (!sample.isDirectory()) {
				SampleMedia.create(sample);
			}
			media = sample.getAbsolutePath();
		}
		System.setProperty("oremote.media", media);
		System.out.println("Players: " + System.getProperty("oremote.players") + "; media: " + media);
		Host host = new Host();
		host.start(OppoRemoteAppActivity.class);
		host.run(Long.getLong("runMs", 4000));
		host.show(new File("target/programB.png"));
		host.shutdown();
	}
}
