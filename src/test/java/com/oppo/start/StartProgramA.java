package com.oppo.start;

import android.content.Context;

import com.oppo.remotecontrol.home.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts program A in its host: the player stand-in, then LaunchActivity, then whatever the app
 * starts; prints the texts on the screen and writes target/programA.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramA {
	@Test
	public void start() throws Exception {
		String players = System.getProperty("players",
				"BDP-103_Living@127.0.0.1:BDP10X-75 BDP-93_Den@127.0.0.2:BDP10X-75");
		try (PlayerProcess player = new PlayerProcess(("--discovery-port " + System.getProperty("oremote.broadcast.port")
				+ " " + players).trim().split("\\s+"))) {
			player.await("READY", 30000);
			RuntimeEnvironment.getApplication().getSharedPreferences("mediacontrol", Context.MODE_PRIVATE)
					.edit().putInt("count", Integer.getInteger("launchCount", 1)).commit();
			Host host = new Host();
			host.start(LaunchActivity.class);
			host.run(Long.getLong("runMs", 8000));
			host.show(new File("target/programA.png"));
			host.shutdown();
		}
	}
}
