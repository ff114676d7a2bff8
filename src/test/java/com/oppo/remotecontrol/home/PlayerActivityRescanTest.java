package com.oppo.remotecontrol.home;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityRescanTest extends StandInJobs {

	@Test
	public void aPullAndTheRefreshButtonEachRescan() throws Exception {
		playTwo();
		PlayerActivity activity = launch(PlayerActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.PlayerList);
		play("BDP-105_Attic@127.0.0.1", "BDP-95_Barn@127.0.0.2");
		// A pull from y 5 to 400; the six seconds after it leave the search time to finish.
		drag(list, 100, 5, 100, 400, 100, 400);
		host.run(6000);
		assertEquals(Set.of("Attic", "Barn"), names(list));

		play("BDP-103_Cellar@127.0.0.1", "BDP-93_Deck@127.0.0.2");
		activity.findViewById(R.id.ButtonDevRefresh).performClick();
		host.run(6000);
		assertEquals(Set.of("Cellar", "Deck"), names(list));
	}

	/**
	 * Collects the names from rows that hold a PlayerName view, so the other rows drop out; as a
	 * set, their order doesn't matter.
	 */
	private static Set<String> names(ListView list) {
		Set<String> names = new TreeSet<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.PlayerName);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}
}
