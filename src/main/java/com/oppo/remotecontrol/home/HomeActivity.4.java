/*
 * Sizes and places the views of a remote-control screen at run time so that one layout keeps its
 * proportions on any display. The single method reads the display height and derives a 9:16
 * working area from it. It then gives every container, button and label fixed pixel LayoutParams,
 * computed as a reference value over 1080 of that width or over 1920 of that height. Containers
 * are sized first, and their children are then anchored inside them with RelativeLayout rules, so
 * the nesting in the layout resource must match the rules set here. It must run after the content
 * view holding all these ids is set, because each view is fetched with findViewById and used at
 * once.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.MyVerticalScroll;

/**
 * An Activity that also declares gesture, touch and scroll-change listener interfaces; the layout
 * method below uses only locals, so calling it again recomputes and reapplies the same sizes.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,MyVerticalScroll.OnViewChangeListener,View.OnTouchListener{

	// Lays out the remote control's middle area, scaling every view from the display height
	// against a 1080x1920 reference layout.
	public void remoteMiddleDynamicLayoutfornt(){
		// The window manager's default display supplies the pixel height from which every size
		// below is scaled.
		Display mDisplay=getWindowManager().getDefaultDisplay();
		mDisplay.getWidth();
		// Only the height drives the layout; the working area's width is derived from it below
		// rather than read from the screen, so on a display that is not exactly 9:16 the area can
		// be narrower or wider than the screen.
		int mMobileHight=mDisplay.getHeight();
		
		/**remote_layout_middle: 9:16 area sized from the display height*/
		final int mRemoteLayoutWidth = mMobileHight*9/16;
		// With a 1920-pixel height every /1920 factor below returns its reference number
		// unchanged, and the width becomes 1080, so every /1080 factor does too.
		final int mRemoteLayoutHight = mMobileHight;
		
		// Each size multiplies before dividing, so integer division truncates only the final
		// result; with a 1280-pixel height the width is 720 and this gives 720*974/1080 = 649
		// (649.33 truncated), while the height gives 1280*1427/1920 = 951.
		int mWith = mRemoteLayoutWidth*974/1080;
		int mHeight = mRemoteLayoutHight*1427/1920;
		// Logs the outer panel size so the scaled result can be checked on a given device.
		Log.i("HomeActivity","mWith and mHeight:"+mWith+":"+mHeight);
		
		
		// Outer panel carrying the background drawable; every other view in this method sits
		// inside it, directly or through nested containers.
		RelativeLayout r_middle_Layout_groud=(RelativeLayout)findViewById(R.id.r_middle_Layout_groudnt);
		RelativeLayout.LayoutParams r_middle_Layout_groud_param=
				new RelativeLayout.LayoutParams(mWith,mHeight);
		// For parent-relative verbs such as CENTER_IN_PARENT or ALIGN_PARENT_TOP, RelativeLayout
		// only tests that the second argument is nonzero, so the id passed here and in the similar
		// calls below switches the rule on rather than naming an anchor; the view is placed
		// against whatever parent the layout resource gives it.
		r_middle_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.remote_layout_middlent);
		r_middle_Layout_groud.setBackgroundResource(R.drawable.rebtn_middlebackground);
		r_middle_Layout_groud.setLayoutParams(r_middle_Layout_groud_param);
		
		
		/*r_middle_Layout/r_middle_Layout_groud*/
		int mWith79 = mRemoteLayoutWidth*810/1080;
		// Inner area of 810x1333 reference units, 164 narrower and 94 shorter than the outer
		// panel, which leaves a margin of 82 and 47 units on each side once centred.
		int mHeight69 = mRemoteLayoutHight*1333/1920;
		// The result is cast straight to RelativeLayout, so a view with this id of another type in
		// the layout resource fails with a ClassCastException here.
		RelativeLayout r_middle_Layout=(RelativeLayout)findViewById(R.id.r_middle_Layoutnt);
		RelativeLayout.LayoutParams r_middle_Layout_param=
				new RelativeLayout.LayoutParams(mWith79,mHeight69);
		
		r_middle_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.r_middle_Layout_groudnt);
		r_middle_Layout.setLayoutParams(r_middle_Layout_param);
		
		
		/*r_middle_Layout_direction/r_middle_Layout*/
		int w_direction = mRemoteLayoutWidth*810/1080;
		// Top block of the inner area, using its full 810-unit width and 940 of its 1333 units in
		// height; the stop line below takes 220 more and the bottom rows 160, which leaves 13
		// units.
		int h_direction = mRemoteLayoutHight*940/1920;
		RelativeLayout r_middle_Layout_direction=(RelativeLayout)findViewById(R.id.r_middle_Layout_directionnt);
		RelativeLayout.LayoutParams r_middle_Layout_direction_param=
				new RelativeLayout.LayoutParams(w_direction,h_direction);
		r_middle_Layout_direction_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.r_middle_Layoutnt);
		r_middle_Layout_direction.setLayoutParams(r_middle_Layout_direction_param);
		

		/*r_middle_Layout_direction/r_middle_cycle*/
		int w_direction_cycle = mRemoteLayoutWidth*680/1080;
		// Circular pad of 680x660 units centred in the top block; the arrow keys and the enter key
		// below are placed on its edges and at its centre.
		int h_direction_cycle = mRemoteLayoutHight*660/1920;
		RelativeLayout r_middle_Layout_direction_cycle=(RelativeLayout)findViewById(R.id.r_middle_cyclent);
		RelativeLayout.LayoutParams r_middle_Layout_direction_cycle_param=
				new RelativeLayout.LayoutParams(w_direction_cycle,h_direction_cycle);
		r_middle_Layout_direction_cycle_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.r_middle_Layout_directionnt);
		r_middle_Layout_direction_cycle.setLayoutParams(r_middle_Layout_direction_cycle_param);
		

		/*enter/r_middle_cycle*/
		Button r_enter=(Button)findViewById(R.id.enternt);
		int w_enter=mRemoteLayoutWidth*162/1080;
		// Enter is square in reference units and also in pixels, because the width is height*9/16
		// and 9/16*162/1080 equals 162/1920; with a 1280-pixel height both come to 108, though
		// truncation can make them differ by a pixel on other heights.
		int h_enter=mRemoteLayoutHight*162/1920;
		RelativeLayout.LayoutParams r_enter_param=
				new RelativeLayout.LayoutParams(w_enter,h_enter);
		r_enter_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_middle_cyclent);
		// Text and colour are set in code, so each call replaces what the layout resource gives
		// this button.
		r_enter.setText(R.string.ENTER);
		r_enter.setTextColor(Color.WHITE);
		r_enter.setLayoutParams(r_enter_param);
		r_enter.setBackgroundResource(R.drawable.rbtn_enter);
	
		/*up/r_middle_cycle*/
		Button r_up=(Button)findViewById(R.id.upnt);
		int w_up=mRemoteLayoutWidth*186/1080;
		// All four arrow keys share one 186x178 box; up and down sit on the pad's top and bottom
		// edges and left and right on its sides, so with the 162-unit enter key between them they
		// leave gaps: 178+162+178 = 518 of 660 units in height and 186+162+186 = 534 of 680 in
		// width.
		int h_up=mRemoteLayoutHight*178/1920;
		RelativeLayout.LayoutParams r_up_param=
				new RelativeLayout.LayoutParams(w_up,h_up);
		r_up_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_cyclent);
		r_up_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.r_middle_cyclent);
		r_up.setLayoutParams(r_up_param);
		r_up.setBackgroundResource(R.drawable.rbtn_up);
		
		/*down/r_middle_cycle*/
		Button r_down=(Button)findViewById(R.id.downnt);
		int w_down=mRemoteLayoutWidth*186/1080;
		int h_down=mRemoteLayoutHight*178/1920;
		RelativeLayout.LayoutParams r_down_param=
				new RelativeLayout.LayoutParams(w_down,h_down);
		// ALIGN_PARENT_BOTTOM mirrors the up key's top rule, keeping the pad symmetric about its
		// centre.
		r_down_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_cyclent);
		r_down_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.r_middle_cyclent);
		r_down.setLayoutParams(r_down_param);
		r_down.setBackgroundResource(R.drawable.rbtn_down);

		/*left/r_middle_cycle*/
		Button r_left=(Button)findViewById(R.id.leftnt);
		int w_left=mRemoteLayoutWidth*186/1080;
		int h_left=mRemoteLayoutHight*178/1920;
		RelativeLayout.LayoutParams r_left_param=
				new RelativeLayout.LayoutParams(w_left,h_left);
		// Pinned to the pad's left edge and centred vertically; the right key mirrors this on the
		// opposite edge.
		r_left_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_cyclent);
		r_left_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.r_middle_cyclent);
		r_left.setLayoutParams(r_left_param);
		r_left.setBackgroundResource(R.drawable.rbtn_left);
		
		
		/*right/r_middle_cycle*/
		Button r_right=(Button)findViewById(R.id.rightnt);
		int w_right=mRemoteLayoutWidth*186/1080;
		int h_right=mRemoteLayoutHight*178/1920;
		RelativeLayout.LayoutParams r_right_param=
				new RelativeLayout.LayoutParams(w_right,h_right);
		r_right_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_cyclent);
		r_right_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.r_middle_cyclent);
		r_right.setLayoutParams(r_right_param);
		r_right.setBackgroundResource(R.drawable.rbtn_right);

		/*top_row/r_middle_Layout_direction*/
		int w_top_row=mRemoteLayoutWidth*160/1080;
		// Corner column of 160x280 units in the top-left of the top block, holding a 136-unit
		// square button with a 100-unit label under it, 236 of the 280 units in all; pop_row
		// mirrors it in the top-right corner.
		int h_top_row=mRemoteLayoutHight*280/1920;
		RelativeLayout r_top_row=(RelativeLayout)findViewById(R.id.top_rownt);
		RelativeLayout.LayoutParams r_top_row_param=
				new RelativeLayout.LayoutParams(w_top_row,h_top_row);
		r_top_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_Layout_directionnt);
		r_top_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layout_directionnt);
		r_top_row.setLayoutParams(r_top_row_param);
		
		
		/*topnt/top_row*/
		int w_top=mRemoteLayoutWidth*136/1080;
		int h_top=mRemoteLayoutHight*136/1920;
		// The button has no vertical rule, so it takes the column's top, and the label's BELOW
		// rule stacks the label under it.
		Button r_top=(Button)findViewById(R.id.topnt);
		RelativeLayout.LayoutParams r_top_param=
				new RelativeLayout.LayoutParams(w_top,h_top);
		r_top_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.top_rownt);
		r_top.setLayoutParams(r_top_param);
		
		
		/**top_charactornt/top_row*/
		int w_c_top=mRemoteLayoutWidth*136/1080;
		int h_c_top=mRemoteLayoutHight*100/1920;
		TextView r_c_top=(TextView)findViewById(R.id.top_charactornt);
		
		// Gravity centres the text within the label's fixed-size box instead of leaving it at the
		// top-left.
		r_c_top.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_top_param=
				new RelativeLayout.LayoutParams(w_c_top,h_c_top);
		r_c_top_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.top_rownt);
		// BELOW names a sibling, so topnt must share the top_row container with this label for the
		// rule to apply.
		r_c_top_param.addRule(RelativeLayout.BELOW,R.id.topnt);
		r_c_top.setLayoutParams(r_c_top_param);
		
		/*pop_row/r_middle_Layout_direction*/
		int w_pop_row=mRemoteLayoutWidth*160/1080;
		int h_pop_row=mRemoteLayoutHight*280/1920;
		RelativeLayout r_pop_row=(RelativeLayout)findViewById(R.id.pop_rownt);
		RelativeLayout.LayoutParams r_pop_row_param=
				new RelativeLayout.LayoutParams(w_pop_row,h_pop_row);
		// Same 160x280 column as top_row, anchored to the top-right corner of the top block
		// instead.
		r_pop_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_Layout_directionnt);
		r_pop_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layout_directionnt);
		r_pop_row.setLayoutParams(r_pop_row_param);
		
		
		/*popnt/pop_row*/
		int w_pop=mRemoteLayoutWidth*136/1080;
		int h_pop=mRemoteLayoutHight*136/1920;
		Button r_pop=(Button)findViewById(R.id.popnt);
		RelativeLayout.LayoutParams r_pop_param=
				new RelativeLayout.LayoutParams(w_pop,h_pop);
		r_pop_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pop_rownt);
		r_pop.setLayoutParams(r_pop_param);
		
		
		/*pop_charactornt/pop_row*/
		int w_c_pop=mRemoteLayoutWidth*165/1080;
		int h_c_pop=mRemoteLayoutHight*100/1920;
		TextView r_c_pop=(TextView)findViewById(R.id.pop_charactornt);
		
		r_c_pop.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_pop_param=
				new RelativeLayout.LayoutParams(w_c_pop,h_c_pop);
		r_c_pop_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pop_rownt);
		r_c_pop_param.addRule(RelativeLayout.BELOW,R.id.popnt);
		r_c_pop.setLayoutParams(r_c_pop_param);
		
		/*setup_row/r_middle_Layout_direction*/
		int w_setup_row=mRemoteLayoutWidth*160/1080;
		// Bottom corner columns are shorter, at 220 units, and reverse the order: a 50-unit label
		// at the top with the 136-unit button below it, 186 units in all; this one sits in the
		// lower-left of the top block and return_row mirrors it on the right.
		int h_setup_row=mRemoteLayoutHight*220/1920;
		RelativeLayout r_setup_row=(RelativeLayout)findViewById(R.id.setup_rownt);
		RelativeLayout.LayoutParams r_setup_row_param=
				new RelativeLayout.LayoutParams(w_setup_row,h_setup_row);
		r_setup_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout_directionnt);
		r_setup_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layout_directionnt);
		r_setup_row.setLayoutParams(r_setup_row_param);
		
		
		/*setup_charactornt/setup_row*/
		int w_c_setup=mRemoteLayoutWidth*160/1080;
		int h_c_setup=mRemoteLayoutHight*50/1920;
		TextView r_c_setup=(TextView)findViewById(R.id.setup_charactornt);
		
		r_c_setup.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_setup_param=
				new RelativeLayout.LayoutParams(w_c_setup,h_c_setup);
		// The label has no vertical rule, so it takes the column's top and the button below can
		// stack under it.
		r_c_setup_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.setup_rownt);
		r_c_setup.setLayoutParams(r_c_setup_param);
		
		/*setupnt/setup_row*/
		int w_setup=mRemoteLayoutWidth*136/1080;
		int h_setup=mRemoteLayoutHight*136/1920;
		Button r_setup=(Button)findViewById(R.id.setupnt);
		RelativeLayout.LayoutParams r_setup_param=
				new RelativeLayout.LayoutParams(w_setup,h_setup);
		// The button is placed under the label rather than at the column's bottom, so a change to
		// the label's height moves the button.
		r_setup_param.addRule(RelativeLayout.BELOW,R.id.setup_charactornt);
		r_setup_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.setup_rownt);
		r_setup.setLayoutParams(r_setup_param);
		
		
		/*return_row/r_middle_Layout_direction*/
		int w_return_row=mRemoteLayoutWidth*160/1080;
		int h_return_row=mRemoteLayoutHight*220/1920;
		RelativeLayout r_return_row=(RelativeLayout)findViewById(R.id.return_rownt);
		RelativeLayout.LayoutParams r_return_row_param=
				new RelativeLayout.LayoutParams(w_return_row,h_return_row);
		// Same 160x220 column as setup_row, anchored to the lower-right corner of the top block.
		r_return_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout_directionnt);
		r_return_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layout_directionnt);
		r_return_row.setLayoutParams(r_return_row_param);
		
		
		/*return_charactornt/return_row*/
		int w_c_return=mRemoteLayoutWidth*160/1080;
		int h_c_return=mRemoteLayoutHight*50/1920;
		TextView r_c_return=(TextView)findViewById(R.id.return_charactornt);
		
		r_c_return.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_return_param=
				new RelativeLayout.LayoutParams(w_c_return,h_c_return);
		r_c_return_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.return_rownt);
		r_c_return.setLayoutParams(r_c_return_param);
		
		
		/*returnbuttonnt/return_row*/
		int w_return=mRemoteLayoutWidth*136/1080;
		int h_return=mRemoteLayoutHight*136/1920;
		Button r_return=(Button)findViewById(R.id.returnbuttonnt);
		RelativeLayout.LayoutParams r_return_param=
				new RelativeLayout.LayoutParams(w_return,h_return);
		r_return_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.return_rownt);
		// Stacks under the return label in the same way the setup button stacks under its label.
		r_return_param.addRule(RelativeLayout.BELOW,R.id.return_charactornt);
		r_return.setLayoutParams(r_return_param);

		
		/*stop_line/r_middle_Layout*/
		int w_stop_line=mRemoteLayoutWidth*809/1080;
		// Transport strip of 809x220 units placed directly below the top block through BELOW, so
		// its top edge follows the block's 940-unit height; stop, play and pause share one 218x154
		// size and together take 654 of its 809 units.
		int h_stop_line=mRemoteLayoutHight*220/1920;
		RelativeLayout r_stop_line=(RelativeLayout)findViewById(R.id.stop_linent);
		RelativeLayout.LayoutParams r_stop_line_param=
				new RelativeLayout.LayoutParams(w_stop_line,h_stop_line);
		r_stop_line_param.addRule(RelativeLayout.BELOW,R.id.r_middle_Layout_directionnt);
		r_stop_line.setLayoutParams(r_stop_line_param);
		
		
		/*stopnt/stop_line*/
		int w_stop=mRemoteLayoutWidth*218/1080;
		int h_stop=mRemoteLayoutHight*154/1920;
		Button r_stop=(Button)findViewById(R.id.stopnt);
		RelativeLayout.LayoutParams r_stop_param=
				new RelativeLayout.LayoutParams(w_stop,h_stop);
		// Centred vertically on the strip's left edge; pause mirrors this on the right edge.
		r_stop_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.stop_linent);
		r_stop_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.stop_linent);
		r_stop.setLayoutParams(r_stop_param);
		
		
		/*playnt/stop_line*/
		int w_play=mRemoteLayoutWidth*218/1080;
		int h_play=mRemoteLayoutHight*154/1920;
		Button r_play=(Button)findViewById(R.id.playnt);
		RelativeLayout.LayoutParams r_play_param=
				new RelativeLayout.LayoutParams(w_play,h_play);
		// CENTER_IN_PARENT centres play both ways, keeping it midway between stop and pause.
		r_play_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.stop_linent);
		r_play.setLayoutParams(r_play_param);
		
		/*pausent/stop_line*/
		int w_pause=mRemoteLayoutWidth*218/1080;
		int h_pause=mRemoteLayoutHight*154/1920;
		Button r_pause=(Button)findViewById(R.id.pausent);
		RelativeLayout.LayoutParams r_pause_param=
				new RelativeLayout.LayoutParams(w_pause,h_pause);
		r_pause_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.stop_linent);
		r_pause_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.stop_linent);
		r_pause.setLayoutParams(r_pause_param);
		
		
		
		
		/*prev_row/r_middle_Layoutnt*/
		int w_prev_row=mRemoteLayoutWidth*160/1080;
		// Bottom row of the inner area: the prev and next columns of 160x160 units sit in its
		// lower corners, while rev and fwd are 260 wide and placed beside them with RIGHT_OF and
		// LEFT_OF, so those two need the corner columns as siblings in the same container.
		int h_prev_row=mRemoteLayoutHight*160/1920;
		RelativeLayout r_prev_row=(RelativeLayout)findViewById(R.id.prev_rownt);
		RelativeLayout.LayoutParams r_prev_row_param=
				new RelativeLayout.LayoutParams(w_prev_row,h_prev_row);
		r_prev_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layoutnt);
		r_prev_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layoutnt);
		r_prev_row.setLayoutParams(r_prev_row_param);
		
		
		
		/*prev_charactornt/prev_row*/
		int w_c_prev=mRemoteLayoutWidth*110/1080;
		int h_c_prev=mRemoteLayoutHight*50/1920;
		TextView r_c_prev=(TextView)findViewById(R.id.prev_charactornt);
		
		// Like the other labels, text is centred in a fixed box; the box for prev is 110x50 units.
		r_c_prev.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_prev_param=
				new RelativeLayout.LayoutParams(w_c_prev,h_c_prev);
		r_c_prev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_rownt);
		r_c_prev.setLayoutParams(r_c_prev_param);
		
		
		/*prev/prev_row*/
		int w_prev=mRemoteLayoutWidth*157/1080;
		int h_prev=mRemoteLayoutHight*112/1920;
		Button r_prev=(Button)findViewById(R.id.prevnt);
		RelativeLayout.LayoutParams r_prev_param=
				new RelativeLayout.LayoutParams(w_prev,h_prev);
		// BELOW the label puts the 157x112 button under it, so the label height sets where the
		// button starts.
		r_prev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_rownt);
		r_prev_param.addRule(RelativeLayout.BELOW,R.id.prev_charactornt);
		r_prev.setLayoutParams(r_prev_param);
		
		
		
		/*rev_row/r_middle_Layout*/
		int w_rev_row=mRemoteLayoutWidth*260/1080;
		int h_rev_row=mRemoteLayoutHight*160/1920;
		RelativeLayout r_rev_row=(RelativeLayout)findViewById(R.id.rev_rownt);
		RelativeLayout.LayoutParams r_rev_row_param=
				new RelativeLayout.LayoutParams(w_rev_row,h_rev_row);
		r_rev_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layoutnt);
		// RIGHT_OF makes rev_row's left edge follow prev_row's right edge, so a change to
		// prev_row's width moves rev_row with it.
		r_rev_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.prev_rownt);
		r_rev_row.setLayoutParams(r_rev_row_param);
		
		
		
		/*rev_charactornt/rev_row*/
		int w_c_rev=mRemoteLayoutWidth*100/1080;
		int h_c_rev=mRemoteLayoutHight*60/1920;
		TextView r_c_rev=(TextView)findViewById(R.id.rev_charactornt);
		
		r_c_rev.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_rev_param=
				new RelativeLayout.LayoutParams(w_c_rev,h_c_rev);
		r_c_rev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_rownt);
		r_c_rev.setLayoutParams(r_c_rev_param);
		
		/*rev/rev_row*/
		int w_rev=mRemoteLayoutWidth*157/1080;
		int h_rev=mRemoteLayoutHight*112/1920;
		Button r_rev=(Button)findViewById(R.id.revnt);
		RelativeLayout.LayoutParams r_rev_param=
				new RelativeLayout.LayoutParams(w_rev,h_rev);
		r_rev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_rownt);
		// The button stacks under the 60-unit rev label, 10 units lower than the buttons under the
		// 50-unit labels in the other bottom columns.
		r_rev_param.addRule(RelativeLayout.BELOW,R.id.rev_charactornt);
		r_rev.setLayoutParams(r_rev_param);
		
		
		/*next_row/r_middle_Layoutnt*/
		int w_next_row=mRemoteLayoutWidth*160/1080;
		int h_next_row=mRemoteLayoutHight*160/1920;
		RelativeLayout r_next_row=(RelativeLayout)findViewById(R.id.next_rownt);
		RelativeLayout.LayoutParams r_next_row_param=
				new RelativeLayout.LayoutParams(w_next_row,h_next_row);
		// Mirrors prev_row in the lower-right corner of the inner area.
		r_next_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layoutnt);
		r_next_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layoutnt);
		r_next_row.setLayoutParams(r_next_row_param);
		
		
		
		/*next_charactornt/next_row*/
		int w_c_next=mRemoteLayoutWidth*110/1080;
		int h_c_next=mRemoteLayoutHight*50/1920;
		TextView r_c_next=(TextView)findViewById(R.id.next_charactornt);
		
		r_c_next.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_next_param=
				new RelativeLayout.LayoutParams(w_c_next,h_c_next);
		r_c_next_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.next_rownt);
		r_c_next.setLayoutParams(r_c_next_param);
		
		/*next/next_row*/
		int w_next=mRemoteLayoutWidth*157/1080;
		int h_next=mRemoteLayoutHight*112/1920;
		Button r_next=(Button)findViewById(R.id.nextnt);
		RelativeLayout.LayoutParams r_next_param=
				new RelativeLayout.LayoutParams(w_next,h_next);
		r_next_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.next_rownt);
		r_next_param.addRule(RelativeLayout.BELOW,R.id.next_charactornt);
		r_next.setLayoutParams(r_next_param);
		
		/*fwd_row/r_middle_Layout*/
		int w_fwd_row=mRemoteLayoutWidth*260/1080;
		int h_fwd_row=mRemoteLayoutHight*160/1920;
		RelativeLayout r_fwd_row=(RelativeLayout)findViewById(R.id.fwd_rownt);
		RelativeLayout.LayoutParams r_fwd_row_param=
				new RelativeLayout.LayoutParams(w_fwd_row,h_fwd_row);
		r_fwd_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layoutnt);
		// LEFT_OF ties fwd_row's right edge to next_row's left edge, mirroring rev_row's placement
		// against prev_row.
		r_fwd_row_param.addRule(RelativeLayout.LEFT_OF,R.id.next_rownt);
		r_fwd_row.setLayoutParams(r_fwd_row_param);
		
		
		
		/*fwd_charactornt/fwd_row*/
		int w_c_fwd=mRemoteLayoutWidth*95/1080;
		int h_c_fwd=mRemoteLayoutHight*50/1920;
		TextView r_c_fwd=(TextView)findViewById(R.id.fwd_charactornt);
		
		r_c_fwd.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_fwd_param=
				new RelativeLayout.LayoutParams(w_c_fwd,h_c_fwd);
		r_c_fwd_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.fwd_rownt);
		r_c_fwd.setLayoutParams(r_c_fwd_param);
		
		/*fwd/fwd_row*/
		int w_fwd=mRemoteLayoutWidth*157/1080;
		int h_fwd=mRemoteLayoutHight*112/1920;
		Button r_fwd=(Button)findViewById(R.id.fwdnt);
		RelativeLayout.LayoutParams r_fwd_param=
				new RelativeLayout.LayoutParams(w_fwd,h_fwd);
		r_fwd_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.fwd_rownt);
		// As with the other bottom-row buttons, BELOW places this under its label, so the 50-unit
		// label height sets where the button starts.
		r_fwd_param.addRule(RelativeLayout.BELOW,R.id.fwd_charactornt);
		r_fwd.setLayoutParams(r_fwd_param);
		
		
	}
}
