/*
 * Searches the USB1 folder from the tab's search key. The text zo finds only the folder Zoo, and
 * picking it opens that folder with Zebra.mp3 as row 0. Then ZEB finds only Zebra.mp3, and picking
 * it opens the music now-playing screen with the player's path set to /USB1/Zoo/Zebra.mp3.
 */
package com.oppo.oremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.avplay.MusicNowPlayingActivity;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogActivityTest {

	@Test
	public void searchFindsAFolderToOpenAndAFileToPlay() throws Exception {
		MediaHost m = new MediaHost();
		m.open("USB1");
		m.until(() -> MediaHost.row(m.list(), "Zoo") >= 0, 5000);

		assertEquals("[Zoo]", search(m, "zo"));
		m.until(() -> MediaHost.row(m.list(), "Zebra.mp3") == 0, 5000);

		assertEquals("[Zebra.mp3]", search(m, "ZEB"));
		assertTrue(m.host.runUntil(MusicNowPlayingActivity.class, 3000));
		m.until(() -> "/USB1/Zoo/Zebra.mp3".equals(GetDataFromBD.getInstance().getMusicPlayState().playPath), 2000);
	}

	/** Opens the search with the search key, types text and picks the first match; returns the matches. */
	private static String search(MediaHost m, String text) {
		m.host.run(300);
		m.tab.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		assertTrue(m.host.runUntil(SearchDialogActivity.class, 2000));
		SearchDialogActivity search = (SearchDialogActivity) m.host.top();
		((TextView) search.findViewById(R.id.searchEditer)).setText(text);
		ListView results = (ListView) search.findViewById(R.id.searchList);
		// The results adapter appears only once the typed text has been matched, so the count is
		// read after this wait.
		m.until(() -> results.getAdapter() != null, 2000);
		String found = "";
		for (int i = 0; i < results.getCount(); i++) {
			// Joins each result's name with a comma and a space, so a single match returns [Zoo].
			found += (i > 0 ? ", " : "") + ((com.oppo.picslide.ResultAO) results.getAdapter().getItem(i)).result;
		}
		// Clicking row 0 finishes the dialog, but m.result is what hands its result back to the
		// tab.
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		m.result(search);
		return "[" + found + "]";
	}
}
