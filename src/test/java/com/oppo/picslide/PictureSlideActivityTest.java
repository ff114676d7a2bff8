/*
 * Walks a picture slideshow from the picture tab of USB1. Opening P4.jpg, the last picture, keeps
 * its screen open past a poll. Opening P1.jpg then checks volume, play and pause, next and
 * previous, the fast speed and the settings screen. Each state is read back from the player's
 * picture play state, and each button's look from the drawable its background was made from.
 */
package com.oppo.picslide;

import static com.oppo.oremote.MediaHost.art;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oppo.avplay.PlayInfo;
import com.oppo.oremote.FileTabActivity;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.MediaHost;
import com.oppo.oremote.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureSlideActivityTest {

	@Test
	public void aSlideshowPlaysWithItsControlsAndSettings() throws Exception {
		MediaHost m = new MediaHost();
		m.tab.findViewById(R.id.picture).performClick();
		m.open("USB1");
		m.open("P4.jpg");
		assertTrue(m.host.runUntil(PictureSlideActivity.class, 3000));
		Activity last = m.host.top();
		// the last picture stays open past the first poll
		m.until(() -> ((TextView) last.findViewById(R.id.pic_name)).getText().toString().equals("P4.jpg"), 4000);
		// The screen for the last picture has not started finishing by the time its name shows.
		assertFalse(last.isFinishing());
		last.onBackPressed();
		assertTrue(m.host.runUntil(FileTabActivity.class, 2000));
		m.open("P1.jpg");
		assertTrue(m.host.runUntil(PictureSlideActivity.class, 3000));
		PictureSlideActivity slide = (PictureSlideActivity) m.host.top();
		m.retry(() -> m.press(slide, KeyEvent.KEYCODE_VOLUME_UP), () -> MediaHost.volume() == 55);
		View play = slide.findViewById(R.id.pic_slide_bottom_play);
		play.performClick();
		m.until(() -> player().playStatus == 5, 2000);
		// All three must hold at once: the name P1.jpg, play drawn as picture_three, and the
		// normal-speed button drawn pressed.
		m.until(() -> m.text(R.id.pic_name).equals("P1.jpg") && art(play) == R.drawable.picture_three
				&& art(slide.findViewById(R.id.pic_normal)) == R.drawable.pic_normal_press, 4000);

		// Down moves the player to P2.jpg and up moves it back to P1.jpg, each retried until the
		// player's path ends with that name.
		m.retry(slide.findViewById(R.id.pic_slide_bottom_down)::performClick,
				() -> player().playPath.endsWith("/P2.jpg"));
		m.retry(slide.findViewById(R.id.pic_slide_bottom_up)::performClick,
				() -> player().playPath.endsWith("/P1.jpg"));
		play.performClick();
		// The second play click gives status 2 with the picture_pause drawable, and the third
		// returns to status 5.
		m.until(() -> player().playStatus == 2 && art(play) == R.drawable.picture_pause, 2000);
		play.performClick();
		m.until(() -> player().playStatus == 5, 2000);
		slide.findViewById(R.id.pic_slide_bottom_left).performClick();
		slide.findViewById(R.id.pic_slide_bottom_right).performClick();

		slide.findViewById(R.id.pic_fast).performClick();
		// Fast sets speed 2 and swaps the pressed drawable from the normal button to the fast one.
		m.until(() -> player().playSpeed == 2 && art(slide.findViewById(R.id.pic_fast)) == R.drawable.pic_fast_press
				&& art(slide.findViewById(R.id.pic_normal)) == R.drawable.pic_normal, 2000);

		MediaHost.byText(slide, "Settings").performClick();
		assertTrue(m.host.runUntil(SetSlideActivity.class, 3000));
		Activity set = m.host.top();
		ListView transitions = (ListView) set.findViewById(R.id.slidemodelist);
		ListView modes = (ListView) set.findViewById(R.id.playmodelist);
		// There are eight transitions with Dissolve last at row 7, so clicking row 7 must give
		// transition 7.
		assertEquals(8, transitions.getCount());
		assertEquals(7, MediaHost.row(transitions, "Dissolve"));
		transitions.performItemClick(null, 7, 7);
		modes.performItemClick(null, MediaHost.row(modes, "Repeat All"), 0);
		// A tap 2% across the seek bar must give speed 0. It is checked in one wait with
		// transition 7 and play mode 4, the value Repeat All sets.
		MediaHost.tap(set.findViewById(R.id.set_seekbar), 0.02f, 0.5f);
		m.until(() -> player().transition == 7 && player().playMode == 4 && player().playSpeed == 0, 2000);
		MediaHost.byText(set, "Done").performClick();
		assertTrue(m.host.runUntil(PictureSlideActivity.class, 2000));
	}

	/**
	 * Fetched again at every check, so each wait tests the state GetDataFromBD returns at that
	 * moment.
	 */
	private static PlayInfo player() {
		return GetDataFromBD.getInstance().getPicturePlayState();
	}
}
