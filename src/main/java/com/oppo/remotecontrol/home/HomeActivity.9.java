/*
 * Turns touch gestures on the touch pad view into remote key strings sent through
 * HttpClientRequest, and reacts to numbered messages from other components. It also updates the
 * selected player row that PlayerActivity shows, and saves and restores screen brightness. While
 * view 1 is shown, onTouch receives raw events, starts or stops a repeating timer, and passes each
 * event on to mGestureDetector. That detector's callbacks (onScroll, onFling, onSingleTapUp,
 * onShowPress) set the shared touchcontroldirection and flags that the timer reads. Most state is
 * static and shared with PlayerActivity and DataManager, so the handler cases and
 * enterSelsectPlayer depend on fields such as clickIndex and mViewHolder being set beforehand.
 * MyTimerTask runs on the Timer's own thread, while the handler runs on the thread of its Looper.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;
import com.oppo.remotecontrol.util.MyVerticalScroll;
import com.oppo.remotecontrol.util.RefreshableListView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Player selection, touch and gesture handling, the message handler,
 * and the brightness control of the home screen.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener, MyVerticalScroll.OnViewChangeListener, View.OnTouchListener {
    
    //scroll view
    public static int mViewIndex;
    //tv title
    TextView playerTitle;
    
    //refreshable listview
    public static RefreshableListView mPlayerList;
    
    //touch control
    public GestureDetector mGestureDetector;   
    /**
     * A new Timer is created on each ACTION_DOWN in onTouch and cancelled on ACTION_UP; a
     * cancelled Timer cannot be scheduled again, so every press builds a fresh one.
     */
    public static Timer touchcontroltimer;
    TimerTask touchcontroltask;
	/**
	 * True from ACTION_DOWN until ACTION_UP; MyTimerTask sends keys only while it is true.
	 */
	public boolean fg_istouchcontrollongpressed = false;
    /**
     * Weight on the vertical component when onFling and onScroll pick an axis; at 1.0 the larger
     * magnitude wins, and a larger value favours up and down.
     */
    public static float onflingdirectionratio = 1.0f;
    /**
     * Set by onShowPress; while it is true, ACTION_DOWN does not start the timer, and ACTION_UP
     * shows the touch icon before clearing the flag.
     */
    public static boolean fg_istouchiconlongpressed = false;
    /**
     * 0 means no direction, otherwise one of the four direction codes below; onScroll and onFling
     * write it and MyTimerTask reads it.
     */
    public static int touchcontroldirection = 0;
	public static int touchcontrolup = 1;
	public static int touchcontroldown = 2;
	public static int touchcontrolleft = 3;
	public static int touchcontrolright = 4;
	public static int touchcontrolicon_x = 0;
	public static int touchcontrolicon_y = 0;
	
    // light control
    public static boolean fglightbeenbright = false;
	/**
	 * Brightness value that message 8 writes back through mScreenLight when fglightbeenbright is
	 * set.
	 */
	public static int mRemoteLight = 0;
    public static LightnessControl mScreenLight = null;
    
//message handler.
public class HomeActivityMsghandler extends Handler {

  @Override
  public void handleMessage(Message msg) {
       // Each msg.what is a code agreed with the senders; 12 only logs, and 9 or any unknown code
       // falls to default and changes nothing.
       switch (msg.what) {
       // player power off: the dialog depends on the quick start flag
       case 0:
       {
         Log.w("HomeActivity", "the power off msg is =====>" + msg.obj.toString());
         // Defaults to false, so a malformed msg.obj or a missing quick_start key leads to dialog
         // 7; for example {"quick_start":true} leads to dialog 6.
         boolean mmsg = false;
         try {
           mmsg = new JSONObject(msg.obj.toString()).getBoolean("quick_start");
         } catch (JSONException e) {
           e.printStackTrace();
         }
         if (!mmsg) {
           DialogClass.creatDialog(HomeActivity.this, 7);
         } else {
           DialogClass.creatDialog(HomeActivity.this, 6);
         }
       }
       break;
       case 1:
    	   refreashPlayerlist();
    	   break;
       case 2:
    	   playerLogout();
    	   break;
       case 3:
         // msg.obj carries the version text that playerCheckVersion compares.
         playerCheckVersion(msg.obj.toString());
    	   break;
       case 4:
         DialogClass.creatDialog(HomeActivity.this, 3);
         break;
       case 5:
         Log.i("HomeActivity", "the bdplayer is connect by another mobile, so goto select player");
         DialogClass.creatDialog(HomeActivity.this, 5);
         break;
       case 6:
         // The stored server address is reset before PlayerActivity starts, so that activity
         // begins with no previous server address set.
         HttpClientRequest.mLastHttpServerIp = null;
         startActivity(new Intent(HomeActivity.this, PlayerActivity.class));
         break;
       case 7:
         DialogClass.creatDialog(HomeActivity.this, 9);
         break;
       // restore the screen brightness
       case 8:
      {
           // Restores only once: the flag is cleared afterwards, so a repeated message 8 leaves
           // brightness alone; mScreenLight must already exist whenever the flag is true.
           if (fglightbeenbright == true)
           {
        	   mScreenLight.SetLightness(HomeActivity.this, mRemoteLight);
        	   fglightbeenbright = false;
           }
      }
       break;
       // connecting failed: reset the selected player item
       case 10:
       {
    	 // The old selected row's markers are hidden only when its index is still inside
    	 // DataManager.mPlayerList and its views exist.
    	 if(PlayerActivity.isSelectItem != null && PlayerActivity.isSelectedIndex < DataManager.mPlayerList.size() && PlayerActivity.isSelectItem.select != null && PlayerActivity.isSelectItem.power != null){
    	   PlayerActivity.isSelectItem.select.setVisibility(View.GONE); 
        	PlayerActivity.isSelectItem.power.setVisibility(View.GONE);
    	 }
    	   
          // Same bookkeeping as enterSelsectPlayer, except that the clicked row becomes selected
          // with an empty IP and every marker hidden, leaving no player shown as connected.
          PlayerActivity.isSelectedIndex = PlayerActivity.clickIndex;
        	PlayerActivity.isSelectItem = PlayerActivity.mViewHolder;
        	if (PlayerActivity.clickIndex < PlayerActivity.mData.size()) {
              PlayerActivity.isSelectedIp  = "";
        	}
        	Log.i("HomeActivity", "DEV_INFO_MSG isSelectedIp " + PlayerActivity.isSelectedIp);
        	if (PlayerActivity.mViewHolder != null && PlayerActivity.mViewHolder.progress != null && PlayerActivity.mViewHolder.select != null && PlayerActivity.mViewHolder.power != null) {
        	  PlayerActivity.mViewHolder.progress.setVisibility(View.GONE);
        	  PlayerActivity.mViewHolder.select.setVisibility(View.GONE);
        	  PlayerActivity.mViewHolder.power.setVisibility(View.GONE);
        	}
        	PlayerActivity.isConnectting = false;
        	// Looks the title view up again here; this local variable shadows the playerTitle
        	// field.
        	TextView playerTitle = (TextView) findViewById(R.id.TextViewDevTitlemore);
        	playerTitle.setText(getResources().getString(R.string.connect_fail));
       }
       break;
       case 11:
         enterSelsectPlayer();
         break;
       case 12:
         Log.d("HomeActivity", "--->DRAW_TOUCH_ICON<---!");
         break; 
       default:
      break;
       
       }
       super.handleMessage(msg);
  }

  }

// Mark the clicked player as selected and go back to the first view.
public void enterSelsectPlayer() {
	// Same guard as message 10: the old row's markers are hidden only when its index is still
	// inside the player list and its views exist.
	if (PlayerActivity.isSelectItem != null && PlayerActivity.isSelectedIndex < DataManager.mPlayerList.size() && PlayerActivity.isSelectItem.select != null && PlayerActivity.isSelectItem.power != null) {
      PlayerActivity.isSelectItem.select.setVisibility(View.GONE); 
    	PlayerActivity.isSelectItem.power.setVisibility(View.GONE);
	}
	   
    PlayerActivity.isSelectedIndex = PlayerActivity.clickIndex;
    PlayerActivity.isSelectItem = PlayerActivity.mViewHolder;
    // clickIndex must have been set by PlayerActivity before this call; when it is outside mData,
    // the previous isSelectedIp is kept.
    if (PlayerActivity.clickIndex < PlayerActivity.mData.size()) {
      PlayerActivity.isSelectedIp  = (String) PlayerActivity.mData.get(PlayerActivity.clickIndex).get("ip");
    }
    Log.i("HomeActivity", "DEV_INFO_MSG isSelectedIp " + PlayerActivity.isSelectedIp);
    // Shows the select and power markers on the newly selected row and hides its connecting
    // progress indicator.
    if (PlayerActivity.mViewHolder != null && PlayerActivity.mViewHolder.progress != null && PlayerActivity.mViewHolder.select != null && PlayerActivity.mViewHolder.power != null) {
	    PlayerActivity.mViewHolder.progress.setVisibility(View.GONE);
	    PlayerActivity.mViewHolder.select.setVisibility(View.VISIBLE);
	    PlayerActivity.mViewHolder.power.setVisibility(View.VISIBLE);
    }
	PlayerActivity.isConnectting = false;
	
	// playerTitle must be assigned before this method runs, or this call throws.
	playerTitle.setText(getResources().getString(R.string.title_player));
	
	
	// After 500 ms on the calling thread's Looper, mViewIndex is reset to 0 and showView is asked
	// to display that view.
	new Handler().postDelayed(new Runnable() {
		  
		@Override
		public void run() {
		  Log.i("HomeActivity","enter selected player");
		  mViewIndex = 0;
		  showView(mViewIndex);
		}
	}, 500);
}
  //hide keyboard
  public void hideInputKeyBoard() {
  InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
  // Hides the keyboard only when an input method is active and a focused view has a window token;
  // otherwise nothing happens.
  if (m.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {  
        m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }  
}    
 
  //show keyboard 
  public void showInputKeyBoard() {
    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    if (m.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
      m.showSoftInputFromInputMethod(getCurrentFocus().getWindowToken(), InputMethodManager.SHOW_FORCED);
    }
  }
  
	 
//event
@Override
public void onBackPressed() {
	Log.i("HomeActivity", "onBackPressed");
	// Back does not finish the activity here; it shows dialog 2 instead.
	DialogClass.creatDialog(HomeActivity.this, 2);
}
	

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
    	   float x = 0;
    	   float y = 0;	 
    	   boolean tmpFah = false;
    	   // Touch control works only while view 1 is shown and a detector exists; otherwise the
    	   // event is not consumed and false is returned.
    	   if( mViewIndex == 1 && mGestureDetector != null)
    	   {		
    		 x = arg1.getX();
    		 y = arg1.getY();
    		 
    		    final ImageView touchicon = (ImageView)findViewById(R.id.rbtn_touchicon);
                Log.d("HomeActivity", "touchcontrolicon_x is:" + x);
                Log.d("HomeActivity", "touchcontrolicon_y is:" + y);            
				switch(arg1.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						// start repeating the current direction key while the touch is held
						if(fg_istouchiconlongpressed == false)
						{
							fg_istouchcontrollongpressed = true;
							touchcontroldirection = 0;
							touchcontroltimer = new Timer();
					        touchcontroltask = new MyTimerTask();
							touchcontroltimer.schedule(touchcontroltask,1000,200);
						}
						
					}
					break;	
					case MotionEvent.ACTION_UP:
					{
						if(fg_istouchiconlongpressed == true){
						    // Centres the icon on the lift point: with a 60 px wide icon and x =
						    // 200, its left edge goes to 170.
						    touchicon.setX(x - touchicon.getWidth()/2);  
						    touchicon.setY(y - touchicon.getHeight()/2);  
						    touchicon.setVisibility(View.VISIBLE);
						    Handler newhandler=new Handler();
						    // The icon is hidden again 300 ms later on this thread's Looper.
						    newhandler.postDelayed(new Runnable() { 
						        public void run() {      
						          touchicon.setVisibility(View.GONE); 
						        } 
						    }, 300);							
							fg_istouchiconlongpressed = false;
						}
					    // Lifting the finger stops the repeat task and its timer thread and
					    // restores the four arrow images that onScroll may have switched to
					    // pressed.
					    fg_istouchcontrollongpressed = false;
					    touchcontroltask.cancel();
					    touchcontroltimer.cancel();
						((ImageButton)findViewById(R.id.touchcontrolup)).setImageResource(R.drawable.touch_up);
						((ImageButton)findViewById(R.id.touchcontroldown)).setImageResource(R.drawable.touch_down);
						((ImageButton)findViewById(R.id.touchcontrolleft)).setImageResource(R.drawable.touch_left);
						((ImageButton)findViewById(R.id.touchcontrolright)).setImageResource(R.drawable.touch_right);	
					}
					break;
				}
				// Every view-1 event, including the two handled above, goes to the detector, and
				// its result is returned as whether the event was consumed.
				tmpFah = mGestureDetector.onTouchEvent(arg1);
    	   }
    	   
		return tmpFah;
    }
    
    /**
     * Runs on the Timer's background thread and sends the key for touchcontroldirection each
     * period while the press lasts; direction 0 or any other value sends nothing.
     */
    public class MyTimerTask extends TimerTask{

		@Override
		public void run() {
			String SessionId = null;
			if(fg_istouchcontrollongpressed == true)
			{
				if (touchcontroldirection == touchcontrolup) {
					HttpClientRequest.OHttpClientRequestSendremotekey(SessionId, "NUP");	
				} else if (touchcontroldirection == touchcontroldown) {
					HttpClientRequest.OHttpClientRequestSendremotekey(SessionId, "NDN");
				} else if (touchcontroldirection == touchcontrolleft) {
					HttpClientRequest.OHttpClientRequestSendremotekey(SessionId, "NLT");
				} else if (touchcontroldirection == touchcontrolright){
					HttpClientRequest.OHttpClientRequestSendremotekey(SessionId, "NRT");
				}
			}
				
		}
    	
    }

	@Override
	public boolean onDown(MotionEvent e) {
		if( mViewIndex == 1)
		{		 	
			switch (e.getAction()) {
			default:
				break;
			}			
		}
		return false;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		if( mViewIndex == 1)
		{		 			
			switch (e.getAction()) {
			default:
				break;
			}
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
	    String response = null;
	    if (mViewIndex == 1)
	    {
	        Log.d("HomeActivity", "onFling e1.getY() is:" + e1.getY());
		    Log.d("HomeActivity", "onFling e2.getY() is:" + e2.getY());
		    Log.d("HomeActivity", "onFling e1.getX() is:" + e1.getX());
		    Log.d("HomeActivity", "onFling e2.getX() is:" + e2.getX());
		    Log.d("HomeActivity", "onFling velocityX is:" + velocityX);
		    Log.d("HomeActivity", "onFling velocityY is:" + velocityY);     
	        // A fling needs more than 100 px of travel and a dominant velocity: e1.y = 500, e2.y =
	        // 350, vy = -2000, vx = 300 give 150 > 100 and 2000 > 300, so the up key is sent once.
	        // Vertical tests run first; at ratio 1.0 the vertical and horizontal velocity
	        // conditions cannot both hold.
	        int FLING_MIN_DISTANCE = 100;
		    if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE 
		    	&& onflingdirectionratio*Math.abs(velocityY)> Math.abs(velocityX)) {
		        touchcontroldirection = touchcontrolup;
			    HttpClientRequest.OHttpClientRequestSendremotekey(response, "NUP");
		    } else if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE 
		    	&& onflingdirectionratio*Math.abs(velocityY) > Math.abs(velocityX)) {
		        touchcontroldirection = touchcontroldown;
			    HttpClientRequest.OHttpClientRequestSendremotekey(response, "NDN");
		    } else if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE 
		    	&& Math.abs(velocityX) > onflingdirectionratio*Math.abs(velocityY)) {
		        touchcontroldirection = touchcontrolleft;
			    HttpClientRequest.OHttpClientRequestSendremotekey(response, "NLT");
		    } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE 
		    	&& Math.abs(velocityX) > onflingdirectionratio*Math.abs(velocityY)) {
		        touchcontroldirection = touchcontrolright;
			    HttpClientRequest.OHttpClientRequestSendremotekey(response, "NRT");
		    }
	    }
	    return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
	    Log.d("HomeActivity", "onScroll e1.getX() is:" + e1.getX());
	    Log.d("HomeActivity", "onScroll e1.getY() is:" + e1.getY());
	    Log.d("HomeActivity", "onScroll e2.getX() is:" + e2.getX());
	    Log.d("HomeActivity", "onScroll e2.getY() is:" + e2.getY());
	    Log.d("HomeActivity", "onScroll distanceX is:" + distanceX);
	    Log.d("HomeActivity", "onScroll distanceY is:" + distanceY);
	    if( mViewIndex == 1)
		{	
            // Any scroll hides the tap icon.
            ImageView touchicon = (ImageView)findViewById(R.id.rbtn_touchicon);
            touchicon.setVisibility(View.GONE); 
            // The 100 px threshold uses total travel from e1 to e2, but the axis test uses
            // distanceX and distanceY, the movement since the previous scroll callback, so the
            // direction follows the current motion once the finger has moved far enough.
            int FLING_MIN_MOTION_DISTANCE = 100;
		    if (e1.getY() - e2.getY() > FLING_MIN_MOTION_DISTANCE 
		    	&& onflingdirectionratio*Math.abs(distanceY) > Math.abs(distanceX)) {
		        // This only sets the direction and highlights the arrow; MyTimerTask sends the key
		        // while the press lasts. Highlights are not cleared when the direction changes,
		        // only on ACTION_UP.
		        touchcontroldirection = touchcontrolup;
		        ((ImageButton)findViewById(R.id.touchcontrolup)).setImageResource(R.drawable.touch_up_pressed);
		    } else if (e2.getY() - e1.getY() > FLING_MIN_MOTION_DISTANCE 
		    	&& onflingdirectionratio*Math.abs(distanceY) > Math.abs(distanceX)) {
		        touchcontroldirection = touchcontroldown;
		        ((ImageButton)findViewById(R.id.touchcontroldown)).setImageResource(R.drawable.touch_down_pressed);
		    } else if (e1.getX() - e2.getX() > FLING_MIN_MOTION_DISTANCE 
		    	&& Math.abs(distanceX) > onflingdirectionratio*Math.abs(distanceY)) {
		        touchcontroldirection = touchcontrolleft;
		        ((ImageButton)findViewById(R.id.touchcontrolleft)).setImageResource(R.drawable.touch_left_pressed);
		    } else if (e2.getX() - e1.getX() > FLING_MIN_MOTION_DISTANCE 
		    	&& Math.abs(distanceX) > onflingdirectionratio*Math.abs(distanceY)) {
		        touchcontroldirection = touchcontrolright;
		        ((ImageButton)findViewById(R.id.touchcontrolright)).setImageResource(R.drawable.touch_right_pressed);
		    }
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	      if( mViewIndex == 1)
	  		{
			  switch (event.getAction()) {
			    case MotionEvent.ACTION_DOWN:
			    {
			    	  Log.d("HomeActivity", "----->onShowPress<-----ACTION_DOWN!");
			    	  // Marks the press as shown, so ACTION_UP in onTouch then flashes the icon at
			    	  // the lift point.
			    	  fg_istouchiconlongpressed = true;
			    }
			    break;			    
			    default:
				break;
			  }
		  }
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {	
		
		   Log.d("HomeActivity", "----->onSingleTapUp<-----!");
		   float x = 0;
	       float y = 0;
	       String SessionId = null;
	       if( mViewIndex == 1)
	  		{
			  x = event.getX();
	    	  y = event.getY();
	                final ImageView touchicon = (ImageView)findViewById(R.id.rbtn_touchicon);	           	      
			    // The detector passes the up event here, so the ACTION_UP branch flashes the icon
			    // for 300 ms centred on the tap.
			    switch (event.getAction()) {
			    case MotionEvent.ACTION_UP:
			    { 
			    	  Log.d("HomeActivity", "----->onSingleTapUp<-----ACTION_UP!");
			    	  touchicon.setX(x - touchicon.getWidth()/2);  
					    touchicon.setY(y - touchicon.getHeight()/2);  
					    touchicon.setVisibility(View.VISIBLE);
					    Handler newhandler=new Handler();
					    newhandler.postDelayed(new Runnable() { 
					        public void run() {      
					          touchicon.setVisibility(View.GONE); 
					        } 
					    }, 300);			    	 
			    }
			    break;			    
			    default:
				break;
			  }
			    // Sent for every single tap in view 1, whatever the action check above found.
			    HttpClientRequest.OHttpClientRequestSendremotekey(SessionId, "SEL");
		  }
		return false;
	}

    /**
     * Decodes the icon bitmap on each call and draws it at (10, 10) over a black background.
     */
    public void onDraw(Canvas canvas) { 
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.rbtn_touchicon); 
        canvas.drawColor(Color.BLACK);    
        canvas.drawBitmap(bmp, 10, 10, null);   
    }
  
  
    
	/**
	 * Brightness helpers. SetLightness, GetLightness and getScreenMode use the enclosing
	 * activity's content resolver and window, while the other methods use the activity passed in;
	 * writing Settings.System values needs the write-settings permission.
	 */
	public class LightnessControl {
	/* get screen mode
	 * It can be in automatic and manual mode.
	 */
	private int getScreenMode(){
		// Any failure, such as an absent setting, yields 0, which equals
		// SCREEN_BRIGHTNESS_MODE_MANUAL.
		int nMode = 0;
		try
		{
			nMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
		}
		catch (Exception e)
		{

		}

		return nMode;
	}
	
	/* judge if is auto pattern
	 * Check whether the brightness mode is automatic.
	 */
	public boolean isAutoBrightness(Activity act){
		boolean automicBrightness = false;
		ContentResolver aContentResolver = act.getContentResolver();
		try
		{
			// A missing setting or any other exception counts as not automatic.
			automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		}
		catch (Exception e)
		{
			automicBrightness = false;
		}

		return automicBrightness;
	}
	
	/* 
	 * Set screen brightness.
	 */
	public void SetLightness(Activity act, int value){
		// Any exception, for example a refused write, is ignored; a failing putInt also skips the
		// window update that follows it.
		try
		{
			// Store the brightness value in the system settings
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
			// Make change take effect
			Window window = getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// Scales the 0–255 system value to the window's 0.0–1.0 range, clamping 0 or below to
			// 1 so the window is never set fully dark: 128 gives about 0.502, 0 gives 1/255 ≈
			// 0.0039.
			float flValue = value <= 0 ? 1 : value;
			lp.screenBrightness = flValue / 255;
			window.setAttributes(lp);
		}
		catch (Exception e)
		{

		}
	}
	
	/*
	 * Get current brightness value.
	 */
	public int GetLightness(Activity act){
		ContentResolver resolver = getContentResolver();
		// Returns -1 when the setting is absent.
		int brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1);
		return brightness;
	}
	
	/* stop auto brightness mode
	 * Stop auto-brightness adjustment.
	 */
	public void stopAutoBrightness(Activity activity){
		// Unlike SetLightness, this and startAutoBrightness catch nothing, so a refused write
		// propagates to the caller.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}
	
	/* start auto brightness mode
	 * Start auto-brightness adjustment.
	 */
	public void startAutoBrightness(Activity activity){
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}
	}
	
  
    class Panel extends View{
        public Panel(Context context) {
            super(context);
        }
    }
  
  public class MyFragmentAdapter extends FragmentPagerAdapter {
	    /**
	     * Three drawable ids; getItem builds a fragment only for the last position, 2, and returns
	     * null for 0 and 1.
	     */
	    protected final int[] CONTENT = new int[] {R.drawable.rebtn_3d, R.drawable.rebtn_abreplay, R.drawable.rebtn_audio_psd};
		Fragment q;
		LayoutInflater mInflater = getLayoutInflater();
	    public MyFragmentAdapter(FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public Fragment getItem(int position) {
          if (position == CONTENT.length - 1) {
    	    return TestFragment.newInstance(CONTENT[position]);
          }
          return null;
	    }

	    @Override
	    public int getCount() {
        // Reports zero pages, so a ViewPager bound to this adapter never asks getItem for a page.
        return 0;
	    }
	}
	
	public static class TestFragment extends Fragment {

	    /**
	     * content is not stored; every instance shows the same page_remote_middle layout.
	     */
	    public static TestFragment newInstance(int content) {
	    	TestFragment fragment = new TestFragment();
	        return fragment;
	    }

	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        // Inflated without attaching because the container adds the returned root itself.
	        View root = inflater.inflate(R.layout.page_remote_middle, container, false);
	        return root;
	    }
	}
	
  /**
   * When needCheckVersion is false, or cmpVersion accepts playVersion, login mode 1 proceeds; only
   * a rejected version shows dialog 4 and stops there.
   */
  public void playerCheckVersion(String playVersion) {
    Log.i("HomeActivity", "PLAYER_VERSION_MSG needCheckVersion " + DataManager.needCheckVersion);
	if (DataManager.needCheckVersion == true) {
	  if (PlayerActivity.cmpVersion(playVersion)) {
	    HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
	  } else {
        DialogClass.creatDialog(this, 4);	    
	  }
	} else {
	  HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
    }
  }
  
    
}
