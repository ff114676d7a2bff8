package com.oppo.avplay;

import static com.oppo.oremote.MediaHost.art;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.MediaHost;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicNowPlayingActivityTest {

	@Test
	public void aSongPlaysWithItsControlsTimesAndId3Text() throws Exception {
		MediaHost m = new MediaHost();
		m.open("USB2");
		m.open("Band");
		m.open("Live");
		m.open("One.mp3");
		assertTrue(m.host.runUntil(MusicNowPlayingActivity.class, 3000));
		MusicNowPlayingActivity music = (MusicNowPlayingActivity) m.host.top();
		m.retry(() -> m.press(music, KeyEvent.KEYCODE_VOLUME_UP), () -> MediaHost.volume() == 55);
		m.until(() -> m.text(R.id.music_name_title).equals("One.mp3"), 4000);
		assertEquals("3:20", m.text(R.id.total_time));
		m.until(() -> "One Band Live Unknown".equals(id3(m)), 3000);

		View play = music.findViewById(R.id.play_btn);
		m.retry(play::performClick, () -> player().playStatus == 5 && art(play) == R.drawable.music_screen_play);
		m.retry(play::performClick, () -> player().playStatus == 2 && art(play) == R.drawable.music_screen_pause);

		m.retry(music.findViewById(R.id.next_btn)::performClick, () -> player().playPath.endsWith("/Three.mp3"));
		m.until(() -> "Three Band Live Unknown".equals(id3(m)), 8000);
		m.retry(music.findViewById(R.id.previous_btn)::performClick, () -> player().playPath.endsWith("/One.mp3"));

		View shuffle = music.findViewById(R.id.shuffle_btn), repeat = music.findViewById(R.id.repeat_btn);
		m.retry(shuffle::performClick, () -> player().playMode == 1 && art(shuffle) == R.drawable.music_screen_shuffle_on);
		m.retry(repeat::performClick, () -> player().playMode == 3 && art(repeat) == R.drawable.music_screen_repeat_one_on
				&& art(shuffle) == R.drawable.music_screen_shuffle_off);

		MediaHost.tap(music.findViewById(R.id.seekbar), 0.5f, 0.5f);
		m.until(() -> Math.abs(player().currentTime - 100000) < 10000, 2000);
		m.until(() -> m.text(R.id.current_time).startsWith("1:4"), 6000);
	}

	private static PlayInfo player() {
		return GetDataFromBD.getInstance().getMusicPlayState();
	}

	/** The ID3 text on the page the switcher shows. */
	private static String id3(MediaHost m) {
		View page = ((ViewSwitcher) m.host.top().findViewById(R.id.vs1)).getCurrentView();
		String s = "";
		for (int id : new int[] {R.id.ts4, R.id.ts3, R.id.ts2, R.id.ts1}) {
			s += " " + ((TextView) page.findViewById(id)).getText();
		}
		return s.trim();
	}
}
