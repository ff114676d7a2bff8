package com.oppo.avplay;

import static com.oppo.oremote.MediaHost.art;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.oppo.oremote.FileTabActivity;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.MediaHost;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoNowPlayingActivityTest {

	@Test
	public void aVideoPlaysWithTransportTracksSubtitlesAndSettings() throws Exception {
		MediaHost m = new MediaHost();
		m.tab.findViewById(R.id.video).performClick();
		m.open("USB1");
		m.open("Clip1.mp4");
		assertTrue(m.host.runUntil(VideoNowPlayingActivity.class, 3000));
		VideoNowPlayingActivity video = (VideoNowPlayingActivity) m.host.top();
		m.retry(() -> m.press(video, KeyEvent.KEYCODE_VOLUME_UP), () -> MediaHost.volume() == 55);
		m.until(() -> m.text(R.id.video_name_title).equals("Clip1.mp4"), 7000);
		assertEquals("2:00", m.text(R.id.video_total_time));

		View play = video.findViewById(R.id.video_play_btn);
		m.retry(play::performClick, () -> player().playStatus == 5 && art(play) == R.drawable.video_play);
		m.retry(play::performClick, () -> player().playStatus == 2 && art(play) == R.drawable.video_pause);
		m.retry(video.findViewById(R.id.video_forward_btn)::performClick, () -> player().playStatus == 7);
		m.retry(video.findViewById(R.id.video_reverse_btn)::performClick, () -> player().playStatus == 22);

		video.findViewById(R.id.video_track_btn).performClick();
		m.until(() -> "Audio 2".equals(ShadowToast.getTextOfLatestToast()) && selected(audio()) == 1, 2000);
		video.findViewById(R.id.video_subtitles_btn).performClick();
		m.until(() -> "Subtitle 1".equals(ShadowToast.getTextOfLatestToast()) && selected(subtitles()) == 1, 2000);

		video.findViewById(R.id.video_setting_btn).performClick();
		assertTrue(m.host.runUntil(VideoSetActivity.class, 3000));
		ListView subtitles = (ListView) m.host.top().findViewById(R.id.subtitle_view);
		ListView tracks = (ListView) m.host.top().findViewById(R.id.track_view);
		m.until(() -> subtitles.getAdapter() != null && tracks.getAdapter() != null, 3000);
		// dragged to their ends, each list shows its own footer row
		m.host.run(300);
		subtitles.scrollListBy(10);
		m.host.run(200);
		tracks.scrollListBy(10);
		m.host.run(200);
		assertSame(subtitles, subtitles.getChildAt(2).getParent());
		assertEquals(1, checked(subtitles));
		assertEquals(1, checked(tracks));
		subtitles.performItemClick(null, 0, 0);
		tracks.performItemClick(null, 0, 0);
		m.until(() -> selected(subtitles()) == 0 && selected(audio()) == 0 && checked(tracks) == 0, 2000);
		m.host.top().onBackPressed();
		assertTrue(m.host.runUntil(VideoNowPlayingActivity.class, 2000));

		video.findViewById(R.id.video_stop_btn).performClick();
		assertTrue(m.host.runUntil(FileTabActivity.class, 7000));
	}

	private static PlayInfo player() {
		return GetDataFromBD.getInstance().getVideoPlayinfo();
	}

	private static java.util.ArrayList<RemoteUtils.VideoSetOptions> audio() {
		return GetDataFromBD.getInstance().requestGetAudioMenuList();
	}

	private static java.util.ArrayList<RemoteUtils.VideoSetOptions> subtitles() {
		return GetDataFromBD.getInstance().requestGetSubttMenuList();
	}

	private static int selected(java.util.List<RemoteUtils.VideoSetOptions> options) {
		for (int i = 0; i < options.size(); i++) {
			if ("1".equals(options.get(i).isSelected)) {
				return i;
			}
		}
		return -1;
	}

	/** The row that shows the check mark. */
	private static int checked(ListView list) {
		for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
			if (list.getAdapter().getView(i, null, list).findViewById(R.id.list_priority_check).getBackground() != null) {
				return i;
			}
		}
		return -1;
	}
}
