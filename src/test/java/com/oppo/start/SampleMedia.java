package com.oppo.start;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A media folder for the oremote_jni stand-in: each sub-folder is a disk. Files are sparse; the
 * stand-in takes a file's length for its duration.
 */
public class SampleMedia {
	public static final int MB = 1 << 20;

	/** Two disks with music, video and picture files, sub-folders and an empty folder. */
	public static File create(File root) throws Exception {
		for (int i = 1; i <= 16; i++) {
			file(root, String.format("USB1/Music/Track %02d.mp3", i), 3 * MB + i * 100000);
		}
		file(root, "USB1/Intro.mp3", 4 * MB);
		file(root, "USB1/Clip.mp4", 40 * MB);
		file(root, "USB1/Cover.jpg", 200000);
		file(root, "USB1/Movies/Holiday.mp4", 90 * MB);
		file(root, "USB1/Photos/Beach.jpg", 300000);
		new File(root, "USB1/Empty").mkdirs();
		file(root, "USB2/Albums/Jazz/Blue.mp3", 5 * MB);
		file(root, "USB2/Song.mp3", 3 * MB);
		file(root, "USB2/Trailer.mkv", 20 * MB);
		return root;
	}

	public static void file(File root, String path, long length) throws Exception {
		File f = new File(root, path);
		f.getParentFile().mkdirs();
		try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
			out.setLength(length);
		}
	}
}
