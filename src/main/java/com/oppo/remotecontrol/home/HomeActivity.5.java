/*
 * Scales and anchors the central block of a remote control screen so that it keeps the same
 * proportions at any display height. A single method reads the default display and derives a
 * virtual 9:16 width from its height. It then walks a fixed set of views: an outer framed
 * container, an inner container, a direction area holding a circular pad and four corner key
 * groups, a row of stop, play and pause buttons, and a bottom row of four labelled button groups.
 * Each view gets a fresh RelativeLayout.LayoutParams whose size is a fraction of the design frame,
 * plus rules that tie it to its parent or to a sibling. The method must run after the content view
 * containing all these ids has been set, because every lookup goes through findViewById.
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
 * Implementing the gesture, MyVerticalScroll view-change and touch listener interfaces lets the
 * activity itself be registered as the handler for those events.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,MyVerticalScroll.OnViewChangeListener,View.OnTouchListener

{
	/**
	 * Sizes and positions the middle remote control views. Sizes are scaled from a
	 * 1080x1920 design, using a width derived from the display height at 9:16.
	 */
	public void remoteMiddleDynamicLayout()
	{
			// The display size is read fresh on every call, so calling the method again after a
			// size change recomputes and reassigns every view below.
			Display mDisplay=getWindowManager().getDefaultDisplay();
			
			int mWith;
			int mHeight;
			
			int Height = mDisplay.getHeight();
			int Width = mDisplay.getWidth();
		
			// Multiplying before dividing matters here, because 9/16 alone is 0 in int arithmetic.
			// For example, a height of 1280 gives 11520/16 = 720.
			int tmpwith=(Height*9)/16;
			
			// Every width below is tmpwith*k/1080 and every height is Height*k/1920, so both axes
			// scale by the same factor and the layout ignores the real screen width. At height
			// 1280 this gives 720*974/1080 = 649 and 1280*1427/1920 = 951, with each result
			// truncated toward zero.
			mWith=(tmpwith*974)/1080;
			
			mHeight=(Height*1427)/1920;
			
			// Logs the outer frame size so the scaled result can be checked against a given device
			// height.
			Log.i("HomeActivity","mWith and mHeight:"+mWith+":"+mHeight);
			
			// If the current content view lacks this id, findViewById returns null and the next
			// call throws. A view of another type makes the cast throw instead. Either way, the
			// views after it are never sized.
			RelativeLayout r_middle_Layout_groud=(RelativeLayout) findViewById(R.id.r_middle_Layout_groud);
			RelativeLayout.LayoutParams r_middle_Layout_groud_param = new RelativeLayout.LayoutParams(mWith,mHeight);
			// For CENTER_IN_PARENT and the other ALIGN_PARENT_* and CENTER_* rules, RelativeLayout
			// only checks that the second argument is non-zero. The id passed here therefore does
			// not choose an anchor, and the view is placed inside whatever RelativeLayout contains
			// it.
			r_middle_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.remote_layout_middle);
			
			r_middle_Layout_groud.setBackgroundResource(R.drawable.rebtn_middlebackground);
			// New params replace any size, margins or rules the layout XML gave this view, so its
			// position has to be changed here rather than in XML.
			r_middle_Layout_groud.setLayoutParams(r_middle_Layout_groud_param);
			
			// The inner container is 810x1333 design px centred in the 974x1427 frame. That leaves
			// 82 design px at each side and about 47 at the top and bottom for the frame
			// background to show.
			int mWith1=((tmpwith*810)/1080) ;
			int mHeight1=(Height*1333)/1920;
			
			RelativeLayout r_middle_Layout=(RelativeLayout) findViewById(R.id.r_middle_Layout);
			RelativeLayout.LayoutParams r_middle_Layout_param = new RelativeLayout.LayoutParams(mWith1,mHeight1);
			r_middle_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_middle_Layout_groud);
			
			r_middle_Layout.setLayoutParams(r_middle_Layout_param);
			
			// The direction area spans the inner container's full width and its top 940 of 1333
			// design px. stop_line takes the next 220, and the 160-high bottom row sits at the
			// container's foot, leaving 13 design px between them.
			int w_direction=((tmpwith*810)/1080) ;
			int h_direction=(Height*940)/1920;
			
			RelativeLayout r_middle_Layout_direction=(RelativeLayout) findViewById(R.id.r_middle_Layout_direction);
			RelativeLayout.LayoutParams r_middle_Layout_direction_param = new RelativeLayout.LayoutParams(w_direction,h_direction);
			r_middle_Layout_direction_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_Layout);
			
			r_middle_Layout_direction.setLayoutParams(r_middle_Layout_direction_param);
			
			// The pad is a 640-design-px square centred in the 810x940 direction area, leaving 85
			// design px on each side.
			int w_direction_cycle=((tmpwith*640)/1080) ;
			int h_direction_cycle=(Height*640)/1920;
			
			RelativeLayout r_middle_Layout_direction_cycle=(RelativeLayout) findViewById(R.id.r_middle_cycle);
			RelativeLayout.LayoutParams r_middle_Layout_direction_cycle_param = new RelativeLayout.LayoutParams(w_direction_cycle, h_direction_cycle);
			r_middle_Layout_direction_cycle_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_middle_Layout_direction);
			
			r_middle_Layout_direction_cycle.setLayoutParams(r_middle_Layout_direction_cycle_param);
			
			// The text, text colour and background are set in code, so they override anything the
			// XML defines for this button.
			Button r_enter=(Button) findViewById(R.id.enter);
			int w_enter=(tmpwith*250)/1080;
			int h_enter=(Height*250)/1920;
			RelativeLayout.LayoutParams r_enter_param = new RelativeLayout.LayoutParams(w_enter, h_enter);
			r_enter_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_middle_cycle);
			r_enter.setText(R.string.ENTER);
			r_enter.setTextColor(Color.WHITE);
			r_enter.setLayoutParams(r_enter_param);
			r_enter.setBackgroundResource(R.drawable.rebtn_directionenter);
			
			// Up and down are pinned to the circle's top and bottom edges and centred
			// horizontally, while left and right are pinned to its sides and centred vertically.
			// Down the middle column, 168 + 250 + 168 = 586 of 640 design px, leaving 27 between
			// each arrow and the enter button.
			Button r_up=(Button) findViewById(R.id.up);
			int w_up=(tmpwith*400)/1080;
			int h_up=(Height*168)/1920;
			RelativeLayout.LayoutParams r_up_param = new RelativeLayout.LayoutParams(w_up, h_up);
			r_up_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_cycle);
			r_up_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.r_middle_cycle);
			r_up.setLayoutParams(r_up_param);
			r_up.setBackgroundResource(R.drawable.rebtn_directionup);
			
			Button r_down=(Button) findViewById(R.id.down);
			int w_down=(tmpwith*400)/1080;
			int h_down=(Height*168)/1920;
			RelativeLayout.LayoutParams r_down_param = new RelativeLayout.LayoutParams(w_down, h_down);
			r_down_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_cycle);
			r_down_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.r_middle_cycle);
			r_down.setLayoutParams(r_down_param);
			r_down.setBackgroundResource(R.drawable.rebtn_directiondown);
			
			Button r_left=(Button) findViewById(R.id.left);
			int w_left=(tmpwith*167)/1080;
			int h_left=(Height*399)/1920;
			RelativeLayout.LayoutParams r_left_param = new RelativeLayout.LayoutParams(w_left, h_left);
			r_left_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_cycle);
			r_left_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.r_middle_cycle);
			r_left.setLayoutParams(r_left_param);
			r_left.setBackgroundResource(R.drawable.rebtn_directionleft);
			
			Button r_right=(Button) findViewById(R.id.right);
			int w_right=(tmpwith*167)/1080;
			int h_right=(Height*399)/1920;
			RelativeLayout.LayoutParams r_right_param = new RelativeLayout.LayoutParams(w_right, h_right);
			r_right_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_cycle);
			r_right_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.r_middle_cycle);
			r_right.setLayoutParams(r_right_param);
			r_right.setBackgroundResource(R.drawable.rebtn_directionright);
			
			// The four corner groups each sit in one corner of the direction area: top_row and
			// pop_row at the top, option_row and return_row at the bottom. All are 160 design px
			// wide.
			int w_top_row=(tmpwith*160)/1080;
			int h_top_row=(Height*280)/1920;
			RelativeLayout r_top_row=(RelativeLayout)findViewById(R.id.top_row);
			RelativeLayout.LayoutParams r_top_row_param = new RelativeLayout.LayoutParams(w_top_row, h_top_row);
			r_top_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_Layout_direction);
			r_top_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layout_direction);
			r_top_row.setLayoutParams(r_top_row_param);
			
			// tmpwith/1080 and Height/1920 are the same factor when the height is a multiple of
			// 16, so this 136 box stays square; at height 1280 both sides are 90. For other
			// heights tmpwith is truncated, so the width can come out a pixel short; at height
			// 1000, tmpwith is 562.
			int w_top=(tmpwith*136)/1080;
			int h_top=(Height*136)/1920;
			Button r_top=(Button) findViewById(R.id.top);
			RelativeLayout.LayoutParams r_top_param = new RelativeLayout.LayoutParams(w_top, h_top);
			r_top_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.top_row);
			r_top.setLayoutParams(r_top_param);
			
			int w_c_top=(tmpwith*136)/1080;
			int h_c_top=(Height*100)/1920;
			TextView r_c_top=(TextView)findViewById(R.id.top_charactor);
			// Gravity.CENTER centres the text inside the label's fixed box, which lines it up with
			// the narrower button above it.
			r_c_top.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_top_param = new RelativeLayout.LayoutParams(w_c_top, h_c_top);
			r_c_top_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.top_row);
			// BELOW anchors to a sibling, so top and top_charactor must share the same parent,
			// top_row. The rule is resolved when the parent measures, not when it is set.
			r_c_top_param.addRule(RelativeLayout.BELOW,R.id.top);
			r_c_top.setLayoutParams(r_c_top_param);
			
			
			int w_pop_row=(tmpwith*160)/1080;
			int h_pop_row=(Height*280)/1920;
			RelativeLayout r_pop_row=(RelativeLayout)findViewById(R.id.pop_row);
			RelativeLayout.LayoutParams r_pop_row_param = new RelativeLayout.LayoutParams(w_pop_row, h_pop_row);
			r_pop_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_middle_Layout_direction);
			r_pop_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layout_direction);
			r_pop_row.setLayoutParams(r_pop_row_param);
			
			int w_pop=(tmpwith*136)/1080;
			int h_pop=(Height*136)/1920;
			Button r_pop=(Button) findViewById(R.id.pop);
			RelativeLayout.LayoutParams r_pop_param = new RelativeLayout.LayoutParams(w_pop, h_pop);
			r_pop_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pop_row);
			r_pop.setLayoutParams(r_pop_param);
			
			int w_c_pop=(tmpwith*165)/1080;
			int h_c_pop=(Height*100)/1920;
			TextView r_c_pop=(TextView)findViewById(R.id.pop_charactor);
			r_c_pop.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_pop_param = new RelativeLayout.LayoutParams(w_c_pop, h_c_pop);
			r_c_pop_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pop_row);
			r_c_pop_param.addRule(RelativeLayout.BELOW,R.id.pop);
			r_c_pop.setLayoutParams(r_c_pop_param);
			
			// The lower corner groups are 220 design px high and reverse the order of the upper
			// ones: the label sits at the top and the button below it.
			int w_option_row=(tmpwith*160)/1080;
			int h_option_row=(Height*220)/1920;
			RelativeLayout r_option_row=(RelativeLayout)findViewById(R.id.option_row);
			RelativeLayout.LayoutParams r_option_row_param = new RelativeLayout.LayoutParams(w_option_row, h_option_row);
			r_option_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout_direction);
			r_option_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layout_direction);
			r_option_row.setLayoutParams(r_option_row_param);
			
			int w_c_option=(tmpwith*160)/1080;
			int h_c_option=(Height*50)/1920;
			TextView r_c_option=(TextView)findViewById(R.id.option_charactor);
			r_c_option.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_option_param = new RelativeLayout.LayoutParams(w_c_option, h_c_option);
			r_c_option_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.option_row);
			r_c_option.setLayoutParams(r_c_option_param);
			
			// The option button is positioned from its label, so moving or resizing
			// option_charactor also moves this button.
			int w_option=(tmpwith*136)/1080;
			int h_option=(Height*136)/1920;
			Button r_option=(Button) findViewById(R.id.option);
			RelativeLayout.LayoutParams r_option_param = new RelativeLayout.LayoutParams(w_option, h_option);
			r_option_param.addRule(RelativeLayout.BELOW,R.id.option_charactor);
			r_option_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.option_row);
			r_option.setLayoutParams(r_option_param);
			
			int w_return_row=(tmpwith*160)/1080;
			int h_return_row=(Height*220)/1920;
			RelativeLayout r_return_row=(RelativeLayout)findViewById(R.id.return_row);
			RelativeLayout.LayoutParams r_return_row_param = new RelativeLayout.LayoutParams(w_return_row, h_return_row);
			r_return_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout_direction);
			r_return_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layout_direction);
			r_return_row.setLayoutParams(r_return_row_param);
			
			int w_c_return=(tmpwith*160)/1080;
			int h_c_return=(Height*50)/1920;
			TextView r_c_return=(TextView)findViewById(R.id.return_charactor);
			r_c_return.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_return_param = new RelativeLayout.LayoutParams(w_c_return, h_c_return);
			r_c_return_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.return_row);
			r_c_return.setLayoutParams(r_c_return_param);
			
			int w_return=(tmpwith*136)/1080;
			int h_return=(Height*136)/1920;
			Button r_return=(Button) findViewById(R.id.returnbutton);
			RelativeLayout.LayoutParams r_return_param = new RelativeLayout.LayoutParams(w_return, h_return);
			r_return_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.return_row);
			r_return_param.addRule(RelativeLayout.BELOW,R.id.return_charactor);
			r_return.setLayoutParams(r_return_param);
			
			// stop_line is 809 design px wide and holds three 218-wide buttons. Stop is flush
			// left, play is centred and pause is flush right, leaving (809 - 654)/2 = 77 design px
			// between neighbours after truncation.
			int w_stop_line=(tmpwith*809)/1080;
			int h_stop_line=(Height*220)/1920;
			RelativeLayout r_stop_line=(RelativeLayout)findViewById(R.id.stop_line);
			RelativeLayout.LayoutParams r_stop_line_param = new RelativeLayout.LayoutParams(w_stop_line, h_stop_line);
			r_stop_line_param.addRule(RelativeLayout.BELOW,R.id.r_middle_Layout_direction);
			r_stop_line.setLayoutParams(r_stop_line_param);
			
			int w_stop=(tmpwith*218)/1080;
			int h_stop=(Height*154)/1920;
			Button r_stop=(Button) findViewById(R.id.stop);
			RelativeLayout.LayoutParams r_stop_param = new RelativeLayout.LayoutParams(w_stop, h_stop);
			r_stop_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.stop_line);
			r_stop_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.stop_line);
			r_stop.setLayoutParams(r_stop_param);
			
			int w_play=(tmpwith*218)/1080;
			int h_play=(Height*154)/1920;
			Button r_play=(Button) findViewById(R.id.play);
			RelativeLayout.LayoutParams r_play_param = new RelativeLayout.LayoutParams(w_play, h_play);
			// CENTER_IN_PARENT centres play on both axes, while stop and pause combine
			// CENTER_VERTICAL with a side alignment. All three therefore share one vertical
			// centre.
			r_play_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.stop_line);
			r_play.setLayoutParams(r_play_param);
			
			int w_pause=(tmpwith*218)/1080;
			int h_pause=(Height*154)/1920;
			Button r_pause=(Button) findViewById(R.id.pause);
			RelativeLayout.LayoutParams r_pause_param = new RelativeLayout.LayoutParams(w_pause, h_pause);
			r_pause_param.addRule(RelativeLayout.CENTER_VERTICAL,R.id.stop_line);
			r_pause_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.stop_line);
			r_pause.setLayoutParams(r_pause_param);
			
			// The bottom row places prev_row at the inner container's left edge and next_row at
			// its right edge. The wider rev_row and fwd_row are then positioned relative to those
			// two groups.
			int w_prev_row=(tmpwith*160)/1080;
			int h_prev_row=(Height*160)/1920;
			RelativeLayout r_prev_row=(RelativeLayout)findViewById(R.id.prev_row);
			RelativeLayout.LayoutParams r_prev_row_param = new RelativeLayout.LayoutParams(w_prev_row, h_prev_row);
			r_prev_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout);
			r_prev_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_middle_Layout);
			r_prev_row.setLayoutParams(r_prev_row_param);
			
			int w_c_prev=(tmpwith*110)/1080;
			int h_c_prev=(Height*50)/1920;
			TextView r_c_prev=(TextView)findViewById(R.id.prev_charactor);
			r_c_prev.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_prev_param = new RelativeLayout.LayoutParams(w_c_prev, h_c_prev);
			r_c_prev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_row);
			r_c_prev.setLayoutParams(r_c_prev_param);
			
			// These buttons are 157x112 design px, not square. At height 1280 that becomes
			// 720*157/1080 = 104 by 1280*112/1920 = 74.
			int w_prev=(tmpwith*157)/1080;
			int h_prev=(Height*112)/1920;
			Button r_prev=(Button) findViewById(R.id.prev);
			RelativeLayout.LayoutParams r_prev_param = new RelativeLayout.LayoutParams(w_prev, h_prev);
			r_prev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_row);
			r_prev_param.addRule(RelativeLayout.BELOW,R.id.prev_charactor);
			r_prev.setLayoutParams(r_prev_param);
			
			int w_rev_row=(tmpwith*260)/1080;
			int h_rev_row=(Height*160)/1920;
			RelativeLayout r_rev_row=(RelativeLayout)findViewById(R.id.rev_row);
			RelativeLayout.LayoutParams r_rev_row_param = new RelativeLayout.LayoutParams(w_rev_row, h_rev_row);
			r_rev_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout);
			// RIGHT_OF takes a sibling id, so rev_row follows prev_row's width. It only resolves
			// if both are children of the same RelativeLayout.
			r_rev_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.prev_row);
			r_rev_row.setLayoutParams(r_rev_row_param);
			
			int w_c_rev=(tmpwith*100)/1080;;
			int h_c_rev=(Height*50)/1920;
			TextView r_c_rev=(TextView)findViewById(R.id.rev_charactor);
			r_c_rev.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_rev_param = new RelativeLayout.LayoutParams(w_c_rev, h_c_rev);
			r_c_rev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_row);
			r_c_rev.setLayoutParams(r_c_rev_param);
			
			int w_rev=(tmpwith*157)/1080;
			int h_rev=(Height*112)/1920;
			Button r_rev=(Button) findViewById(R.id.rev);
			RelativeLayout.LayoutParams r_rev_param = new RelativeLayout.LayoutParams(w_rev, h_rev);
			r_rev_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.prev_row);
			r_rev_param.addRule(RelativeLayout.BELOW,R.id.rev_charactor);
			r_rev.setLayoutParams(r_rev_param);
			
			// next_row mirrors prev_row at the opposite edge with the same 160x160 design size.
			int w_next_row=(tmpwith*160)/1080;
		    int h_next_row=(Height*160)/1920;
			RelativeLayout r_next_row=(RelativeLayout)findViewById(R.id.next_row);
			RelativeLayout.LayoutParams r_next_row_param = new RelativeLayout.LayoutParams(w_next_row, h_next_row);
			r_next_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout);
			r_next_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_middle_Layout);
			r_next_row.setLayoutParams(r_next_row_param);
			
			int w_c_next=(tmpwith*110)/1080;
			int h_c_next=(Height*50)/1920;
			TextView r_c_next=(TextView)findViewById(R.id.next_charactor);
			r_c_next.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_next_param = new RelativeLayout.LayoutParams(w_c_next, h_c_next);
			r_c_next_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.next_row);
			r_c_next.setLayoutParams(r_c_next_param);
			
			
			int w_next=(tmpwith*157)/1080;
			int h_next=(Height*112)/1920;
			Button r_next=(Button) findViewById(R.id.next);
			RelativeLayout.LayoutParams r_next_param = new RelativeLayout.LayoutParams(w_next, h_next);
			r_next_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.next_row);
			r_next_param.addRule(RelativeLayout.BELOW,R.id.next_charactor);
			r_next.setLayoutParams(r_next_param);
			
			int w_fwd_row=(tmpwith*260)/1080;
			int h_fwd_row=(Height*160)/1920;
			RelativeLayout r_fwd_row=(RelativeLayout)findViewById(R.id.fwd_row);
			RelativeLayout.LayoutParams r_fwd_row_param = new RelativeLayout.LayoutParams(w_fwd_row, h_fwd_row);
			r_fwd_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_middle_Layout);
			// LEFT_OF places fwd_row against next_row's left side, mirroring how rev_row hangs off
			// prev_row.
			r_fwd_row_param.addRule(RelativeLayout.LEFT_OF,R.id.next_row);
			r_fwd_row.setLayoutParams(r_fwd_row_param);
			
			// Each label width is set separately (110, 100, 110 and 95 in this row), so a longer
			// caption needs its own constant changed here.
			int w_c_fwd=(tmpwith*95)/1080;;
			int h_c_fwd=(Height*50)/1920;
			TextView r_c_fwd=(TextView)findViewById(R.id.fwd_charactor);
			r_c_fwd.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams r_c_fwd_param = new RelativeLayout.LayoutParams(w_c_fwd, h_c_fwd);
			r_c_fwd_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.fwd_row);
			r_c_fwd.setLayoutParams(r_c_fwd_param);
			
			// The fwd button uses the same 157x112 design size as the other three bottom buttons
			// and is hung below its label.
			int w_fwd=(tmpwith*157)/1080;
			int h_fwd=(Height*112)/1920;
			Button r_fwd=(Button) findViewById(R.id.fwd);
			RelativeLayout.LayoutParams r_fwd_param = new RelativeLayout.LayoutParams(w_fwd, h_fwd);
			r_fwd_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.fwd_row);
			r_fwd_param.addRule(RelativeLayout.BELOW,R.id.fwd_charactor);
			r_fwd.setLayoutParams(r_fwd_param);
	}
}
