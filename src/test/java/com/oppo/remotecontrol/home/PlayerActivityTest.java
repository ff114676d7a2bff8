/*
 * Checks that PlayerActivity's list mirrors DataManager.mPlayerList row by row: name, type,
 * address and icon. It also checks that the add row after the players opens IpConnectActivity, and
 * that the static version comparison accepts a version with no number after a hyphen.
 */
package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.PlayerClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends StandInJobs {

	@Test
	public void listsThePlayersDataManagerHoldsThenTheAddRow() throws Exception {
		play("BDP-105_Living@127.0.0.1", "BDP-93_Den@127.0.0.2");
		ListView list = (ListView) launch(PlayerActivity.class).findViewById(R.id.PlayerList);
		host.run(200);

		assertEquals(2, DataManager.mPlayerList.size());
		// One row comes before the players, then the two player rows, then the add row, so player
		// i is child 1 + i and the add row is child 3.
		assertEquals(1 + 2 + 1, list.getChildCount());
		for (int i = 0; i < 2; i++) {
			PlayerClass listed = DataManager.mPlayerList.get(i);
			View row = list.getChildAt(1 + i);
			assertEquals(listed.getName(), text(row, R.id.PlayerName));
			assertEquals(listed.getType(), text(row, R.id.PlayerType));
			assertEquals(listed.getIp_s(), text(row, R.id.PlayerIP));
			// Only the type compared against here expects player_type105; any other type expects
			// player_type103.
			int icon = listed.getType().equals("BDP-105") ? R.drawable.player_type105 : R.drawable.player_type103;
			assertEquals(icon, shadowOf(row.findViewById(R.id.PlayerIcon).getBackground()).getCreatedFromResId());
		}
		list.getChildAt(3).findViewById(R.id.PlayerAdd).performClick();
		reach(IpConnectActivity.class);
	}

	@Test
	public void aVersionWithNoNumberAfterAHyphenPasses() {
		assertTrue(PlayerActivity.cmpVersion("{\"bbkver\":\"BDP10X\"}"));
		assertTrue(PlayerActivity.cmpVersion("{\"bbkver\":\"BDP10X-75a\"}"));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
