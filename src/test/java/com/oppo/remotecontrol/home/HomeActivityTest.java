/*
 * For a BDP-103 player, HomeActivity opens on the standard keypad, and each menu button must leave
 * exactly its own page of the five in PAGES visible. The player page must also show the player's
 * name. HomeActivityNtTest reuses shown.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oppo.oremote.message.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends StandInJobs {
	private static final int[] PAGES = {R.id.PageRemote, R.id.PageRemotent, R.id.PageTouch, R.id.PagePlayer, R.id.PageAbout};

	@Test
	public void eachPageOpensFromItsMenuButton() throws Exception {
		play("BDP-103_Living@127.0.0.1");
		HomeActivity home = launch(HomeActivity.class);
		assertEquals("standard keypad", List.of(R.id.PageRemote), shown(home));

		home.findViewById(R.id.MenuTouch).performClick();
		assertEquals(List.of(R.id.PageTouch), shown(home));
		home.findViewById(R.id.MenuPlayer).performClick();
		// The player page is given 200 ms of running before the check because its name text is
		// asserted with it.
		host.run(200);
		assertEquals(List.of(R.id.PagePlayer), shown(home));
		assertTrue(host.texts().contains("Living"));
		home.findViewById(R.id.MenuAbout).performClick();
		assertEquals(List.of(R.id.PageAbout), shown(home));
		home.findViewById(R.id.MenuRemote).performClick();
		assertEquals(List.of(R.id.PageRemote), shown(home));
	}

	/**
	 * Collects in PAGES order the pages whose own visibility is VISIBLE. An empty list means none
	 * shows, and two entries mean more than one does.
	 */
	static List<Integer> shown(HomeActivity home) {
		List<Integer> shown = new ArrayList<>();
		for (int page : PAGES) {
			if (home.findViewById(page).getVisibility() == View.VISIBLE) {
				shown.add(page);
			}
		}
		return shown;
	}
}
