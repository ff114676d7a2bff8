package com.oppo.oremote;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.start.Host;
import com.oppo.start.SampleMedia;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** FileTabActivity as the start screen's view button opens it: tabs, disks, folders, pages. */
@RunWith(RobolectricTestRunner.class)
public class FileTabActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Host host = new Host();
	private OppoRemoteAppActivity start;
	private FileTabActivity tab;

	private void open(File media) {
		System.setProperty("oremote.players", "BDP-93_Den@127.0.0.2:23");
		System.setProperty("oremote.media", media.getPath());
		start = host.start(OppoRemoteAppActivity.class);
		host.run(2500);
		start.findViewById(R.id.view_layout).performClick();
		assertTrue(host.runUntil(FileTabActivity.class, 5000));
		tab = (FileTabActivity) host.top();
		until(() -> FileTabActivity.requestThread.isThreadWait());
	}

	@After
	public void release() {
		host.shutdown();
		GetDataFromBD.releaseInstance();
	}

	private void until(BooleanSupplier done) {
		assertTrue("timed out", host.runUntil(done, 10000));
	}

	/** Until the drawer rests and the request thread has parked: the listing is complete. */
	private void settle() {
		View content = tab.findViewById(R.id.drawer_content);
		until(() -> content.getVisibility() == View.VISIBLE && FileTabActivity.requestThread.isThreadWait());
	}

	/** The list on show in the drawer: a folder listing or all songs. */
	private ListView list() {
		for (int id : new int[] {R.id.layout1, R.id.layout2, R.id.all_file_list}) {
			ViewGroup g = tab.findViewById(id);
			if (g.isShown() && g.getChildCount() > 0 && g.getChildAt(0) instanceof ListView) {
				return (ListView) g.getChildAt(0);
			}
		}
		return null;
	}

	private static List<String> rows(ListView l) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getCount(); i++) {
			if (l.getItemAtPosition(i) != null) {
				out.add(l.getItemAtPosition(i).toString());
			}
		}
		return out;
	}

	private void disk(int pos) {
		((ListView) tab.findViewById(R.id.disk_list)).performItemClick(null, pos, pos);
		settle();
	}

	private void row(String name) {
		int pos = rows(list()).indexOf(name);
		list().performItemClick(null, pos, pos);
		settle();
	}

	private void click(int id) {
		tab.findViewById(id).performClick();
		settle();
	}

	/** A media tab: the screen ignores tab clicks within 1.5 s of the last. */
	private void tab(int id) {
		host.run(1600);
		click(id);
	}

	private void back() {
		tab.onBackPressed();
		settle();
	}

	/**
	 * The drawer's title. Robolectric's ShadowViewAnimator keeps its own displayed child, so
	 * TextSwitcher.setText always fills getNextView().
	 */
	private String title() {
		return ((TextView) ((TextSwitcher) tab.findViewById(R.id.disk_textview)).getNextView()).getText().toString();
	}

	@Test
	public void viewButtonBrowsesTheTabsDisksFoldersAndAllSongs() throws Exception {
		open(SampleMedia.create(tmp.getRoot()));
		assertEquals(asList("USB1", "USB2"), rows(tab.findViewById(R.id.disk_list)));
		OppoDrawerView drawer = tab.findViewById(R.id.slidingDrawer);
		drawer.lock();
		int w = drawer.getWidth(), h = drawer.getHeight() / 2;
		drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w - 5, h, 0));
		drawer.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, h, 0));
		drawer.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, h, 0));
		host.run(1000);
		assertFalse("a locked drawer stays shut", drawer.isOpened());
		drawer.unlock();
		disk(0);
		List<String> root = asList("Empty", "Intro.mp3", "Movies", "Music", "Photos");
		assertEquals(root, rows(list()));
		row("Music");
		assertEquals("Music", title());
		assertEquals(16, rows(list()).size());
		back();
		assertEquals("USB1", title());
		assertEquals(root, rows(list()));
		list().performItemClick(null, root.indexOf("Empty"), 0);
		ViewGroup layout1 = tab.findViewById(R.id.layout1), layout2 = tab.findViewById(R.id.layout2);
		until(() -> layout1.getChildCount() + layout2.getChildCount() == 0);
		assertEquals("Empty", title());
		assertNull(list());
		back();
		click(R.id.music_text);
		List<String> songs = rows(list());
		assertEquals(17, songs.size());
		assertEquals(asList("Intro.mp3", "Track 01.mp3"), songs.subList(0, 2));
		back();

		tab(R.id.video);
		disk(0);
		assertEquals(asList("Clip.mp4", "Empty", "Movies", "Music", "Photos"), rows(list()));
		back();
		tab(R.id.picture);
		disk(0);
		assertEquals(asList("Cover.jpg", "Empty", "Movies", "Music", "Photos"), rows(list()));
		back();
		tab(R.id.dlna);
		assertEquals(asList("USB1", "USB2"), rows(tab.findViewById(R.id.disk_list)));
		disk(1);
		assertEquals(asList("Albums", "Song.mp3", "Trailer.mkv"), rows(list()));
		row("Albums");
		assertEquals(asList("Jazz"), rows(list()));
		back();
		assertEquals(asList("Albums", "Song.mp3", "Trailer.mkv"), rows(list()));
		back();
		tab.onBackPressed();
		host.run(500);
		assertEquals(start, host.top());
	}

	/** Pages of 14 until the count gotten reaches the total; then the request thread parks. */
	@Test
	public void listingsComeInPagesOf14UntilTheEnd() throws Exception {
		File media = tmp.newFolder("media");
		for (int i = 1; i <= 29; i++) {
			SampleMedia.file(media, String.format("Big/Song %02d.mp3", i), SampleMedia.MB);
			if (i <= 14) {
				SampleMedia.file(media, String.format("Big/Fourteen/%02d.mp3", i), SampleMedia.MB);
			}
			if (i <= 15) {
				SampleMedia.file(media, String.format("Big/Fifteen/%02d.mp3", i), SampleMedia.MB);
			}
		}
		open(media);
		disk(0);
		assertEquals(31, rows(list()).size());
		row("Fourteen");
		assertEquals(14, rows(list()).size());
		back();
		row("Fifteen");
		assertEquals(15, rows(list()).size());
		click(R.id.music_text);
		assertEquals(58, rows(list()).size());
		back();

		tab(R.id.dlna);
		disk(0);
		assertEquals(31, rows(list()).size());
		row("Fifteen");
		assertEquals(15, rows(list()).size());
		back();
		back();

		System.setProperty("oremote.media", tmp.newFolder("none").getPath());
		tab(R.id.video);
		assertEquals(View.VISIBLE, tab.findViewById(R.id.no_disk_found).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.disk_list).getVisibility());
		assertEquals(tab, host.top());
	}
}
