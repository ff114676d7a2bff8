/*
 * Sizes and places the views of a remote-control key panel at run time, scaled to the screen
 * height and replacing whatever layout parameters those views had before. The one method reads the
 * display height and derives a reference width of 9/16 of it. Each design measurement is then
 * converted by multiplying by the reference width or the height and dividing by 1080 or 1920. An
 * outer framed layout and an inner panel are centred first. Every key group inside the panel is a
 * RelativeLayout placed by rules that name sibling ids; it holds either a centred text label with
 * a button below it, or just a centred button. All views are fetched with findViewById, so the
 * content view holding these ids must be set before the method is called.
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

/**
 * The shown body is the single layout pass remoteTopDynamicLayoutfornt; it reads no fields and
 * stores nothing, and every result goes straight into a view's layout parameters.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,
        MyVerticalScroll.OnViewChangeListener, View.OnTouchListener {

    // Sizes are scaled from a 1080x1920 design onto a 9:16 area derived from the screen height.
    public void remoteTopDynamicLayoutfornt()
    {
    	// Log tag used only for the size message below.
    	final String TAG = "HomeActivity";
    	
    	// Only the default display's height feeds the sizes below; the screen width never enters
    	// any computed value.
    	Display mDisplay=getWindowManager().getDefaultDisplay();
    	mDisplay.getWidth();
    	// mH1 is the raw display height in pixels, and every vertical size below is mH1*n/1920 for
    	// a design value n.
    	int mH1=mDisplay.getHeight();
    	
    	// mContW is the width a 9:16 area of height mH1 would have. With mH1 = 1920 it is 1080, so
    	// each mContW*n/1080 equals n exactly; with mH1 = 1280 it is 720. Widths therefore scale
    	// by mContW/1080 and heights by mH1/1920, which is the same factor apart from integer
    	// truncation, so every box keeps its design aspect ratio.
    	int mContW=mH1*9/16;
    	// Outer frame width, 974 of 1080 design pixels. For mH1 = 1280: 720*974 = 701280, and
    	// dividing by 1080 gives 649 after truncating 649.33. Multiplying before dividing keeps
    	// precision, and the products stay far below int range for any real display height.
    	int mContWith=mContW*974/1080;	
   	    // Outer frame height, 1427 of 1920. For mH1 = 1280: 1280*1427/1920 = 951 after truncation.
   	    int mContHeight=mH1*1427/1920;
   	    
   	    // Writes the two frame sizes to the log so the scaling can be checked on a given device.
   	    Log.i(TAG, "mWith and mHeight:"+mContWith+":"+mContHeight);
   	    
   	    	// Every block below repeats four steps: look the view up, build new
   	    	// RelativeLayout.LayoutParams with the scaled width and height, add placement rules,
   	    	// then call setLayoutParams. The params are fresh objects, so any margins or rules the
   	    	// view had from its layout file are replaced, not merged. If the id is not in the
   	    	// current content view, findViewById returns null and the next call throws.
   	    	final RelativeLayout r_top_Layout_groud=(RelativeLayout)findViewById(R.id.r_top_Layout_groudnt);
   	    	RelativeLayout.LayoutParams r_top_Layout_groud_param=new RelativeLayout.LayoutParams(mContWith,mContHeight);
   	    	// For rules that take no anchor, such as CENTER_IN_PARENT, CENTER_HORIZONTAL and the
   	    	// ALIGN_PARENT_ ones, RelativeLayout only checks that the stored value is non-zero.
   	    	// The id passed here just switches the rule on, and the rule always refers to the
   	    	// view's own parent.
   	    	r_top_Layout_groud_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.remote_layout_topnt);
   	    	// The background is drawn within whatever bounds the view receives. The order of these
   	    	// two calls does not matter, because both take effect only at the next layout pass.
   	    	r_top_Layout_groud.setBackgroundResource(R.drawable.rebtn_topgroud);
   	    	r_top_Layout_groud.setLayoutParams(r_top_Layout_groud_param);
   	    	
   	    	// Inner panel, 809x1333 at the 1920 baseline, centred in its own parent. All key
   	    	// groups that follow are positioned relative to this panel or to one another.
   	    	int mContWith1=mContW*809/1080;	
   	   	    int mContHeight1=mH1*1333/1920;
   	    	RelativeLayout r_top_Layout=(RelativeLayout)findViewById(R.id.r_top_Layoutnt);
   	    	RelativeLayout.LayoutParams r_top_Layout_param=new RelativeLayout.LayoutParams(mContWith1,mContHeight1);
   	    	r_top_Layout_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.r_top_Layout_groudnt);
   	    	r_top_Layout.setLayoutParams(r_top_Layout_param);
   	    	
   	    	//open row
   	    	int w_open_row=mContW*165/1080;
   	   	    // At mH1 = 1280 the open group becomes 110x133 (720*165/1080 = 110, and 1280*200/1920
   	   	    // = 133.33 truncated). It takes the panel's top-right corner. The s_buttonnt group is
   	   	    // later placed LEFT_OF it and the dimmere group BELOW it, so it anchors the top of the
   	   	    // right-hand column.
   	   	    int h_open_row=mH1*200/1920;
   	    	RelativeLayout r_open_row=(RelativeLayout)findViewById(R.id.open_buttonnt);
   	    	RelativeLayout.LayoutParams r_open_row_param=new RelativeLayout.LayoutParams(w_open_row,h_open_row);
   	    	r_open_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
   	    	r_open_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.r_top_Layoutnt);
   	    	r_open_row.setLayoutParams(r_open_row_param);
   	    	
   	    	// The label is centred horizontally in its group and has no vertical rule, so it sits
   	    	// at the group's top. The button then uses BELOW with the label's id, which only
   	    	// resolves because both are siblings inside the same group.
   	    	int w_c_open=mContW*140/1080;
   	   	    int h_c_open=mH1*50/1920;
   	    	final TextView r_c_open=(TextView)findViewById(R.id.open_charactornt);
   	    	// Gravity.CENTER centres the text inside the fixed label box on both axes, since the
   	    	// box size no longer follows the text.
   	    	r_c_open.setGravity(Gravity.CENTER);
   	    	RelativeLayout.LayoutParams r_c_open_param=new RelativeLayout.LayoutParams(w_c_open,h_c_open);
   	    	r_c_open_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.open_buttonnt);
   	    	r_c_open.setLayoutParams(r_c_open_param);
   	    	
   	    	// A 148x148 design button, square at every scale apart from truncation. The label's 50
   	    	// plus the button's 148 use 198 of the group's 200 design height.
   	    	int w_open=mContW*148/1080;
   	   	    int h_open=mH1*148/1920;
   	    	Button r_open=(Button)findViewById(R.id.opennt);
   	    	RelativeLayout.LayoutParams r_open_param=new RelativeLayout.LayoutParams(w_open,h_open);
   	    	r_open_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.open_buttonnt);
   	    	r_open_param.addRule(RelativeLayout.BELOW, R.id.open_charactornt);
   	    	r_open.setLayoutParams(r_open_param);
   	    	
   	    	//source row
   	    	int w_s_row=mContW*250/1080;
   	   	    // A 250x250 design box pinned to the panel top and placed LEFT_OF the open group, so
   	   	    // its right edge meets the open group's left edge. It is taller than the 200-high open
   	   	    // group beside it.
   	   	    int h_s_row=mH1*250/1920;
   	    	final RelativeLayout r_input_row=(RelativeLayout)findViewById(R.id.s_buttonnt);
   	    	RelativeLayout.LayoutParams r_input_row_param=new RelativeLayout.LayoutParams(w_s_row,h_s_row);
   	    	r_input_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.r_top_Layoutnt);
   	    	r_input_row_param.addRule(RelativeLayout.LEFT_OF, R.id.open_buttonnt);
   	    	r_input_row.setLayoutParams(r_input_row_param);
   	    	
   	    	// This label is 200x60, taller than the 50-high labels used elsewhere.
   	    	int w_c_s=mContW*200/1080;
   	   	    int h_c_s=mH1*60/1920;
   	    	final TextView r_c_input=(TextView)findViewById(R.id.s_charactornt);
   	    	r_c_input.setGravity(Gravity.CENTER);
   	    	RelativeLayout.LayoutParams r_c_input_param=new RelativeLayout.LayoutParams(w_c_s,h_c_s);
   	    	r_c_input_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.s_buttonnt);
   	    	r_c_input.setLayoutParams(r_c_input_param);
   	    	
   	    	// Source button, 125x115 design pixels; at mH1 = 1280 it is 83x76.
   	    	int w_s=mContW*125/1080;
   	   	    int h_s=mH1*115/1920;
   	    	final Button r_s=(Button)findViewById(R.id.source_buttonnt);
   	    	RelativeLayout.LayoutParams r_s_param=new RelativeLayout.LayoutParams(w_s,h_s);
   	    	// With BELOW present, RelativeLayout takes the vertical position from the label and
   	    	// skips vertical centring. CENTER_IN_PARENT then only centres the button across the
   	    	// group's width.
   	    	r_s_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.s_buttonnt);
   	    	r_s_param.addRule(RelativeLayout.BELOW, R.id.s_charactornt);
   	    	r_s.setLayoutParams(r_s_param);
   	    	
   	    	//DIM
   	    	final RelativeLayout r_dimmere_row=(RelativeLayout)findViewById(R.id.dimmere_buttonnt);
   	    	// A 170x155 design box at the panel's right edge. Its top comes from BELOW
   	    	// open_buttonnt and its bottom from ALIGN_BOTTOM on_buttonnt. This ties the right end
   	    	// of the second band of keys to the on group on the far left, which also gives the off
   	    	// and pn groups their bottom line.
   	    	int w_dimmere_row=mContW*170/1080;
   	   	    int h_dimmere_row=mH1*155/1920;
   	    	RelativeLayout.LayoutParams r_dimmere_row_param=new RelativeLayout.LayoutParams(w_dimmere_row,h_dimmere_row);
   	    	r_dimmere_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
   	    	r_dimmere_row_param.addRule(RelativeLayout.BELOW, R.id.open_buttonnt);
   	    	r_dimmere_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.on_buttonnt);
   	    	r_dimmere_row.setLayoutParams(r_dimmere_row_param);
   	    	
   	    	// The label is as wide as its 170 group, so horizontal centring has no visible effect
   	    	// at any scale.
   	    	int w_c_dimmere=mContW*170/1080;
   	   	    int h_c_dimmere=mH1*50/1920;
   	   	    // Params may be built before the view is fetched, because nothing is applied until
   	   	    // setLayoutParams.
   	   	    RelativeLayout.LayoutParams r_c_dimmere_param=new RelativeLayout.LayoutParams(w_c_dimmere,h_c_dimmere);
   	   	    r_c_dimmere_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.dimmere_buttonnt);
   	    	final TextView r_c_dimmere=(TextView)findViewById(R.id.dimmere_charactornt);
   	    	r_c_dimmere.setGravity(Gravity.CENTER);
   	    	r_c_dimmere.setLayoutParams(r_c_dimmere_param);
   	    	
   	    	// A 158x89 design button, the size shared with the on, off, pn, pureaudio, vol1 and
   	    	// vol2 buttons. At mH1 = 1280 that is 105x59 (105.33 and 59.33 truncated).
   	    	int w_dimmere=mContW*158/1080;
   	   	    int h_dimmere=mH1*89/1920;
   	    	final Button r_dimmere=(Button)findViewById(R.id.dimmerent);
   	    	RelativeLayout.LayoutParams r_dimmere_param=new RelativeLayout.LayoutParams(w_dimmere,h_dimmere);
   	    	r_dimmere_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.on_buttonnt);
   	    	r_dimmere_param.addRule(RelativeLayout.BELOW, R.id.dimmere_charactornt);
   	    	r_dimmere.setLayoutParams(r_dimmere_param);
   	    	
   	    	//mute row
      	    final RelativeLayout r_mute_row=(RelativeLayout)findViewById(R.id.mute_buttonnt);
   	    	// Stacked below the dimmere group at the right edge. The pureaudio, vol1 and vol2
   	    	// groups all align their bottoms to this group, so it sets the bottom line of the
   	    	// third band.
   	    	int w_mute_row=mContW*165/1080;
   	   	    int h_mute_row=mH1*155/1920;
   	    	RelativeLayout.LayoutParams r_mute_row_param=new RelativeLayout.LayoutParams(w_mute_row,h_mute_row);
   	    	r_mute_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
   	    	r_mute_row_param.addRule(RelativeLayout.BELOW, R.id.dimmere_buttonnt);
   	    	r_mute_row.setLayoutParams(r_mute_row_param);
   	    	
   	    	// Labels are narrower than their 165-wide group and centred in it. Height stays 50 for
   	    	// nearly every label, while widths vary per key.
   	    	int w_c_mute=mContW*120/1080;
   	   	    int h_c_mute=mH1*50/1920;
   	    	final TextView r_c_mute=(TextView)findViewById(R.id.mute_charactornt);
   	    	r_c_mute.setGravity(Gravity.CENTER);
   	    	RelativeLayout.LayoutParams r_c_mute_param=new RelativeLayout.LayoutParams(w_c_mute,h_c_mute);
   	    	r_c_mute_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.mute_buttonnt);
   	    	r_c_mute.setLayoutParams(r_c_mute_param);
   	    	
   	    	// The label's 50 plus the button's 90 take 140 of the group's 155 design height,
   	    	// leaving 15 below the button.
   	    	int w_mute=mContW*158/1080;
   	   	    int h_mute=mH1*90/1920;
   	    	final Button r_mute=(Button)findViewById(R.id.mutent);
   	    	RelativeLayout.LayoutParams r_mute_param=new RelativeLayout.LayoutParams(w_mute,h_mute);
   	    	r_mute_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.mute_buttonnt);
   	    	r_mute_param.addRule(RelativeLayout.BELOW, R.id.mute_charactornt);
   	    	r_mute.setLayoutParams(r_mute_param);

   	    	//home row
      	    int w_home_row=mContW*165/1080;
      	   	int h_home_row=mH1*250/1920;
      	    RelativeLayout r_home_row=(RelativeLayout)findViewById(R.id.home_buttonnt);
      	    RelativeLayout.LayoutParams r_home_row_param=new RelativeLayout.LayoutParams(w_home_row,h_home_row);
      	    r_home_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
      	    r_home_row_param.addRule(RelativeLayout.BELOW, R.id.mute_buttonnt);
      	    r_home_row.setLayoutParams(r_home_row_param);
      	    
      	    // Home label, 120x50 design pixels, centred above the button.
      	    int w_c_home=mContW*120/1080;
      	   	int h_c_home=mH1*50/1920;
      	    final TextView r_c_home=(TextView)findViewById(R.id.home_charactornt);
      	    r_c_home.setGravity(Gravity.CENTER);
      	    RelativeLayout.LayoutParams r_c_home_param=new RelativeLayout.LayoutParams(w_c_home,h_c_home);
      	    r_c_home_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.home_buttonnt);
      	    r_c_home.setLayoutParams(r_c_home_param);
      	    
      	    // A 150x150 design button, the same size as the number keys.
      	    int w_home=mContW*150/1080;
   	   	    int h_home=mH1*150/1920;
      	    Button r_home=(Button)findViewById(R.id.homent);
      	    RelativeLayout.LayoutParams r_home_param=new RelativeLayout.LayoutParams(w_home,h_home);
      	    r_home_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.home_buttonnt);
      	    r_home_param.addRule(RelativeLayout.BELOW, R.id.home_charactornt);
      	    r_home.setLayoutParams(r_home_param);
      	    
      	    //page button
      	    int w_page=mContW*148/1080;
      	   	// Only the page group's box is sized here, 148x350, taller than any other group. Rows
      	   	// 4–6 align their tops to it and rows 7–9 their bottoms, so its 350 height holds two
      	   	// 150 rows with a 50 design gap between them.
      	   	int h_page=mH1*350/1920;
      	  RelativeLayout.LayoutParams r_page_param=new RelativeLayout.LayoutParams(w_page,h_page);
      	  r_page_param.addRule(RelativeLayout.BELOW, R.id.home_buttonnt);
      	  r_page_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
  	      RelativeLayout r_pagebutton=(RelativeLayout)findViewById(R.id.pagebuttonnt);
  	      r_pagebutton.setLayoutParams(r_page_param);
      	    
      	    //DISPLAY ROW
    		int w_info_row=mContW*165/1080;
    	   	// Pinned to the panel's bottom-right corner, independent of the groups above it. The
    	   	// right column's design heights sum to 200+155+155+250+350+210 = 1320, under the
    	   	// panel's 1333, so the stack fits above this bottom-pinned group when each group keeps
    	   	// its design height.
    	   	int h_info_row=mH1*210/1920;
    		RelativeLayout r_info_row=(RelativeLayout)findViewById(R.id.display_buttonnt);
    		RelativeLayout.LayoutParams r_info_row_param=new RelativeLayout.LayoutParams(w_info_row,h_info_row);
    		r_info_row_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.r_top_Layoutnt);
    		r_info_row_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.r_top_Layoutnt);
    		r_info_row.setLayoutParams(r_info_row_param);
    		
			// Display label, 160x50, nearly filling the group's 165 width.
			int w_c_info=mContW*160/1080;
   	   	    int h_c_info=mH1*50/1920;
    		final TextView r_c_info=(TextView)findViewById(R.id.display_charactornt);
    		r_c_info.setGravity(Gravity.CENTER);
    		RelativeLayout.LayoutParams r_c_info_param=new RelativeLayout.LayoutParams(w_c_info,h_c_info);
    		r_c_info_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.display_buttonnt);
    		r_c_info.setLayoutParams(r_c_info_param);
    		
    		// Display button, 150x150; the label's 50 plus the button's 150 take 200 of the
    		// group's 210 height.
    		int w_info=mContW*150/1080;
   	   	    int h_info=mH1*150/1920;
    		Button r_info=(Button)findViewById(R.id.displaynt);
    		RelativeLayout.LayoutParams r_info_param=new RelativeLayout.LayoutParams(w_info,h_info);
    		r_info_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.display_buttonnt);
    		r_info_param.addRule(RelativeLayout.BELOW, R.id.display_charactornt);
    		r_info.setLayoutParams(r_info_param);
    		
      	    //power row
      	    int w_power_row=mContW*165/1080;
      	   	// Same 165x200 box as the open group but in the opposite top corner. The on group is
      	   	// placed BELOW it to start the left-hand column.
      	   	int h_power_row=mH1*200/1920;
      	    RelativeLayout r_power_row=(RelativeLayout)findViewById(R.id.power_buttonnt);
      	    RelativeLayout.LayoutParams r_power_row_param=new RelativeLayout.LayoutParams(w_power_row,h_power_row);
      	    r_power_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
      	    r_power_row_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.r_top_Layoutnt);
      	    
      	    r_power_row.setLayoutParams(r_power_row_param);
      	    
       	    // The label is exactly as wide as the 148 button below it, so both share left and
       	    // right edges once centred.
       	    int w_c_power=mContW*148/1080;
      	   	int h_c_power=mH1*50/1920;
      	    final TextView r_c_power=(TextView)findViewById(R.id.power_charactornt);
      	    r_c_power.setGravity(Gravity.CENTER);
      	    RelativeLayout.LayoutParams r_c_power_param=new RelativeLayout.LayoutParams(w_c_power,h_c_power);
      	    r_c_power_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.power_buttonnt);
      	    r_c_power.setLayoutParams(r_c_power_param);
    		
      	    // Power button, 148x148, the same size as the open button across the panel.
      	    int w_power=mContW*148/1080;
      	   	int h_power=mH1*148/1920;
      	    Button r_power=(Button)findViewById(R.id.powernt);
      	    RelativeLayout.LayoutParams r_power_param=new RelativeLayout.LayoutParams(w_power,h_power);
      	    r_power_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.power_buttonnt);
      	    r_power_param.addRule(RelativeLayout.BELOW, R.id.power_charactornt);
      	    r_power.setLayoutParams(r_power_param);
     	    
    	  //on row 
      	    final RelativeLayout r_on_row=(RelativeLayout)findViewById(R.id.on_buttonnt);
      	    int w_on_row=mContW*165/1080;
      	   	int h_on_row=mH1*155/1920;
      	    RelativeLayout.LayoutParams r_on_row_param=new RelativeLayout.LayoutParams(w_on_row,h_on_row);
      	    r_on_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
      	    r_on_row_param.addRule(RelativeLayout.BELOW, R.id.power_buttonnt);
      	    r_on_row.setVisibility(View.VISIBLE);
      	    r_on_row.setLayoutParams(r_on_row_param);
      	    
      	   // On label, 100x50, the narrowest label in the panel along with the pn label.
      	   int w_c_on=mContW*100/1080;
     	   	int h_c_on=mH1*50/1920;
    	    RelativeLayout.LayoutParams r_c_on_param=new RelativeLayout.LayoutParams(w_c_on,h_c_on);
    	    r_c_on_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.on_buttonnt);
    	    final TextView r_c_on=(TextView)findViewById(R.id.on_charactornt);
    	    r_c_on.setGravity(Gravity.CENTER);
    	    r_c_on.setLayoutParams(r_c_on_param);
    		
      	    // Button params are built before the lookup; order is irrelevant until setLayoutParams
      	    // is called.
      	    int w_on=mContW*158/1080;
        	   	int h_on=mH1*89/1920;
      	    RelativeLayout.LayoutParams r_on_param=new RelativeLayout.LayoutParams(w_on,h_on);
      	    r_on_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.on_buttonnt);
      	    r_on_param.addRule(RelativeLayout.BELOW, R.id.on_charactornt);
      	    
      	    final Button r_on=(Button)findViewById(R.id.onnt);
      	    r_on.setLayoutParams(r_on_param);
      	    
      	  //pureaudio 
      	    int w_pure_row=mContW*165/1080;
          	   	// At the left edge with its bottom aligned to the mute group on the far right. The
          	   	// vol1 group is then placed RIGHT_OF it, so this group starts the third band from
          	   	// the left.
          	   	int h_pure_row=mH1*155/1920;
          	    RelativeLayout.LayoutParams r_pure_row_param=new RelativeLayout.LayoutParams(w_pure_row,h_pure_row);
          	    r_pure_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mute_buttonnt);
          	    r_pure_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
          	    RelativeLayout r_pureaudio=(RelativeLayout)findViewById(R.id.pureaudio_buttonnt);
          	    r_pureaudio.setLayoutParams(r_pure_row_param);
          	    
          	   // Pureaudio label, 120x50, centred in the 165-wide group.
          	   int w_c_pure=mContW*120/1080;
         	   	int h_c_pure=mH1*50/1920;
        	    RelativeLayout.LayoutParams r_c_pure_param=new RelativeLayout.LayoutParams(w_c_pure,h_c_pure);
        	    r_c_pure_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pureaudio_buttonnt);
        	    final TextView r_c_pureaudio=(TextView)findViewById(R.id.pureaudio_charactornt);
        	    r_c_pureaudio.setGravity(Gravity.CENTER);
        	    r_c_pureaudio.setLayoutParams(r_c_pure_param);
           		
          	    // Pureaudio button, 158x89, placed under its label.
          	    int w_pure=mContW*158/1080;
         	   	int h_pure=mH1*89/1920;
          	    RelativeLayout.LayoutParams r_pure_param=new RelativeLayout.LayoutParams(w_pure,h_pure);
          	    r_pure_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pureaudio_buttonnt);
          	    r_pure_param.addRule(RelativeLayout.BELOW, R.id.pureaudio_charactornt);
          	    
          	    Button r_pureaudio_button=(Button)findViewById(R.id.pureaudiont);
          	    r_pureaudio_button.setLayoutParams(r_pure_param);
      	    
      	  //left column: 1 4 7 clear
        	    int w_num1_row=mContW*165/1080;
          	   	// The num1 group takes its bottom from the home group, and its 250 height extends
          	   	// upward, so row 1 of the pad lines up across all columns. Its button has no label
          	   	// and no other vertical rule, so CENTER_IN_PARENT centres it on both axes: a 150
          	   	// button in a 250 group leaves 50 above and below.
          	   	int h_num1_row=mH1*250/1920;
          	    RelativeLayout.LayoutParams r_num1_row_param=new RelativeLayout.LayoutParams(w_num1_row,h_num1_row);
          	    r_num1_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.home_buttonnt);
          	    r_num1_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
          	    RelativeLayout r_num1_row=(RelativeLayout)findViewById(R.id.num1_buttonnt);
          	    r_num1_row.setLayoutParams(r_num1_row_param);
          	    
          	    // Number buttons are all 150x150 design pixels; at mH1 = 1280 they are 100x100.
          	    int w_num1=mContW*150/1080;
         	   	int h_num1=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_num1_param=new RelativeLayout.LayoutParams(w_num1,h_num1);
          	    r_num1_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num1_buttonnt);
          	    
          	    Button r_num1=(Button)findViewById(R.id.num1nt);
          	    r_num1.setLayoutParams(r_num1_param);

          	    // A 150-high row whose top is aligned to the page group. At mH1 = 1280 the row is
          	    // 110x100, so the 100x100 button fills its height exactly.
          	    int w_num4_row=mContW*165/1080;
	          	   	int h_num4_row=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num4_row_param=new RelativeLayout.LayoutParams(w_num4_row,h_num4_row);
	          	    r_num4_row_param.addRule(RelativeLayout.ALIGN_TOP, R.id.pagebuttonnt);
	          	    r_num4_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
	          	    RelativeLayout r_num4_row=(RelativeLayout)findViewById(R.id.num4_buttonnt);
	          	    r_num4_row.setLayoutParams(r_num4_row_param);
	          	    
	          	    // Centred in its row; with equal row and button heights, only the horizontal
	          	    // centring leaves any space.
	          	    int w_num4=mContW*150/1080;
	         	   	int h_num4=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num4_param=new RelativeLayout.LayoutParams(w_num4,h_num4);
	          	    r_num4_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num4_buttonnt);
	          	    
	          	    Button r_num4=(Button)findViewById(R.id.num4nt);
	          	    r_num4.setLayoutParams(r_num4_param);

	          	    // The row's bottom is aligned to the page group's bottom, which places it 50
	          	    // design pixels below the num4 row.
	          	    int w_num7_row=mContW*165/1080;
	          	   	int h_num7_row=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num7_row_param=new RelativeLayout.LayoutParams(w_num7_row,h_num7_row);
	          	    r_num7_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pagebuttonnt);
	          	    r_num7_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
	          	    RelativeLayout r_num7_row=(RelativeLayout)findViewById(R.id.num7_buttonnt);
	          	    r_num7_row.setLayoutParams(r_num7_row_param);
	          	    
	          	    // Num7 button, centred on both axes within its row.
	          	    int w_num7=mContW*150/1080;
	         	   	int h_num7=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num7_param=new RelativeLayout.LayoutParams(w_num7,h_num7);
	          	    r_num7_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num7_buttonnt);
	          	    
	          	    Button r_num7=(Button)findViewById(R.id.num7nt);
	          	    r_num7.setLayoutParams(r_num7_param);

	          	  // Bottom aligned to the display group, so the last pad row, made of the clear,
	          	  // num0 and goto groups, shares the panel's bottom line set by that bottom-pinned
	          	  // group. It is 210 high, like the display group.
	          	  int w_clear_row=mContW*165/1080;
         	   	  int h_clear_row=mH1*210/1920;
         	  RelativeLayout.LayoutParams r_clear_row_param=new RelativeLayout.LayoutParams(w_clear_row,h_clear_row);
        	  r_clear_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.display_buttonnt);
        	  r_clear_row_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.r_top_Layoutnt);
     	      RelativeLayout r_clear_row=(RelativeLayout)findViewById(R.id.clear_rownt);
     	      r_clear_row.setLayoutParams(r_clear_row_param);
         	    
        	  // Clear label, 130x50.
        	  int w_c_clear=mContW*130/1080;
        	  int h_c_clear=mH1*50/1920;
        	    RelativeLayout.LayoutParams r_c_clear_param=new RelativeLayout.LayoutParams(w_c_clear,h_c_clear);
        	    r_c_clear_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.clear_rownt);
        	    final TextView r_c_clear=(TextView)findViewById(R.id.clear_charactornt);
        	    r_c_clear.setGravity(Gravity.CENTER);
        	    r_c_clear.setLayoutParams(r_c_clear_param);
           		
          	    // The clear button sits below its label; 50 plus 150 uses 200 of the 210 group
          	    // height.
          	    int w_clear=mContW*150/1080;
         	   	int h_clear=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_clear_param=new RelativeLayout.LayoutParams(w_clear,h_clear);
          	    r_clear_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.clear_rownt);
          	    r_clear_param.addRule(RelativeLayout.BELOW, R.id.clear_charactornt);
          	    Button r_clear=(Button)findViewById(R.id.clearnt);
          	    r_clear.setLayoutParams(r_clear_param);

          	  //off row
          	    int w_off_row=mContW*270/1080;
          	   	// A 270-wide group placed RIGHT_OF the on group, with its bottom aligned to it.
          	   	// The pn group is in turn placed RIGHT_OF this one, so the second band is built
          	   	// left to right from the on group.
          	   	int h_off_row=mH1*155/1920;
          	    RelativeLayout.LayoutParams r_off_row_param=new RelativeLayout.LayoutParams(w_off_row,h_off_row);
          	    r_off_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.on_buttonnt);
          	    r_off_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.on_buttonnt);
          	    RelativeLayout r_off_row=(RelativeLayout)findViewById(R.id.off_buttonnt);
          	    r_off_row.setLayoutParams(r_off_row_param);
          	    
          	    // Off label, 110x50. Its CENTER_HORIZONTAL rule centres it in its own parent
          	    // group.
          	    int w_c_off=mContW*110/1080;
         	   	int h_c_off=mH1*50/1920;
        	    RelativeLayout.LayoutParams r_c_off_param=new RelativeLayout.LayoutParams(w_c_off,h_c_off);
        	    r_c_off_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.vol1_buttonnt);
        	    final TextView r_c_off=(TextView)findViewById(R.id.off_charactornt);
        	    r_c_off.setGravity(Gravity.CENTER);
        	    r_c_off.setLayoutParams(r_c_off_param);
           		
          	    // Off button, 158x89, centred across the 270-wide group below its label.
          	    int w_off=mContW*158/1080;
         	   	int h_off=mH1*89/1920;
          	    RelativeLayout.LayoutParams r_off_param=new RelativeLayout.LayoutParams(w_off,h_off);
          	    r_off_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.off_buttonnt);
          	    r_off_param.addRule(RelativeLayout.BELOW, R.id.off_charactornt);
          	    
          	    Button r_off=(Button)findViewById(R.id.offnt);
          	    r_off.setLayoutParams(r_off_param);
          	    
          	  //vol1 row
          	    int w_vol1_row=mContW*270/1080;
          	   	// Placed RIGHT_OF the pureaudio group, with its bottom aligned to the mute group
          	   	// so it shares the third band's bottom line.
          	   	int h_vol1_row=mH1*155/1920;
          	    RelativeLayout.LayoutParams r_vol1_row_param=new RelativeLayout.LayoutParams(w_vol1_row,h_vol1_row);
          	    r_vol1_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mute_buttonnt);
          	    r_vol1_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.pureaudio_buttonnt);
          	    RelativeLayout r_vol1_row=(RelativeLayout)findViewById(R.id.vol1_buttonnt);
          	    r_vol1_row.setLayoutParams(r_vol1_row_param);
          	  
          	    // Vol1 label, 120x50.
          	    int w_c_vol1=mContW*120/1080;
         	   	int h_c_vol1=mH1*50/1920;
        	    RelativeLayout.LayoutParams r_c_vol1_param=new RelativeLayout.LayoutParams(w_c_vol1,h_c_vol1);
        	    r_c_vol1_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.vol1_buttonnt);
        	    final TextView r_c_vol1=(TextView)findViewById(R.id.vol1_charactornt);
        	    r_c_vol1.setGravity(Gravity.CENTER);
        	    r_c_vol1.setLayoutParams(r_c_vol1_param);
           		
          	    // Vol1 button, 158x89, centred in the 270-wide group.
          	    int w_vol1=mContW*158/1080;
         	   	int h_vol1=mH1*89/1920;
          	    RelativeLayout.LayoutParams r_vol1_param=new RelativeLayout.LayoutParams(w_vol1,h_vol1);
          	    r_vol1_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.vol1_buttonnt);
          	    r_vol1_param.addRule(RelativeLayout.BELOW, R.id.vol1_charactornt);
          	    
          	    Button r_vol1=(Button)findViewById(R.id.vol1nt);
          	    r_vol1.setLayoutParams(r_vol1_param);
          	    
          	    
          	    	//middle column: 2 5 8 0
            	    int w_num2_row=mContW*180/1080;
              	   	// A 180-wide group placed LEFT_OF num3, which itself sits LEFT_OF home.
              	   	// Counting from the right, home 165, num3 250 and num2 180 leave num1 at the
              	   	// panel's left edge. The design widths sum to 165+180+250+165 = 760 of the
              	   	// panel's 809.
              	   	int h_num2_row=mH1*250/1920;
              	    RelativeLayout.LayoutParams r_num2_row_param=new RelativeLayout.LayoutParams(w_num2_row,h_num2_row);
              	    r_num2_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.home_buttonnt);
              	    r_num2_row_param.addRule(RelativeLayout.LEFT_OF, R.id.num3_buttonnt);
              	    RelativeLayout r_num2_row=(RelativeLayout)findViewById(R.id.num2_buttonnt);
              	    r_num2_row.setLayoutParams(r_num2_row_param);
              	    
              	    // Num2 button, centred on both axes in its 250-high group.
              	    int w_num2=mContW*150/1080;
             	   	int h_num2=mH1*150/1920;
              	    RelativeLayout.LayoutParams r_num2_param=new RelativeLayout.LayoutParams(w_num2,h_num2);
              	    r_num2_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num2_buttonnt);
              	    
              	    Button r_num2=(Button)findViewById(R.id.num2nt);
              	    r_num2.setLayoutParams(r_num2_param);

              	    // ALIGN_LEFT on num2 gives the middle column a common left edge even though
              	    // the widths differ (180 here, 165 for num8 and num0).
              	    int w_num5_row=mContW*180/1080;
	          	   	int h_num5_row=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num5_row_param=new RelativeLayout.LayoutParams(w_num5_row,h_num5_row);
	          	    r_num5_row_param.addRule(RelativeLayout.ALIGN_TOP, R.id.pagebuttonnt);
	          	    r_num5_row_param.addRule(RelativeLayout.ALIGN_LEFT, R.id.num2_buttonnt);
	          	    RelativeLayout r_num5_row=(RelativeLayout)findViewById(R.id.num5_buttonnt);
	          	    r_num5_row.setLayoutParams(r_num5_row_param);
	          	    
	          	    // Num5 button, centred in its 150-high row.
	          	    int w_num5=mContW*150/1080;
	         	   	int h_num5=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num5_param=new RelativeLayout.LayoutParams(w_num5,h_num5);
	          	    r_num5_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num5_buttonnt);
	          	    
	          	    Button r_num5=(Button)findViewById(R.id.num5nt);
	          	    r_num5.setLayoutParams(r_num5_param);

	          	    // Bottom aligned to the page group, matching the num7 row on the left.
	          	    int w_num8_row=mContW*165/1080;
	          	   	int h_num8_row=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num8_row_param=new RelativeLayout.LayoutParams(w_num8_row,h_num8_row);
	          	    r_num8_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pagebuttonnt);
	          	    r_num8_row_param.addRule(RelativeLayout.ALIGN_LEFT, R.id.num2_buttonnt);
	          	    RelativeLayout r_num8_row=(RelativeLayout)findViewById(R.id.num8_buttonnt);
	          	    r_num8_row.setLayoutParams(r_num8_row_param);
	          	    
	          	    // Num8 button, centred on both axes.
	          	    int w_num8=mContW*150/1080;
	         	   	int h_num8=mH1*150/1920;
	          	    RelativeLayout.LayoutParams r_num8_param=new RelativeLayout.LayoutParams(w_num8,h_num8);
	          	    r_num8_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num8_buttonnt);
	          	    
	          	    Button r_num8=(Button)findViewById(R.id.num8nt);
	          	    r_num8.setLayoutParams(r_num8_param);

	          	  // Shares its bottom with the display group and its left edge with num2, closing
	          	  // the middle column.
	          	  int w_num0_row=mContW*165/1080;
        	   	  int h_num0_row=mH1*210/1920;
        	  RelativeLayout.LayoutParams r_num0_row_param=new RelativeLayout.LayoutParams(w_num0_row,h_num0_row);
       	      r_num0_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.display_buttonnt);
       	      r_num0_row_param.addRule(RelativeLayout.ALIGN_LEFT, R.id.num2_buttonnt);
    	      RelativeLayout r_num0_row=(RelativeLayout)findViewById(R.id.num0_buttonnt);
    	      r_num0_row.setLayoutParams(r_num0_row_param);
        	    
       	      // Num0 label, 120x50.
       	      int w_c_num0=mContW*120/1080;
       	      int h_c_num0=mH1*50/1920;
       	      RelativeLayout.LayoutParams r_c_num0_param=new RelativeLayout.LayoutParams(w_c_num0,h_c_num0);
       	      r_c_num0_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.num0_buttonnt);
       	      final TextView r_c_num0=(TextView)findViewById(R.id.num0_charactornt);
       	      r_c_num0.setGravity(Gravity.CENTER);
       	      r_c_num0.setLayoutParams(r_c_num0_param);
          		
         	  // The num0 button follows the same label-then-button pattern as the clear and goto
         	  // groups.
         	  int w_num0=mContW*150/1080;
        	   	int h_num0=mH1*150/1920;
         	  RelativeLayout.LayoutParams r_num0_param=new RelativeLayout.LayoutParams(w_num0,h_num0);
         	  r_num0_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.num0_buttonnt);
         	  r_num0_param.addRule(RelativeLayout.BELOW, R.id.num0_charactornt);
         	    
         	  Button r_num0=(Button)findViewById(R.id.num0nt);
         	  r_num0.setLayoutParams(r_num0_param);
        
         	  //pn_on row 
	      	    final RelativeLayout r_pn_row=(RelativeLayout)findViewById(R.id.pn_buttonnt);
	      	    int w_pn_row=mContW*165/1080;
	      	   	int h_pn_row=mH1*155/1920;
	      	    RelativeLayout.LayoutParams r_pn_row_param=new RelativeLayout.LayoutParams(w_pn_row,h_pn_row);
	      	    r_pn_row_param.addRule(RelativeLayout.RIGHT_OF, R.id.off_buttonnt);
	      	    r_pn_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.on_buttonnt);
	      	    r_pn_row.setVisibility(View.VISIBLE);
	      	    r_pn_row.setLayoutParams(r_pn_row_param);
         	      
     	   // Pn label, 100x50.
     	   int w_c_pn=mContW*100/1080;
    	   	int h_c_pn=mH1*50/1920;
   	    RelativeLayout.LayoutParams r_c_pn_param=new RelativeLayout.LayoutParams(w_c_pn,h_c_pn);
   	    r_c_pn_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pn_buttonnt);
   	    final TextView r_c_pn_on=(TextView)findViewById(R.id.pn_charactornt);
   	    r_c_pn_on.setGravity(Gravity.CENTER);
   	    r_c_pn_on.setLayoutParams(r_c_pn_param);
   		
     	   // Pn button, 158x89, centred below its label.
     	   int w_pn=mContW*158/1080;
    	   	int h_pn=mH1*89/1920;
     	    RelativeLayout.LayoutParams r_pn_param=new RelativeLayout.LayoutParams(w_pn,h_pn);
     	    r_pn_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pn_buttonnt);
     	    r_pn_param.addRule(RelativeLayout.BELOW, R.id.pn_charactornt);
     	    Button r_pn_on=(Button)findViewById(R.id.pnnt);
     	    r_pn_on.setLayoutParams(r_pn_param);
     	   
     	  //vol2 row
         	    int w_vol2_row=mContW*250/1080;
         	   	// A 250-wide group placed LEFT_OF the mute group, with its bottom aligned to it,
         	   	// so it fills the third band from the right end.
         	   	int h_vol2_row=mH1*155/1920;
         	    RelativeLayout.LayoutParams r_vol2_row_param=new RelativeLayout.LayoutParams(w_vol2_row,h_vol2_row);
         	    r_vol2_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mute_buttonnt);
         	    r_vol2_row_param.addRule(RelativeLayout.LEFT_OF, R.id.mute_buttonnt);
         	    RelativeLayout r_vol2_row=(RelativeLayout)findViewById(R.id.vol2_buttonnt);
         	    r_vol2_row.setLayoutParams(r_vol2_row_param);
         	  
         	    // Vol2 label, 120x50.
         	    int w_c_vol2=mContW*120/1080;
        	   	int h_c_vol2=mH1*50/1920;
       	    RelativeLayout.LayoutParams r_c_vol2_param=new RelativeLayout.LayoutParams(w_c_vol2,h_c_vol2);
       	    r_c_vol2_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.vol2_buttonnt);
       	    final TextView r_c_vol2=(TextView)findViewById(R.id.vol2_charactornt);
       	    r_c_vol2.setGravity(Gravity.CENTER);
       	    r_c_vol2.setLayoutParams(r_c_vol2_param);
          		
         	    // Vol2 button, 158x89, centred in the 250-wide group.
         	    int w_vol2=mContW*158/1080;
        	   	int h_vol2=mH1*89/1920;
         	    RelativeLayout.LayoutParams r_vol2_param=new RelativeLayout.LayoutParams(w_vol2,h_vol2);
         	    r_vol2_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.vol2_buttonnt);
         	    r_vol2_param.addRule(RelativeLayout.BELOW, R.id.vol2_charactornt);
         	    
         	    Button r_vol2=(Button)findViewById(R.id.vol2nt);
         	    r_vol2.setLayoutParams(r_vol2_param);
         	    
         	    
         	  //right column: 3 6 9 goto
         	  int w_num3_row=mContW*250/1080;
         	  // A 250-wide group placed directly LEFT_OF home, with its bottom aligned to home.
         	  // The num2 group hangs off its left edge, and the num6, num9 and goto groups take
         	  // their right edge from it.
         	  int h_num3_row=mH1*250/1920;
       	      RelativeLayout.LayoutParams r_num3_row_param=new RelativeLayout.LayoutParams(w_num3_row,h_num3_row);
       	      r_num3_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.home_buttonnt);
       	      r_num3_row_param.addRule(RelativeLayout.LEFT_OF, R.id.home_buttonnt);
    	      RelativeLayout r_num3_row=(RelativeLayout)findViewById(R.id.num3_buttonnt);
    	      r_num3_row.setLayoutParams(r_num3_row_param);
        	    
       	      // Num3 button, centred on both axes; the 250x250 group leaves 50 above and below it.
       	      int w_num3=mContW*150/1080;
       	      int h_num3=mH1*150/1920;
       	      RelativeLayout.LayoutParams r_num3_param=new RelativeLayout.LayoutParams(w_num3,h_num3);
       	      r_num3_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num3_buttonnt);
       	      
       	      Button r_num3=(Button)findViewById(R.id.num3nt);
       	      r_num3.setLayoutParams(r_num3_param);

         	    // Shares num3's right edge and the page group's top, so row 6 lines up under num3
         	    // and beside num4 and num5.
         	    int w_num6_row=mContW*250/1080;
          	   	int h_num6_row=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_num6_row_param=new RelativeLayout.LayoutParams(w_num6_row,h_num6_row);
          	    r_num6_row_param.addRule(RelativeLayout.ALIGN_TOP, R.id.pagebuttonnt);
          	    r_num6_row_param.addRule(RelativeLayout.ALIGN_RIGHT, R.id.num3_buttonnt);
          	    r_num6_row_param.addRule(RelativeLayout.LEFT_OF, R.id.pagebuttonnt);
          	    RelativeLayout r_num6_row=(RelativeLayout)findViewById(R.id.num6_buttonnt);
          	    r_num6_row.setLayoutParams(r_num6_row_param);
          	    
          	    // Num6 button, centred in its row.
          	    int w_num6=mContW*150/1080;
         	   	int h_num6=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_num6_param=new RelativeLayout.LayoutParams(w_num6,h_num6);
          	    r_num6_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num6_buttonnt);
          	    
          	    Button r_num6=(Button)findViewById(R.id.num6nt);
          	    r_num6.setLayoutParams(r_num6_param);

          	    // Shares num3's right edge and the page group's bottom, matching the num7 and num8
          	    // rows.
          	    int w_num9_row=mContW*250/1080;
          	   	int h_num9_row=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_num9_row_param=new RelativeLayout.LayoutParams(w_num9_row,h_num9_row);
          	    r_num9_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pagebuttonnt);
          	    r_num9_row_param.addRule(RelativeLayout.ALIGN_RIGHT, R.id.num3_buttonnt);
          	    r_num9_row_param.addRule(RelativeLayout.LEFT_OF, R.id.pagebuttonnt);
          	    RelativeLayout r_num9_row=(RelativeLayout)findViewById(R.id.num9_buttonnt);
          	    r_num9_row.setLayoutParams(r_num9_row_param);
          	    
          	    // Num9 button, centred in its row.
          	    int w_num9=mContW*150/1080;
         	   	int h_num9=mH1*150/1920;
          	    RelativeLayout.LayoutParams r_num9_param=new RelativeLayout.LayoutParams(w_num9,h_num9);
          	    r_num9_param.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.num9_buttonnt);
          	    
          	    Button r_num9=(Button)findViewById(R.id.num9nt);
          	    r_num9.setLayoutParams(r_num9_param);

          	  // Bottom aligned to the display group and right edge shared with num3, closing the
          	  // right number column in the bottom band.
          	  int w_goto_row=mContW*250/1080;
         	  int h_goto_row=mH1*210/1920;
       	      RelativeLayout.LayoutParams r_goto_row_param=new RelativeLayout.LayoutParams(w_goto_row,h_goto_row);
       	      r_goto_row_param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.display_buttonnt);
       	      r_goto_row_param.addRule(RelativeLayout.ALIGN_RIGHT, R.id.num3_buttonnt);
       	      r_goto_row_param.addRule(RelativeLayout.LEFT_OF, R.id.display_buttonnt);
    	      RelativeLayout r_goto_row=(RelativeLayout)findViewById(R.id.goto_buttonnt);
    	      r_goto_row.setLayoutParams(r_goto_row_param);
        	    
       	      // Goto label, 120x50.
       	      int w_c_goto=mContW*120/1080;
       	      int h_c_goto=mH1*50/1920;
       	      RelativeLayout.LayoutParams r_c_goto_param=new RelativeLayout.LayoutParams(w_c_goto,h_c_goto);
       	      r_c_goto_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.goto_buttonnt);
       	      final TextView r_c_goto=(TextView)findViewById(R.id.goto_charactornt);
       	      r_c_goto.setGravity(Gravity.CENTER);
       	      r_c_goto.setLayoutParams(r_c_goto_param);
          		
         	  // Goto button, 150x150; the label's 50 plus 150 use 200 of the 210 group height.
         	  int w_goto=mContW*150/1080;
        	   	int h_goto=mH1*150/1920;
         	  RelativeLayout.LayoutParams r_goto_param=new RelativeLayout.LayoutParams(w_goto,h_goto);
         	  r_goto_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.goto_buttonnt);
         	  r_goto_param.addRule(RelativeLayout.BELOW, R.id.goto_charactornt);
         	    
         	  // Last button sized in this pass; its id is gotobuttonnt, while the enclosing group
         	  // is goto_buttonnt.
         	  Button r_goto=(Button)findViewById(R.id.gotobuttonnt);
         	  r_goto.setLayoutParams(r_goto_param);
    }
}
