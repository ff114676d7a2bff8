/*
 * Runs SearchTools.findTargetString on a fixed path array as a plain JUnit test, without the
 * Android runner. It checks case-insensitive matching, each match's start and end offsets and the
 * type word after the last slash. It also checks the null results for no match and for empty text,
 * and the case-sensitive switch, which is turned back off at the end.
 */
package com.oppo.picslide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;

public class SearchToolsTest {

	/**
	 * The array mixes entries ending in /FILE or /FOLDER with a null and a bare Zoo, and a search
	 * over it must not throw.
	 */
	private static final String[] PATHS = {"/USB1/Banana.mp3/FILE", null, "Zoo", "/USB1/Zoo/FOLDER", "Mango.mp3/FILE"};

	@Test(timeout = 5000)
	public void matchesNamesIgnoringCaseWithEveryMatchMarked() {
		ArrayList<ResultAO> found = SearchTools.findTargetString(PATHS, "AN");
		assertEquals(2, found.size());
		ResultAO banana = found.get(0);
		assertEquals("Banana.mp3", banana.result);
		assertEquals("/USB1/Banana.mp3/FILE", banana.filePath);
		assertEquals("FILE", banana.fileType);
		// AN matches Banana.mp3 twice, at 1 to 3 and 3 to 5. Each end is one past the match's last
		// letter.
		assertArrayEquals(new int[] {1, 3}, banana.start);
		assertArrayEquals(new int[] {3, 5}, banana.end);
		assertEquals("Mango.mp3", found.get(1).result);

		assertEquals("FOLDER", SearchTools.findTargetString(PATHS, "zoo").get(0).fileType);
		assertNull(SearchTools.findTargetString(PATHS, "kiwi"));
		assertNull(SearchTools.findTargetString(PATHS, ""));
		SearchTools.setLetterCaseSensitivity(true);
		// With case sensitivity on, AN matches neither lower-case name, so the result is null.
		assertNull(SearchTools.findTargetString(PATHS, "AN"));
		SearchTools.setLetterCaseSensitivity(false);
	}
}
