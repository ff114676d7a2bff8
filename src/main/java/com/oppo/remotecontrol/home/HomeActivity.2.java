/*
 * Lays out the remote-control panel in code, sizing every part from the display height. One method
 * derives a 9:16 reference width from that height. It then gives each panel container, row
 * container, label and button a new RelativeLayout.LayoutParams whose size is a fraction of the
 * 1080x1920 reference. The right column is chained top to bottom with BELOW. The left and middle
 * columns take their vertical edges from those right-column rows through ALIGN_TOP and
 * ALIGN_BOTTOM. Every looked-up id must already exist in the activity's content view, with each
 * label and its button sharing a row container.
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
import com.oppo.remotecontrol.util.MyVerticalScroll;

public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,
		MyVerticalScroll.OnViewChangeListener, View.OnTouchListener {
	
	// Sizes and positions the remote control's buttons and labels from the screen height,
	// scaled against a 1080x1920 reference layout.
	public void remoteTopDynamicLayout(){
		// Sizes come from the default display's reported size, not from the parent view's measured
		// size. The display is queried again for each height below.
		Display mDisplay = getWindowManager().getDefaultDisplay();
		int mWith = mDisplay.getWidth();
		int mHeight = mDisplay.getHeight();
		// Width is derived from height rather than read from the screen, so the panel keeps a 9:16
		// proportion on any aspect ratio. A 1280-pixel-tall display gives tmpwith 720; a 1920-tall
		// one gives exactly 1080, so every factor below then equals its reference pixel count.
		int tmpwith = mHeight*9/16;
		
		// Each size multiplies before it divides, so integer truncation happens only once. At
		// height 1280 the outer panel is 720*974/1080 = 649 wide and 1280*1427/1920 = 951 tall.
		// The products stay far below int overflow for any real display height.
		mWith = tmpwith*974/1080;
		mHeight = mHeight*1427/1920;
		// Only the outer panel's computed size is logged; none of the sizes below are.
		Log.i("HomeActivity","mWith and mHeight:"+mWith+":"+mHeight);
		// Each cast assumes the view type given to that id in the current content view.
		// findViewById returns null if setContentView has not yet installed a layout with these
		// ids, and the first call on that result would then throw.
		RelativeLayout r_top_Layout_groud = (RelativeLayout)findViewById(R.id.r_top_Layout_groud);
		RelativeLayout.LayoutParams r_top_Layout_groud_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// For parent-relative verbs such as CENTER_IN_PARENT, RelativeLayout only checks that the
		// second argument is non-zero. Passing a view id therefore acts as true, and the view is
		// centred in its actual parent, not in the named view. The same holds for every
		// ALIGN_PARENT_* and CENTER_HORIZONTAL rule below.
		r_top_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.remote_layout_top);
		r_top_Layout_groud.setBackgroundResource(R.drawable.rebtn_topgroud);
		// A new LayoutParams replaces whatever the XML gave this view, including margins and other
		// rules, so every positional rule the view needs must be added here.
		r_top_Layout_groud.setLayoutParams(r_top_Layout_groud_param);

		mWith = tmpwith*809/1080;
		// Height is re-read from the display because mHeight now holds a scaled value. The inner
		// panel is 809x1333 reference units centred in the 974x1427 outer one, leaving about 82
		// units on each side and 47 above and below.
		mHeight = mDisplay.getHeight()*1333/1920;
		RelativeLayout r_top_Layout = (RelativeLayout)findViewById(R.id.r_top_Layout);
		RelativeLayout.LayoutParams r_top_Layout_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_top_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.r_top_Layout_groud);
		r_top_Layout.setLayoutParams(r_top_Layout_param);

		// The right column is a vertical chain. This row is at the top; vudu, mute, home and
		// pagebutton follow through BELOW, and info is pinned to the bottom. Their heights,
		// 250+109+155+250+350 = 1114 plus info's 210, fill 1324 of the inner panel's 1333 units,
		// leaving 9 between pagebutton and info.
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		RelativeLayout r_open_row = (RelativeLayout)findViewById(R.id.open_button);
		RelativeLayout.LayoutParams r_open_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_open_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);
		r_open_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_top_Layout);
		r_open_row.setLayoutParams(r_open_row_param);

		// Each row container holds a 50-unit label with its button placed BELOW it. Here 50 plus
		// the 164-unit button fills 214 of the 250-unit row.
		mWith = tmpwith*140/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		TextView r_c_open = (TextView)findViewById(R.id.open_charactor);
		r_c_open.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_open_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_open_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.open_button);
		r_c_open.setLayoutParams(r_c_open_param);
	
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*164/1920;
		Button r_open = (Button)findViewById(R.id.open);
		RelativeLayout.LayoutParams r_open_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_open_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.open_button);
		// BELOW takes a sibling id. RelativeLayout ignores anchors that are not siblings, so the
		// label and the button must share this row as their parent.
		r_open_param.addRule(RelativeLayout.BELOW,R.id.open_charactor);
		r_open.setLayoutParams(r_open_param);
		
		// The input row sits LEFT_OF the open row, on the same top edge. At 250 units it is the
		// widest cell in the top band.
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		RelativeLayout r_input_row = (RelativeLayout)findViewById(R.id.input_button);
		RelativeLayout.LayoutParams r_input_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_input_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_top_Layout);
		r_input_row_param.addRule(RelativeLayout.LEFT_OF,R.id.open_button);
		r_input_row.setLayoutParams(r_input_row_param);
		
		mWith = tmpwith*130/1080;
		mHeight = mDisplay.getHeight()*70/1920;
		TextView r_c_input = (TextView)findViewById(R.id.input_charactor);
		// Only the input label gets its text set in code; the other labels keep their text from
		// the layout. All labels get centred gravity inside a box whose size is fixed here, so
		// their text does not resize the box.
		r_c_input.setText(R.string.INPUT);
		r_c_input.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_input_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_input_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.input_button);
		r_c_input.setLayoutParams(r_c_input_param);
		
		mWith = tmpwith*115/1080;
		mHeight = mDisplay.getHeight()*115/1920;
		Button r_input = (Button)findViewById(R.id.input);
		RelativeLayout.LayoutParams r_input_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// Vertical centring is skipped once a top or bottom edge is set, so BELOW places the
		// button under its label. The horizontal half of CENTER_IN_PARENT still centres it across
		// the row.
		r_input_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.input_button);
		r_input_param.addRule(RelativeLayout.BELOW,R.id.input_charactor);
		r_input.setLayoutParams(r_input_param);
		r_input.setBackgroundResource(R.drawable.rebtn_input);
		
		// All three rows are looked up, but only vudu gets new sizes. INVISIBLE, unlike GONE,
		// keeps dimmere and pn measured and laid out with their XML parameters while they are not
		// drawn.
		RelativeLayout r_dimmere_row = (RelativeLayout)findViewById(R.id.dimmere_button);
		RelativeLayout r_vudu_row = (RelativeLayout)findViewById(R.id.vudu_button);
		RelativeLayout r_pn_row = (RelativeLayout)findViewById(R.id.pn_button);

		mWith = tmpwith*350/1080;
		mHeight = mDisplay.getHeight()*109/1920;
		RelativeLayout.LayoutParams r_vudu_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// vudu is the second link of the right-column chain. mute is placed BELOW it, and the
		// left-column netflix row takes its bottom edge from it.
		r_vudu_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);
		r_vudu_row_param.addRule(RelativeLayout.BELOW,R.id.open_button);	
		r_dimmere_row.setVisibility(View.INVISIBLE);
		r_pn_row.setVisibility(View.INVISIBLE);
		r_vudu_row.setVisibility(View.VISIBLE);
		r_vudu_row.setLayoutParams(r_vudu_row_param);
		
		// This button has no label above it, so CENTER_HORIZONTAL alone places it at the top of
		// its row. Its 90 units leave 19 of the row's 109 empty.
		mWith = tmpwith*350/1080;
		mHeight = mDisplay.getHeight()*90/1920;
		Button r_vudu = (Button)findViewById(R.id.vudu);
		RelativeLayout.LayoutParams r_vudu_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_vudu_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.vudu_button);
		r_vudu.setLayoutParams(r_vudu_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*155/1920;
		// The mute row is the vertical reference for pureaudio, vol1 and vol2, which all
		// ALIGN_BOTTOM to it. Changing its 155-unit height moves that whole band.
		RelativeLayout r_mute_row = (RelativeLayout)findViewById(R.id.mute_button);
		RelativeLayout.LayoutParams r_mute_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_mute_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);
		r_mute_row_param.addRule(RelativeLayout.BELOW,R.id.vudu_button);
		r_mute_row.setLayoutParams(r_mute_row_param);

		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		TextView r_c_mute = (TextView)findViewById(R.id.mute_charactor);
		r_c_mute.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_mute_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_mute_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.mute_button);
		r_c_mute.setLayoutParams(r_c_mute_param);
	
		mWith = tmpwith*158/1080;
		mHeight = mDisplay.getHeight()*90/1920;
		Button r_mute = (Button)findViewById(R.id.mute);
		RelativeLayout.LayoutParams r_mute_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_mute_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.mute_button);
		r_mute_param.addRule(RelativeLayout.BELOW,R.id.mute_charactor);
		r_mute.setLayoutParams(r_mute_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		// num1, num2 and num3 ALIGN_BOTTOM to the home row, so the top number row follows this
		// row's position and its 250-unit height.
		RelativeLayout r_home_row = (RelativeLayout)findViewById(R.id.home_button);
		RelativeLayout.LayoutParams r_home_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_home_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);
		r_home_row_param.addRule(RelativeLayout.BELOW,R.id.mute_button);
		r_home_row.setLayoutParams(r_home_row_param);
		
		// As in the open and power rows, the 50-unit label plus a 150-unit button fills 200 of the
		// 250-unit row.
		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		TextView r_c_home= (TextView)findViewById(R.id.home_charactor);
		r_c_home.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_home_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_home_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.home_button);
		r_c_home.setLayoutParams(r_c_home_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		Button r_home = (Button)findViewById(R.id.home);
		RelativeLayout.LayoutParams r_home_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_home_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.home_button);
		r_home_param.addRule(RelativeLayout.BELOW,R.id.home_charactor);
		r_home.setLayoutParams(r_home_param);
		
		// pagebutton is the tallest right-column cell, at 350 units. Number rows 4-6 align their
		// tops to it and rows 7-9 their bottoms. Each row is 150 units tall, so together they use
		// 300 of the 350 and leave a 50-unit gap between them.
		mWith = tmpwith*148/1080;
		mHeight = mDisplay.getHeight()*350/1920;
		RelativeLayout.LayoutParams r_page_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_page_param.addRule(RelativeLayout.BELOW,R.id.home_button);
		r_page_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);	
		RelativeLayout r_pagebutton = (RelativeLayout)findViewById(R.id.pagebutton);
		r_pagebutton.setLayoutParams(r_page_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*210/1920;
		// Info is pinned to the panel bottom instead of chained BELOW pagebutton, so the slack
		// above it absorbs any difference in the chain. clear, num0 and goto take their bottom
		// edge from this row.
		RelativeLayout r_info_row = (RelativeLayout)findViewById(R.id.info_button);
		RelativeLayout.LayoutParams r_info_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_info_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.r_top_Layout);
		r_info_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.r_top_Layout);
		r_info_row.setLayoutParams(r_info_row_param);
		
		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		TextView r_c_info = (TextView)findViewById(R.id.info_charactor);
		r_c_info.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_info_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_info_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.info_button);
		r_c_info.setLayoutParams(r_c_info_param);
		
		// The 50-unit label plus this 150-unit button fills 200 of info's 210 units. clear, num0
		// and goto repeat the same split, so the bottom band's buttons line up.
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		Button r_info = (Button)findViewById(R.id.info);
		RelativeLayout.LayoutParams r_info_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_info_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.info_button);
		r_info_param.addRule(RelativeLayout.BELOW,R.id.info_charactor);
		r_info.setLayoutParams(r_info_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		// The left column mirrors the right. power is pinned to the top-left corner, and netflix,
		// pureaudio, num1, num4, num7 and clear copy vertical edges from their right-column
		// counterparts instead of chaining BELOW one another.
		RelativeLayout r_power_row = (RelativeLayout)findViewById(R.id.power_button);
		RelativeLayout.LayoutParams r_power_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_power_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		r_power_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.r_top_Layout);
		r_power_row.setLayoutParams(r_power_row_param);
		
		mWith = tmpwith*148/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		TextView r_c_power = (TextView)findViewById(R.id.power_charactor);
		r_c_power.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams r_c_power_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_power_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.power_button);
		r_c_power.setLayoutParams(r_c_power_param);
		
		mWith = tmpwith*148/1080;
		mHeight = mDisplay.getHeight()*148/1920;
		Button r_power = (Button)findViewById(R.id.power);
		RelativeLayout.LayoutParams r_power_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_power_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.power_button);
		r_power_param.addRule(RelativeLayout.BELOW,R.id.power_charactor);
		r_power.setLayoutParams(r_power_param);
		
		RelativeLayout r_on_row = (RelativeLayout)findViewById(R.id.on_button);
		RelativeLayout r_netflix_row = (RelativeLayout)findViewById(R.id.netflix_button);

		mWith = tmpwith*350/1080;
		mHeight = mDisplay.getHeight()*109/1920;
		RelativeLayout.LayoutParams r_netflix_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_netflix_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		r_netflix_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.vudu_button);
		r_netflix_row.setVisibility(View.VISIBLE);
		// GONE removes on_row from layout entirely, while netflix takes the left slot. Both
		// netflix and vudu are 109 units tall, so aligning their bottoms also lines up their tops.
		r_on_row.setVisibility(View.GONE);
		r_netflix_row.setLayoutParams(r_netflix_row_param);
		
		mWith = tmpwith*350/1080;
		mHeight = mDisplay.getHeight()*89/1920;
		Button r_netflix = (Button)findViewById(R.id.netflix);
		RelativeLayout.LayoutParams r_netflix_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_netflix_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.netflix_button);
		r_netflix.setLayoutParams(r_netflix_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*155/1920;
		// Here the params are built before the view is looked up. The order does not matter,
		// because nothing takes effect until setLayoutParams.
		RelativeLayout.LayoutParams r_pure_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_pure_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.mute_button);
		r_pure_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		RelativeLayout r_pure_row = (RelativeLayout)findViewById(R.id.pureaudio_button);
		r_pure_row.setLayoutParams(r_pure_row_param);

		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_pure_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_pure_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pureaudio_button);
		TextView r_c_pure = (TextView)findViewById(R.id.pureaudio_charactor);
		r_c_pure.setGravity(Gravity.CENTER);
		r_c_pure.setLayoutParams(r_c_pure_param);
	
		mWith = tmpwith*158/1080;
		mHeight = mDisplay.getHeight()*89/1920;
		RelativeLayout.LayoutParams r_pure_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_pure_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.pureaudio_button);
		r_pure_param.addRule(RelativeLayout.BELOW,R.id.pureaudio_charactor);
		Button r_pure = (Button)findViewById(R.id.pureaudio);
		r_pure.setLayoutParams(r_pure_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		RelativeLayout.LayoutParams r_num1_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num1_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.home_button);
		r_num1_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		RelativeLayout r_num1_row = (RelativeLayout)findViewById(R.id.num1_button);
		r_num1_row.setLayoutParams(r_num1_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num1_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// With no edge rules, CENTER_IN_PARENT centres the 150-unit button in the 165x250 cell,
		// leaving about 7 units at each side and 50 above and below.
		r_num1_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num1_button);
		Button r_num1 = (Button)findViewById(R.id.num1);
		r_num1.setLayoutParams(r_num1_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num4_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// The row's top edge comes from pagebutton, not from the num1 row above it. Changing
		// num1's height therefore does not move this row.
		r_num4_row_param.addRule(RelativeLayout.ALIGN_TOP,R.id.pagebutton);
		r_num4_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		RelativeLayout r_num4_row = (RelativeLayout)findViewById(R.id.num4_button);
		r_num4_row.setLayoutParams(r_num4_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num4_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num4_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num4_button);
		Button r_num4_button = (Button)findViewById(R.id.num4);
		r_num4_button.setLayoutParams(r_num4_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num7_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// Rows 7-9 take their bottom edge from pagebutton, so the 50-unit gap above them comes
		// from pagebutton's 350-unit height.
		r_num7_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.pagebutton);
		r_num7_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		RelativeLayout r_num7_row = (RelativeLayout)findViewById(R.id.num7_button);
		r_num7_row.setLayoutParams(r_num7_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num7_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num7_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num7_button);
		Button r_num7 = (Button)findViewById(R.id.num7);
		r_num7.setLayoutParams(r_num7_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*210/1920;
		RelativeLayout.LayoutParams r_clear_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_clear_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.info_button);
		r_clear_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.r_top_Layout);
		RelativeLayout r_clear_row = (RelativeLayout)findViewById(R.id.clear_row);
		r_clear_row.setLayoutParams(r_clear_row_param);
		
		mWith = tmpwith*130/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_clear_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_clear_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.clear_row);
		TextView r_c_clear = (TextView)findViewById(R.id.clear_charactor);
		r_c_clear.setGravity(Gravity.CENTER);
		r_c_clear.setLayoutParams(r_c_clear_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_clear_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_clear_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.clear_row);
		r_clear_param.addRule(RelativeLayout.BELOW,R.id.clear_charactor);
		Button r_clear = (Button)findViewById(R.id.clear);
		r_clear.setLayoutParams(r_clear_param);
		
		// vol1 starts right after pureaudio's 165 units, and vol2 below ends at mute's left edge.
		// The band between them is split by these two fixed widths.
		mWith = tmpwith*270/1080;
		mHeight = mDisplay.getHeight()*155/1920;
		RelativeLayout.LayoutParams r_vol1_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_vol1_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.mute_button);
		r_vol1_row_param.addRule(RelativeLayout.RIGHT_OF,R.id.pureaudio_button);
		RelativeLayout r_vol1_row = (RelativeLayout)findViewById(R.id.vol1_button);
		r_vol1_row.setLayoutParams(r_vol1_row_param);

		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_vol1_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_vol1_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.vol1_button);
		TextView r_c_vol1 = (TextView)findViewById(R.id.vol1_charactor);
		r_c_vol1.setGravity(Gravity.CENTER);
		r_c_vol1.setLayoutParams(r_c_vol1_param);
	
		mWith = tmpwith*158/1080;
		mHeight = mDisplay.getHeight()*89/1920;
		RelativeLayout.LayoutParams r_vol1_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_vol1_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.vol1_button);
		r_vol1_param.addRule(RelativeLayout.BELOW,R.id.vol1_charactor);
		Button r_vol1 = (Button)findViewById(R.id.vol1);
		r_vol1.setLayoutParams(r_vol1_param);
		
		// num2 is placed LEFT_OF num3 although num3's params are set later. RelativeLayout
		// resolves these dependencies when it measures, not when setLayoutParams runs, so the
		// order of these blocks is free. Across the top band, 165 + 180 + 250 + 165 = 760 of 809
		// units, leaving 49 between the left column and num2.
		mWith = tmpwith*180/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		RelativeLayout.LayoutParams r_num2_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num2_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.home_button);
		r_num2_row_param.addRule(RelativeLayout.LEFT_OF,R.id.num3_button);
		RelativeLayout r_num2_row = (RelativeLayout)findViewById(R.id.num2_button);
		r_num2_row.setLayoutParams(r_num2_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num2_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num2_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num2_button);
		Button r_num2 = (Button)findViewById(R.id.num2);
		r_num2.setLayoutParams(r_num2_param);
		
		mWith = tmpwith*180/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num5_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num5_row_param.addRule(RelativeLayout.ALIGN_TOP,R.id.pagebutton);
		// num5 and num8 take their left edge from num2 rather than from a right-hand neighbour.
		// The middle column therefore starts where num2 starts, even though num5 is 180 units wide
		// and num8 165.
		r_num5_row_param.addRule(RelativeLayout.ALIGN_LEFT,R.id.num2_button);
		RelativeLayout r_num5_row = (RelativeLayout)findViewById(R.id.num5_button);
		r_num5_row.setLayoutParams(r_num5_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num5_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num5_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num5_button);
		Button r_num5 = (Button)findViewById(R.id.num5);
		r_num5.setLayoutParams(r_num5_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num8_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num8_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.pagebutton);
		r_num8_row_param.addRule(RelativeLayout.ALIGN_LEFT,R.id.num2_button);
		RelativeLayout r_num8_row = (RelativeLayout)findViewById(R.id.num8_button);
		r_num8_row.setLayoutParams(r_num8_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num8_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num8_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num8_button);
		Button r_num8 = (Button)findViewById(R.id.num8);
		r_num8.setLayoutParams(r_num8_param);
		
		mWith = tmpwith*165/1080;
		mHeight = mDisplay.getHeight()*210/1920;
		RelativeLayout.LayoutParams r_num0_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		// num0 shares info's bottom edge and num2's left edge. Its 210-unit height matches info
		// and clear, so the bottom band lines up across all columns.
		r_num0_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.info_button);
		r_num0_row_param.addRule(RelativeLayout.ALIGN_LEFT,R.id.num2_button);
		RelativeLayout r_num0_row = (RelativeLayout)findViewById(R.id.num0_button);
		r_num0_row.setLayoutParams(r_num0_row_param);
		
		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_num0_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_num0_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.num0_button);
		TextView r_c_num0 = (TextView)findViewById(R.id.num0_charactor);
		r_c_num0.setGravity(Gravity.CENTER);
		r_c_num0.setLayoutParams(r_c_num0_param);

		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num0_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num0_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.num0_button);
		r_num0_param.addRule(RelativeLayout.BELOW,R.id.num0_charactor);
		Button r_num0 = (Button)findViewById(R.id.num0);
		r_num0.setLayoutParams(r_num0_param);
		
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*155/1920;
		RelativeLayout.LayoutParams r_vol2_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_vol2_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.mute_button);
		r_vol2_row_param.addRule(RelativeLayout.LEFT_OF,R.id.mute_button);
		RelativeLayout r_vol2_row = (RelativeLayout)findViewById(R.id.vol2_button);
		r_vol2_row.setLayoutParams(r_vol2_row_param);
		
		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_vol2_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_vol2_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.vol2_button);
		TextView r_c_vol2 = (TextView)findViewById(R.id.vol2_charactor);
		r_c_vol2.setGravity(Gravity.CENTER);
		r_c_vol2.setLayoutParams(r_c_vol2_param);
	
		mWith = tmpwith*158/1080;
		mHeight = mDisplay.getHeight()*89/1920;
		RelativeLayout.LayoutParams r_vol2_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_vol2_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.vol2_button);
		r_vol2_param.addRule(RelativeLayout.BELOW,R.id.vol2_charactor);
		Button r_vol2 = (Button)findViewById(R.id.vol2);
		r_vol2.setLayoutParams(r_vol2_param);
		
		// num3 sits directly left of home and anchors the column next to the right column. num2 is
		// placed left of it, and num6, num9 and goto align their right edges to it. At reference
		// size it spans 394 to 644.
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*250/1920;
		RelativeLayout.LayoutParams r_num3_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num3_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.home_button);
		r_num3_row_param.addRule(RelativeLayout.LEFT_OF,R.id.home_button);
		RelativeLayout r_num3_row = (RelativeLayout)findViewById(R.id.num3_button);
		r_num3_row.setLayoutParams(r_num3_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num3_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num3_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num3_button);
		Button r_num3 = (Button)findViewById(R.id.num3);
		r_num3.setLayoutParams(r_num3_param);
		
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num6_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num6_row_param.addRule(RelativeLayout.ALIGN_TOP,R.id.pagebutton);
		r_num6_row_param.addRule(RelativeLayout.ALIGN_RIGHT,R.id.num3_button);
		// ALIGN_RIGHT on num3 and LEFT_OF pagebutton both set this row's right edge.
		// RelativeLayout applies ALIGN_RIGHT after LEFT_OF, so num3's right edge (644 at
		// reference) takes precedence over pagebutton's left edge (661). The width stays fixed at
		// 250.
		r_num6_row_param.addRule(RelativeLayout.LEFT_OF,R.id.pagebutton);
		RelativeLayout r_num6_row = (RelativeLayout)findViewById(R.id.num6_button);
		r_num6_row.setLayoutParams(r_num6_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num6_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num6_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num6_button);
		Button r_num6 = (Button)findViewById(R.id.num6);
		r_num6.setLayoutParams(r_num6_param);
		
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num9_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num9_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.pagebutton);
		r_num9_row_param.addRule(RelativeLayout.ALIGN_RIGHT,R.id.num3_button);
		// Same pair of right-edge rules as num6. The 17-unit difference comes from pagebutton
		// being 148 wide while home is 165.
		r_num9_row_param.addRule(RelativeLayout.LEFT_OF,R.id.pagebutton);
		RelativeLayout r_num9_row = (RelativeLayout)findViewById(R.id.num9_button);
		r_num9_row.setLayoutParams(r_num9_row_param);
		
		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_num9_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_num9_param.addRule(RelativeLayout.CENTER_IN_PARENT,R.id.num9_button);
		Button r_num9 = (Button)findViewById(R.id.num9);
		r_num9.setLayoutParams(r_num9_param);
		
		mWith = tmpwith*250/1080;
		mHeight = mDisplay.getHeight()*210/1920;
		RelativeLayout.LayoutParams r_goto_row_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_goto_row_param.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.info_button);
		r_goto_row_param.addRule(RelativeLayout.ALIGN_RIGHT,R.id.num3_button);
		// Here both rules agree. info is 165 wide, so its left edge is at 644, the same as num3's
		// right edge.
		r_goto_row_param.addRule(RelativeLayout.LEFT_OF,R.id.info_button);
		RelativeLayout r_goto_row = (RelativeLayout)findViewById(R.id.goto_button);
		r_goto_row.setLayoutParams(r_goto_row_param);
		
		mWith = tmpwith*120/1080;
		mHeight = mDisplay.getHeight()*50/1920;
		RelativeLayout.LayoutParams r_c_goto_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_c_goto_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.goto_button);
		TextView r_c_goto = (TextView)findViewById(R.id.goto_charactor);
		r_c_goto.setGravity(Gravity.CENTER);
		r_c_goto.setLayoutParams(r_c_goto_param);

		mWith = tmpwith*150/1080;
		mHeight = mDisplay.getHeight()*150/1920;
		RelativeLayout.LayoutParams r_goto_param = new RelativeLayout.LayoutParams(mWith,mHeight);
		r_goto_param.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.goto_button);
		r_goto_param.addRule(RelativeLayout.BELOW,R.id.goto_charactor);
		// The button's id is gotobutton, while its row is goto_button. The row id is the anchor
		// for both this button and the label above it.
		Button r_goto = (Button)findViewById(R.id.gotobutton);
		r_goto.setLayoutParams(r_goto_param);
	}
}
