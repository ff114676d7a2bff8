/*
 * Finds players on the local Wi-Fi network, shows them as swipeable pages, and connects to the
 * chosen one in one of two modes. onCreate builds the views and a spinning search image, registers
 * a handler with the GetDataFromBD singleton, then getWifiAndPlayerState either shows a Wi-Fi
 * prompt or starts a SearchPlayerThread that polls getPlayerList and, on the UI thread, builds one
 * page and one dot per player. Arrow taps and swipes resync the dots, name and arrows from the
 * current screen. A mode tap starts a ConnectToServer thread, whose success leads to comeToFileTab
 * choosing the next activity from the model text that getServerInfo parsed. The static player list
 * and the searchIsRunning, searchSwitch and mConnectFlag flags are shared between the UI thread
 * and these worker threads.
 */
package com.oppo.oremote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oppo.avplay.MyLog;
import com.oppo.avplay.RemoteDialog;
import com.oppo.avplay.SimpleRemoteControlActivity103;
import com.oppo.avplay.SimpleRemoteControlActivity2;
import com.oppo.oremote.message.R;

import java.util.ArrayList;

/**
 * Start screen that owns the player search and connect flow; its inner threads write the fields
 * below and post their UI work back through mHandler.
 */
public class OppoRemoteAppActivity extends Activity {

	private static final String TAG = "OppoRemoteAppActivity";

	private ImageButton mSettingButton = null;
	private ImageView mImageView = null;
	private RemoteDialog mMyDialog = null;
	private Animation am;

	/**
	 * Starts true because findView starts the rotation; the refresh tap is ignored while it is
	 * true, so a new search can only begin after stopImageAnimation cleared it.
	 */
	private boolean isRotating = true;

	private TextView mSearchResult = null;
	private RelativeLayout mRequestWifiPlayerLayout = null;
	private RelativeLayout mPlayerListLayout = null;
	private SearchPlayerThread mSearchPlayerThread;
	private ImageView mSearchRollImage = null;
	private ProgressDialog mSearchProgressDialog = null;

	private ScrollLayout scrollLayout = null;
	/**
	 * Static, so it outlives this instance; the search thread assigns it, and index i here matches
	 * scroll page i and dot i as built by initScorllLayout.
	 */
	private static ArrayList<ServerInfo> mPlayer = null;
	private LinearLayout pointLayout = null;
	private Drawable drawable93 = null;
	private Drawable drawable95 = null;
	private Drawable normalPoint = null;
	private Drawable highlightPoint = null;
	private ImageButton mPreviousServer = null;
	private ImageButton mNextServer = null;
	private TextView mPlayName = null;
	private RelativeLayout mViewMode = null;
	private RelativeLayout mControlMode = null;

	private WifiManager mWifiManager = null;
	private ExceptionHandler mHandler = null;

	/**
	 * Set by either mode tap before a ConnectToServer starts, so a second tap cannot start a
	 * parallel connect.
	 */
	private boolean mConnectFlag = false;
	private int mIsConnectToServer;
	
	/**
	 * getServerInfo fills these two: serverNameString gets the address text before the first colon
	 * or a name suffix, serverNameType the model part; mInitPlayerName keeps page 0's text.
	 */
	private String serverNameString = null;
	private String serverNameType = null;
	private String mInitPlayerName = null; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_start);
		ActivityStackControlUtil.add(this);

		// Bound to the main looper so Runnables posted from the worker threads run on the UI
		// thread; its handleMessage is empty, so only post is of use.
		mHandler = new ExceptionHandler(getMainLooper());
		GetDataFromBD.getInstance().addEventHandler(mHandler);
		// Must run before buttonOnClick and getWifiAndPlayerState, which both use the views and
		// animation it assigns.
		findView();
		mWifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		buttonOnClick();
		getWifiAndPlayerState();
	}

	private void buttonOnClick() {
		mImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps during a search do nothing. Otherwise the old thread's loop is switched off
				// and searchIsRunning cleared, so getWifiAndPlayerState is free to start a fresh
				// thread.
				if (!isRotating) {
					initLayoutVisibleState();
					if (mSearchPlayerThread != null) {
						// Writes the shared searchSwitch field; the old loop ends at its next
						// check, after any sleep in progress.
						mSearchPlayerThread.setSearchSwitch(false);
						searchIsRunning = false;
						mSearchPlayerThread = null;
					}
					isRotating = true;
					getWifiAndPlayerState();
				}
			}
		});

		mSettingButton.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				// Request code 0 is passed on to super in onActivityResult; Wi-Fi state is only
				// rechecked on the next refresh tap.
				startActivityForResult(intent, 0);
			}
		});
		
		// Moves one page up, capped at the last; with 3 players, screen 1 snaps to 2 and screen 2
		// stays at 2. A single player returns early.
		mPreviousServer.setOnClickListener(new OnClickListener()
		{

			public void onClick(View arg0) {
				if (mPlayer.size()==1)
				{
					return;
				}
				
				int currentScreen = scrollLayout.getCurScreen();
				int newScreen = 0;
				if (currentScreen<(mPlayer.size()-1))
				{
					newScreen = currentScreen + 1;
				}
				else
				{
					newScreen = currentScreen;
				}
				scrollLayout.snapToScreen(newScreen);
				
				// Highlighted dot, shown name and arrow visibility are all rederived from
				// getCurScreen.
				resetPointLayout();
				resetPreNextServer();

			}
		});
		
		// Mirror of the other arrow: moves one page down, floored at 0; with 3 players, screen 1
		// snaps to 0 and screen 0 stays put.
		mNextServer.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
                int newScreen = 0;
				if (mPlayer.size()==1)
				{
					return;
				}
				
				int currentScreen = scrollLayout.getCurScreen();
				if (currentScreen>0)
				{
					newScreen = currentScreen - 1;
				}
				else
				{
					newScreen = currentScreen;
				}	
				scrollLayout.snapToScreen(newScreen);
				
				resetPointLayout();
				resetPreNextServer();
				
			}
		});
		
		mControlMode.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				//create connecting server thread
				if (!mConnectFlag)
				{
					mConnectFlag = true;
					// The page index is read now, so a swipe after the tap does not change which
					// player the thread connects to. Type 0 later picks a remote-key activity by
					// model; the view mode below passes 1 for FileTabActivity.
					new ConnectToServer(scrollLayout.getCurScreen(), "PLAYER_PASSWORD", 0).start();
				}
			}
		});
		
		mViewMode.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				if (!mConnectFlag)
				{
					mConnectFlag = true;
					new ConnectToServer(scrollLayout.getCurScreen(), "PLAYER_PASSWORD", 1).start();
				}
			}
		});
		
		// A finished swipe gets the same resync as the arrow taps.
		scrollLayout.setOnTouchUpListener(new ScrollLayout.onTouchUpListener()
		{

			public void onTouchUp()
			{
				resetPointLayout();
				resetPreNextServer();
			} 
		});
		

	}


	private void stopImageAnimation() {
		isRotating = false;
		mImageView.clearAnimation();
	}
	
	
	/**
	 * One player hides both arrows and the dots. Otherwise the last page hides mPreviousServer (it
	 * moves up) and page 0 hides mNextServer (it moves down); with 3 players, page 0 shows only
	 * previous, page 1 both, page 2 only next.
	 */
	private void resetPreNextServer()
	{
		int playerScreen = scrollLayout.getCurScreen();
		int numberOfPlayer = mPlayer.size();
		if (numberOfPlayer==1)
		{
			mPreviousServer.setVisibility(View.INVISIBLE);
			mNextServer.setVisibility(View.INVISIBLE);
			pointLayout.setVisibility(View.INVISIBLE);
			return;
		}
		pointLayout.setVisibility(View.VISIBLE);

		if (playerScreen==numberOfPlayer - 1) {
			mPreviousServer.setVisibility(View.INVISIBLE);
			mNextServer.setVisibility(View.VISIBLE);
			return;
		}
		

		if (playerScreen==0)
		{
			mPreviousServer.setVisibility(View.VISIBLE);
			mNextServer.setVisibility(View.INVISIBLE);
			return;
		}
		

		mPreviousServer.setVisibility(View.VISIBLE);
		mNextServer.setVisibility(View.VISIBLE);

	}
	
	/**
	 * Resets every dot, then highlights the current one, so the dot count must equal the page
	 * count. Passing -1 makes getServerInfo read the current page's player, and its
	 * serverNameString becomes the shown name.
	 */
	private void resetPointLayout() {
		if (pointLayout != null) {
			final int count = pointLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				pointLayout.getChildAt(i).setBackgroundDrawable(normalPoint);
			}
			pointLayout.getChildAt(scrollLayout.getCurScreen()).setBackgroundDrawable(highlightPoint);
			getServerInfo(mPlayer.get(scrollLayout.getCurScreen()).serverName, -1);
			mPlayName.setText(getServerNameString());
		}
	}
	

	@Override
	protected void onPause() {
		// Clears only searchIsRunning so a later getWifiAndPlayerState call may start a new
		// thread; searchSwitch is left as it is.
		searchIsRunning = false;
		super.onPause();
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
	}
	/**
	 * searchIsRunning: a search thread was started and not reset; searchSwitch: loop condition of
	 * SearchPlayerThread. Both are plain fields written from several threads.
	 */
	boolean searchIsRunning = false;
	boolean searchSwitch = false;

	/**
	 * Wi-Fi enabled or enabling shows the player-search view and starts the spin and a search
	 * thread unless searchIsRunning says one is running; any other state stops the spin and shows
	 * the Wi-Fi prompt.
	 */
	private void getWifiAndPlayerState() {

		if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
				|| mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
			if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING
					|| mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
				return;
			}
			showRequestPlayerView();
			if (!searchIsRunning) {
				mImageView.startAnimation(am);
				mSearchPlayerThread = new SearchPlayerThread();
				mSearchPlayerThread.start();
				searchIsRunning = true;
			}
		} else {
			stopImageAnimation();
			showRequestWifiView();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 3 shows the version label plus the app version name; onPrepareOptionsMenu
		// disables it, so it is text only.
		menu.add(0, 3, 2, getResources().getString(R.string.version) + " : "
				+ GetDataFromBD.getInstance().getAppVersionName(getApplicationContext()));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(3).setEnabled(false);
		return super.onPrepareOptionsMenu(menu);
	}

	private void findView() {
		
		mSearchProgressDialog = new ProgressDialog(this);
		mSearchProgressDialog.setMessage("Connecting...");
		mSearchProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mSearchProgressDialog.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress_medium_white));
		
		// The positive button tears down like a back press, without System.exit.
		mMyDialog = new RemoteDialog(this, R.style.myDialogTheme);
		mMyDialog.setOnButtonClickListener(new RemoteDialog.onButtonClickListener() {
			public void onPositiveButtonClick() {
				GetDataFromBD.getInstance().cancelRequestWait();
				GetDataFromBD.releaseInstance();
				ActivityStackControlUtil.finishProgram(getApplicationContext());
			}
			public void onNegativeButtonClick() {
				mMyDialog.dismiss();
			}
		});

		mSearchRollImage = (ImageView) findViewById(R.id.search_roll_image);
		mImageView = (ImageView) findViewById(R.id.rolling_image);
		float density = getResources().getDisplayMetrics().density;
		// Pivot in pixels, the same on both axes: 186 * density / 1.5, so density 1.5 gives 186
		// and density 2.0 gives 248.
		int x = (int) ((186*density)/1.5);
		int y = (int) ((186*density)/1.5);
		am = new RotateAnimation(0, 360, x, y);
		am.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.linear_interpolator));
		am.setDuration(2000);
		// Linear two-second turns that repeat until stopImageAnimation clears them.
		am.setRepeatCount(Animation.INFINITE);
		mImageView.startAnimation(am);
		mSettingButton = (ImageButton) findViewById(R.id.wifi_setting_button);
		mSearchResult = (TextView) findViewById(R.id.search_result);
		mRequestWifiPlayerLayout = (RelativeLayout) findViewById(R.id.request_wifi_player);
		mPlayerListLayout = (RelativeLayout) findViewById(R.id.palyer_display);

		// Every player page uses this one background, whatever its model.
		drawable93 = getResources().getDrawable(R.drawable.bd_player93);
		
		normalPoint = getResources().getDrawable(R.drawable.ic_launcher_page_point_normal);
		highlightPoint = getResources().getDrawable(R.drawable.ic_launcher_page_point_focused);
		
		scrollLayout = (ScrollLayout)findViewById(R.id.player_scrolllayout);

		mPlayName = (TextView) findViewById(R.id.player_name);
		pointLayout = (LinearLayout) findViewById(R.id.point_layout); 
		mControlMode = (RelativeLayout) findViewById(R.id.control_layout);
		mViewMode = (RelativeLayout) findViewById(R.id.view_layout);
		// The previous arrow is bound to right_indi and the next arrow to left_indi, matching the
		// screen direction each click handler moves.
		mPreviousServer = (ImageButton) findViewById(R.id.right_indi);
		mNextServer = (ImageButton) findViewById(R.id.left_indi);

		
		
	}

	/**
	 * Hides both panels; every caller then makes exactly the one it wants visible.
	 */
	private void initLayoutVisibleState() {
		if (mRequestWifiPlayerLayout.getVisibility() == View.VISIBLE) {
			mRequestWifiPlayerLayout.setVisibility(View.GONE);
		}
		if (mPlayerListLayout.getVisibility() == View.VISIBLE) {
			mPlayerListLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * With flag 0, exact model names are tried first, then containment, so a type holding extra
	 * text around a known model still matches; an unknown type shows a toast through runOnUiThread
	 * and returns without stopping the search or starting anything. Flag 1 always goes to
	 * FileTabActivity.
	 */
	private void comeToFileTab(String string, int flag) {
		Intent intent = new Intent();
		intent.putExtra("playerkey", string);
		if (flag == 0) {
			if ("BDP-93".equals(string) || "BDP-95".equals(string)) {
				intent.setClass(OppoRemoteAppActivity.this, SimpleRemoteControlActivity2.class);
			} else if ("BDP-103".equals(string) || "BDP-105".equals(string)){
				intent.setClass(OppoRemoteAppActivity.this, SimpleRemoteControlActivity103.class);
			} else if (string.contains("BDP-93") || string.contains("BDP-95")) {
				intent.setClass(OppoRemoteAppActivity.this, SimpleRemoteControlActivity2.class);
			}
			else if (string.contains("BDP-103") || string.contains("BDP-105")) {
				intent.setClass(OppoRemoteAppActivity.this, SimpleRemoteControlActivity103.class);
			} else {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast tt = Toast.makeText(OppoRemoteAppActivity.this,R.string.oremote_unknown_type, Toast.LENGTH_LONG);
						tt.show();
					}
				});
				return;
			}
		} else if (flag == 1) {
			intent.setClass(OppoRemoteAppActivity.this, FileTabActivity.class);
		}
		
		// Leaving this screen stops the search loop and clears searchIsRunning before the next
		// activity starts.
		mSearchPlayerThread.setSearchSwitch(false);
		searchIsRunning = false;
		intent.putExtra("player_name", string);
		// Request code 11 is swallowed by onActivityResult when the user comes back.
		startActivityForResult(intent, 11);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only code 11 skips super; the Wi-Fi settings code 0 reaches it.
		switch (requestCode) {
		case 11:
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);

	}

	/**
	 * Both views reuse the same panel; this one swaps in the Wi-Fi image and shows the
	 * cannot-connect text.
	 */
	private void showRequestWifiView() {
		initLayoutVisibleState();
		mSearchRollImage.setImageResource(R.drawable.search_roll_wifi);
		mSearchResult.setText(getResources().getString(R.string.cannot_connect_local));
		mSearchResult.setVisibility(View.VISIBLE);
		findViewById(R.id.reload).setVisibility(View.INVISIBLE);
		mRequestWifiPlayerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the reload text but keeps it and the reload control hidden; SearchPlayerThread reveals
	 * them after its empty polls.
	 */
	private void showRequestPlayerView() {
		initLayoutVisibleState();
		mSearchRollImage.setImageResource(R.drawable.search_roll_bray);
		mSearchResult.setText(getResources().getString(R.string.reload));
		mSearchResult.setVisibility(View.INVISIBLE);
		findViewById(R.id.reload).setVisibility(View.INVISIBLE);
		mRequestWifiPlayerLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Rebuilds pages and dots from mPlayer, so both counts equal its size, with dot 0 highlighted
	 * to match the starting page. Runs on the UI thread through the search thread's post.
	 */
	private void initScorllLayout() {                                                                                          
		
		scrollLayout.removeAllViews();
		pointLayout.removeAllViews();
		
		for (int i = 0; i < mPlayer.size(); i++) {
			TextView tv = new TextView(this);
			// Each call overwrites the shared name fields, so only page 0's result is kept for the
			// initial name.
			getServerInfo(mPlayer.get(i).serverName, i);
			if (0 == i) {
				mInitPlayerName = getServerNameString();
			}
			tv.setBackgroundDrawable(drawable93);
			scrollLayout.addView(tv);

			ImageView imageview = new ImageView(this);
			imageview.setPadding(3, 0, 3, 0);
			
			if (i == 0) {
				imageview.setBackgroundDrawable(highlightPoint);
			} else {
				imageview.setBackgroundDrawable(normalPoint);
			}
			pointLayout.addView(imageview);
		}

		mPlayName.setText(mInitPlayerName);
		resetPreNextServer();
	}

	/**
	 * Cancels pending waits, releases the singleton, finishes the app's activities and ends the
	 * process with System.exit(0), so super is never called.
	 */
	@Override
	public void onBackPressed() {

		GetDataFromBD.getInstance().cancelRequestWait();
		GetDataFromBD.releaseInstance();
		ActivityStackControlUtil.finishProgram(getApplicationContext());
		System.exit(0);
	}

	class SearchPlayerThread extends Thread {

		public void setSearchSwitch(boolean b) {
			searchSwitch = b;
		}

		@Override
		public void run() {
			// Counts empty polls: empty, sleep, 1; empty, sleep, 2, then it gives up after about
			// two seconds. An interrupted sleep skips the increment, so that poll does not count.
			int mTimes = 0;
			searchSwitch = true;
			while (searchSwitch) {
				if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
						|| mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
					MyLog.d(TAG, "SearchPlayerThread is Running");
					/* get the online players */
					mPlayer = GetDataFromBD.getInstance().getPlayerList();

					if (null != mPlayer && mPlayer.size() > 0) {
						// Stopping the loop leaves searchIsRunning true; the refresh tap and
						// comeToFileTab clear it.
						mHandler.post(new Runnable() {
							public void run() {
								stopImageAnimation();
								initScorllLayout();
								initLayoutVisibleState();
								mPlayerListLayout.setVisibility(View.VISIBLE);
							}
						});
						searchSwitch = false;
					} else {
						try {
							Thread.sleep(1000);
							mTimes++;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (mTimes == 2) {
							// Because searchIsRunning is still true, getWifiAndPlayerState here
							// only redraws the player view without a new thread, and the reload
							// text and control are then revealed.
							mHandler.post(new Runnable() {
								public void run() {
									stopImageAnimation();
									getWifiAndPlayerState();
									mSearchResult.setVisibility(View.VISIBLE);
									findViewById(R.id.reload).setVisibility(View.VISIBLE);
									searchSwitch = false;
								}
							});
							break;
						}
					}
				} else {
					// Wi-Fi dropped mid-search: the prompt is posted to the UI thread while
					// searchIsRunning is cleared here on the worker thread.
					mHandler.post(new Runnable() {
						public void run() {
							showRequestWifiView();
							stopImageAnimation();
						}
					});
					searchIsRunning = false;
					break;
				}
			}
		}
	}

	/**
	 * Registered with GetDataFromBD through addEventHandler and used for post; any messages sent
	 * to it are ignored.
	 */
	class ExceptionHandler extends Handler {
		public ExceptionHandler() {
		}

		public ExceptionHandler(Looper l) {
			super(l);
		}

		@Override
		public void handleMessage(Message msg) {

		}
	};

	/**
	 * One connect attempt to the player at position. On success, type goes on to comeToFileTab as
	 * its flag: 0 the remote keys, 1 the file tabs.
	 */
	private class ConnectToServer extends Thread {
		
		private int position = 0;
		private String password = "";
		private int type;

		public ConnectToServer(int pos, String password, int type) {
			position = pos;
			this.password = password;
			this.type = type;
		}

		/**
		 * Runs off the UI thread. mConnectFlag is set by the click that starts it, and is cleared on
		 * the empty-list return and at the end whatever the connect result, so the control button
		 * can start another attempt.
		 */
		@Override
		public void run() {
			
			if (mPlayer == null||mPlayer.size()<=0)
			{
				mConnectFlag = false;
				return;
			}
			
			mHandler.post(new Runnable() {
				public void run() {
					mSearchProgressDialog.show();
				}
			});
			mConnectFlag = true;  
			// Connects using the position captured when the thread was built; the model is read
			// from the same player.
			mIsConnectToServer = GetDataFromBD.getInstance().connectToServer(mPlayer.get(position).serverAddress, password, 0);
			// 0 means connected; -1000 shows the already_connected string; any other value shows
			// server_lost. Each branch dismisses the progress dialog on the UI thread.
			if (mIsConnectToServer == 0) {
				mHandler.post(new Runnable() {
					public void run() {
						mSearchProgressDialog.dismiss();
					}
				});
				// Refills serverNameType for this player, which comeToFileTab then matches against
				// model names.
				getServerInfo(mPlayer.get(position).serverName, position);
				// comeToFileTab is called here from this worker thread, not posted to the handler;
				// it posts its Toast to the UI thread.
				comeToFileTab(getServerNameType(), type);
			}  else if (mIsConnectToServer == -1000) {
				mHandler.post(new Runnable() {
					public void run() {
						mSearchProgressDialog.dismiss();
						Toast.makeText(OppoRemoteAppActivity.this, getResources().getString(R.string.already_connected), Toast.LENGTH_SHORT).show();
					}
				});
			}else {
				mHandler.post(new Runnable() {
					public void run() {
						mSearchProgressDialog.dismiss();
						Toast.makeText(OppoRemoteAppActivity.this, getResources().getString(R.string.server_lost), Toast.LENGTH_SHORT).show(); 
					}
				});
			}
			mConnectFlag = false;
			
		}
	}


	public String getServerNameString() {
		return serverNameString;
	}


	public void setServerNameString(String serverNameString) {
		this.serverNameString = serverNameString;
	}
	
	public String getServerNameType() {
		return serverNameType;
	}


	public void setServerNameType(String serverNameType) {
		this.serverNameType = serverNameType;
	}
	
	/**
	 * Names not starting with the BDP- prefix are logged and leave both fields holding earlier
	 * values. Position -1 means the current scroll page. A space form is tried first, then the
	 * name is split on underscores.
	 */
	private void getServerInfo(String serverNameStr, int position) {
		
		if (!serverNameStr.startsWith("BDP-")) {
			MyLog.e(TAG, "wrong server name string");
			return;
		}
		
		String names0[]=serverNameStr.split(" ");  
		String names[]=serverNameStr.split("_");  
		// Space form with a first token of at most 7 characters: "BDP-1 Den" gives type "BDP-1"
		// and the address host as the string.
		if (names0.length>1&&names0[0].length()<=7) {
			if (position>-1) {
				setServerNameString(mPlayer.get(position).serverAddress.split(":")[0]);
				setServerNameType(names0[0]);
			} else {
				setServerNameString(mPlayer.get(scrollLayout.getCurScreen()).serverAddress.split(":")[0]);
				setServerNameType(names0[0]);
			}
		} else {
			int count=names.length;  
			
			switch(count) {
				
				// No underscore inside the name. split drops trailing empty strings, so "BDP-1_"
				// also lands here and takes the endsWith branch: type "BDP-1", string the empty
				// text after index 6.
				case 1: 
					
					if (serverNameStr.endsWith("_")) {
						setServerNameType(names[0]);
						setServerNameString(serverNameStr.substring(names[0].length()+1, serverNameStr.length()));
						MyLog.e(TAG, "should not arrived here");
					} else {
						// With a position, the whole name is the type; with -1, the type is read
						// again from the current page's player.
						if (position>-1) {
							setServerNameString(mPlayer.get(position).serverAddress.split(":")[0]);
							setServerNameType(serverNameStr);
						} else {
							setServerNameString(mPlayer.get(scrollLayout.getCurScreen()).serverAddress.split(":")[0]);
							setServerNameType(mPlayer.get(scrollLayout.getCurScreen()).serverName);
						}
					}
					
					break;
					
				case 2: 
					
					// names[0] is everything before the first underscore, so it always keeps the
					// prefix checked at the top.
					if (names[0].startsWith("BDP-")) {
						if (names[0].startsWith("BDP-9")) {
							if (position>-1) {
								setServerNameString(mPlayer.get(position).serverAddress.split(":")[0]);
								setServerNameType(names[0]);
							} else {
								setServerNameString(mPlayer.get(scrollLayout.getCurScreen()).serverAddress.split(":")[0]);
								setServerNameType(mPlayer.get(scrollLayout.getCurScreen()).serverName.split("_")[0]);
							}
						} else {
							// "BDP-1_Den" gives type "BDP-1" and string "Den"; names starting
							// "BDP-9" instead take the address host, as above.
							setServerNameType(names[0]);
							setServerNameString(serverNameStr.substring(names[0].length()+1, serverNameStr.length()));
						}
					} else {
						setServerNameType(serverNameStr);
						setServerNameString(serverNameStr);
					}
					break;
					
				default:
					
					// Three or more parts: type is the first, string everything after the first
					// underscore, so "BDP-1_Den_TV" gives "BDP-1" and "Den_TV".
					if (count>2) {
						if (names[0].startsWith("BDP-")) {
							setServerNameType(names[0]);
						}
						setServerNameString(serverNameStr.substring(names[0].length()+1, serverNameStr.length()));
						break;
					}
			}
		}
		
	}
}
