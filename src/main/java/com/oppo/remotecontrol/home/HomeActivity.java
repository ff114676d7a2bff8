/*
 * Hosts the main screen of a remote-control app for a networked disc player, with four pages
 * (remote keypad, touch pad, player list, about) switched from a bottom menu. onCreate either
 * sends the user back to player selection, when no server IP is known yet, or builds the menu and
 * shows the remote page. showView hides every page, resets the menu buttons, then calls the show
 * routine for the chosen index. A static handler, static list views and many static flags are
 * shared with other classes. Remote-page helpers pick a button-id table and label size by player
 * type and display size, and two static helpers read and set screen brightness.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.MyVerticalScroll;
import com.oppo.remotecontrol.util.RefreshableListView;

import java.util.Timer;
import java.util.TimerTask;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.RelativeLayout;
import com.oppo.remotecontrol.net.LoginService;
import com.oppo.remotecontrol.util.DialogClass;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,
		MyVerticalScroll.OnViewChangeListener,View.OnTouchListener{
	public static final String TAG = "HomeActivity";
	
	
	/**
	 * Message codes are chained with "+ 1", so they run 0 to 12 in order (POWER_OFF_MSG 0 up to
	 * DRAW_TOUCH_ICON 12); inserting one in the middle shifts every later value, and any code that
	 * stores or compares these numbers must be rebuilt with them.
	 */
	public static final int POWER_OFF_MSG = 0;
	public static final int PLAYER_REFREASH_MSG = POWER_OFF_MSG + 1;
	public static final int PLAYER_LOGOUT_MSG = PLAYER_REFREASH_MSG + 1;
	public static final int PLAYER_VERSION_MSG = PLAYER_LOGOUT_MSG + 1;
    public static final int SHOW_POWER_OFF_MSG = PLAYER_VERSION_MSG + 1;
    public static final int GOTO_SELECTPLAYER = SHOW_POWER_OFF_MSG + 1;
    public static final int START_PLAYERACTIVITY = GOTO_SELECTPLAYER + 1;
    public static final int BD_PLAYER_NOT_ALIVE_MSG = START_PLAYERACTIVITY + 1;
    public static final int EXIT_APP_LIGHT_RESUME_ORIGINAL_BRIGHT_MSG = BD_PLAYER_NOT_ALIVE_MSG + 1;
    public static final int CONNECTOTHERPLAYER_MSG = EXIT_APP_LIGHT_RESUME_ORIGINAL_BRIGHT_MSG + 1;
    public static final int PLAYER_CONNECTFAILED_MSG = CONNECTOTHERPLAYER_MSG + 1;
    public static final int PLAYER_CONNECT_MSG = PLAYER_CONNECTFAILED_MSG + 1;
    public static final int DRAW_TOUCH_ICON = PLAYER_CONNECT_MSG + 1;
    
	/**
	 * Page indices passed to showView by the bottom-menu listeners; 0 is the remote page, which
	 * onCreate shows first.
	 */
	public static final int VIEW_REMOTE = 0;
	public static final int VIEW_TOUCH = 1;
	public static final int VIEW_PLAYER = 2;
	public static final int VIEW_ABOUT = 3;
	/**
	 * Set to 0 when the touch page is built; nothing here reads it.
	 */
	private int mCurrentLayoutState;
	private MyVerticalScroll mScrollLayout;
	/**
	 * One indicator image per scroll page, taken in order from the indicator LinearLayout; the
	 * index of each is stored as its tag.
	 */
	private ImageView[] mImageViews;
	/**
	 * mViewCount is the number of keypad pages and mCurSel is the index of the page whose
	 * indicator dot is disabled.
	 */
	private int mViewCount;

	private int mCurSel;

	/**
	 * Static, so the current page index is shared by every instance and readable from other
	 * classes; each menu click overwrites it before calling showView.
	 */
	public static int mViewIndex;
	public GestureDetector mGestureDetector;
	
	/**
	 * Created afresh in each onCreate that gets past the activity-list check and published
	 * statically, so other classes can post the message codes above to the current instance.
	 */
	public static HomeActivityMsghandler mMsghandler;
	/**
	 * Static so the item-click and refresh callbacks, and the delayed search runnable, can reach
	 * the list view.
	 */
	public static RefreshableListView mPlayerList;
	public static RefreshableListView mlistView;
	/**
	 * True from a pull-to-refresh request until the delayed search result arrives; it stops
	 * repeated pulls from posting more refresh messages and tells the result handler to close the
	 * pull-to-refresh header.
	 */
	private boolean fg_refreshtheplayericelist = false;
	public static boolean fg_refreshthedevicelist = false;
	
	/**
	 * Weight on the vertical component when onFling and onScroll pick an axis; at 1.0 the larger
	 * magnitude wins, and a larger value favours up and down.
	 */
	public static float onflingdirectionratio = 1;
	
	public static boolean canbuttonontouch = false;
	public static boolean isRemotebuttonDown = false;
	/**
	 * Button ids for the remote layout used when the player type is neither "BDP-93" nor "BDP-95";
	 * order follows the keypad rows of that layout.
	 */
	public static int[] remotebutton_id_array = {
		R.id.power,R.id.input,R.id.open,R.id.netflix,R.id.vudu,R.id.pureaudio,
		R.id.vol1,R.id.vol2,R.id.mute,R.id.num1,R.id.num2,R.id.num3,
        R.id.home,R.id.num4,R.id.num5,R.id.num6,R.id.pageup,R.id.pagedown,
        R.id.num7,R.id.num8,R.id.num9,R.id.clear,R.id.num0,R.id.gotobutton,
        R.id.info,R.id.top,R.id.pop,R.id.enter,R.id.up,R.id.down,
        R.id.left,R.id.right,R.id.option,R.id.returnbutton,R.id.stop,R.id.play,
        R.id.pause,R.id.prev,R.id.rev,R.id.fwd,R.id.next,R.id.red,
        R.id.green,R.id.blue,R.id.yellow,R.id.audio,R.id.subtitle,R.id.zoom,
        R.id.threed,R.id.setup,R.id.abreplay,R.id.repeat,R.id.dimmer,R.id.resolution,R.id.light
	};
	/**
	 * Button ids for the "nt" remote layout, used when the player type is "BDP-93" or "BDP-95";
	 * every id must exist in the inflated layout because fetchRemoteButtonId casts each lookup to
	 * Button.
	 */
	public static int[] remotebutton_id_arraynt={
		R.id.powernt, R.id.source_buttonnt, R.id.opennt, R.id.onnt, R.id.offnt, R.id.pnnt, R.id.dimmerent,
		R.id.pureaudiont, R.id.vol1nt, R.id.vol2nt, R.id.mutent, R.id.num1nt, R.id.num2nt,R.id.num3nt,
		R.id.homent, R.id.num4nt, R.id.num5nt,R.id.num6nt, R.id.pageupnt, R.id.pagedownnt,
		R.id.num7nt, R.id.num8nt, R.id.num9nt,R.id.clearnt, R.id.num0nt,R.id.gotobuttonnt,
		R.id.displaynt, R.id.topnt, R.id.popnt,R.id.enternt, R.id.upnt, R.id.downnt, 
		R.id.leftnt, R.id.rightnt, R.id.setupnt,R.id.returnbuttonnt,
		R.id.stopnt, R.id.playnt, R.id.pausent,R.id.prevnt, R.id.revnt, R.id.fwdnt, R.id.nextnt,
		R.id.rednt, R.id.greennt, R.id.bluent,R.id.yellownt, R.id.audiont, R.id.subtitlent,R.id.zoomnt, 
		R.id.anglent, R.id.sapnt,R.id.pipnt, R.id.sapnt, R.id.abreplaynt,R.id.repeatnt, R.id.pipnt,
		R.id.resolutionnt,R.id.lightnt
		};
	public boolean fg_not_need_to_update_adapter;
	public static int selectIndex;
	
	TextView playerTitle;
	protected boolean fg_buttom_browse;
	/**
	 * Timer for the current long press. A new one is created on each ACTION_DOWN that starts a
	 * long press, and ACTION_UP cancels it only in branches where isLongtouchon is true
	 * (ACTION_CANCEL whenever isLongtouchon is true).
	 */
	public static Timer remotetimer;
	/**
	 * Overwritten on every onTouch call, so the task a Timer schedules is always the one built in
	 * that same call, bound to the view that call received.
	 */
	TimerTask remotetask;
	/**
	 * Set when the one-shot setup task fires, so the following ACTION_UP skips sending SET. That
	 * UP clears it again.
	 */
	public static boolean remotesetuplongpress = false;
	/**
	 * Same role as remotesetuplongpress for the subtitle button: once the timer has sent SUH,
	 * ACTION_UP skips SUB.
	 */
	public static boolean remotesubtitlelongpress = false;
	/**
	 * True while pnnt is held. The delayed task sends SYS only if this is still true, so releasing
	 * before the delay makes that task do nothing.
	 */
	public static boolean remotepnntlongpress = false;
	/**
	 * Brightness toggle state for the light button. False means the next release raises
	 * brightness, and true means it restores mRemoteLight.
	 */
	public static boolean fglightbeenbright = false;
	/**
	 * Milliseconds passed to Handler.postDelayed before mrunnable restores a button's normal art,
	 * so the pressed art shows for about 50 ms.
	 */
	public static int remotebuttondelay = 50;
	/**
	 * 2 * 1000 gives 2000; together with remotebuttondelay and remotebuttonlongpresstimeinterval
	 * these are the press timing values shared statically with the remote-button handling.
	 */
	public static int remotebuttonlongpressstarttimestart = 2 *1000;
	/**
	 * Period in milliseconds between repeats for volume and direction buttons. After the first
	 * 2000 ms, a held button resends its key about ten times a second.
	 */
	public static int remotebuttonlongpresstimeinterval = 100;
	/**
	 * Label size applied by remoteFitScreenResolutionSetText; starts at 0 and is set from the
	 * display size in remoteFitScreenResolutionScriptandEmpty before each apply.
	 */
	public static int remote_text_size = 0;
	public static int remote_empty_text_size = 0;
	public static int remote_eight_empty_text_lines = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "==============>onCreate");
		super.onCreate(savedInstanceState);
		// An empty application activity list is treated as a restart with no app state, so the
		// activity is finished and the process exits instead of building the UI.
		if(ApplacationManager.activityList.size()==0){
			Log.e(TAG, "the activitylist size is 0, exit app");
			this.finish();
			this.onDestroy();
			System.exit(0);
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.killBackgroundProcesses(getPackageName());
		}else{
			// ADJUST_PAN pans the window rather than resizing it when the soft keyboard opens, so
			// the fixed keypad layout keeps its size.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.activity_home);
			// Registering here lets ApplacationManager track this activity alongside the others it
			// holds in activityList.
			ApplacationManager.getInstance().addActivity(this);
			Log.i(TAG, "onCreate");
			mMsghandler = new HomeActivityMsghandler();
			
			mScreenLight = new LightnessControl();
			// No server IP means no player has been chosen yet; the service is started only when
			// its looper thread is absent, so a running client is not started twice, and then
			// START_PLAYERACTIVITY is posted to move on to player selection.
			if(HttpClientRequest.mHttpServerIp == null && mMsghandler !=null ){
				Log.w(TAG,"the http ip is null, return to player");
				if(HttpClientRequest.mhttpclientlooperthread == null){
					Log.i(TAG,"starthttpserverlib httpclientservice is not started, start it");
					startService(new Intent(getApplicationContext(), HttpClientRequest.class));
				}else{
					Log.i(TAG,"starthttpserverlib httpclientservice is started, not to start it again");
				}
				DataManager.DataManagerStart();
				mMsghandler.sendMessage(mMsghandler.obtainMessage(START_PLAYERACTIVITY));
			}else{
				// The normal path: wire the bottom menu, show the remote page (VIEW_REMOTE), and mark
				// the player connection as alive for HttpServerService.
				getBottomMenu();
				
				playerTitle = (TextView)findViewById(R.id.TextViewDevTitlemore);
				mViewIndex = VIEW_REMOTE;
				showView(mViewIndex);
				fg_not_need_to_update_adapter = true;
				fg_buttom_browse = false;
				
				HttpServerService.is_connect_bd_player_alive = true;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this activity as the foreground caller so shared DataManager code knows which
		// screen is current.
		DataManager.callerActivityTag = TAG;
		
		Log.i(TAG, "onResume");
	}	
	
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; MyTimerTask sends keys only while
	 * it is true.
	 */
	public boolean fg_istouchcontrollongpressed = false;
	public boolean fg_haveseclection = false;
	/**
	 * Set while the option button is held on the two special model types; the one-second timer
	 * task sends the long-press key only if this is still true when it runs.
	 */
	public boolean fg_btn_setupnt_long_click = false;
	/**
	 * Set by the timer task after it sends the long-press key, so that ACTION_UP skips the
	 * short-press key and clears the flag.
	 */
	public boolean fg_btn_setupnt_long_click_ok = false;
	
	/**
	 * True from the ACTION_DOWN that scheduled remotetimer until the ACTION_UP or ACTION_CANCEL
	 * that cancels it.
	 * One flag serves every button, so while it is set, a DOWN on another long-press button
	 * schedules nothing.
	 */
	public static boolean isLongtouchon = false;
	/**
	 * Set by remotetask on the timer thread once the initial delay has passed. The touch handler
	 * reads it to choose pressed or normal art while the finger stays down, and ACTION_UP on
	 * volume and direction buttons clears it.
	 */
	public static boolean isLongtouchbackground = false;
	/**
	 * A new Timer is created on each ACTION_DOWN in onTouch and cancelled on ACTION_UP; a
	 * cancelled Timer cannot be scheduled again, so every press builds a fresh one.
	 */
	public static Timer touchcontroltimer; 
	TimerTask touchcontroltask;
	/**
	 * Direction of the touch pad: 0 means none, and 1 to 4 are the up, down, left and right values
	 * declared below.
	 */
	public static int touchcontroldirection = 0; 
	public static int touchcontrolup = 1;
	/**
	 * Touch-pad direction codes 1 to 4; the listeners here send string key codes instead of these
	 * values.
	 */
	public static int touchcontroldown = 2;
	public static int touchcontrolleft = 3;
	public static int touchcontrolright = 4;
	
	public static int touchcontrolicon_x=0;
	public static int touchcontrolicon_y=0;
	/**
	 * Set by onShowPress; while it is true, ACTION_DOWN does not start the timer, and ACTION_UP
	 * shows the touch icon before clearing the flag.
	 */
	public static boolean fg_istouchiconlongpressed = false;
	
	
	/**
	 * The final locals copy the arguments and shadow the static fields of the same names, so the
	 * anonymous callback draws at the coordinates of this call. The icon is drawn only when
	 * surfaceCreated fires for the added callback, so a callback added after the surface already
	 * exists will not draw until the surface is created again, and every call adds one more
	 * callback to the holder.
	 */
	public void drawtouchicon(int x,int y){
		final int touchcontrolicon_x = x;
		final int touchcontrolicon_y = y;
		SurfaceView surface=(SurfaceView) findViewById(R.id.touchcontrolarea);
	    SurfaceHolder holder = surface.getHolder(); 
		holder.addCallback(new SurfaceHolder.Callback() {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}
		
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// lockCanvas and unlockCanvasAndPost must be paired; posting pushes the drawn icon to
			// the screen at (x, y) in surface pixels.
			Canvas mCanvas = holder.lockCanvas(); 
			Bitmap touchicon = BitmapFactory.decodeResource(getResources(), R.drawable.rbtn_touchicon);
			Log.d("HomeActivity", "touchcontrolicon_x--->"+touchcontrolicon_x);
			Log.d("HomeActivity", "touchcontrolicon_y--->"+touchcontrolicon_y);
			mCanvas.drawBitmap(touchicon, touchcontrolicon_x, touchcontrolicon_y, null);
			holder.unlockCanvasAndPost(mCanvas);
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			
		}
	}); 

		// copy(..., true) yields a mutable ARGB_8888 bitmap, which a Canvas needs in order to wrap
		// and draw into it.
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.rbtn_touchicon).copy(Bitmap.Config.ARGB_8888, true);      
		Canvas mcanvas = new Canvas(bitmap);          
		drawImage(mcanvas,bitmap, bitmap.getWidth(), bitmap.getHeight(), touchcontrolicon_x, touchcontrolicon_y,100,100);  

	}
	
	/**
	 * Copies a w by h block whose top-left corner is (bx, by) in blt to a block of the same size
	 * at (x, y) on the canvas, so no scaling occurs. Example: bx=100, by=100, w=20, h=20, x=5, y=5
	 * gives src (100,100)-(120,120) and dst (5,5)-(25,25).
	 */
	public static void drawImage(Canvas canvas,Bitmap blt,int x,int y,int w,int h,int bx,int by){
		  Rect src = new Rect();//图片 >>原矩形     
		  Rect dst = new Rect();//屏幕 >>目标矩形     
		  src.left = bx;     
		  src.top = by;     
		  src.right = bx + w;     
		  src.bottom = by + h;     
		   
		  dst.left = x;     
		  dst.top = y;     
		  dst.right = x + w;     
		  dst.bottom = y + h; 
		  canvas.drawBitmap(blt, src, dst, null);
	}
	private SurfaceHolder getHolder() {
		return null;
	}

	/**
	 * Each menu listener only sets mViewIndex and calls showView; the player button also sets
	 * fg_buttom_browse, marking that the player page was reached from the menu.
	 */
	private void getBottomMenu() {
		Button btnPlayer = (Button) findViewById(R.id.MenuPlayer);
		Button btnTouch = (Button) findViewById(R.id.MenuTouch);
		Button btnRemote = (Button) findViewById(R.id.MenuRemote);
		Button btnAbout = (Button) findViewById(R.id.MenuAbout);
		
		btnPlayer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewIndex = VIEW_PLAYER;
				fg_buttom_browse = true;
				showView(mViewIndex);
			}
		});

		btnTouch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i(TAG, "the mViewIndex is "+mViewIndex);
				mViewIndex = VIEW_TOUCH;
				showView(mViewIndex);
			}
		});

		btnRemote.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewIndex = VIEW_REMOTE;
				showView(mViewIndex);
			}
		});

		btnAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewIndex = VIEW_ABOUT;
				showView(mViewIndex);
			}
		});

	}

	/**
	 * Every page is hidden first, so an index outside 0 to 3 leaves all pages hidden with the menu
	 * in its default state.
	 */
	public void showView(int viewindex) {
		Log.w(TAG, "show view index " + viewindex);
		findViewById(R.id.PageTouch).setVisibility(View.GONE);
		
		// Only one of the two remote pages is hidden: PageRemote for types other than "BDP-93" and
		// "BDP-95", PageRemotent for those two. DataManager.playerInfo and its type must be
		// non-null here.
		if((!DataManager.playerInfo.getType().equals("BDP-93"))&&
		   (!DataManager.playerInfo.getType().equals("BDP-95"))){
			findViewById(R.id.PageRemote).setVisibility(View.GONE);
		}else{
			findViewById(R.id.PageRemotent).setVisibility(View.GONE);
		}
		findViewById(R.id.PagePlayer).setVisibility(View.GONE);
		findViewById(R.id.PageAbout).setVisibility(View.GONE);
		
		// All four menu buttons are reset to their default icon and white text, so the chosen
		// page's show routine starts from a uniform menu.
		Button btnPlayer = (Button)findViewById(R.id.MenuPlayer);
		Drawable playerIcon = getResources().getDrawable(R.drawable.menu_player);
		btnPlayer.setCompoundDrawablesWithIntrinsicBounds(null,playerIcon, null, null);
		btnPlayer.setTextColor(getResources().getColor(R.color.white));
		
		Button btnTouch = (Button)findViewById(R.id.MenuTouch);
		Drawable touchIcon = getResources().getDrawable(R.drawable.menu_touch);
		btnTouch.setCompoundDrawablesWithIntrinsicBounds(null,touchIcon,null, null);
		btnTouch.setTextColor(getResources().getColor(R.color.white));
		
		Button btnRemote = (Button)findViewById(R.id.MenuRemote);
		Drawable RemoteIcon = getResources().getDrawable(R.drawable.menu_remote);
		btnRemote.setCompoundDrawablesWithIntrinsicBounds(null, RemoteIcon, null, null);
		btnRemote.setTextColor(getResources().getColor(R.color.white));
		
		Button btnAbout = (Button)findViewById(R.id.MenuAbout);
		Drawable aboutIcon = getResources().getDrawable(R.drawable.menu_about);
		btnAbout.setCompoundDrawablesWithIntrinsicBounds(null,aboutIcon, null, null);
		btnAbout.setTextColor(getResources().getColor(R.color.white));
		
		// The gesture detector is cleared on every switch, so a page that needs gestures must set
		// up its own.
		switch (viewindex) {
		case VIEW_REMOTE:
			mGestureDetector = null;			
			showRemoteView();
			break;
		case VIEW_TOUCH:
			mGestureDetector = null;
			showTouchView();
			break;
		case VIEW_PLAYER:
			mGestureDetector = null;
			showPlayerView();
			break;
		case VIEW_ABOUT:
			mGestureDetector = null;
			showAboutView();
			break;
		}
	}

	protected Animation inFromTopAnimation() {
		Log.i("inFromTopAnimation","1111111111");
		// The four values pair as fromX 0, toX 0, fromY 1.0, toY 0 relative to the parent, so the
		// view slides up from one parent height below into place over 500 ms, speeding up as it
		// goes.
		Animation inTopRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inTopRight.setDuration(500);
		inTopRight.setInterpolator(new AccelerateInterpolator());
		return inTopRight;
	}	

	protected Animation inFromButtomAnimation() {
		Log.i("inFromButtomAnimation","3333333333");
		// fromY 0 to toY 1.0: the view slides from its place down by one parent height over 500
		// ms.
		Animation inFromButtom = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f);
		inFromButtom.setDuration(500);
		inFromButtom.setInterpolator(new AccelerateInterpolator());
		return inFromButtom;
		
	}
	protected Animation outToButtomAnimation() {
		Log.i("outToButtomAnimation","2222222222");
		// The same motion as inFromTopAnimation: it rises from one parent height below to its
		// place.
		Animation outtoButtom = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,			
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoButtom.setDuration(500);
		outtoButtom.setInterpolator(new AccelerateInterpolator());
		return outtoButtom;
	}
	protected Animation outToTopAnimation() {
		Log.i("outToTopAnimation","4444444444");
		// The same motion as inFromButtomAnimation: it moves down from its place by one parent
		// height.
		Animation outtoTop = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,			
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f);
		outtoTop.setDuration(500);
		outtoTop.setInterpolator(new AccelerateInterpolator());
		return outtoTop;
	}
	
	
	
	/**
	 * The page-up and page-down backgrounds are made fully transparent (alpha 0) in whichever
	 * remote layout matches the player type; every id in the array then gets a new
	 * remotebuttonlistener as its touch listener.
	 */
	public void fetchRemoteButtonId(int [] id){
		
		if((DataManager.playerInfo.getType().equals("BDP-93"))||
		   (DataManager.playerInfo.getType().equals("BDP-95"))){
			((Button)findViewById(R.id.pageupnt)).getBackground().setAlpha(0);
			((Button)findViewById(R.id.pagedownnt)).getBackground().setAlpha(0);
		}else{
			((Button)findViewById(R.id.pageup)).getBackground().setAlpha(0);
			((Button)findViewById(R.id.pagedown)).getBackground().setAlpha(0);
		}
		
		// findViewById returns null for an id not in the current layout, so each id must belong to
		// the inflated remote layout or the cast and call fail.
		for( int i = 0; i < id.length; i++){
			((Button)findViewById(id[i])).setClickable(true);
			((Button)findViewById(id[i])).setOnTouchListener(new remotebuttonlistener());
		}
	}
	
	/**
	 * Applies the static remote_text_size to every key label; TextView.setTextSize(float) reads
	 * the value as sp, so remote_text_size must be set before this runs.
	 */
	public void remoteFitScreenResolutionSetText(int width,int Height){

		TextView powernt;
		powernt = (TextView)findViewById(R.id.power_charactor);
		powernt.setTextSize(remote_text_size); 
				
		TextView source_buttonnt;
		source_buttonnt = (TextView)findViewById(R.id.input_charactor);
		source_buttonnt.setTextSize(remote_text_size); 
		
		TextView openntnt;
		openntnt = (TextView)findViewById(R.id.open_charactor);
		openntnt.setTextSize(remote_text_size); 
		
		TextView pureaudiont;
		pureaudiont = (TextView)findViewById(R.id.pureaudio_charactor);
		pureaudiont.setTextSize(remote_text_size); 
		
		TextView vol1nt;
		vol1nt = (TextView)findViewById(R.id.vol1_charactor);
		vol1nt.setTextSize(remote_text_size); 
		
		TextView vol2nt;
		vol2nt = (TextView)findViewById(R.id.vol2_charactor);
		vol2nt.setTextSize(remote_text_size); 
		
		TextView mutentnt;
		mutentnt = (TextView)findViewById(R.id.mute_charactor);
		mutentnt.setTextSize(remote_text_size); 
		
		TextView homebutton;
		homebutton = (TextView)findViewById(R.id.home_charactor);
		homebutton.setTextSize(remote_text_size); 
		
		TextView clearntnt;
		clearntnt = (TextView)findViewById(R.id.clear_charactor);
		clearntnt.setTextSize(remote_text_size); 
		
		TextView gotobuttonnt;
		gotobuttonnt = (TextView)findViewById(R.id.goto_charactor);
		gotobuttonnt.setTextSize(remote_text_size); 
		
				
			
		TextView infont;
		infont = (TextView)findViewById(R.id.info_charactor);
		infont.setTextSize(remote_text_size);
					
		TextView topnt;
		topnt = (TextView)findViewById(R.id.top_charactor);
		topnt.setTextSize(remote_text_size); 
		
		TextView popnt;
		popnt = (TextView)findViewById(R.id.pop_charactor);
		popnt.setTextSize(remote_text_size); 
		
		TextView setupnt;
		setupnt = (TextView)findViewById(R.id.option_charactor);
		setupnt.setTextSize(remote_text_size);
						
		TextView returnbuttonnt;
		returnbuttonnt = (TextView)findViewById(R.id.return_charactor);
		returnbuttonnt.setTextSize(remote_text_size); 
		
		TextView num0ntnt;
		num0ntnt = (TextView)findViewById(R.id.num0_charactor);
		num0ntnt.setTextSize(remote_text_size); 
						
		TextView prevnt;
		prevnt = (TextView)findViewById(R.id.prev_charactor);
		prevnt.setTextSize(remote_text_size); 
		
		TextView revnt;
		revnt = (TextView)findViewById(R.id.rev_charactor);
		revnt.setTextSize(remote_text_size); 
		
		TextView fwdnt;
		fwdnt = (TextView)findViewById(R.id.fwd_charactor);
		fwdnt.setTextSize(remote_text_size); 
		
		TextView nextnt;
		nextnt = (TextView)findViewById(R.id.next_charactor);
		nextnt.setTextSize(remote_text_size); 
		
		TextView redbuttonnt;
		redbuttonnt = (TextView)findViewById(R.id.red_charactor);
		redbuttonnt.setTextSize(remote_text_size); 
		
		TextView greenbuttonnt;
		greenbuttonnt = (TextView)findViewById(R.id.green_charactor);
		greenbuttonnt.setTextSize(remote_text_size); 
	
		TextView bluebuttonnt;
		bluebuttonnt = (TextView)findViewById(R.id.blue_charactor);
		bluebuttonnt.setTextSize(remote_text_size); 
		
		TextView yellowbuttonnt;
		yellowbuttonnt = (TextView)findViewById(R.id.yellow_charactor);
		yellowbuttonnt.setTextSize(remote_text_size); 
		
		TextView audiont;
		audiont = (TextView)findViewById(R.id.audio_charactor);
		audiont.setTextSize(remote_text_size); 
		
		TextView subtitlent;
		subtitlent = (TextView)findViewById(R.id.subtitle_charactor);
		subtitlent.setTextSize(remote_text_size); 
		
		TextView zoomnt;
		zoomnt = (TextView)findViewById(R.id.zoom_charactor);
		zoomnt.setTextSize(remote_text_size); 
		
		TextView threednt;
		threednt = (TextView)findViewById(R.id.threeddcharactor);
		threednt.setTextSize(remote_text_size); 
		
		TextView sapnt;
		sapnt = (TextView)findViewById(R.id.setup_charactor);
		sapnt.setTextSize(remote_text_size); 
		
		TextView abreplaynt;
		abreplaynt = (TextView)findViewById(R.id.abreplay_charactor);
		abreplaynt.setTextSize(remote_text_size); 
		
		TextView repeatnt;
		repeatnt = (TextView)findViewById(R.id.repeat_charactor);
		repeatnt.setTextSize(remote_text_size); 
				
		TextView dimmernt;
		dimmernt = (TextView)findViewById(R.id.dimmer_charactor);
		dimmernt.setTextSize(remote_text_size); 
				
		TextView resolutionnt;
		resolutionnt = (TextView)findViewById(R.id.resolution_charactor);
		resolutionnt.setTextSize(remote_text_size); 
		
		TextView lightnt;
		lightnt = (TextView)findViewById(R.id.light_charactor);
		lightnt.setTextSize(remote_text_size); 
		
	}
	
	/**
	 * Chooses the label size from the display size. 1080x1920 gives 11. Any other size gives 10,
	 * and widths under 720 apply again with 8. Example: 480x800 applies 10, then 8, so labels end
	 * at 8; 720x1280 ends at 10.
	 */
	public void remoteFitScreenResolutionScriptandEmpty(){
		Display mDisplay = getWindowManager().getDefaultDisplay();
		int With = mDisplay.getWidth();
		int Hight = mDisplay.getHeight();
		
		if((With == 1080) && (Hight == 1920)){
			remote_text_size = 11;
			remoteFitScreenResolutionSetText(With,Hight);
		}else{
			remote_text_size = 10;
			remoteFitScreenResolutionSetText(With,Hight);
			if(With < 720){
				remote_text_size = 8;
				remoteFitScreenResolutionSetText(With,Hight);	
			}
		}	
		
	}
	
	/**
	 * Reads the system brightness setting (0 to 255); if the setting is missing, the exception is
	 * swallowed and 0 is returned.
	 */
	public static int getScreenBrightness(Activity activity)  
    {  
        int value = 0;  
        ContentResolver cr = activity.getContentResolver();  
        try {  
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);  
        } catch (Settings.SettingNotFoundException e) {  
              
        }  
        return value;  
    }  
	
    /** 
     * 设置当前屏幕亮度值 0--255 
     */  
    public static void setScreenBrightness(Activity activity, float value)  
    {  
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();  
        lp.screenBrightness = value/255;  
        activity.getWindow().setAttributes(lp);  
    }  
    
	/**
	 * Shared brightness controller, assigned in onCreate whenever the activity list is non-empty.
	 */
	public static LightnessControl mScreenLight = null;
	/**
	 * Brightness read just before the light button forces 255, and written back on the next
	 * release.
	 */
	public static int mRemoteLight = 0;

	/*
	 * Builds the home screen's pages: remote keypad, player list, touch pad and about page. Each
	 * show*View method reveals one page, highlights its menu button and wires its listeners. Key
	 * presses become three-letter key codes sent through HttpClientRequest. Picking a player from the
	 * list rewrites the shared connection state in HttpClientRequest, DataManager and PlayerActivity.
	 * Player rediscovery restarts LoginService, then reads DataManager.mPlayerList five seconds later
	 * to rebuild the list or open NoPlayerActivity. Page layout, the Setup/Option label and the option
	 * button's long-press behaviour all depend on whether DataManager.playerInfo's type equals one of
	 * two hard-coded model strings.
	 */


	/**
	 * Shows one of two keypad layouts, chosen by player type, then wires its paged scroll view and
	 * indicator dots the same way in both branches.
	 */
	private void showRemoteView() {
		// Two special model types get the alternate keypad page; every other type gets the
		// standard page.
		if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
			findViewById(R.id.PageRemote).setVisibility(View.GONE);
			findViewById(R.id.PageRemotent).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.PageRemotent).setVisibility(View.GONE);
			findViewById(R.id.PageRemote).setVisibility(View.VISIBLE);
		}
		
	    Button btnRemote = (Button)findViewById(R.id.MenuRemote);
	    btnRemote.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_remote_select), null, null);
	    
	    if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
	    	// The button-id array must be fetched before the three dynamic-layout calls, because
	    	// those calls lay out the buttons it names.
	    	fetchRemoteButtonId(remotebutton_id_arraynt);
			remoteTopDynamicLayoutfornt();
			remoteMiddleDynamicLayoutfornt();
			remoteBottomDynamicLayoutfornt();
			mScrollLayout = (MyVerticalScroll)findViewById(R.id.scrolllayoutnt);
			
			LinearLayout linearLayout = (LinearLayout)findViewById(R.id.llayoutnt);
			// The indicator row must have at least as many ImageView children as the scroll view
			// has pages, or the cast or array fill fails.
			mViewCount = mScrollLayout.getChildCount();
			mImageViews = new ImageView[mViewCount];
			for(int i=0; i<mViewCount; i++){
				mImageViews[i] = (ImageView)linearLayout.getChildAt(i);
				mImageViews[i].setEnabled(true);
				mImageViews[i].setOnTouchListener(this);
				mImageViews[i].setTag(i);
			}
			// Starts on the second page (index 1), so the layout needs at least two pages; that
			// page's dot is disabled to mark it as current.
			mCurSel = 1;
			mImageViews[mCurSel].setEnabled(false);
			mScrollLayout.SetOnViewChangeListener(this);
			mScrollLayout.setOnTouchListener(this);
			Log.i("HomeActivity", "1234568");
	    }else{
	    	fetchRemoteButtonId(remotebutton_id_array);
			remoteTopDynamicLayout();
			remoteMiddleDynamicLayout();
			remoteBottomDynamicLayout();
			mScrollLayout = (MyVerticalScroll)findViewById(R.id.scrolllayout);
			
			LinearLayout linearLayout = (LinearLayout)findViewById(R.id.llayout);
			mViewCount = mScrollLayout.getChildCount();
			mImageViews = new ImageView[mViewCount];
			for(int i=0; i<mViewCount; i++){
				mImageViews[i] = (ImageView)linearLayout.getChildAt(i);
				mImageViews[i].setEnabled(true);
				mImageViews[i].setOnTouchListener(this);
				mImageViews[i].setTag(i);
			}
			mCurSel = 1;
			mImageViews[mCurSel].setEnabled(false);
			mScrollLayout.SetOnViewChangeListener(this);
			mScrollLayout.setOnTouchListener(this);
			Log.i("HomeActivity", "1234568");
	    }
	}

	/**
	 * Shows the player-list page, reloads PlayerActivity.mData into the shared adapter, and wires
	 * manual refresh, pull-to-refresh and item click (which connects to the chosen player).
	 */
	private void showPlayerView() {		
	    findViewById(R.id.PagePlayer).setVisibility(View.VISIBLE);
	    Button btnPlayer = (Button)findViewById(R.id.MenuPlayer);
	    btnPlayer.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_player_select), null, null);
	    
		final ProgressBar refreshBar =(ProgressBar)findViewById(R.id.PlayerTitleRefreshBar);
		 
        final Button playerRefresh = (Button)findViewById(R.id.PlayerTitleRefresh);
        playerRefresh.setOnClickListener(new View.OnClickListener() {		
             @Override
		     public void onClick(View v) {                             
                 // Swaps the refresh button for a spinner; the delayed runnable in
                 // refreashPlayerlist swaps them back.
                 playerRefresh.setVisibility(View.GONE);
                 refreshBar.setVisibility(View.VISIBLE);
                 mMsghandler.sendMessage(mMsghandler.obtainMessage(PLAYER_REFREASH_MSG));
             } 
        }); 
        mPlayerList = (RefreshableListView)findViewById(R.id.PlayerContentList);
        // mData is cleared before it is replaced with fresh data from PlayerActivity.getData().
        if(!PlayerActivity.mData.isEmpty()){
			PlayerActivity.mData.clear();
		}
        PlayerActivity.mData = PlayerActivity.getData();
        mPlayerList.setAdapter(PlayerActivity.mAdapter);
		mPlayerList.setOnTouchListener(this);
		
		mPlayerList.setonRefreshListener(new RefreshableListView.OnRefreshListener() {
			 @Override
	       public void onRefresh() {
				Log.i("HomeActivity", "need to refresh the device list"); 
				// Only the first pull posts a refresh; later pulls are ignored until the search
				// result clears the flag.
				if(!fg_refreshtheplayericelist){
					fg_refreshtheplayericelist = true;
					mMsghandler.sendMessage(mMsghandler.obtainMessage(PLAYER_REFREASH_MSG));
				}
	        }
        });
		// Closes any pull-to-refresh header left open from earlier, since no search is running
		// yet.
		mPlayerList.onRefreshComplete();
		
		mPlayerList.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	        @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,    
                    long id) {    
	        	int index=position;
	        	// A click whose position equals the data size does nothing; any other position is
	        	// treated as a data row.
	        	if(index!=PlayerActivity.mData.size()){
		        	 //because the list has header,so the index was the position minus the headercount of the listview
	        		if(mPlayerList.getHeaderViewsCount()>0){
		        		 // Header rows shift positions, so with one header a click at position 3
		        		 // maps to data index 2.
		        		 index=position-mPlayerList.getHeaderViewsCount();
	        		}
		        	Log.i("HomeActivity", "the index is "+Integer.toString(index));
		        	
		        	Log.i("Playerlist_click", "index "+Integer.toString(position)+" IP "+PlayerActivity.mData.get(index).get("ip"));
	                 PlayerActivity.clickIndex=index;
	                 //reload the data to get the viewholder,then we can refreash the ui for the selected data of the list
                	 PlayerActivity.mViewHolder=(PlayerActivity.ViewHolder) PlayerActivity.mAdapter.getView(index, v, null).getTag();
                	 PlayerActivity.isConnectting=true;
					 if(PlayerActivity.mViewHolder!=null){
	                	 PlayerActivity.mViewHolder.select=(ImageView) v.findViewById(R.id.PlayerSelect);
			        	 PlayerActivity.mViewHolder.progress=(ProgressBar) v.findViewById(R.id.ProgressBarPlayer);
			        	PlayerActivity.mViewHolder.select.setVisibility(View.GONE);
			        	PlayerActivity.mViewHolder.progress.setVisibility(View.VISIBLE);
			        	
			        	 TextView textView_connect_title = (TextView) HomeActivity.this.findViewById(R.id.TextViewDevTitlemore);
	                	 textView_connect_title.setText(getResources().getString(R.string.Connecting));
	                	 //save the last connect ip
	                	 Log.w("HomeActivity", "the last ip =============> is "+ HttpClientRequest.mHttpServerIp);
			        	 // The current server IP is copied to mLastHttpServerIp before
			        	 // mHttpClientInit replaces it with the chosen player's IP and port.
			        	 if(HttpClientRequest.mHttpServerIp != null){
			        		 HttpClientRequest.mLastHttpServerIp = new String(HttpClientRequest.mHttpServerIp); 
			        	 }
			        	 //reset the http ip and port
			        	 Log.w("HomeActivity", "the new ip is"+(String)PlayerActivity.mData.get(index).get("ip"));
			        	 HttpClientRequest.mHttpClientInit((String)PlayerActivity.mData.get(index).get("ip"),(String)PlayerActivity.mData.get(index).get("port"));
			        	 Handler handler = new Handler();
			        	 // The firmware-version request runs one second after the client is
			        	 // re-initialised with the new address.
			        	 handler.postDelayed(new Runnable() {
			        		 public void run(){
			        			 HttpClientRequest.OHttpClientRequestGetmainfirmwareversion(null, null);
			        		 }
			        	 }, 1000);
			        	 
			        	 //set the device name/type
	                	 DataManager.playerInfo.setName((String)PlayerActivity.mData.get(index).get("name"));
	                	 DataManager.playerInfo.setType((String)PlayerActivity.mData.get(index).get("type")); 
	                	 DataManager.isDisconnect = false;
	                	 
						 }
	                 
	        	}      
            }
	      
	   }); 
		
	}

	
	 @Override
	 public void OnViewChange(int view) {
         setCurPoint(view);
	 }
	 /**
	  * Moves the disabled indicator to index, ignoring indexes outside 0 to mViewCount-1 and the
	  * current page; for example, with 3 pages and mCurSel 1, index 2 enables dot 1, disables dot
	  * 2 and sets mCurSel to 2, while index 3 changes nothing.
	  */
	 private void setCurPoint(int index) {
		 	if ((index >= 0 ) && (index <= mViewCount-1 )&& mCurSel!=index ) {
	            mImageViews[mCurSel].setEnabled(true);
	            mImageViews[index].setEnabled(false);
	            mCurSel = index;
	        }
	 }
	     
	 /**
	  * v must be an indicator image; its tag (the page index) selects both the dot and the page to
	  * scroll to.
	  */
	 public void onClick(View v) {
	        int pos = (Integer)(v.getTag());
	        setCurPoint(pos);
	        mScrollLayout.snapToScreen(pos);

	 }

	  
	    
	/**
	 * Builds the touch page: gestures in the touch area, plus return, home, option and four arrow
	 * buttons. Each button sends its key code on ACTION_DOWN and swaps its pressed image for the
	 * normal one on ACTION_UP.
	 */
	private void showTouchView() {	
		// A null response object goes with every key request sent from this page.
		final String response = null;
		
        mGestureDetector = new GestureDetector(this, this);
		mCurrentLayoutState = 0;
		
		RelativeLayout tcg =(RelativeLayout)findViewById(R.id.touchcontrolarea);
		Log.e("HomeActivity", "tcg0 is:"+tcg);
		if(tcg!=null){
			tcg.setOnTouchListener(this);
		tcg.setFocusable(true);
		tcg.setClickable(true);
		tcg.setLongClickable(true);
		}else{
			Log.e("HomeActivity", "tcg is:"+tcg);
		}
		findViewById(R.id.PageTouch).setVisibility(View.VISIBLE);
	    Button btnMore = (Button)findViewById(R.id.MenuTouch);
	    btnMore.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_touch_select), null, null);
		
	    final Button btn_return =(Button)findViewById(R.id.btn_return);
	    btn_return.setOnTouchListener(new View.OnTouchListener() {
	    	
			public boolean onTouch(View v,MotionEvent event ) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "RET");
					btn_return.setBackgroundResource(R.drawable.touch_control_option_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_return.setBackgroundResource(R.drawable.touch_control_option);
					break;
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after the key is sent.
				return false;
			}
		});
	    
	    final Button btn_home =(Button)findViewById(R.id.btn_home);
	    btn_home.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event ) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "HOM");
					btn_home.setBackgroundResource(R.drawable.touch_control_home_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_home.setBackgroundResource(R.drawable.touch_control_home);
					break;
				}
				return false;
			}
		});
	    
	    // The two special model types label the option button Setup and give it long-press
	    // handling; other types send the option key directly.
	    if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
	    	((Button)findViewById(R.id.btn_option)).setText(R.string.SETUP);
	    }else{
	    	((Button)findViewById(R.id.btn_option)).setText(R.string.OPTION);
	    }
	    
	    final Button btn_option =(Button)findViewById(R.id.btn_option);
	    btn_option.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event ) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Long-press timing: ACTION_DOWN schedules a task for 1000 ms. If the button
					// is released first, the flag is false when the task runs, so it does nothing
					// and ACTION_UP sends SET. If the button is still held, the task sends SEH and
					// ACTION_UP sends nothing.
					if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
						btn_option.setBackgroundResource(R.drawable.touch_control_return_pressed);
						fg_btn_setupnt_long_click = true;
						// holding the button for a second sends the long-press key instead
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							public void run() {
								if(fg_btn_setupnt_long_click){
									HttpClientRequest.OHttpClientRequestSendremotekey(response, "SEH");
									fg_btn_setupnt_long_click_ok = true;
								}
							}
						};
						timer.schedule(task, 1000);
					}else{
						HttpClientRequest.OHttpClientRequestSendremotekey(response, "OPT");
						btn_option.setBackgroundResource(R.drawable.touch_control_return_pressed);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
						fg_btn_setupnt_long_click = false;
						// A short press sends SET here. After a long press the long-press key was
						// already sent, so only the done flag is reset, ready for the next press.
						if(!fg_btn_setupnt_long_click_ok){
							HttpClientRequest.OHttpClientRequestSendremotekey(response, "SET");
						}else{
							fg_btn_setupnt_long_click_ok = false;
						}
					}
					btn_option.setBackgroundResource(R.drawable.touch_control_return);
					break;
				}
				return false;
			}
		});	    
		((ImageButton) findViewById(R.id.touchcontrolup)).getBackground().setAlpha(0);
		((ImageButton) findViewById(R.id.touchcontroldown)).getBackground().setAlpha(0);
		((ImageButton) findViewById(R.id.touchcontrolleft)).getBackground().setAlpha(0);
		((ImageButton) findViewById(R.id.touchcontrolright)).getBackground().setAlpha(0);
		
		// The arrow buttons share the same pattern, sending NUP, NDN, NLT or NRT; their
		// backgrounds are made fully transparent above, so only the image resource shows the
		// pressed state.
		final ImageButton btn_up =(ImageButton)findViewById(R.id.touchcontrolup);
		btn_up.setOnTouchListener(new View.OnTouchListener() {														
			public boolean onTouch(View v,MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "NUP");
					btn_up.setImageResource(R.drawable.touch_up_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_up.setImageResource(R.drawable.touch_up);
					break;
				}
				return false;
			}
		});
		
		final ImageButton btn_down =(ImageButton)findViewById(R.id.touchcontroldown);
		btn_down.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "NDN");
					btn_down.setImageResource(R.drawable.touch_down_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_down.setImageResource(R.drawable.touch_down);
					break;
				}
				return false;
			}
		});
		 
		final ImageButton btn_left =(ImageButton)findViewById(R.id.touchcontrolleft);
		btn_left.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "NLT");
					btn_left.setImageResource(R.drawable.touch_left_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_left.setImageResource(R.drawable.touch_left);
					break;
				}
				return false;
			}
		});
		
		final ImageButton btn_right =(ImageButton)findViewById(R.id.touchcontrolright);
		btn_right.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event ) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					HttpClientRequest.OHttpClientRequestSendremotekey(response, "NRT");
					btn_right.setImageResource(R.drawable.touch_right_pressed);
					break;
				case MotionEvent.ACTION_UP:
					btn_right.setImageResource(R.drawable.touch_right);
					break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Shows the about page with a download button that opens a store page in an external viewer,
	 * and hides the related section for the two special model types.
	 */
	private void showAboutView() {
	    findViewById(R.id.PageAbout).setVisibility(View.VISIBLE);
	    Button btnMore = (Button)findViewById(R.id.MenuAbout);
	    btnMore.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_about_select), null, null);
	    
	    Button btndownload = (Button)findViewById(R.id.AboutDownLoad);
	    btndownload.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.oppo.mediacontrol");
			Intent intent=new Intent(Intent.ACTION_VIEW,uri);
			startActivity(intent);
		}
	    });
	    
	    // A null player type counts as not being a special model, so the related section is shown.
	    if (DataManager.playerInfo.getType() != null){
	    	if (DataManager.playerInfo.getType().equals("BDP-93")||DataManager.playerInfo.getType().equals("BDP-95")){
	    		findViewById(R.id.AboutRelatedLayout).setVisibility(View.GONE);
	    	}else{
	    		findViewById(R.id.AboutRelatedLayout).setVisibility(View.VISIBLE);
	    	}
	    }else{
	    	findViewById(R.id.AboutRelatedLayout).setVisibility(View.VISIBLE);
	    }

	}
	
	/**
	 * Starts a new player search unless one is already running. It clears the old results,
	 * restarts LoginService, then after 5000 ms rebuilds the list from DataManager.mPlayerList or,
	 * if that is empty, stops the service and opens NoPlayerActivity.
	 */
	public void refreashPlayerlist(){
		if(DataManager.isSearchingPlayer){
			Log.i("HomeActivity", "isSearchingPlayer");
		}else{
			DataManager.isSearchingPlayer = true;
			Log.i("HomeActivity", "SearchingPlayer start");
			if(!DataManager.mPlayerList.isEmpty()){
				DataManager.mPlayerList.clear();
				DataManager.playerIndex=0;
			}
			// The service is stopped before it is started, so every refresh begins a fresh
			// discovery run rather than reusing one already running.
			stopService(new Intent(getApplicationContext(),LoginService.class));	
			Intent mintent = new Intent(getApplicationContext(),LoginService.class);
			startService(mintent);
			new ServiceConnection(){
				@Override
				public void onServiceConnected(ComponentName className, IBinder service) {
					Log.i("HomeActivity", "bind loginbinder init");
				}
				@Override
				public void onServiceDisconnected(ComponentName className) {
					Log.i("HomeActivity", "Service Disconnected");
				}
			};
			
			playerTitle.setText(getResources().getString(R.string.title_player));
			
			Handler playerhandler = new Handler();
			// Results are read exactly once, five seconds after the service starts; players found
			// later are not shown until the next refresh.
			playerhandler.postDelayed(new Runnable(){
				public void run(){
					((Button)findViewById(R.id.PlayerTitleRefresh)).setVisibility(View.VISIBLE);
					((ProgressBar)findViewById(R.id.PlayerTitleRefreshBar)).setVisibility(View.GONE);
					
					// With no players found, any open pull-to-refresh header is closed before
					// NoPlayerActivity is launched.
					if(DataManager.mPlayerList.isEmpty()){//start the no-player activity
						Log.i("HomeActivity", "no player was finded");
						if (fg_refreshtheplayericelist){
							mPlayerList.onRefreshComplete();
							fg_refreshtheplayericelist = false;
						}
						stopService(new Intent(HomeActivity.this,LoginService.class));		      
						Intent intentNext =new Intent(HomeActivity.this,NoPlayerActivity.class);
						startActivity(intentNext);
					}else{
						Log.i("HomeActivity", "receive playerlist,show playerlist activity");
						if(!PlayerActivity.mData.isEmpty()){
							PlayerActivity.mData.clear();
						}
						PlayerActivity.mData = PlayerActivity.getData();
						if (fg_refreshtheplayericelist){
							mPlayerList.onRefreshComplete();
							fg_refreshtheplayericelist = false;
						}
						Log.i("HomeActivity", "PlayerActivity.mAdapter.getCount()"+PlayerActivity.mAdapter.getCount());
						PlayerActivity.mAdapter.notifyDataSetChanged();
						Log.i("HomeActivity", "PlayerActivity.mAdapter.getCount()"+PlayerActivity.mAdapter.getCount());
						// Setting the adapter again after notifyDataSetChanged rebinds the list to
						// the replaced mData.
						mPlayerList.setAdapter(PlayerActivity.mAdapter);	
					}
					// Cleared only when the delayed runnable runs, so refreashPlayerlist requests
					// within those five seconds are ignored.
					DataManager.isSearchingPlayer = false;	
					Log.i("HomeActivity", "SearchingPlayer over");
				}
				},5000);		        
		     }
	  }
	 
	
    /**
     * Marks the connection as ended, hides the selected row's icon, spinner and power views, and
     * keeps the current server IP as the last one. It relies on PlayerActivity.mViewHolder set by
     * an earlier item click and on a non-null mHttpServerIp.
     */
    public void playerLogout(){
		PlayerActivity.isConnectting=false;
		PlayerActivity.mViewHolder.select.setVisibility(View.GONE);
		PlayerActivity.mViewHolder.progress.setVisibility(View.GONE);
		PlayerActivity.mViewHolder.power.setVisibility(View.GONE);
		HttpClientRequest.mLastHttpServerIp = new String(HttpClientRequest.mHttpServerIp);
	}

	/*
	 * Turns touch gestures on the touch pad view into remote key strings sent through
	 * HttpClientRequest, and reacts to numbered messages from other components. It also updates the
	 * selected player row that PlayerActivity shows, and saves and restores screen brightness. While
	 * VIEW_TOUCH is shown, onTouch receives raw events, starts or stops a repeating timer, and passes each
	 * event on to mGestureDetector. That detector's callbacks (onScroll, onFling, onSingleTapUp,
	 * onShowPress) set the shared touchcontroldirection and flags that the timer reads. Most state is
	 * static and shared with PlayerActivity and DataManager, so the handler cases and
	 * enterSelsectPlayer depend on fields such as clickIndex and mViewHolder being set beforehand.
	 * MyTimerTask runs on the Timer's own thread, while the handler runs on the thread of its Looper.
	 */
	/**
	 * Player selection, touch and gesture handling, the message handler,
	 * and the brightness control of the home screen.
	 */

    
//message handler.
public class HomeActivityMsghandler extends Handler {

  @Override
  public void handleMessage(Message msg) {
       // Each msg.what is a code agreed with the senders; DRAW_TOUCH_ICON only logs, and CONNECTOTHERPLAYER_MSG or any unknown code
       // falls to default and changes nothing.
       switch (msg.what) {
       // player power off: the dialog depends on the quick start flag
       case POWER_OFF_MSG:
       {
         Log.w("HomeActivity", "the power off msg is =====>" + msg.obj.toString());
         // Defaults to false, so a malformed msg.obj or a missing quick_start key leads to
         // DIALOG_POWER_OFF_MSG; for example {"quick_start":true} leads to DIALOG_QUICK_POWER_OFF_MSG.
         boolean quickStart = false;
         try {
           quickStart = new JSONObject(msg.obj.toString()).getBoolean("quick_start");
         } catch (JSONException e) {
           e.printStackTrace();
         }
         if (!quickStart) {
           DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_POWER_OFF_MSG);
         } else {
           DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_QUICK_POWER_OFF_MSG);
         }
       }
       break;
       case PLAYER_REFREASH_MSG:
    	   refreashPlayerlist();
    	   break;
       case PLAYER_LOGOUT_MSG:
    	   playerLogout();
    	   break;
       case PLAYER_VERSION_MSG:
         // msg.obj carries the version text that playerCheckVersion compares.
         playerCheckVersion(msg.obj.toString());
    	   break;
       case SHOW_POWER_OFF_MSG:
         DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_POWEROFF);
         break;
       case GOTO_SELECTPLAYER:
         Log.i("HomeActivity", "the bdplayer is connect by another mobile, so goto select player");
         DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_OTHER_CONNECTED);
         break;
       case START_PLAYERACTIVITY:
         // The stored server address is reset before PlayerActivity starts, so that activity
         // begins with no previous server address set.
         HttpClientRequest.mLastHttpServerIp = null;
         startActivity(new Intent(HomeActivity.this, PlayerActivity.class));
         break;
       case BD_PLAYER_NOT_ALIVE_MSG:
         DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_BDNOTALIVE);
         break;
       // restore the screen brightness
       case EXIT_APP_LIGHT_RESUME_ORIGINAL_BRIGHT_MSG:
      {
           // Restores only once: the flag is cleared afterwards, so a repeated EXIT_APP_LIGHT_RESUME_ORIGINAL_BRIGHT_MSG leaves
           // brightness alone; mScreenLight must already exist whenever the flag is true.
           if (fglightbeenbright == true)
           {
        	   mScreenLight.SetLightness(HomeActivity.this, mRemoteLight);
        	   fglightbeenbright = false;
           }
      }
       break;
       // connecting failed: reset the selected player item
       case PLAYER_CONNECTFAILED_MSG:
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
       case PLAYER_CONNECT_MSG:
         enterSelsectPlayer();
         break;
       case DRAW_TOUCH_ICON:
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
	// Same guard as PLAYER_CONNECTFAILED_MSG: the old row's markers are hidden only when its index is still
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
	
	
	// After 500 ms on the calling thread's Looper, mViewIndex is reset to VIEW_REMOTE and showView is asked
	// to display that view.
	new Handler().postDelayed(new Runnable() {
		  
		@Override
		public void run() {
		  Log.i("HomeActivity","enter selected player");
		  mViewIndex = VIEW_REMOTE;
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
      m.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
    }
  }
  
	 
//event
@Override
public void onBackPressed() {
	Log.i("HomeActivity", "onBackPressed");
	// Back does not finish the activity here; it shows DIALOG_EXIT instead.
	DialogClass.creatDialog(HomeActivity.this, DialogClass.DIALOG_EXIT);
}
	

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
    	   float x = 0;
    	   float y = 0;	 
    	   boolean tmpFah = false;
    	   // Touch control works only while VIEW_TOUCH is shown and a detector exists; otherwise the
    	   // event is not consumed and false is returned.
    	   if( mViewIndex == VIEW_TOUCH && mGestureDetector != null)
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
					case MotionEvent.ACTION_CANCEL:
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
					    // Lifting the finger, or a parent taking the gesture over (ACTION_CANCEL),
					    // stops the repeat task and its timer thread and restores the four arrow
					    // images that onScroll may have switched to pressed.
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
				// Every VIEW_TOUCH event, including those handled above, goes to the detector, and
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
		if( mViewIndex == VIEW_TOUCH)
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
		if( mViewIndex == VIEW_TOUCH)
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
	    if (mViewIndex == VIEW_TOUCH)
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
	    if( mViewIndex == VIEW_TOUCH)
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
	      if( mViewIndex == VIEW_TOUCH)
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
	       if( mViewIndex == VIEW_TOUCH)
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
			    // Sent for every single tap in VIEW_TOUCH, whatever the action check above found.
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
   * a rejected version shows DIALOG_CHECK_VERSION and stops there.
   */
  public void playerCheckVersion(String playVersion) {
    Log.i("HomeActivity", "PLAYER_VERSION_MSG needCheckVersion " + DataManager.needCheckVersion);
	if (DataManager.needCheckVersion == true) {
	  if (PlayerActivity.cmpVersion(playVersion)) {
	    HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
	  } else {
        DialogClass.creatDialog(this, DialogClass.DIALOG_CHECK_VERSION);	    
	  }
	} else {
	  HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
    }
  }

	/*
	 * Turns touches on on-screen remote buttons into key codes sent through
	 * HttpClientRequest.OHttpClientRequestSendremotekey, and gives each button visual feedback. Each
	 * onTouch call builds two callbacks: mrunnable, posted on a Handler to put back the button's
	 * normal background after remotebuttondelay ms, and remotetask, a TimerTask that a Timer runs for
	 * held buttons. Tap buttons act only on ACTION_UP. Volume and direction buttons start a repeating
	 * timer on ACTION_DOWN and cancel it on ACTION_UP, while setup, subtitle and pnnt use a one-shot
	 * timer that sends a different key when the button is held. State shared between the touch handler
	 * and the timer thread lives in static fields, and many branches pick drawables or key codes from
	 * DataManager.playerInfo.getType().
	 */
	/**
	 * Holds the long-press timer, its flags and the screen-brightness toggle as static fields, so
	 * every instance and the inner remotebuttonlistener read and write the same values.
	 */


	// Sends the remote key for the touched button and shows its pressed state;
	// mrunnable restores the normal background shortly after, remotetask handles held buttons.
	public class remotebuttonlistener implements View.OnTouchListener {
		/**
		 * Builds mrunnable and remotetask for this view, then picks a branch by v.getId() and by
		 * event.getAction(). ACTION_CANCEL ends a hold first; other actions than ACTION_DOWN and
		 * ACTION_UP only matter in the long-press branches, which refresh the art while
		 * isLongtouchon is set.
		 */
		@Override
		public boolean onTouch(final View v, MotionEvent event) {
			// Never assigned in this method, so null is the first argument of every send call
			// below.
			String skey = null;
			Log.i("remotebuttonlistener", "button event !");

			// Created per event on the thread running onTouch, so mrunnable later runs on that
			// same thread's Looper, where changing view backgrounds is allowed.
			Handler handler = new Handler();
			// Restores the resting art for v. Its chain of ids has to match the touch branches
			// below; a button whose id is missing here stays in its pressed art after a tap.
			final Runnable mrunnable = new Runnable() {
				@Override
				public void run() {
					Log.i("mrunnable", "mrunnable1111111111");
					// Power uses one drawable for both its plain and nt ids. Most branches below
					// pair an id with its nt twin the same way.
					if (v.getId() == R.id.power || v.getId() == R.id.powernt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_power);
					} else if (v.getId() == R.id.input) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_input);
					} else if (v.getId() == R.id.source_buttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_source);
					} else if (v.getId() == R.id.open || v.getId() == R.id.opennt) {
						// Where a branch tests the player type, a match on either string selects
						// rbtn_ art and anything else selects rebtn_ art. Open, the direction
						// keys, audio, subtitle, zoom and several others split this way.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_open);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_open);
						}
					} else if (v.getId() == R.id.onnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_on);
					} else if (v.getId() == R.id.offnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_off);
					} else if (v.getId() == R.id.pnnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_pn);
					} else if (v.getId() == R.id.dimmerent) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_dimmer);
					} else if (v.getId() == R.id.netflix) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_netflix);
					} else if (v.getId() == R.id.vudu) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vudu);
					} else if (v.getId() == R.id.pureaudio || v.getId() == R.id.pureaudiont) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pureaudio);
					} else if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol1);
					} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2);
					} else if (v.getId() == R.id.mute || v.getId() == R.id.mutent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_mute);
					} else if (v.getId() == R.id.num1 || v.getId() == R.id.num1nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num1);
					} else if (v.getId() == R.id.num2 || v.getId() == R.id.num2nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num2);
					} else if (v.getId() == R.id.num3 || v.getId() == R.id.num3nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num3);
					} else if (v.getId() == R.id.home || v.getId() == R.id.homent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_home);
					} else if (v.getId() == R.id.num4 || v.getId() == R.id.num4nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num4);
					} else if (v.getId() == R.id.num5 || v.getId() == R.id.num5nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num5);
					} else if (v.getId() == R.id.num6 || v.getId() == R.id.num6nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num6);
					} else if (v.getId() == R.id.num7 || v.getId() == R.id.num7nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num7);
					} else if (v.getId() == R.id.num8 || v.getId() == R.id.num8nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num8);
					} else if (v.getId() == R.id.num9 || v.getId() == R.id.num9nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num9);
					} else if (v.getId() == R.id.pageup || v.getId() == R.id.pageupnt) {
						// Page up and page down do not restyle the touched view. They restore the
						// enclosing RelativeLayout, which is pagebuttonnt on a type match and
						// pagebutton otherwise, the same layout that was restyled on press.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_page);
						} else {
							((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_page);
						}
					} else if (v.getId() == R.id.pagedown || v.getId() == R.id.pagedownnt) {
						// Page down restores the same shared layout and the same rebtn_page art as
						// page up.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_page);
						} else {
							((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_page);
						}
					} else if (v.getId() == R.id.clear || v.getId() == R.id.clearnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_clear);
					} else if (v.getId() == R.id.num0 || v.getId() == R.id.num0nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num0);
					} else if (v.getId() == R.id.gotobutton || v.getId() == R.id.gotobuttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_goto);
					} else if (v.getId() == R.id.info || v.getId() == R.id.displaynt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_info);
					} else if (v.getId() == R.id.top || v.getId() == R.id.topnt) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_top);
					} else if (v.getId() == R.id.pop || v.getId() == R.id.popnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pop);
					} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
						// Direction keys restore rbtn_up-style art on a type match and
						// rebtn_directionup-style art otherwise. Down, left, right and enter
						// follow the same split.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup);
						}
					} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown);
						}
					} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft);
						}
					} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright);
						}
					} else if (v.getId() == R.id.enter || v.getId() == R.id.enternt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_enter);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionenter);
						}
					} else if (v.getId() == R.id.option) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_option);
					} else if (v.getId() == R.id.returnbutton || v.getId() == R.id.returnbuttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_return);
					} else if (v.getId() == R.id.stop || v.getId() == R.id.stopnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_stop);
					} else if (v.getId() == R.id.play || v.getId() == R.id.playnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_play);
					} else if (v.getId() == R.id.pause || v.getId() == R.id.pausent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pause);
					} else if (v.getId() == R.id.prev || v.getId() == R.id.prevnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_prev);
					} else if (v.getId() == R.id.rev || v.getId() == R.id.revnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_rev);
					} else if (v.getId() == R.id.fwd || v.getId() == R.id.fwdnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_fwd);
					} else if (v.getId() == R.id.next || v.getId() == R.id.nextnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_next);
					} else if (v.getId() == R.id.red || v.getId() == R.id.rednt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_red);
					} else if (v.getId() == R.id.green || v.getId() == R.id.greennt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_green);
					} else if (v.getId() == R.id.blue || v.getId() == R.id.bluent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_blue);
					} else if (v.getId() == R.id.yellow || v.getId() == R.id.yellownt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_yellow);
					} else if (v.getId() == R.id.audio || v.getId() == R.id.audiont) {
						// Audio, subtitle and zoom restore the art family chosen by the same type
						// test as their pressed art.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_audio);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_audio);
						}
					} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_subtitle);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_subtitle);
						}
					} else if (v.getId() == R.id.zoom || v.getId() == R.id.zoomnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_zoom);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_zoom);
						}
					} else if (v.getId() == R.id.anglent) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_angle);
					} else if (v.getId() == R.id.threed) {
						// This test uses the other type pair, whose strings end in D. For them
						// threed shows dimmer art, matching the DIM key sent on release; for all
						// other types it shows 3d art, matching M3D.
						if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_3d);
						}
					} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_setup);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_setup);
						}
					} else if (v.getId() == R.id.sapnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_sap);
					} else if (v.getId() == R.id.abreplay || v.getId() == R.id.abreplaynt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_abreplay);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_abreplay);
						}
					} else if (v.getId() == R.id.repeat || v.getId() == R.id.repeatnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_repeat);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_repeat);
						}
					} else if (v.getId() == R.id.dimmer) {
						// For the D-ending types the dimmer button shows dar art, matching the DRB
						// key it sends. For all other types it shows dimmer art, matching DIM.
						if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dar);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer);
						}
					} else if (v.getId() == R.id.pipnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_pip);
					} else if (v.getId() == R.id.resolution || v.getId() == R.id.resolutionnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_resolution);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_resolution);
						}
					} else if (v.getId() == R.id.light || v.getId() == R.id.lightnt) {
						// Light restores rbtn_light or rebtn_light, picked by the same type test
						// as the pressed art it replaces.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_light);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_light);
						}
					}
				}
			};

			// Runs on the Timer's background thread rather than the UI thread. It only sends keys
			// and sets static flags, and never touches views. Only the DOWN branches of volume,
			// direction, setup, subtitle and pnnt schedule it.
			remotetask = new TimerTask() {
				@Override
				public void run() {
					// A fresh local that shadows the outer skey and is likewise null when passed
					// to each send.
					String skey = null;
					// Marks that a hold has passed its initial delay. The touch handler uses this
					// to show pressed art on later events while the finger stays down.
					isLongtouchbackground = true;

					// Repeating branches: vol1, vol2 and the four directions are scheduled with a
					// period, so these sends recur every remotebuttonlongpresstimeinterval ms
					// until ACTION_UP or ACTION_CANCEL cancels the timer.
					if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDN");
					} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VUP");
					} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NUP");
					} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NDN");
					} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NLT");
					} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NRT");
					} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
							// One-shot case. Setting this before sending SEH tells the coming
							// ACTION_UP to skip its normal SET key.
							remotesetuplongpress = true;
							HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SEH");
					} else if (v.getId() == R.id.pnnt) {
						// Checked when the task fires rather than when it is scheduled, because
						// ACTION_CANCEL on pnnt does not cancel the timer and clears this flag
						// instead.
						if (remotepnntlongpress) {
								HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SYS");
						}
					} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
						// One-shot like setup. After SUH goes out, the release only cancels the
						// timer and sends nothing more.
						remotesubtitlelongpress = true;
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SUH");
					}
				}
			};

			// A gesture that a parent view takes over ends with ACTION_CANCEL instead of ACTION_UP:
			// it ends a hold as a release does, but sends no key.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				remotepnntlongpress = false;
				if (isLongtouchon == true) {
					remotetimer.cancel();
					isLongtouchon = false;
					isLongtouchbackground = false;
					remotesetuplongpress = false;
					remotesubtitlelongpress = false;
				}
			}

			// Tap pattern used by most buttons: on ACTION_UP, send the key, show the pressed art,
			// then post mrunnable to restore the art after remotebuttondelay ms. ACTION_DOWN is
			// ignored but still consumed.
			if (v.getId() == R.id.power || v.getId() == R.id.powernt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "POW");
					((Button)v).setBackgroundResource(R.drawable.rebtn_power_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.input || v.getId() == R.id.source_buttonnt) {
				// Both input and source_buttonnt send SRC. Only the pressed art depends on the
				// player type.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SRC");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_source_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_input_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.open || v.getId() == R.id.opennt) {
				// Open sends EJT on release, with pressed art picked by the type test and restored
				// by the matching test in mrunnable.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "EJT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_open_psd);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_open_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.onnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PON");
					((Button)v).setBackgroundResource(R.drawable.rbtn_on_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.offnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Sends POF on release, showing rbtn_off_pressed until mrunnable restores
					// rbtn_off.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "POF");
					((Button)v).setBackgroundResource(R.drawable.rbtn_off_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pnnt) {
				// pnnt restores its art directly on ACTION_UP instead of posting mrunnable,
				// because the DOWN branch already showed the pressed art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					((Button)v).setBackgroundResource(R.drawable.rbtn_pn);
						// Clearing this and cancelling the timer scheduled on DOWN stop SYS, so a
						// quick second press is not served by this press's task.
						remotepnntlongpress = false;
						remotetimer.cancel();
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((Button)v).setBackgroundResource(R.drawable.rbtn_pn_pressed);
					// Set before scheduling, so a task firing after 2000 ms finds it true if the
					// finger is still down.
					remotepnntlongpress = true;
					remotetimer = new Timer();
					// Scheduled without a period, so remotetask runs once. pnnt never sets or
					// checks isLongtouchon.
					remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
				}
			} else if (v.getId() == R.id.dimmerent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The dimmerent button sends DIM with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
					((Button)v).setBackgroundResource(R.drawable.rbtn_dimmer_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.netflix) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NFX");
					((Button)v).setBackgroundResource(R.drawable.rebtn_netflix_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.vudu) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_vudu_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pureaudio || v.getId() == R.id.pureaudiont) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PUR");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pureaudio_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
					// Volume button that combines tap and repeat. Release always sends one VDN,
					// and holding past 2000 ms also sends VDN every 100 ms from remotetask.
					// Holding for about 2.5 s gives repeats near 2000, 2100, 2200, 2300 and 2400
					// ms, plus the send on release: six VDN keys in total.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						//set background
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDN");
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol1_psd);
						handler.postDelayed(mrunnable, remotebuttondelay);
						// Stops the repeat and clears both flags, so the next ACTION_DOWN passes
						// the isLongtouchon == false test and schedules a new Timer.
						if (isLongtouchon == true) {
							remotetimer.cancel();
							isLongtouchon = false;
							isLongtouchbackground = false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						// Guarded by isLongtouchon, so a repeated DOWN, or a DOWN on another
						// long-press button while one is held, does not schedule a second task.
						if (isLongtouchon == false) {
							remotetimer = new Timer();
							// Delay of 2000 ms, then a period of 100 ms. The task sends VDN
							// because it was built from this same v.
							remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
							isLongtouchon = true;
						}
					}
					// Runs for every action, including moves while the finger is held. Before the
					// first repeat the normal art shows; once remotetask has set
					// isLongtouchbackground, the pressed art shows. After ACTION_UP this block is
					// skipped because isLongtouchon was just cleared, which leaves mrunnable to
					// restore the art.
					if(isLongtouchon) {
						if(isLongtouchbackground) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_vol1_psd);
						} else if (!isLongtouchbackground) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_vol1);
						}
					}
			} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
				// Mirror of the vol1 branch for vol2 and vol2nt, sending VUP on release and from
				// each repeat.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VUP");
					((Button)v).setBackgroundResource(R.drawable.rebtn_vol2_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Same reset as for vol1: stops the repeating timer and clears both long-press
					// flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Starts the 2000 ms then 100 ms repeat only when no long press is already
					// active.
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				// Shows the pressed art only after the first repeat has been sent, and the normal
				// art before that.
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2_psd);
					} else if (!isLongtouchbackground) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2);
					}
				}
			} else if (v.getId() == R.id.mute || v.getId() == R.id.mutent) {
				// Mute and the digit, home, clear and goto buttons below all follow the plain tap
				// pattern, each with its own key and _psd art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "MUT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_mute_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num1 || v.getId() == R.id.num1nt) {
				// Each digit button and its nt twin send NU followed by that digit on release.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU1");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num1_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num2 || v.getId() == R.id.num2nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU2");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num2_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num3 || v.getId() == R.id.num3nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU3");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num3_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.home || v.getId() == R.id.homent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "HOM");
					((Button)v).setBackgroundResource(R.drawable.rebtn_home_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num4 || v.getId() == R.id.num4nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU4");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num4_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num5 || v.getId() == R.id.num5nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU5");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num5_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num6 || v.getId() == R.id.num6nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU6");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num6_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num7 || v.getId() == R.id.num7nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU7");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num7_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num8 || v.getId() == R.id.num8nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU8");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num8_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num9 || v.getId() == R.id.num9nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU9");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num9_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pageup || v.getId() == R.id.pageupnt) {
				// Page up shows its pressed art on the enclosing page layout rather than on v,
				// chosen by the same type test that mrunnable uses to restore it.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PUP");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_pageup_psd);
					} else {
						((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_pageup_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pagedown || v.getId() == R.id.pagedownnt) {
				// Page down shares that enclosing layout with page up, so after either key the
				// layout returns to the same rebtn_page art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PDN");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_pagedown_psd);
					} else {
						((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_pagedown_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.clear || v.getId() == R.id.clearnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "CLR");
					((Button)v).setBackgroundResource(R.drawable.rebtn_clear_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num0 || v.getId() == R.id.num0nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU0");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num0_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.gotobutton || v.getId() == R.id.gotobuttonnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "GOT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_goto_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.info || v.getId() == R.id.displaynt) {
				// The info and displaynt ids share one branch and send OSD.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "OSD");
					((Button)v).setBackgroundResource(R.drawable.rebtn_info_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.top || v.getId() == R.id.topnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "TTL");
					((Button)v).setBackgroundResource(R.drawable.rebtn_top_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pop || v.getId() == R.id.popnt) {
				// The pop buttons send MNU, while top sends TTL in the branch above.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "MNU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pop_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
				// Up combines the tap and repeat patterns like the volume buttons. It sends NUP on
				// release and every 100 ms after a 2000 ms hold, with art picked by the player
				// type.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NUP");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_up_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionup_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Releases the shared long-press state so another hold can start.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Schedules the repeating NUP task only when no other hold is active.
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				// Same art refresh as for volume, except that both the pressed and normal
				// drawables are chosen by the player type test.
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup_psd);
						}
					} else if (!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup);
						}
					}
				}
			} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
				// Down follows the up branch step for step, sending NDN.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NDN");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_down_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NDN task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown);
						}
					}
				}
			} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
				// Left follows the up branch step for step, sending NLT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NLT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_left_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NLT task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft);
						}
					}
				}
			} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
				// Right follows the up branch step for step, sending NRT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NRT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_right_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionright_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NRT task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
						}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright);
						}
					}
				}
			} else if (v.getId() == R.id.enter || v.getId() == R.id.enternt) {
				// Enter has no long press: only a tap on release sends SEL.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SEL");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_enter_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionenter_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.option) {
				// On a type match this button sends STP with rbtn_setup_pressed art; otherwise it
				// sends OPT with option art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "STP");
						((Button)v).setBackgroundResource(R.drawable.rbtn_setup_pressed);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "OPT");
						((Button)v).setBackgroundResource(R.drawable.rebtn_option_psd);
					}

					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.returnbutton || v.getId() == R.id.returnbuttonnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RET");
					((Button)v).setBackgroundResource(R.drawable.rebtn_return_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.stop || v.getId() == R.id.stopnt) {
				// The transport keys from here to next each send one key on release with the tap
				// pattern: STP, PLA, PAU, PRE, REV, FWD and NXT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "STP");
					((Button)v).setBackgroundResource(R.drawable.rebtn_stop_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.play || v.getId() == R.id.playnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PLA");
					((Button)v).setBackgroundResource(R.drawable.rebtn_play_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pause || v.getId() == R.id.pausent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PAU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pause_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.prev || v.getId() == R.id.prevnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PRE");
					((Button)v).setBackgroundResource(R.drawable.rebtn_prev_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.rev || v.getId() == R.id.revnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "REV");
					((Button)v).setBackgroundResource(R.drawable.rebtn_rev_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.fwd || v.getId() == R.id.fwdnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "FWD");
					((Button)v).setBackgroundResource(R.drawable.rebtn_fwd_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.next || v.getId() == R.id.nextnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NXT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_next_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.red || v.getId() == R.id.rednt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The four colour buttons send RED, GRN, BLU and YLW with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RED");
					((Button)v).setBackgroundResource(R.drawable.rebtn_red_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.green || v.getId() == R.id.greennt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "GRN");
					((Button)v).setBackgroundResource(R.drawable.rebtn_green_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.blue || v.getId() == R.id.bluent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "BLU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_blue_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.yellow || v.getId() == R.id.yellownt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "YLW");
					((Button)v).setBackgroundResource(R.drawable.rebtn_yellow_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.audio || v.getId() == R.id.audiont) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Audio sends AUD on release, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "AUD");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_audio_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_audio_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Sends SUB only when the one-shot task has not already sent SUH, so a short
					// tap and a hold of 2000 ms or more each produce exactly one key.
					if (!remotesubtitlelongpress) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SUB");
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_subtitle_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_subtitle_psd);
						}
						handler.postDelayed(mrunnable, remotebuttondelay);
					}
					// Cancels the one-shot timer if it has not fired yet, and clears the subtitle
					// flag for the next press.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						remotesubtitlelongpress = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						// No period, so remotetask runs at most once, 2000 ms after DOWN.
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
						isLongtouchon = true;
					}
				}

			} else if (v.getId() == R.id.zoom || v.getId() == R.id.zoomnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Zoom sends ZOM, and anglent below sends ANG, both with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ZOM");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_zoom_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_zoom_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.anglent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ANG");
					((Button)v).setBackgroundResource(R.drawable.rbtn_angle_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.threed) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// For the D-ending types threed sends DIM with dimmer art; for all other types
					// it sends M3D with 3d art. mrunnable uses the same test to restore the art.
					if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer_psd);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "M3D");
						((Button)v).setBackgroundResource(R.drawable.rebtn_3d_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// SET goes out only for a short press, because a hold past 2000 ms has already
					// sent SEH from remotetask.
					if (!remotesetuplongpress) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SET");
						((Button)v).setBackgroundResource(R.drawable.rebtn_setup_psd);
						handler.postDelayed(mrunnable, remotebuttondelay);
					}
					// Frees the single shared long-press slot and clears remotesetuplongpress, so
					// the next press starts as a tap.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						remotesetuplongpress = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						// One-shot schedule, so SEH is sent at most once per hold.
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
						isLongtouchon = true;
					}
				}
			} else if (v.getId() == R.id.repeat || v.getId() == R.id.repeatnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Repeat sends RPT on release; it has no long press despite its name.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RPT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_repeat_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_repeat_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.abreplay || v.getId() == R.id.abreplaynt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// A-B replay sends ATB, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ATB");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_abreplay_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_abreplay_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.sapnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// sapnt sends SAP with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SAP");
					((Button)v).setBackgroundResource(R.drawable.rbtn_sap_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.dimmer) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Uses the D-ending type test: those types send DRB with dar art, and all
					// others send DIM with dimmer art.
					if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DRB");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dar_psd);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pipnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// pipnt sends PIP with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PIP");
					((Button)v).setBackgroundResource(R.drawable.rbtn_pip_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.resolution || v.getId() == R.id.resolutionnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Resolution sends HDM, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "HDM");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_resolution_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_resolution_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.light || v.getId() == R.id.lightnt) {
				// Light sends no key. It only toggles this device's screen brightness through
				// mScreenLight.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_light_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_light_pressed);
					}

					// Toggle between full screen brightness and the brightness saved before
					if (!fglightbeenbright) {

						// Saved before any change, so the next press can put it back.
						mRemoteLight = mScreenLight.GetLightness(HomeActivity.this);

						// When getScreenMode returns 1, stopAutoBrightness runs before the level
						// is forced.
						if (mScreenLight.getScreenMode() == 1) {

							mScreenLight.stopAutoBrightness(HomeActivity.this);

							// Compared against the value saved above, so nothing is written when
							// the level is already 255 or higher.
							if (mRemoteLight < 255){
								mScreenLight.SetLightness(HomeActivity.this, 255);
							}
						} else {
							// Outside that mode, the level is raised to 255 only when the current
							// reading is lower.
							if (mScreenLight.GetLightness(HomeActivity.this) < 255) {
								mScreenLight.SetLightness(HomeActivity.this, 255);
							}
						}
						// Set even when no write was needed, so the next press always restores
						// mRemoteLight.
						fglightbeenbright = true;

					}else{

						// Restores the saved level. Automatic brightness is not restarted here, so
						// a screen that was in mode 1 stays in whatever mode stopAutoBrightness
						// left it in.
						mScreenLight.SetLightness(HomeActivity.this, mRemoteLight);
						fglightbeenbright = false;

					}
					// Restores the light button's normal art after remotebuttondelay ms.
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			}

			// Returning true consumes every event, including ACTION_DOWN, which Android requires
			// for the later ACTION_MOVE and ACTION_UP events of the same gesture to reach this
			// listener. Events for unmatched ids are consumed as well.
			return true;
		}

	}

	/*
	 * Lays out the remote-control panel in code, sizing every part from the display height. One method
	 * derives a 9:16 reference width from that height. It then gives each panel container, row
	 * container, label and button a new RelativeLayout.LayoutParams whose size is a fraction of the
	 * 1080x1920 reference. The right column is chained top to bottom with BELOW. The left and middle
	 * columns take their vertical edges from those right-column rows through ALIGN_TOP and
	 * ALIGN_BOTTOM. Every looked-up id must already exist in the activity's content view, with each
	 * label and its button sharing a row container.
	 */

	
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
   	    	r_dimmere_param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.dimmere_buttonnt);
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
	/**
	 * Implementing the gesture, MyVerticalScroll view-change and touch listener interfaces lets the
	 * activity itself be registered as the handler for those events.
	 */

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

	/*
	 * Sizes and positions a panel of labelled buttons at run time, scaling every design measure in
	 * proportion to the display height. One method reads the display and derives a reference width. It
	 * then walks the panel from the outer background frame inward to a grid of rows, each holding a
	 * centred text label above a button. Each view gets a fresh RelativeLayout.LayoutParams whose
	 * rules chain the rows to one another: the left column stacks vertically, the middle columns hang
	 * off it with RIGHT_OF and ALIGN_BOTTOM, and the right column is pinned to the parent's right
	 * edge.
	 */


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
	/**
	 * Implementing the gesture, view-change and touch listener interfaces lets the activity itself be
	 * passed as the listener to a GestureDetector, a MyVerticalScroll and its views.
	 */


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
