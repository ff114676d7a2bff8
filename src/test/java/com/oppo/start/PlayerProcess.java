package com.oppo.start;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the player stand-in (stubs/player) as its own process and keeps what it prints. */
public class PlayerProcess implements AutoCloseable {
	private final Process process;
	private final List<String> lines = new ArrayList<>();

	public PlayerProcess(String... args) throws Exception {
		List<String> cmd = new ArrayList<>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/player/PlayerStandIn.java"));
		cmd.addAll(Arrays.asList(args));
		process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				while ((line = in.readLine()) != null) {
					System.out.println("[player] " + line);
					synchronized (lines) {
						lines.add(line);
						lines.notifyAll();
					}
				}
			} catch (Exception e) {
				// the process ended
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/** Waits until the stand-in has printed a line holding text; true if it did. */
	public boolean await(String text, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (lines) {
			while (!printed(text)) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return false;
				}
				lines.wait(left);
			}
			return true;
		}
	}

	/** Whether the stand-in has printed a line holding text. */
	public boolean printed(String text) {
		synchronized (lines) {
			for (String l : lines) {
				if (l.contains(text)) {
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public void close() throws Exception {
		process.destroy();
		process.waitFor();
	}
}
