/*
 * Sizes and positions a panel of labelled buttons at run time, scaling every design measure in
 * proportion to the display height. One method reads the display and derives a reference width. It
 * then walks the panel from the outer background frame inward to a grid of rows, each holding a
 * centred text label above a button. Each view gets a fresh RelativeLayout.LayoutParams whose
 * rules chain the rows to one another: the left column stacks vertically, the middle columns hang
 * off it with RIGHT_OF and ALIGN_BOTTOM, and the right column is pinned to the parent's right
 * edge.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.MyVerticalScroll;

/**
 * The activity implements the gesture, MyVerticalScroll view-change and touch listener interfaces;
 * the method below only resizes existing views and keeps no state between calls, so calling it
 * again for the same display yields the same sizes.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,
		MyVerticalScroll.OnViewChangeListener, View.OnTouchListener {

	// Sizes are scaled from a 1080x1920 design; the reference width is derived
	// from the display height with a 9:16 ratio.
	public void remoteBottomDynamicLayoutfornt() {
		// findViewById only finds these ids once a content view holding them has been set; before
		// that, every lookup below returns null and the first setLayoutParams or setGravity call
		// throws a NullPointerException.
		Display mDisplay = getWindowManager().getDefaultDisplay();
		mDisplay.getWidth();
		int Height = mDisplay.getHeight();

		// bottom background layout
		int tmpwith = Height * 9 / 16;
		// Multiplying before dividing keeps integer precision. With a 1280-pixel display height,
		// tmpwith is 720 and this width is 720 * 974 / 1080 = 649, truncated from 649.33; at 1920
		// it gives exactly 974.
		int mWith = tmpwith * 974 / 1080;
		// Heights scale by display height over 1920, so the 1280 example gives 1280 * 1427 / 1920
		// = 951. Products stay far below the int range for any real screen height.
		int mHeight = Height * 1427 / 1920;
		Log.i("HomeActivity", "mWith and mHeight:" + mWith + ":" + mHeight);
		RelativeLayout r_bottom_Layout_groud = (RelativeLayout) findViewById(R.id.r_bottom_Layout_groudnt);
		LayoutParams r_bottom_Layout_groud_param = new LayoutParams(mWith,
				mHeight);
		// For parent-relative verbs such as CENTER_IN_PARENT, RelativeLayout only tests whether
		// the rule value is non-zero. The resource id passed here therefore acts as an on flag,
		// not as an anchor. The same holds for every ALIGN_PARENT_* and CENTER_HORIZONTAL rule
		// below.
		r_bottom_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT,
				R.id.remote_layout_bottomnt);
		// Only the outer frame gets a background drawable; the inner layouts keep whatever
		// background the XML gives them.
		r_bottom_Layout_groud
				.setBackgroundResource(R.drawable.rebtn_buttombackground);
		r_bottom_Layout_groud.setLayoutParams(r_bottom_Layout_groud_param);

		// bottom button
		mWith = tmpwith * 810 / 1080;
		// The button frame is 810 by 1250 design pixels, centred inside the 974 by 1427
		// background, which leaves a margin of 82 pixels on each side and about 88 above and
		// below.
		mHeight = Height * 1250 / 1920;
		RelativeLayout r_bottom_Layout = (RelativeLayout) findViewById(R.id.r_bottom_Layoutnt);
		LayoutParams r_bottom_Layout_param = new LayoutParams(mWith, mHeight);
		r_bottom_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT,
				R.id.r_bottom_Layout_groudnt);
		r_bottom_Layout.setLayoutParams(r_bottom_Layout_param);

		// button layout
		mWith = tmpwith * 810 / 1080;
		// The grid is 982 design pixels tall and pinned to the top of its parent. The rows in each
		// column use 240 + 220 + 250 = 710 pixels stacked from the top plus a 210-pixel bottom
		// row, leaving a 62-pixel gap between them.
		mHeight = Height * 982 / 1920;
		RelativeLayout r_button_layout = (RelativeLayout) findViewById(R.id.r_button_Layoutnt);
		LayoutParams r_button_layout_param = new LayoutParams(mWith, mHeight);
		r_button_layout_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				R.id.r_bottom_Layout_groudnt);
		r_button_layout.setLayoutParams(r_button_layout_param);

		// red
		mWith = tmpwith * 220 / 1080;
		mHeight = Height * 240 / 1920;
		// The first row of the left column anchors the whole grid: each row of the second, third
		// and fourth columns aligns its bottom with this row, the audio row or the SAP row.
		RelativeLayout r_red_row = (RelativeLayout) findViewById(R.id.red_rownt);
		LayoutParams r_red_row_param = new LayoutParams(mWith, mHeight);
		r_red_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				R.id.r_button_Layoutnt);
		r_red_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				R.id.r_button_Layoutnt);
		r_red_row.setLayoutParams(r_red_row_param);

		mWith = tmpwith * 100 / 1080;
		// Every label is 50 design pixels tall; only its width changes per row, so long captions
		// may need a wider box here rather than a smaller font.
		mHeight = Height * 50 / 1920;
		TextView r_c_red = (TextView) findViewById(R.id.red_charactornt);
		// Gravity centres the text inside the fixed-size label box, while the CENTER_HORIZONTAL
		// rule below centres the box itself within its row.
		r_c_red.setGravity(Gravity.CENTER);
		LayoutParams r_c_red_param = new LayoutParams(mWith, mHeight);
		r_c_red_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.red_charactornt);
		r_c_red.setLayoutParams(r_c_red_param);

		mWith = tmpwith * 156 / 1080;
		mHeight = Height * 89 / 1920;
		Button r_red = (Button) findViewById(R.id.rednt);
		LayoutParams r_red_param = new LayoutParams(mWith, mHeight);
		r_red_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.red_rownt);
		// BELOW only takes effect when the named label is a sibling in the same RelativeLayout.
		// The 89-pixel button then sits directly under the 50-pixel label, using 139 of the row's
		// 240 pixels.
		r_red_param.addRule(RelativeLayout.BELOW, R.id.red_charactornt);
		r_red.setLayoutParams(r_red_param);

		// voice
		mWith = tmpwith * 220 / 1080;
		mHeight = Height * 220 / 1920;
		RelativeLayout r_audio_row = (RelativeLayout) findViewById(R.id.audio_rownt);
		LayoutParams r_audio_row_param = new LayoutParams(mWith, mHeight);
		// BELOW stacks this row under the red row, so the left column's vertical order comes from
		// these rules rather than from fixed offsets.
		r_audio_row_param.addRule(RelativeLayout.BELOW, R.id.red_rownt);
		r_audio_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				R.id.r_button_Layoutnt);
		r_audio_row.setLayoutParams(r_audio_row_param);

		mWith = tmpwith * 130 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_audio = (TextView) findViewById(R.id.audio_charactornt);
		r_c_audio.setGravity(Gravity.CENTER);
		LayoutParams r_c_audio_param = new LayoutParams(mWith, mHeight);
		r_c_audio_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.audio_rownt);
		r_c_audio.setLayoutParams(r_c_audio_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		// Buttons in the 220- and 250-pixel rows are 100 pixels tall, so label plus button takes
		// 150 pixels and leaves 70 or 100 pixels free in the row.
		Button r_audio = (Button) findViewById(R.id.audiont);
		LayoutParams r_audio_param = new LayoutParams(mWith, mHeight);
		r_audio_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.audio_rownt);
		r_audio_param.addRule(RelativeLayout.BELOW, R.id.audio_charactornt);
		r_audio.setLayoutParams(r_audio_param);

		// SAP
		mWith = tmpwith * 220 / 1080;
		mHeight = Height * 250 / 1920;
		RelativeLayout r_setup_row = (RelativeLayout) findViewById(R.id.sap_rownt);
		LayoutParams r_setup_row_param = new LayoutParams(mWith, mHeight);
		// The third stacked row ends 240 + 220 + 250 = 710 design pixels below the grid's top
		// edge.
		r_setup_row_param.addRule(RelativeLayout.BELOW, R.id.audio_rownt);
		r_setup_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				R.id.r_button_Layoutnt);
		r_setup_row.setLayoutParams(r_setup_row_param);

		mWith = tmpwith * 200 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_sap = (TextView) findViewById(R.id.sap_charactornt);
		r_c_sap.setGravity(Gravity.CENTER);
		LayoutParams r_c_sap_param = new LayoutParams(mWith, mHeight);
		r_c_sap_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.sap_rownt);
		r_c_sap.setLayoutParams(r_c_sap_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_sap = (Button) findViewById(R.id.sapnt);
		LayoutParams r_sap_param = new LayoutParams(mWith, mHeight);
		r_sap_param.addRule(RelativeLayout.BELOW, R.id.sap_charactornt);
		r_sap_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.sap_rownt);
		r_sap.setLayoutParams(r_sap_param);

		// RESOLUTION
		mWith = tmpwith * 280 / 1080;
		mHeight = Height * 210 / 1920;
		RelativeLayout r_resolution_row = (RelativeLayout) findViewById(R.id.resolution_rownt);
		LayoutParams r_resolution_row_param = new LayoutParams(mWith, mHeight);

		// This row is pinned to the grid's bottom instead of being stacked, so its position
		// depends only on the 982-pixel grid height and not on the rows above.
		r_resolution_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				R.id.r_button_Layoutnt);
		r_resolution_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				R.id.r_button_Layoutnt);
		r_resolution_row.setLayoutParams(r_resolution_row_param);

		mWith = tmpwith * 280 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_resolution = (TextView) findViewById(R.id.resolution_charactornt);
		r_c_resolution.setGravity(Gravity.CENTER);
		LayoutParams r_c_resolution_param = new LayoutParams(mWith, mHeight);
		r_c_resolution_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.resolution_rownt);
		r_c_resolution.setLayoutParams(r_c_resolution_param);

		mWith = tmpwith * 160 / 1080;
		mHeight = Height * 100 / 1920;
		// The button is 160 pixels wide, wider than the 150 used in most rows, and fits inside the
		// row's 280-pixel width.
		Button r_resolution = (Button) findViewById(R.id.resolutionnt);
		LayoutParams r_resolution_param = new LayoutParams(mWith, mHeight);
		r_resolution_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.resolution_rownt);
		r_resolution_param.addRule(RelativeLayout.BELOW,
				R.id.resolution_charactornt);
		r_resolution.setLayoutParams(r_resolution_param);

		// GREEN
		mWith = tmpwith * 200 / 1080;
		mHeight = Height * 240 / 1920;
		RelativeLayout r_green_row = (RelativeLayout) findViewById(R.id.green_rownt);
		LayoutParams r_green_row_param = new LayoutParams(mWith, mHeight);
		r_green_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.red_rownt);
		// RIGHT_OF places this row after the red row horizontally, and ALIGN_BOTTOM lines up its
		// bottom edge. Because both rows are 240 pixels tall, their tops match as well.
		r_green_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.red_rownt);
		r_green_row.setLayoutParams(r_green_row_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_green = (TextView) findViewById(R.id.green_charactornt);
		r_c_green.setGravity(Gravity.CENTER);
		LayoutParams r_c_green_param = new LayoutParams(mWith, mHeight);
		r_c_green_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.green_rownt);
		r_c_green.setLayoutParams(r_c_green_param);

		mWith = tmpwith * 156 / 1080;
		mHeight = Height * 89 / 1920;
		Button r_green = (Button) findViewById(R.id.greennt);
		LayoutParams r_green_param = new LayoutParams(mWith, mHeight);
		r_green_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.green_rownt);
		r_green_param.addRule(RelativeLayout.BELOW, R.id.green_charactornt);
		r_green.setLayoutParams(r_green_param);

		// SUBTITLE
		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 220 / 1920;
		RelativeLayout r_subtitle_row = (RelativeLayout) findViewById(R.id.subtitle_rownt);
		LayoutParams r_subtitle_row_param = new LayoutParams(mWith, mHeight);
		// The subtitle row hangs off the audio row in the same way, so moving or resizing the
		// audio row moves this row too.
		r_subtitle_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.audio_rownt);
		r_subtitle_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,
				R.id.audio_rownt);
		r_subtitle_row.setLayoutParams(r_subtitle_row_param);

		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_subtitle = (TextView) findViewById(R.id.subtitle_charactornt);
		r_c_subtitle.setGravity(Gravity.CENTER);
		LayoutParams r_c_subtitle_param = new LayoutParams(mWith, mHeight);
		r_c_subtitle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.subtitle_rownt);
		r_c_subtitle.setLayoutParams(r_c_subtitle_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_subtitle = (Button) findViewById(R.id.subtitlent);
		LayoutParams r_subtitle_param = new LayoutParams(mWith, mHeight);
		r_subtitle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.subtitle_rownt);
		r_subtitle_param.addRule(RelativeLayout.BELOW,
				R.id.subtitle_charactornt);
		r_subtitle.setLayoutParams(r_subtitle_param);

		// ABREPLAY
		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 250 / 1920;
		RelativeLayout r_abreplay_row = (RelativeLayout) findViewById(R.id.abreplay_rownt);
		LayoutParams r_abreplay_row_param = new LayoutParams(mWith, mHeight);
		// Rows in the second column are narrower than their left neighbours (200, 190 and 190
		// against 220), so the columns' x positions follow from the cumulative widths to their
		// left.
		r_abreplay_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.sap_rownt);
		r_abreplay_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sap_rownt);
		r_abreplay_row.setLayoutParams(r_abreplay_row_param);

		mWith = tmpwith * 140 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_abreplay = (TextView) findViewById(R.id.abreplay_charactornt);
		r_c_abreplay.setGravity(Gravity.CENTER);
		LayoutParams r_c_abreplay_param = new LayoutParams(mWith, mHeight);
		r_c_abreplay_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.abreplay_rownt);
		r_c_abreplay.setLayoutParams(r_c_abreplay_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_abreplay = (Button) findViewById(R.id.abreplaynt);
		LayoutParams r_abreplay_param = new LayoutParams(mWith, mHeight);
		r_abreplay_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.abreplay_rownt);
		r_abreplay_param.addRule(RelativeLayout.BELOW,
				R.id.abreplay_charactornt);
		r_abreplay.setLayoutParams(r_abreplay_param);

		// BLUE
		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 240 / 1920;
		RelativeLayout r_blue_row = (RelativeLayout) findViewById(R.id.blue_rownt);
		LayoutParams r_blue_row_param = new LayoutParams(mWith, mHeight);
		r_blue_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.green_rownt);
		// Aligning with the red row rather than the green row gives the same result, since the
		// green row's bottom is itself aligned to the red row.
		r_blue_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.red_rownt);
		r_blue_row.setLayoutParams(r_blue_row_param);

		mWith = tmpwith * 120 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_blue = (TextView) findViewById(R.id.blue_charactornt);
		r_c_blue.setGravity(Gravity.CENTER);
		LayoutParams r_c_blue_param = new LayoutParams(mWith, mHeight);
		r_c_blue_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.blue_rownt);
		r_c_blue.setLayoutParams(r_c_blue_param);

		mWith = tmpwith * 156 / 1080;
		mHeight = Height * 89 / 1920;
		Button r_blue = (Button) findViewById(R.id.bluent);
		LayoutParams r_blue_param = new LayoutParams(mWith, mHeight);
		r_blue_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.blue_rownt);
		r_blue_param.addRule(RelativeLayout.BELOW, R.id.blue_charactornt);
		r_blue.setLayoutParams(r_blue_param);

		// ANGLE
		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 220 / 1920;
		RelativeLayout r_angle_row = (RelativeLayout) findViewById(R.id.angle_rownt);
		LayoutParams r_angle_row_param = new LayoutParams(mWith, mHeight);
		// The third column's rows chain RIGHT_OF the second column, so any width change in the
		// first two columns shifts this column horizontally.
		r_angle_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.subtitle_rownt);
		r_angle_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,
				R.id.audio_rownt);
		r_angle_row.setLayoutParams(r_angle_row_param);

		mWith = tmpwith * 140 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_angle = (TextView) findViewById(R.id.anglecharactornt);
		r_c_angle.setGravity(Gravity.CENTER);
		LayoutParams r_c_angle_param = new LayoutParams(mWith, mHeight);
		r_c_angle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.zoom_rownt);
		r_c_angle.setLayoutParams(r_c_angle_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_angle = (Button) findViewById(R.id.anglent);
		LayoutParams r_angle_param = new LayoutParams(mWith, mHeight);
		r_angle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.angle_rownt);
		r_angle_param.addRule(RelativeLayout.BELOW, R.id.anglecharactornt);
		r_angle.setLayoutParams(r_angle_param);

		// REPEAT
		mWith = tmpwith * 190 / 1080;
		mHeight = Height * 250 / 1920;
		RelativeLayout r_repeatrow = (RelativeLayout) findViewById(R.id.repeat_rownt);
		LayoutParams r_repeat_row_param = new LayoutParams(mWith, mHeight);
		// The repeat row follows the ABREPLAY row horizontally and shares the SAP row's bottom
		// edge, completing the third row of the middle columns.
		r_repeat_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.abreplay_rownt);
		r_repeat_row_param
				.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sap_rownt);
		r_repeatrow.setLayoutParams(r_repeat_row_param);

		mWith = tmpwith * 160 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_repeat = (TextView) findViewById(R.id.repeat_charactornt);
		r_c_repeat.setGravity(Gravity.CENTER);
		LayoutParams r_c_repeat_param = new LayoutParams(mWith, mHeight);
		r_c_repeat_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.repeat_rownt);
		r_c_repeat.setLayoutParams(r_c_repeat_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_repeat = (Button) findViewById(R.id.repeatnt);
		LayoutParams r_repeat_param = new LayoutParams(mWith, mHeight);
		r_repeat_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.repeat_rownt);
		r_repeat_param.addRule(RelativeLayout.BELOW, R.id.repeat_charactornt);
		r_repeat.setLayoutParams(r_repeat_param);

		// YELLOW
		mWith = tmpwith * 240 / 1080;
		mHeight = Height * 240 / 1920;
		RelativeLayout r_yellow_row = (RelativeLayout) findViewById(R.id.yellow_rownt);
		LayoutParams r_yellow_row_param = new LayoutParams(mWith, mHeight);
		r_yellow_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.red_rownt);
		// The fourth column is pinned to the grid's right edge instead of chaining RIGHT_OF. Its x
		// position therefore does not depend on the column widths to its left.
		r_yellow_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				R.id.r_button_Layoutnt);

		// The yellow row is 240 pixels wide and ends at the 810-pixel right edge, so it starts at
		// design x 570.
		r_yellow_row.setLayoutParams(r_yellow_row_param);

		mWith = tmpwith * 170 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_yellow = (TextView) findViewById(R.id.yellow_charactornt);
		r_c_yellow.setGravity(Gravity.CENTER);
		LayoutParams r_c_yellow_param = new LayoutParams(mWith, mHeight);
		r_c_yellow_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.yellow_rownt);
		r_c_yellow.setLayoutParams(r_c_yellow_param);

		mWith = tmpwith * 156 / 1080;
		mHeight = Height * 89 / 1920;
		Button r_yellow = (Button) findViewById(R.id.yellownt);
		LayoutParams r_yellow_param = new LayoutParams(mWith, mHeight);
		r_yellow_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.yellow_rownt);
		r_yellow_param.addRule(RelativeLayout.BELOW, R.id.yellow_charactornt);
		r_yellow.setLayoutParams(r_yellow_param);

		// ZOOM
		mWith = tmpwith * 240 / 1080;
		mHeight = Height * 220 / 1920;
		RelativeLayout r_zoom_row = (RelativeLayout) findViewById(R.id.zoom_rownt);
		LayoutParams r_zoom_row_param = new LayoutParams(mWith, mHeight);
		// The zoom row uses the same right-edge pinning, with its bottom tied to the audio row so
		// it lines up with the second stacked row.
		r_zoom_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				R.id.r_button_Layoutnt);
		r_zoom_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.audio_rownt);
		r_zoom_row.setLayoutParams(r_zoom_row_param);

		mWith = tmpwith * 160 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_zoom = (TextView) findViewById(R.id.zoom_charactornt);
		r_c_zoom.setGravity(Gravity.CENTER);
		LayoutParams r_c_zoom_param = new LayoutParams(mWith, mHeight);
		r_c_zoom_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.zoom_rownt);
		r_c_zoom.setLayoutParams(r_c_zoom_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		// The params object is built before the lookup here; the order does not matter because the
		// rules only hold view ids until setLayoutParams attaches them.
		LayoutParams r_zoom_param = new LayoutParams(mWith, mHeight);
		Button r_zoom = (Button) findViewById(R.id.zoomnt);
		r_zoom_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.zoom_rownt);
		r_zoom_param.addRule(RelativeLayout.BELOW, R.id.zoom_charactornt);
		r_zoom.setLayoutParams(r_zoom_param);

		// PIP
		mWith = tmpwith * 240 / 1080;
		mHeight = Height * 250 / 1920;
		RelativeLayout r_pip_row = (RelativeLayout) findViewById(R.id.pip_rownt);
		LayoutParams r_pip_row_param = new LayoutParams(mWith, mHeight);
		// The PIP row closes the right column's third row, aligned with the SAP row's bottom like
		// the other rows at that height.
		r_pip_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				R.id.r_button_Layoutnt);
		r_pip_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sap_rownt);
		r_pip_row.setLayoutParams(r_pip_row_param);

		mWith = tmpwith * 160 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_pip = (TextView) findViewById(R.id.pip_charactornt);
		r_c_pip.setGravity(Gravity.CENTER);
		LayoutParams r_c_pip_param = new LayoutParams(mWith, mHeight);
		r_c_pip_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.pip_rownt);
		r_c_pip.setLayoutParams(r_c_pip_param);

		mWith = tmpwith * 150 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_pip = (Button) findViewById(R.id.pipnt);
		LayoutParams r_pip_param = new LayoutParams(mWith, mHeight);
		r_pip_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pip_rownt);
		r_pip_param.addRule(RelativeLayout.BELOW, R.id.pip_charactornt);
		r_pip.setLayoutParams(r_pip_param);

		// LIGHT
		mWith = tmpwith * 240 / 1080;
		mHeight = Height * 210 / 1920;
		RelativeLayout r_light_row = (RelativeLayout) findViewById(R.id.light_rownt);
		LayoutParams r_light_row_param = new LayoutParams(mWith, mHeight);
		// The LIGHT row mirrors the RESOLUTION row in the bottom-right corner: both are 210 pixels
		// tall and pinned to the grid's bottom, one to the left edge and one to the right.
		r_light_row_param
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.r_button_Layoutnt);
		r_light_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				R.id.r_button_Layoutnt);
		r_light_row.setLayoutParams(r_light_row_param);

		mWith = tmpwith * 120 / 1080;
		mHeight = Height * 50 / 1920;
		TextView r_c_light = (TextView) findViewById(R.id.light_charactornt);
		r_c_light.setGravity(Gravity.CENTER);
		LayoutParams r_c_light_param = new LayoutParams(mWith, mHeight);
		r_c_light_param.addRule(RelativeLayout.CENTER_HORIZONTAL,
				R.id.light_rownt);
		r_c_light.setLayoutParams(r_c_light_param);

		// The light button matches the resolution button's 160 by 100 size, so the two
		// bottom-corner buttons stay symmetric.
		mWith = tmpwith * 160 / 1080;
		mHeight = Height * 100 / 1920;
		Button r_light = (Button) findViewById(R.id.lightnt);
		LayoutParams r_light_param = new LayoutParams(mWith, mHeight);
		r_light_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.light_rownt);
		r_light_param.addRule(RelativeLayout.BELOW, R.id.light_charactornt);
		r_light.setLayoutParams(r_light_param);
	}
}
