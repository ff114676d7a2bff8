/*
 * Startup screen that shows a swipeable guide on the first launch and otherwise goes straight to a
 * player search. A "count" preference of 0 marks the first launch; it is raised to 1 at once, so
 * later launches show the launch page. needCheckVersion is copied from the same preferences into
 * DataManager. A search starts on RESCAN_MSG, sent from onResume on the launch page or when the
 * guide comes to rest on its last page. With Wi-Fi on, the search broadcasts once a second until a
 * player appears. After five seconds it opens PlayerActivity or NoPlayerActivity.
 * DataManager.isSearchingPlayer keeps two searches from overlapping.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.LoginService;
import com.oppo.remotecontrol.net.UdpBroadcast;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends Activity {

	private static final String TAG = "LaunchActivity";

	private RelativeLayout rl;

	/**
	 * Only RESCAN_MSG has a case in LaunchMsgHandler; START_FEEDBACK_ACTIVITY_MSG falls to default
	 * and does nothing.
	 */
	public static final int RESCAN_MSG = 0;
	public static final int START_FEEDBACK_ACTIVITY_MSG = 1;

	/**
	 * Replaced on every onCreate; the pager listener and onResume post through it.
	 */
	public static LaunchMsgHandler mLaunchMsgHandler;

	/**
	 * Counts the indicator dots. The guide holds four pages, the fourth a blank transparent one,
	 * so page index 3 has no dot.
	 */
	static final int PAGE_NUM = 3;
	SharedPreferences mPreferences;

	private LayoutInflater inflater;

	private ProgressBar progressBarLaunch;

	private WifiManager mWifiManager = null;


	private ArrayList<View> views;

	private ViewPager viewPager;

	private ImageView[] dots;

	/**
	 * True only when the launch page was chosen in onCreate. Only then does onResume start a
	 * search; on the guide path the pager starts it instead.
	 */
	private boolean isLaunchPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplacationManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_launch);

		inflater = LayoutInflater.from(this);

		rl = (RelativeLayout) findViewById(R.id.Launch_bg);

		mLaunchMsgHandler = new LaunchMsgHandler();

		mPreferences = getSharedPreferences("mediacontrol",
				Context.MODE_PRIVATE);

		int count = mPreferences.getInt("count", 0);
		if (count == 0) {
			Log.i(TAG, "first enter,show guide page.");
			// The raised count is committed synchronously before the guide is shown. Even if the
			// app closes during the guide, the next launch goes straight to the launch page.
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putInt("count", ++count);
			editor.commit();

			isLaunchPage = false;
			showGuidePage();
		} else {
			isLaunchPage = true;
			showLaunchPage();
		}

		Log.i(TAG,
				"needCheckVersion:"
						+ (Boolean) mPreferences.getBoolean("needCheckVersion",
								true));

		// Defaults to true when the preference has never been written.
		DataManager.needCheckVersion = mPreferences.getBoolean(
				"needCheckVersion", true);

		DataManager.isDisconnect = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
		DataManager.callerActivityTag = TAG;

		// onResume runs on every return to this screen, so coming back from another activity
		// starts a fresh search on the launch page.
		if (isLaunchPage) {
			Message msg = new Message();
			// A new Message has a null obj, so RESCAN_MSG is sent with no payload.
			mLaunchMsgHandler.sendMessage(mLaunchMsgHandler.obtainMessage(
					RESCAN_MSG, msg.obj));
		}
	}

	private void showGuidePage() {
		Log.i(TAG, "showGuidePage");
		findViewById(R.id.PageGuide).setVisibility(View.VISIBLE);
		findViewById(R.id.PageLaunch).setVisibility(View.GONE);

		initPage();
		initDots();
	}

	private void showLaunchPage() {
		Log.i(TAG, "showLaunchPage");
		findViewById(R.id.PageGuide).setVisibility(View.GONE);
		findViewById(R.id.PageLaunch).setVisibility(View.VISIBLE);

		// progressBarLaunch is assigned only here. RESCAN_MSG calls showLaunchPage first, so it is
		// set before being used on the guide path.
		progressBarLaunch = (ProgressBar) findViewById(R.id.ProgressBarLaunch);
	}

	public class LaunchMsgHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RESCAN_MSG:
				Log.i(TAG, "LaunchMsgHandler receive RESCAN_MSG");
				showLaunchPage();
				progressBarLaunch.setVisibility(View.VISIBLE);
				mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				// The search goes ahead only when Wi-Fi is enabled or enabling; any other state
				// ends in the not-connected dialog.
				if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
						|| mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
					if (mWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING
							&& mWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
						// Empties the list and resets the index, so the timer below checks only
						// players found by this scan.
						if (!DataManager.mPlayerList.isEmpty()) {
							DataManager.mPlayerList.clear();
							DataManager.playerIndex = 0;
						}
						// A second RESCAN_MSG while a search runs only logs. Both branches of the
						// five-second check below set the flag back to false.
						if (DataManager.isSearchingPlayer) {
							Log.i(TAG, "isSearchingPlayer");
						} else {
							DataManager.isSearchingPlayer = true;
							Log.i(TAG, "SearchingPlayer start");
							// The Timer thread fires at once and then every 1000 ms. Each tick
							// closes the shared UDP socket and runs sendUdpBroadcast again. The
							// timer cancels itself as soon as the list holds a player, so over the
							// five-second window it sends about five broadcasts at most.
							final Timer updatetimer = new Timer();
							TimerTask task = new TimerTask() {
								@Override
								public void run() {
									if (DataManager.mPlayerList.isEmpty()) {
										if (UdpBroadcast.s != null) {
											UdpBroadcast.s.close();
										}
										sendUdpBroadcast();
									} else {
										updatetimer.cancel();
									}
								}
							};
							updatetimer.schedule(task, 0, 1000);
							// This Handler is created in handleMessage on the main thread, so the
							// check runs there after 5000 ms. It decides from whatever the list
							// holds at that moment.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// On the no-player path this activity is not finished, unlike
									// the found path, so it stays beneath NoPlayerActivity on the
									// back stack.
									if (DataManager.mPlayerList.isEmpty()) {
										Log.i(TAG, "no player was finded");
										DataManager.isSearchingPlayer = false;
										if (UdpBroadcast.s != null) {
											UdpBroadcast.s.close();
										}
										updatetimer.cancel();
										progressBarLaunch
												.setVisibility(View.GONE);
										stopService(new Intent(
												LaunchActivity.this,
												LoginService.class));
										startActivity(new Intent(
												LaunchActivity.this,
												NoPlayerActivity.class));
									} else {
										// When a player was found, this screen is finished after
										// PlayerActivity starts, so Back does not return here.
										updatetimer.cancel();
										Log.i(TAG,
												"receive playerlist,turn to playerlist activity");
										DataManager.isSearchingPlayer = false;
										stopService(new Intent(
												LaunchActivity.this,
												LoginService.class));
										Intent intent = new Intent(
												LaunchActivity.this,
												PlayerActivity.class);
										startActivity(intent);
										LaunchActivity.this.finish();
									}
								}
							}, 5*1000);
						}
					}
				} else {
					// isSearchingPlayer is not touched here, so a later RESCAN_MSG can still start
					// a search once Wi-Fi is on.
					Log.i(TAG, "no wifi connection");
					progressBarLaunch.setVisibility(View.GONE);
					DialogClass.creatDialog(LaunchActivity.this, DialogClass.DIALOG_NOT_CONNECT);
				}

				break;

			default:
				break;
			}
		}
	}

	/**
	 * Called from the Timer thread on each tick. It restarts LoginService by stopping and then
	 * starting it, starts the HTTP client service, and starts DataManager.
	 */
	public void sendUdpBroadcast() {
		stopService(new Intent(LaunchActivity.this, LoginService.class));
		Log.i(TAG, "startLoginservice");
		Intent mintent = new Intent(getApplicationContext(), LoginService.class);

		startService(mintent);
		Log.i(TAG, "start http client service");
		startService(new Intent(getApplicationContext(), HttpClientRequest.class));
		Log.i(TAG, "start http client service");
		DataManager.DataManagerStart();

		ServiceConnection con = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName arg0, IBinder binder) {
				Log.i(TAG, "bind loginbinder init");
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.i(TAG, "Service Disconnected");
			}
		};
	}

	@Override
	public void onBackPressed() {
		// Back shows the exit dialog instead of closing the screen.
		Log.i(TAG, "onBackPressed");
		DialogClass.creatDialog(LaunchActivity.this, DialogClass.DIALOG_EXIT);
	}

	private void initDots() {
		dots = new ImageView[PAGE_NUM];

		dots[0] = (ImageView) findViewById(R.id.dot0);
		dots[1] = (ImageView) findViewById(R.id.dot1);
		dots[2] = (ImageView) findViewById(R.id.dot2);

		// A disabled dot marks the current page; page 0 is current when the guide first appears.
		dots[0].setEnabled(false);
	}

	private void initPage() {
		views = new ArrayList<View>();

		String mLanguage = Locale.getDefault().getLanguage();
		Log.i(TAG, "initPage mLanguage:" + mLanguage);
		View view1;
		View view2;
		View view3;

		// Only the "zh" language code picks the Chinese images; every other locale gets the
		// default set.
		if (mLanguage.equals("zh")) {
			view1 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture = (ImageView) view1
					.findViewById(R.id.GuidePicture);
			mGuidePicture.setBackgroundResource(R.drawable.guide_pic1_zh);
			views.add(view1);

			view2 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture2 = (ImageView) view2
					.findViewById(R.id.GuidePicture);
			mGuidePicture2.setBackgroundResource(R.drawable.guide_pic2_zh);
			views.add(view2);

			view3 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture3 = (ImageView) view3
					.findViewById(R.id.GuidePicture);
			mGuidePicture3.setBackgroundResource(R.drawable.guide_pic3_zh);
			views.add(view3);

			view3 = inflater.inflate(R.layout.guide_view, null);
			// The fourth page has a transparent background and no picture, so the launch
			// background set on rl in onPageScrolled shows through.
			view3.setBackgroundColor(getResources().getColor(R.color.trans));
			ImageView mGuidePicture4 = (ImageView) view3
					.findViewById(R.id.GuidePicture);
			mGuidePicture4.setBackgroundDrawable(null);
			views.add(view3);

		} else {
			view1 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture = (ImageView) view1
					.findViewById(R.id.GuidePicture);
			mGuidePicture.setBackgroundResource(R.drawable.guide_pic1);
			views.add(view1);

			view2 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture2 = (ImageView) view2
					.findViewById(R.id.GuidePicture);
			mGuidePicture2.setBackgroundResource(R.drawable.guide_pic2);
			views.add(view2);

			view3 = inflater.inflate(R.layout.guide_view, null);
			ImageView mGuidePicture3 = (ImageView) view3
					.findViewById(R.id.GuidePicture);
			mGuidePicture3.setBackgroundResource(R.drawable.guide_pic3);
			views.add(view3);

			view3 = inflater.inflate(R.layout.guide_view, null);
			view3.setBackgroundColor(getResources().getColor(R.color.trans));
			ImageView mGuidePicture4 = (ImageView) view3
					.findViewById(R.id.GuidePicture);
			mGuidePicture4.setBackgroundDrawable(null);
			views.add(view3);


		}

		MyPagerAdapter pageAdapter = new MyPagerAdapter(views);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	/**
	 * Serves the prebuilt page views instead of inflating new ones. instantiateItem adds the view
	 * for a position to the pager and returns that same view as its key. isViewFromObject then
	 * matches by identity, and destroyItem removes the view again.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		private ArrayList<View> views;

		public MyPagerAdapter(ArrayList<View> views) {
			this.views = views;
		}

		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(views.get(position));
			return views.get(position);
		}

		public int getCount() {
			return views.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public void destroyItem(View container, int position, Object arg2) {
			((ViewPager) container).removeView(views.get(position));
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		int currPosition = 0;

		@Override
		public void onPageSelected(int position) {
			Log.i("onPageSelected ", "" + position);

			// With four pages but three dots, selecting page 3 leaves the dots unchanged, with dot
			// 2 still marked.
			if (position < PAGE_NUM) {
				dots[position].setEnabled(false);
				for (int i = 0; i < PAGE_NUM; i++) {
					if (i != position) {
						dots[i].setEnabled(true);
					}
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			Log.i("onPageScrolled", "position:" + position + " positionOffset:"
					+ positionOffset + " positionOffsetPixels"
					+ positionOffsetPixels);
			// position here is the leftmost page on screen. With 4 views, 4 - PAGE_NUM is 1, so
			// the launch background shows once position reaches 2 or 3.
			currPosition = position;

			if (currPosition > (views.size() - PAGE_NUM)) {
				rl.setBackgroundResource(R.drawable.launch);
			} else {
				rl.setBackgroundDrawable(null);
			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			Log.i("onPageScrollStateChanged state:", "" + state);
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// RESCAN_MSG is sent each time scrolling comes to rest on the last page. Repeat
				// sends are absorbed by the isSearchingPlayer check.
				if (currPosition == (views.size() - 1)) {
					Message msg = new Message();
					mLaunchMsgHandler.sendMessage(mLaunchMsgHandler
							.obtainMessage(RESCAN_MSG, msg.obj));
				}
			}
		}
	}

}
