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
	private int mCurrentLayoutState;
	private MyVerticalScroll mScrollLayout;
	private ImageView[] mImageViews;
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
	public static RefreshableListView mPlayerList;
	public static RefreshableListView mlistView;
	private boolean fg_refreshtheplayericelist = false;
	public static boolean fg_refreshthedevicelist = false;
	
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
	public static Timer remotetimer;
	TimerTask remotetask;
	public static boolean remotesetuplongpress = false;
	public static boolean remotesubtitlelongpress = false;
	public static boolean remotepnntlongpress = false;
	public static boolean fglightbeenbright = false;
	public static int remotebuttondelay = 50;
	/**
	 * 2 * 1000 gives 2000; together with remotebuttondelay and remotebuttonlongpresstimeinterval
	 * these are the press timing values shared statically with the remote-button handling.
	 */
	public static int remotebuttonlongpressstarttimestart = 2 *1000;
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
				// The normal path: wire the bottom menu, show the remote page (index 0), and mark
				// the player connection as alive for HttpServerService.
				getBottomMenu();
				
				playerTitle = (TextView)findViewById(R.id.TextViewDevTitlemore);
				mViewIndex = 0;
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
	
	public boolean fg_istouchcontrollongpressed = false;
	public boolean fg_haveseclection = false;
	public boolean fg_btn_setupnt_long_click = false;
	public boolean fg_btn_setupnt_long_click_ok = false;
	
	public static boolean isLongtouchon = false;
	public static boolean isLongtouchbackground = false;
	public static Timer touchcontroltimer; 
	TimerTask touchcontroltask;
	/**
	 * Direction of the touch pad: 0 means none, and 1 to 4 are the up, down, left and right values
	 * declared below.
	 */
	public static int touchcontroldirection = 0; 
	public static int touchcontrolup = 1;
	public static int touchcontroldown = 2;
	public static int touchcontrolleft = 3;
	public static int touchcontrolright = 4;
	
	public static int touchcontrolicon_x=0;
	public static int touchcontrolicon_y=0;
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
	public static int mRemoteLight = 0;
	
}
