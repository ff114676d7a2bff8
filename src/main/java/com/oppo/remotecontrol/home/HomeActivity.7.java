/*
 * Sizes the remote control's button screen at run time from the display height alone, scaling
 * every container, row, label and button from fixed units. The outer frame and inner panel are
 * centred, and a button panel is pinned to the top. Inside it sit four columns of rows, and each
 * row holds a label centred above a button. Every view gets a newly built
 * RelativeLayout.LayoutParams, so the rules written here replace whatever the XML layout gave
 * those views. Two slots swap their label and background according to the connected player's model
 * string. The method must run after the content view holds all these ids and after
 * DataManager.playerInfo is set.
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
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.MyVerticalScroll;

/**
 * Implementing the gesture, view-change and touch listener interfaces lets the activity itself be
 * passed as the listener to a GestureDetector, a MyVerticalScroll and its views.
 */
public class HomeActivity extends Activity implements
		GestureDetector.OnGestureListener, MyVerticalScroll.OnViewChangeListener,
		View.OnTouchListener {

	// Sizes and positions the remote control's button layouts from the screen height, scaled
	// against a 1080x1920 reference, and sets some button labels and backgrounds from the
	// connected player's model type.
	public void remoteBottomDynamicLayout( ) {
		// Both readings are pixels for the display's current rotation, and only the height feeds
		// the sizes below.
		Display mDisplay = this.getWindowManager().getDefaultDisplay();
		// screen resolution.
		int mScreenWidth   = mDisplay.getWidth();
		int mScreenHeight  = mDisplay.getHeight();
		
		// tmpwith is the width a 9:16 screen of this height would have, so tmpwith/1080 equals
		// mScreenHeight/1920, and every width and height below scales by the same factor. For
		// example, 1920 gives 1080 and 1280 gives 720. On a screen whose real width differs from
		// height*9/16, the panel keeps its shape rather than filling the width.
		int tmpwith        = mScreenHeight*9/16;
		
		// Each value multiplies before dividing, because integer division truncates and 974/1080
		// alone would be 0. On a screen 1280 tall, 720*974/1080 = 649 and 1280*1427/1920 = 951. On
		// a screen 1920 tall, the sizes equal the units exactly, 974x1427.
		int mWith  =  tmpwith*974/1080;
		int mHeight = mScreenHeight*1427/1920;
		
		Log.i("HomeActivity","mWith and mHeight:"+mWith+":"+mHeight);
		
		// findViewById returns null when the current content view lacks this id, and the
		// setLayoutParams call would then throw. The cast also requires this view to be a
		// RelativeLayout.
		RelativeLayout r_bottom_Layout_groud = (RelativeLayout) findViewById(R.id.r_bottom_Layout_groud);
		RelativeLayout.LayoutParams r_bottom_Layout_groud_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// For parent-relative verbs such as CENTER_IN_PARENT, ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT
		// and CENTER_HORIZONTAL, RelativeLayout only checks that the rule value is nonzero. The id
		// passed here therefore acts as "true" and names no anchor, and the same holds for every
		// such rule below.
		r_bottom_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.remote_layout_bottom);
		// The frame's background image is stretched to whatever 974x1427-unit size was computed
		// above.
		r_bottom_Layout_groud.setBackgroundResource(R.drawable.rebtn_buttombackground);
		r_bottom_Layout_groud.setLayoutParams(r_bottom_Layout_groud_param);

		// The inner panel is 810x1250 units and is centred within its own parent.
		int mWith1  =  tmpwith*810/1080;
		int mHeight1 = mScreenHeight*1250/1920;

		RelativeLayout r_bottom_Layout = (RelativeLayout) findViewById(R.id.r_bottom_Layout);
		RelativeLayout.LayoutParams r_bottom_Layout_param = new RelativeLayout.LayoutParams(mWith1,mHeight1);
		r_bottom_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_bottom_Layout_groud);
		r_bottom_Layout.setLayoutParams(r_bottom_Layout_param);

		// The button panel matches the inner panel's 810-unit width but is 982 units tall. It is
		// pinned to its parent's top, and with no horizontal rule it sits at the left edge.
		int w_button_layout = tmpwith*810/1080;
		int h_button_layout = mScreenHeight*982/1920;


		RelativeLayout r_button_layout = (RelativeLayout) findViewById(R.id.r_button_Layout);
		RelativeLayout.LayoutParams r_button_layout_param = new RelativeLayout.LayoutParams ( w_button_layout, h_button_layout);
		r_button_layout_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.r_bottom_Layout_groud);
		r_button_layout.setLayoutParams(r_button_layout_param);

		// The left column stacks from the top: red at the top, audio BELOW red, setup BELOW audio.
		// Together they take 240+220+250 = 710 of the panel's 982 units. Resolution is pinned to
		// the bottom and takes the last 210, which leaves a 62-unit gap above it.
		int w_red_row = tmpwith*220/1080;
		int h_red_row = mScreenHeight*240/1920;
		
		RelativeLayout r_red_row = (RelativeLayout) findViewById(R.id.red_row);
		RelativeLayout.LayoutParams r_red_row_param = new RelativeLayout.LayoutParams(w_red_row,h_red_row);
		r_red_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_button_Layout);
		r_red_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_button_Layout);  
		r_red_row.setLayoutParams(r_red_row_param);
		
		// Each label is 50 units tall and has no vertical rule, so it sits at the top of its row.
		// In the red row the label and the 89-unit button fill 139 of 240 units, and the rest is
		// empty below.
		int w_c_red = tmpwith*100/1080;
		int h_c_red = mScreenHeight*50/1920;
		TextView r_c_red = (TextView) findViewById(R.id.red_charactor);
		r_c_red.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_red_param = new RelativeLayout.LayoutParams(w_c_red,h_c_red);
		r_c_red_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.red_charactor);
		r_c_red.setLayoutParams(r_c_red_param);
		

		int w_red = tmpwith*156/1080;
		int h_red = mScreenHeight*89/1920;
		// BELOW only takes effect when the named label is a sibling in the same RelativeLayout. If
		// the label is moved out of the row, the rule is ignored and the button drops to the row's
		// top.
		Button r_red = (Button) findViewById(R.id.red);
		RelativeLayout.LayoutParams r_red_param = new RelativeLayout.LayoutParams(w_red,h_red);
		r_red_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.red_row);
		r_red_param.addRule(RelativeLayout.BELOW,R.id.red_charactor);
		r_red.setLayoutParams(r_red_param);

		// Placed by BELOW on red_row, so changing red_row's height moves this row and every row
		// chained under it.
		int w_audio_row = tmpwith*220/1080;
		int h_audio_row = mScreenHeight*220/1920;
		
		RelativeLayout r_audio_row = (RelativeLayout) findViewById(R.id.audio_row);
		RelativeLayout.LayoutParams r_audio_row_param = new RelativeLayout.LayoutParams(w_audio_row,h_audio_row);
		r_audio_row_param.addRule(RelativeLayout.BELOW,R.id.red_row);
		r_audio_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_button_Layout);  
		r_audio_row.setLayoutParams(r_audio_row_param);
		
        // The audio label is 130 units wide, wider than the red label's 100, and it is centred in
        // a row 220 wide.
        int w_c_audio = tmpwith*130/1080;
		int h_c_audio = mScreenHeight*50/1920;
		TextView r_c_audio = (TextView) findViewById(R.id.audio_charactor);
		r_c_audio.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_audio_param = new RelativeLayout.LayoutParams(w_c_audio,h_c_audio);
		r_c_audio_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.audio_row);
		r_c_audio.setLayoutParams(r_c_audio_param);
		
		// Width tmpwith*122/1080 and height mScreenHeight*122/1920 are equal up to truncation, so
		// the button stays square on any screen. At a height of 1280 both work out to 81 pixels.
		int w_audio = tmpwith*122/1080;
		int h_audio = mScreenHeight*122/1920;
		Button r_audio = (Button) findViewById(R.id.audio);
		RelativeLayout.LayoutParams r_audio_param = new RelativeLayout.LayoutParams(w_audio,h_audio);
		r_audio_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.audio_row);
		r_audio_param.addRule(RelativeLayout.BELOW,R.id.audio_charactor);
		r_audio.setLayoutParams(r_audio_param);

		// The setup row is the tallest in the column at 250 units. Its label and button fill
		// 50+122 = 172 of them.
		int w_setup_row = tmpwith*220/1080;
		int h_setup_row = mScreenHeight*250/1920;
		
		RelativeLayout r_setup_row = (RelativeLayout) findViewById(R.id.setup_row);
		RelativeLayout.LayoutParams r_setup_row_param = new RelativeLayout.LayoutParams(w_setup_row,h_setup_row);
		r_setup_row_param.addRule(RelativeLayout.BELOW,R.id.audio_row);
		r_setup_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_button_Layout);  
		r_setup_row.setLayoutParams(r_setup_row_param);
		
        int w_c_setup = tmpwith*160/1080;
		int h_c_setup = mScreenHeight*50/1920;
		TextView r_c_setup = (TextView) findViewById(R.id.setup_charactor);
		r_c_setup.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_setup_param = new RelativeLayout.LayoutParams(w_c_setup,h_c_setup);
		r_c_setup_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.setup_row);
		r_c_setup.setLayoutParams(r_c_setup_param);
		
		
		int w_setup = tmpwith*122/1080;
		int h_setup = mScreenHeight*122/1920;
		Button r_setup = (Button) findViewById(R.id.setup);
		RelativeLayout.LayoutParams r_setup_param = new RelativeLayout.LayoutParams(w_setup,h_setup);
		r_setup_param.addRule(RelativeLayout.BELOW,R.id.setup_charactor);
		r_setup_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.setup_row);
		r_setup.setLayoutParams(r_setup_param);


		// The resolution row is wider than the rows above it, at 280 units, and it is pinned to
		// the panel's bottom-left corner instead of chained by BELOW. Its button is the larger
		// 162-unit square.
		int w_resolution_row = tmpwith*280/1080;
		int h_resolution_row = mScreenHeight*210/1920;
		
		RelativeLayout r_resolution_row = (RelativeLayout) findViewById(R.id.resolution_row);
		RelativeLayout.LayoutParams r_resolution_row_param = new RelativeLayout.LayoutParams(w_resolution_row,h_resolution_row);
		r_resolution_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_button_Layout);
		r_resolution_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_button_Layout);  
		r_resolution_row.setLayoutParams(r_resolution_row_param);
		
        int w_c_resolution = tmpwith*280/1080;
		int h_c_resolution = mScreenHeight*50/1920;
		TextView r_c_resolution = (TextView) findViewById(R.id.resolution_charactor);
		r_c_resolution.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_resolution_param = new RelativeLayout.LayoutParams(w_c_resolution,h_c_resolution);
		r_c_resolution_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.resolution_row);
		r_c_resolution.setLayoutParams(r_c_resolution_param);
	
		int w_resolution = tmpwith*162/1080;
		int h_resolution = mScreenHeight*162/1920;
		Button r_resolution = (Button) findViewById(R.id.resolution);
		RelativeLayout.LayoutParams r_resolution_param = new RelativeLayout.LayoutParams(w_resolution,h_resolution);
		r_resolution_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.resolution_row);
		r_resolution_param.addRule(RelativeLayout.BELOW,R.id.resolution_charactor);
		r_resolution.setLayoutParams(r_resolution_param);

		// The second column chains sideways: each row takes RIGHT_OF the row to its left and
		// ALIGN_BOTTOM of the left-column row on its line. Heights of 240/220/250 match red, audio
		// and setup, so tops line up as well as bottoms. Changing one height without its partner
		// shifts that row's top.
		int w_green_row = tmpwith*200/1080;
		int h_green_row = mScreenHeight*240/1920;
		
		RelativeLayout r_green_row = (RelativeLayout) findViewById(R.id.green_row);
		RelativeLayout.LayoutParams r_green_row_param = new RelativeLayout.LayoutParams(w_green_row,h_green_row);
		// RIGHT_OF anchors to red_row's right edge. Resizing red_row therefore moves green and,
		// through it, blue.
		r_green_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.red_row);
		r_green_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.red_row);  
		r_green_row.setLayoutParams(r_green_row_param);
		
        int w_c_green = tmpwith*150/1080;
		int h_c_green = mScreenHeight*50/1920;
		TextView r_c_green = (TextView) findViewById(R.id.green_charactor);
		r_c_green.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_green_param = new RelativeLayout.LayoutParams(w_c_green,h_c_green);
		r_c_green_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.green_row);
		r_c_green.setLayoutParams(r_c_green_param);
		
		int w_green = tmpwith*156/1080;
		int h_green = mScreenHeight*89/1920;
		Button r_green = (Button) findViewById(R.id.green);
		RelativeLayout.LayoutParams r_green_param = new RelativeLayout.LayoutParams(w_green,h_green);
		r_green_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.green_row);
		r_green_param.addRule(RelativeLayout.BELOW,R.id.green_charactor);
		r_green.setLayoutParams(r_green_param);

		// The subtitle row is 190 units, narrower than green, and it lines up with the audio row
		// by ALIGN_BOTTOM. Its label spans the full row width.
		int w_subtitle_row = tmpwith*190/1080;
		int h_subtitle_row = mScreenHeight*220/1920;
		
		RelativeLayout r_subtitle_row = (RelativeLayout) findViewById(R.id.subtitle_row);
		RelativeLayout.LayoutParams r_subtitle_row_param = new RelativeLayout.LayoutParams(w_subtitle_row,h_subtitle_row);
		r_subtitle_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.audio_row);
		r_subtitle_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.audio_row);  
		r_subtitle_row.setLayoutParams(r_subtitle_row_param);
		
        int w_c_subtitle = tmpwith*190/1080;
		int h_c_subtitle = mScreenHeight*50/1920;
		TextView r_c_subtitle = (TextView) findViewById(R.id.subtitle_charactor);
		r_c_subtitle.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_subtitle_param = new RelativeLayout.LayoutParams(w_c_subtitle,h_c_subtitle);
		r_c_subtitle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.subtitle_row);
		r_c_subtitle.setLayoutParams(r_c_subtitle_param);
		
		int w_subtitle = tmpwith*122/1080;
		int h_subtitle = mScreenHeight*122/1920;
		Button r_subtitle = (Button) findViewById(R.id.subtitle);
		RelativeLayout.LayoutParams r_subtitle_param = new RelativeLayout.LayoutParams(w_subtitle,h_subtitle);
		r_subtitle_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.subtitle_row);
		r_subtitle_param.addRule(RelativeLayout.BELOW,R.id.subtitle_charactor);
		r_subtitle.setLayoutParams(r_subtitle_param);
		
		// The abreplay row sits right of setup_row and shares its bottom edge. At 250 units it
		// matches setup's height.
		int w_abreplay_row = tmpwith*190/1080;
		int h_abreplay_row = mScreenHeight*250/1920;
		
		RelativeLayout r_abreplay_row = (RelativeLayout) findViewById(R.id.abreplay_row);
		RelativeLayout.LayoutParams r_abreplay_row_param = new RelativeLayout.LayoutParams(w_abreplay_row,h_abreplay_row);
		r_abreplay_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.setup_row);
		r_abreplay_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.setup_row);  
		r_abreplay_row.setLayoutParams(r_abreplay_row_param);
		
        int w_c_abreplay = tmpwith*140/1080;
		int h_c_abreplay = mScreenHeight*50/1920;
		TextView r_c_abreplay = (TextView) findViewById(R.id.abreplay_charactor);
		r_c_abreplay.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_abreplay_param = new RelativeLayout.LayoutParams(w_c_abreplay,h_c_abreplay);
		r_c_abreplay_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.abreplay_row);
		r_c_abreplay.setLayoutParams(r_c_abreplay_param);
		
		int w_abreplay = tmpwith*122/1080;
		int h_abreplay = mScreenHeight*122/1920;
		Button r_abreplay = (Button) findViewById(R.id.abreplay);
		RelativeLayout.LayoutParams r_abreplay_param = new RelativeLayout.LayoutParams(w_abreplay,h_abreplay);
		r_abreplay_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.abreplay_row);
		r_abreplay_param.addRule(RelativeLayout.BELOW,R.id.abreplay_charactor);
		r_abreplay.setLayoutParams(r_abreplay_param);

		// The blue row chains RIGHT_OF green but aligns its bottom directly to red_row. That works
		// because green is aligned to red_row too.
		int w_blue_row = tmpwith*190/1080;
		int h_blue_row = mScreenHeight*240/1920;
		
		RelativeLayout r_blue_row = (RelativeLayout) findViewById(R.id.blue_row);
		RelativeLayout.LayoutParams r_blue_row_param = new RelativeLayout.LayoutParams(w_blue_row,h_blue_row);
		r_blue_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.green_row);
		r_blue_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.red_row);  
		r_blue_row.setLayoutParams(r_blue_row_param);
		
        int w_c_blue = tmpwith*120/1080;
		int h_c_blue = mScreenHeight*50/1920;
		TextView r_c_blue = (TextView) findViewById(R.id.blue_charactor);
		r_c_blue.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_blue_param = new RelativeLayout.LayoutParams(w_c_blue,h_c_blue);
		r_c_blue_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.blue_row);
		r_c_blue.setLayoutParams(r_c_blue_param);
		

		
		int w_blue = tmpwith*156/1080;
		int h_blue = mScreenHeight*89/1920;
		Button r_blue = (Button) findViewById(R.id.blue);
		RelativeLayout.LayoutParams r_blue_param = new RelativeLayout.LayoutParams(w_blue,h_blue);
		r_blue_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.blue_row);
		r_blue_param.addRule(RelativeLayout.BELOW,R.id.blue_charactor);
		r_blue.setLayoutParams(r_blue_param);

		// The zoom row chains RIGHT_OF subtitle_row and takes audio_row's bottom, like subtitle.
		int w_zoom_row = tmpwith*190/1080;
		int h_zoom_row = mScreenHeight*220/1920;
		
		RelativeLayout r_zoom_row = (RelativeLayout) findViewById(R.id.zoom_row);
		RelativeLayout.LayoutParams r_zoom_row_param = new RelativeLayout.LayoutParams(w_zoom_row,h_zoom_row);
		r_zoom_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.subtitle_row);
		r_zoom_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.audio_row);  
		r_zoom_row.setLayoutParams(r_zoom_row_param);
		
        int w_c_zoom = tmpwith*120/1080;
		int h_c_zoom = mScreenHeight*50/1920;
		TextView r_c_zoom = (TextView) findViewById(R.id.zoom_charactor);
		r_c_zoom.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_zoom_param = new RelativeLayout.LayoutParams(w_c_zoom,h_c_zoom);
		r_c_zoom_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.zoom_row);
		r_c_zoom.setLayoutParams(r_c_zoom_param);
		
		
		int w_zoom = tmpwith*122/1080;
		int h_zoom = mScreenHeight*122/1920;
		Button r_zoom = (Button) findViewById(R.id.zoom);
		RelativeLayout.LayoutParams r_zoom_param = new RelativeLayout.LayoutParams(w_zoom,h_zoom);
		r_zoom_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.zoom_row);
		r_zoom_param.addRule(RelativeLayout.BELOW,R.id.zoom_charactor);
		r_zoom.setLayoutParams(r_zoom_param);

		// The repeat row chains RIGHT_OF abreplay_row and takes setup_row's bottom, finishing the
		// third column's last line.
		int w_repeat_row = tmpwith*190/1080;
		int h_repeat_row = mScreenHeight*250/1920;
		
		RelativeLayout r_repeatrow = (RelativeLayout) findViewById(R.id.repeat_row);
		RelativeLayout.LayoutParams r_repeat_row_param = new RelativeLayout.LayoutParams(w_repeat_row,h_repeat_row);
		r_repeat_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.abreplay_row);
		r_repeat_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.setup_row);
		r_repeatrow.setLayoutParams(r_repeat_row_param);
		
        int w_c_repeat = tmpwith*160/1080;
		int h_c_repeat = mScreenHeight*50/1920;
		TextView r_c_repeat = (TextView) findViewById(R.id.repeat_charactor);
		r_c_repeat.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_repeat_param = new RelativeLayout.LayoutParams(w_c_repeat,h_c_repeat);
		r_c_repeat_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.repeat_row);
		r_c_repeat.setLayoutParams(r_c_repeat_param);
		

		
		int w_repeat = tmpwith*122/1080;
		int h_repeat = mScreenHeight*122/1920;
		Button r_repeat = (Button) findViewById(R.id.repeat);
		RelativeLayout.LayoutParams r_repeat_param = new RelativeLayout.LayoutParams(w_repeat,h_repeat);
		r_repeat_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.repeat_row);
		r_repeat_param.addRule(RelativeLayout.BELOW,R.id.repeat_charactor);
		r_repeat.setLayoutParams(r_repeat_param);
		
		// The right column is pinned to the panel's right edge instead of chained. Its left edge
		// falls at 810-240 = 570 units whatever the widths of the columns to its left. It still
		// takes its bottom edges from the left column's rows.
		int w_yellow_row = tmpwith*240/1080;
		int h_yellow_row = mScreenHeight*240/1920;
		
		RelativeLayout r_yellow_row = (RelativeLayout) findViewById(R.id.yellow_row);
		RelativeLayout.LayoutParams r_yellow_row_param = new RelativeLayout.LayoutParams(w_yellow_row,h_yellow_row);
		r_yellow_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.red_row);
		r_yellow_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_button_Layout);  
		r_yellow_row.setLayoutParams(r_yellow_row_param);
		
        int w_c_yellow = tmpwith*170/1080;
		int h_c_yellow = mScreenHeight*50/1920;
		TextView r_c_yellow = (TextView) findViewById(R.id.yellow_charactor);
		r_c_yellow.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_yellow_param = new RelativeLayout.LayoutParams(w_c_yellow,h_c_yellow);
		r_c_yellow_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.yellow_row);
		r_c_yellow.setLayoutParams(r_c_yellow_param);
		
		int w_yellow = tmpwith*156/1080;
		int h_yellow = mScreenHeight*89/1920;
		Button r_yellow = (Button) findViewById(R.id.yellow);
		RelativeLayout.LayoutParams r_yellow_param = new RelativeLayout.LayoutParams(w_yellow,h_yellow);
		r_yellow_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.yellow_row);
		r_yellow_param.addRule(RelativeLayout.BELOW,R.id.yellow_charactor);
		r_yellow.setLayoutParams(r_yellow_param);

		// The threed row is 220 tall to match audio_row, whose bottom it shares.
		int w_threed_row = tmpwith*240/1080;
		int h_threed_row = mScreenHeight*220/1920;
		
		RelativeLayout r_threed_row = (RelativeLayout) findViewById(R.id.threed_row);
		RelativeLayout.LayoutParams r_threed_row_param = new RelativeLayout.LayoutParams(w_threed_row,h_threed_row);
		r_threed_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_button_Layout);
		r_threed_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.audio_row);  
		r_threed_row.setLayoutParams(r_threed_row_param);
		
		int w_c_threed = tmpwith*160/1080;
		int h_c_threed = mScreenHeight*50/1920;
		TextView r_c_threed = (TextView) findViewById(R.id.threeddcharactor);
		r_c_threed.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_threed_param = new RelativeLayout.LayoutParams(w_c_threed,h_c_threed);
		r_c_threed_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.threed_row);
		r_c_threed.setLayoutParams(r_c_threed_param);
		
		int w_threed = tmpwith*122/1080;
		int h_threed = mScreenHeight*122/1920;
		Button r_threed = (Button) findViewById(R.id.threed);
		// The type string must match one of the two model strings exactly, case-sensitively.
		// equals is called on getType()'s result, so a null playerInfo or a null type throws
		// NullPointerException here. For a match, this slot shows the dimmer label and background;
		// any other type gets the 3D pair.
		if(DataManager.playerInfo.getType().equals("BDP-103D")||DataManager.playerInfo.getType().equals("BDP-105D")){
			r_c_threed.setText(R.string.DIMMER);
			r_threed.setBackgroundResource(R.drawable.rebtn_dimmer);
		}else{
			r_c_threed.setText(R.string.THREED);
			r_threed.setBackgroundResource(R.drawable.rebtn_3d);
		}
		// The branch above only changes text and background, so the size rules can be set after it
		// in any order.
		RelativeLayout.LayoutParams r_threed_param = new RelativeLayout.LayoutParams(w_threed,h_threed);
		r_threed_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.threed_row);
		r_threed_param.addRule(RelativeLayout.BELOW,R.id.threeddcharactor);
		r_threed.setLayoutParams(r_threed_param);
		
		int w_dimmer_row = tmpwith*240/1080;
		int h_dimmer_row = mScreenHeight*250/1920;
		
		RelativeLayout r_dimmer_row = (RelativeLayout) findViewById(R.id.dimmer_row);
		RelativeLayout.LayoutParams r_dimmer_row_param = new RelativeLayout.LayoutParams(w_dimmer_row,h_dimmer_row);
		r_dimmer_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_button_Layout);
		r_dimmer_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.setup_row);  
		r_dimmer_row.setLayoutParams(r_dimmer_row_param);
		
        int w_c_dimmer = tmpwith*180/1080;
		int h_c_dimmer = mScreenHeight*50/1920;
		TextView r_c_dimmer = (TextView) findViewById(R.id.dimmer_charactor);
		r_c_dimmer.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_dimmer_param = new RelativeLayout.LayoutParams(w_c_dimmer,h_c_dimmer);
		r_c_dimmer_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.dimmer_row);
		r_c_dimmer.setLayoutParams(r_c_dimmer_param);
		
		int w_dimmer = tmpwith*122/1080;
		int h_dimmer = mScreenHeight*122/1920;
		Button r_dimmer = (Button) findViewById(R.id.dimmer);
		// This repeats the model check above and must stay in step with it. For those models the
		// dimmer label and background move to the threed slot, and this slot takes the other
		// resource pair. Changing one branch alone leaves two dimmer slots or none.
		if(DataManager.playerInfo.getType().equals("BDP-103D")||DataManager.playerInfo.getType().equals("BDP-105D")){
			r_c_dimmer.setText(R.string.DARBEE);
			r_dimmer.setBackgroundResource(R.drawable.rebtn_dar);
		}else{
			r_c_dimmer.setText(R.string.DIMMER);
			r_dimmer.setBackgroundResource(R.drawable.rebtn_dimmer);
		}
		RelativeLayout.LayoutParams r_dimmer_param = new RelativeLayout.LayoutParams(w_dimmer,h_dimmer);
		r_dimmer_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.dimmer_row);
		r_dimmer_param.addRule(RelativeLayout.BELOW,R.id.dimmer_charactor);
		r_dimmer.setLayoutParams(r_dimmer_param);
		
		// The light row sits in the panel's bottom-right corner, 240x210 units. Together with the
		// resolution row it forms the bottom line of the grid.
		int w_light_row = tmpwith*240/1080;
		int h_light_row = mScreenHeight*210/1920;
		
		RelativeLayout r_light_row = (RelativeLayout) findViewById(R.id.light_row);
		RelativeLayout.LayoutParams r_light_row_param = new RelativeLayout.LayoutParams(w_light_row,h_light_row);
		r_light_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_button_Layout);
		r_light_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_button_Layout);  
		r_light_row.setLayoutParams(r_light_row_param);
		
        int w_c_light = tmpwith*120/1080;
		int h_c_light = mScreenHeight*50/1920;
		TextView r_c_light = (TextView) findViewById(R.id.light_charactor);
		r_c_light.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams  r_c_light_param = new RelativeLayout.LayoutParams(w_c_light,h_c_light);
		r_c_light_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.light_row);
		r_c_light.setLayoutParams(r_c_light_param);
		
		// Like resolution, light gets the larger 162-unit square button. Its 50-unit label and the
		// button fill 212 units of the row's 210.
		int w_light = tmpwith*162/1080;
		int h_light = mScreenHeight*162/1920;
		Button r_light = (Button) findViewById(R.id.light);
		RelativeLayout.LayoutParams r_light_param = new RelativeLayout.LayoutParams(w_light,h_light);
		r_light_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.light_row);
		r_light_param.addRule(RelativeLayout.BELOW,R.id.light_charactor);
		r_light.setLayoutParams(r_light_param);
		
	}

}
