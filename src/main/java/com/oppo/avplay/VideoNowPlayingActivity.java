/*
 * Remote-control screen for a video playing on a remote player. A timer polls the player every 5
 * seconds, and between polls a one-second ticker advances the seek bar locally. Transport, track,
 * subtitle, volume, seek and file-change commands go out on background threads. Polled values are
 * written to fields on the timer thread and drawn by mHandler on the main thread.
 * isSendCommendFinished is false while a command or poll runs, and new ones are skipped meanwhile.
 * mRetryCount gathers failures and timeouts, and RETRY_COUNT consecutive timeouts finish the
 * screen. onResume starts the timer and broadcast receiver, and onPause stops both, so the two
 * must stay paired.
 */
package com.oppo.avplay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;
import android.widget.ViewSwitcher.ViewFactory;

import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.WifiService;
import com.oppo.oremote.message.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself the Runnable for the one-second ticker, so mHandler.removeCallbacks(this)
 * cancels pending ticks anywhere in the class. It is also the gesture listener behind detector.
 */
public class VideoNowPlayingActivity extends Activity implements RemoteUtils.Defs,Runnable,GestureDetector.OnGestureListener, OnTouchListener{

	private static final String TAG = "VideoNowPlayingActivity";
	/**
	 * Shares one switch in ExceptionHandler with SERVER_IS_NOT_ALIVE and PLAY_FILE_FAILED from
	 * Defs, so its value must differ from both.
	 */
	private static final int VIDEO_STATE_CHANGE = 11;
	private WifiServiceBroadCastReceive mReceive =  new WifiServiceBroadCastReceive();

	private TextView mSelectVideo = null;

	private SeekBar mSeekBar = null;

	private TextView mCurrentTimeView = null;
	private TextView mTotalTimeView = null;
	private ImageButton mPlayButton = null;
	private ImageButton mReverseButton = null;
	private ImageButton mForwardButton = null;
	private ExceptionHandler mHandler = null;
	private  PlayInfo mPlayState = null;
	/**
	 * Static, so the value is shared by every instance of this activity. It decides whether the
	 * play button sends pause or play.
	 */
	private static boolean isPlay = true;
	private String path = null;
	/**
	 * Both times are in milliseconds: the ticker adds 1000 per second, and the display divides by
	 * 1000.
	 */
	private int totaltime = 0;
	private int currenttime = 0;
	private int states = 0;
	private String mNowPlayingFile="";

	private GestureDetector detector=null;

	private PlayingBackScrollLayout mScrollLayout=null;

	private ViewSwitcher vs = null;

	private View mShadowView = null;

	private TextView text1 = null;
	private TextView text2 = null;
	/**
	 * Cleared by a thread while it talks to the player and set again when it finishes; clicks,
	 * volume keys and polls that see it false do nothing.
	 */
	private boolean isSendCommendFinished = true;

	private Timer mVideoTimer= null;

	/**
	 * Both copied from each poll; they block flings past either end of the file list, and
	 * isCurrentFileLast lets run() finish the screen when playback ends.
	 */
	private boolean isCurrentFileLast = false;
	private boolean isCurrentFileFirst = false;

	//mRetryCount用以记录连续失败的的次数，如果达到3次，则认为服务器出错
	private int mRetryCount = 0;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		setContentView(R.layout.video_nowplaying);

		vs = (ViewSwitcher)findViewById(R.id.vs1);

		mScrollLayout = (PlayingBackScrollLayout)findViewById(R.id.packet);


		// Because this activity is the listener, onFling below receives the swipes forwarded from
		// the switcher's touch listener.
		detector=new GestureDetector(this);

		// ViewSwitcher calls the factory for each of its two children, so both panels are inflated
		// from video_packet; onFling fills whichever one is next.
		vs.setFactory(new ViewFactory() {
			public View makeView() {
				MyLog.e(TAG, "makeView");
				LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.video_packet, null);
				return view;
			}
		});


		// onDown returns false, so the detector rejects ACTION_DOWN; being clickable lets the
		// view's own touch handling claim the gesture, so later move and up events still reach the
		// listener and flings can be detected.
		vs.setClickable(true);
		vs.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				MyLog.e(TAG, "onTouch");
				return detector.onTouchEvent(event);
			}
		});

		// Built with no looper argument on the main thread, so everything posted to it runs on the
		// UI thread. It must exist before getWidget and the timer need it.
		mHandler = new ExceptionHandler();
		getWidget();
		buttonFrameTouch();
		// Must follow getWidget, which assigns mSeekBar.
		mSeekBar.setOnSeekBarChangeListener( new seekBarChangeEvent());

	}

	/**
	 * Each button starts a thread only while no other command is running. A failed send only
	 * raises mRetryCount; the UI is left unchanged.
	 */
	private void buttonFrameTouch()
	{
		mReverseButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (isSendCommendFinished) {
						new Thread()
						{
							public void run() {
								isSendCommendFinished = false;
								// A non-zero return counts as a failure here, while rcPause and
								// rcPlay report failure as false.
								if(0!=GetDataFromBD.getInstance().requestControlFastReverse(1))
								{
									mRetryCount++;
								}
								isSendCommendFinished = true;
							}
						}.start();
				}
			}
		});

		mPlayButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (isSendCommendFinished) {
						new Thread()
						{
							public void run() {
								isSendCommendFinished = false;
								// Chooses the command from the last known state: playing sends
								// pause, and anything else sends play.
								if(isPlay)
								{

									if(GetDataFromBD.getInstance().rcPause(1))
									{
										// View changes are posted to the main thread. Removing the
										// ticker stops the seek bar from advancing while paused.
										mHandler.post(new Runnable()
										{
											public void run() {
												System.out.println(".............");
												mPlayButton.setBackgroundResource(R.drawable.video_play);
												mHandler.removeCallbacks(VideoNowPlayingActivity.this);
												isPlay = false;
											}

										});

									}
									else
									{
										mRetryCount++;
									}
								}else
								{
									if(GetDataFromBD.getInstance().rcPlay(1))
									{
										mHandler.post(new Runnable()
										{
											public void run() {
												mPlayButton.setBackgroundResource(R.drawable.video_pause);
												// Posting the activity restarts the ticker at once,
												// so the bar moves again without waiting for the
												// next poll.
												mHandler.post(VideoNowPlayingActivity.this);
												isPlay = true;
											}
										});
									}else
									{
										mRetryCount++;
									}
								}
								isSendCommendFinished = true;
							}
						}.start();
				}
			}
		});

		mForwardButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (isSendCommendFinished) {
					new Thread()
					{
						public void run() {
							isSendCommendFinished = false;
							if(0!=GetDataFromBD.getInstance().requestControlFastForward(1))
							{
								mRetryCount++;
							}
							isSendCommendFinished = true;
						}
					}.start();
				}
			}
		});
	}
	/**
	 * Must run before buttonFrameTouch and the seek bar listener are set up, because both use
	 * these fields.
	 */
	private void getWidget()
	{
		mSelectVideo = (TextView)findViewById(R.id.video_name_title);
		mSeekBar = (SeekBar)findViewById(R.id.video_seekbar);
		mSeekBar.setThumbOffset(0);
		mCurrentTimeView = (TextView)findViewById(R.id.video_current_time);
		mTotalTimeView = (TextView)findViewById(R.id.video_total_time);
		mPlayButton = (ImageButton)findViewById(R.id.video_play_btn);
		mReverseButton = (ImageButton)findViewById(R.id.video_reverse_btn);
		mForwardButton = (ImageButton)findViewById(R.id.video_forward_btn);
		mSeekBar
				.setOnTouchListener(new OnTouchListener()
				{
					public boolean onTouch(View v, MotionEvent event) {
						// Swaps to the pressed style on down and back on up, copying the current
						// bounds so the new drawable takes the same place. Returning false lets
						// SeekBar's own handling run after this, moving the progress from 0 to the
						// touch point.
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								Drawable d = getResources().getDrawable(R.drawable.seekbar_style_pressed);
								d.setBounds(mSeekBar.getProgressDrawable().getBounds());
								mSeekBar.setProgressDrawable(d);
								mSeekBar.setProgress(0);
								break;

							case MotionEvent.ACTION_UP:
								Drawable d1 = getResources().getDrawable(R.drawable.seekbar_style);
								d1.setBounds(mSeekBar.getProgressDrawable().getBounds());
								mSeekBar.setProgressDrawable(d1);
								mSeekBar.setProgress(0);
								break;
						}

						return false;
					}
				});
	}

	/**
	 * Dispatches by view id. The track and subtitle cases do their network work on their own
	 * threads and post toasts back through mHandler.
	 */
	public void onButtonClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.video_left_btn:
				// Wakes any request still waiting for a reply and stops the ticker before
				// finishing, the same steps as onBackPressed.
				GetDataFromBD.getInstance().cancelRequestWait();
				mHandler.removeCallbacks(this);
				this.finish();
				overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
				break;

			case R.id.video_subtitles_btn:
				new Thread()
				{
					public void run() {
						// Blocking request, so it stays off the main thread.
						ArrayList<RemoteUtils.VideoSetOptions> mSubtitleList = GetDataFromBD.getInstance().requestGetSubttMenuList();
						int i = 0;
						int len = mSubtitleList.size();
						if (len > 0) {
							// without a selected entry counting starts from the first one
							for (int j = 0; j < len; j++) {
								if ((mSubtitleList.get(j).isSelected).equals("1")) {
									i = j;
									break;
								}
							}
							// Example with 3 entries: if index 1 is selected, 2 is requested; if
							// index 2 is selected, i becomes 3 and wraps to 0.
							i++;
							if (i >= len)
								i = 0;
						}
						else {
							i = -1;
						}
						final int pos = i;
						// With an empty list, -1 is still sent, but pos is -1, so no toast
						// follows.
						if ((GetDataFromBD.getInstance().requestSetSubttMenuList(i)))
						{
							if (pos != -1) {
								mHandler.post(new Runnable() {
									public void run() {
										Toast.makeText(getApplicationContext(),
												mSubtitleList.get(pos).optionsName,
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}

					}
				}.start();
				break;

			case R.id.video_track_btn:
				new Thread()
				{
					public void run() {
						ArrayList<RemoteUtils.VideoSetOptions> mTrackList = GetDataFromBD.getInstance().requestGetAudioMenuList();
						int i = 0;
						int len = mTrackList.size();
						if (len > 0) {
							// audio tracks are numbered from 1
							for (int j = 0; j < len; j++) {
								if ((mTrackList.get(j).isSelected).equals("1")) {
									i = j;
									break;
								}
							}
							// Example with 3 tracks: if index 0 is selected, track 2 is requested;
							// if index 2 is selected, i becomes 4, which is over 3, so track 1 is
							// requested.
							i += 2;
							if (i > len)
								i = 1;
						}
						else {
							i = -1;
						}
						// The toast index is the 0-based form of the requested track; an empty
						// list requests -1 and gives no index, so no toast is shown.
						final int pos = i - 1;
						if ((GetDataFromBD.getInstance().requestSetAudioMenuList(i)))
						{
							if (i != -1) {
								mHandler.post(new Runnable() {
									public void run() {
										Toast.makeText(getApplicationContext(),
												mTrackList.get(pos).optionsName,
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}

					}
				}.start();
				break;
			case R.id.video_setting_btn:
				Intent in = new Intent();
				in.setClass(VideoNowPlayingActivity.this, VideoSetActivity.class);
				// onActivityResult matches this request code to report a lost server.
				startActivityForResult(in, START_ACTIVITY_FORRESULT);
				overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
				break;
			case R.id.video_stop_btn:
				// Fire and forget: a failed send only raises mRetryCount.
				new SendCommandThread(Protocol.REMOTE_STOP).start();
				break;
			default:
				break;
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request START_ACTIVITY_FORRESULT is the settings screen; RESULT_OK from it means the
		// server was lost, so a toast reports it.
		if(requestCode==START_ACTIVITY_FORRESULT)
		{
			if(resultCode == RESULT_OK)
			{
				Toast.makeText(VideoNowPlayingActivity.this, getResources().getString(R.string.server_lost),Toast.LENGTH_LONG).show();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed()
	{
		GetDataFromBD.getInstance().cancelRequestWait();
		mHandler.removeCallbacks(this);
		this.finish();
		overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
	}

	/**
	 * Steps from the bar's shown progress rather than a counter, so a poll or a drag that moved
	 * the bar is picked up. Example: progress 59000 with total 60000 gives 60000, which is drawn
	 * and rescheduled; the next tick gives 61000, which is over the total, so ticking stops and
	 * the screen finishes only for the last file.
	 */
	public void run() {
		currenttime = mSeekBar.getProgress() + 1000;
		if (currenttime <= totaltime) {
			mHandler.sendEmptyMessage(VIDEO_STATE_CHANGE);
			mHandler.postDelayed(this, 1000);
		} else
		{
			if(isCurrentFileLast)
			{
				this.finish();
			}
		}
	}

	/**
	 * Returns the last "/"-separated segment, or null for null input. "/movies/a.mkv" gives
	 * "a.mkv". split drops trailing empty strings, so "x/y/" gives "y", and "/" gives an empty
	 * array and returns null.
	 */
	private String splitString(String str) {
		String[] s = null;
		String length;
		if (str != null) {
			s = str.split("/");
			if (s != null && s.length > 0) {
				length = s[s.length - 1];
				return length;
			}
		}
		return null;
	}

	/**
	 * Handles messages on the looper it was built with; the no-argument constructor used in
	 * onCreate binds it to the main thread.
	 */
	class ExceptionHandler extends Handler
	{
		public ExceptionHandler(){
			super();
		}

		public ExceptionHandler(Looper looper){
			super(looper);
		}
		public void handleMessage(Message msg){
			MyLog.e(TAG, "handleMessage(Message msg)" + msg.what + ","
					+ msg.arg1);
			switch (msg.what) {
			case VIDEO_STATE_CHANGE:
				// The maximum is set before the progress so the new position is not clamped to an
				// older, smaller maximum.
				mSeekBar.setMax(totaltime);
				mSeekBar.setProgress(currenttime);
				// makeTimeString is given whole seconds here, hence the division by 1000.
				mCurrentTimeView.setText(RemoteUtils.makeTimeString(getApplicationContext(),currenttime / 1000));
				mTotalTimeView.setText(RemoteUtils.makeTimeString(getApplicationContext(),totaltime / 1000));
				break;
			case SERVER_IS_NOT_ALIVE:
			{

				Intent intent = new Intent();
				// RESULT_OK is the code that tells the caller the server was lost, the same
				// convention this class reads back from the settings screen.
				VideoNowPlayingActivity.this.setResult(RESULT_OK, intent);
				VideoNowPlayingActivity.this.finish();
				break;
			}
			case PLAY_FILE_FAILED:
			{
				Intent intent = new Intent();
				VideoNowPlayingActivity.this.setResult(PLAY_FILE_FAILED, intent);
				VideoNowPlayingActivity.this.finish();
				break;
			}
			default:
				MyLog.e(TAG, "Unknown message type " + msg.what);
				break;
			}
		}
	}

	/**
	 * Undoes every step of onResume. A cancelled Timer cannot be scheduled again, which is why
	 * onResume makes a new one. Unregistering a receiver that is not registered throws, so this
	 * depends on onResume having run.
	 */
	@Override
	protected void onPause() {
		mHandler.removeCallbacks(VideoNowPlayingActivity.this);
		GetDataFromBD.getInstance().cancelRequestWait();
		unregisterReceiver(mReceive);
		mVideoTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Starts the count fresh, so failures from before the pause do not count toward the limit.
		mRetryCount = 0;
		registerReceiver(mReceive, new IntentFilter("com.oppo.remote.wifi.WIFISERVICE"));
		mVideoTimer = new Timer();
		// First poll after 5 seconds, then every 5 seconds, on the Timer's own thread.
		mVideoTimer.schedule(new GetVideoStateTask(), 5000, 5000);
		// Clears the flag so a value left over from earlier does not make the first poll finish
		// the screen.
		GetDataFromBD.getInstance().setFileIsNotPlay(false);

		super.onResume();
	}

	/**
	 * Volume keys are consumed (handled stays true), so only the remote volume changes. Unlike the
	 * buttons, the busy check happens inside the new thread.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			new Thread() {
				public void run() {
					if (isSendCommendFinished) {
						isSendCommendFinished = false;
						RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
						// Steps by 5 only while the result stays in range. Example with curVolume
						// 8 and minVolume 0: 3 is set. At 3, the result would be -2, so nothing is
						// sent.
						if(volume.curVolume-5>= volume.minVolume)
						{
							if(!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume-5))
							{
								mRetryCount++;
							}
						}
						isSendCommendFinished = true;
					}
				}
			}.start();
			MyLog.e(TAG, "VOLUME DOWN...................");
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			new Thread(){
				public void run() {
					if (isSendCommendFinished) {
						isSendCommendFinished = false;
						RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
						if(volume.curVolume+5<= volume.maxVolume)
						{
							if(!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume+5))
							{
								mRetryCount++;
							}
						}
						isSendCommendFinished = true;
					}
				}
			}.start();
			MyLog.e(TAG, "VOLUME UP...................");
		} else {
			// Other keys keep their default handling.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	/**
	 * Only horizontal distance counts, with a 30-pixel threshold in either direction. Example: e1
	 * at x 200 and e2 at x 150 give 50, a left swipe that sends command 29 unless the file is the
	 * last. The reverse direction sends 26 unless the file is the first.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY)
	{
		MyLog.d(TAG, "onFling");
		// text1 and text2 point at the panel about to be shown by showNext.
		View v=vs.getNextView();
		text1=(TextView)v.findViewById(R.id.ts1);
		text2=(TextView)v.findViewById(R.id.ts2);

		if(e1.getX() - e2.getX() > 30)
		{
			mScrollLayout.setIsStart(false);
			if(isCurrentFileLast)
			{
				// At the end of the list, no command is sent and the panel stays; only
				// mScrollLayout is told the end was reached.
				mScrollLayout.setIsEnd(true);
			}else
			{
				new SendCommandThread(29).start();
				vs.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_right_in));
				vs.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_left_out));
				vs.showNext();
				mScrollLayout.setIsEnd(false);
			}
			return true;
		}
		else
		{
			if(e1.getX() - e2.getX() < -30)
			{
				mScrollLayout.setIsEnd(false);
				if(isCurrentFileFirst)
				{
					// At the start of the list, no command is sent and the panel stays; only
					// mScrollLayout is told the start was reached.
					mScrollLayout.setIsStart(true);
				}else
				{
					new SendCommandThread(26).start();
					vs.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_left_in));
					vs.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_right_out));
					vs.showNext();
					mScrollLayout.setIsStart(false);
				}

				return true;
			}
		}
		return false;
	}

	public void onLongPress(MotionEvent e)
	{
	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {

	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	/**
	 * Returning true consumes every event for any view this listener is set on.
	 */
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return true;
	}


	/**
	 * Registered only between onResume and onPause. It runs on the main thread, and only
	 * PLAY_FILE_FAILED changes anything.
	 */
	final class WifiServiceBroadCastReceive extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra gives -1, which falls to the default branch and is only logged.
			int kindCode = intent.getIntExtra("GETCHANGEKIND", -1);

			switch(kindCode)
			{
				case WifiService.SCREEN_STATE_ON:
					MyLog.i(TAG, "screen on in VideoNowPlayingActivity");
					break;
				case WifiService.SCREEN_STATE_OFF:
					MyLog.i(TAG, "screen off in VideoNowPlayingActivity");
					break;
				case WifiService.WIFI_STATE_CHANGED:
					int newState = intent.getIntExtra("getNewWIFIState", -1);
					MyLog.i(TAG, "wifi state changed in VideoNowPlayingActivity:"+newState);
					break;
				case WifiService.WIFI_PICK_CONNECT:
				case WifiService.SUPPLICANT_STATE_CHANGED:
				case WifiService.SUPPLICANT_CONNECTION_CHANGE:
				case WifiService.SCAN_RESULTS_AVAILABLE:
				case WifiService.WIFI_RSSI_CHANGED:
				case WifiService.NETWORK_IDS_CHANGED:
					break;
				case WifiService.PLAY_FILE_SUCCEED:
				{
					MyLog.d(TAG, "play file succeed");
					break;
				}
				// A failed-play broadcast finishes the activity with result code PLAY_FILE_FAILED
				// through the handler.
				case WifiService.PLAY_FILE_FAILED:
				{
					MyLog.d(TAG, "play file failed");
					mHandler.sendEmptyMessage(PLAY_FILE_FAILED);
					break;
				}
				default:
					MyLog.i(TAG, "Wrong GETCHANGEKIND get in WifiServiceBroadCastReveive!!!");
					break;
			}
		}
	}

	/**
	 * Runs every 5 seconds on the timer thread while the activity is resumed. It counts
	 * consecutive request timeouts and, after three in a row, stops polling and finishes with
	 * RESULT_OK through SERVER_IS_NOT_ALIVE, so the caller can report the lost server. Any
	 * non-timed-out poll resets the count.
	 */
	private class GetVideoStateTask extends TimerTask {
		@Override
		public void run() {
			// 判断与服务器的连接是否处于激活状态
			if (GetDataFromBD.getInstance().isWaitRequestResponseTimeOut())
			{
				//如果连续RETRY_COUNT次请求都失败，则认为服务器发生故障
				mRetryCount++;
				// Clears the timeout flag so each timed-out request counts once, not on every
				// later tick.
				GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
				if(mRetryCount>=RETRY_COUNT)
				{
					mRetryCount = 0;
					// Cancelling from inside the task stops later polls; the rest of this run
					// still goes ahead.
					mVideoTimer.cancel();
					mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
					MyLog.e(TAG, "server is not alive");
				}
			}else
			{
				mRetryCount = 0;
			}

			// Skipped while a command is in flight, so a poll and a command do not talk to the
			// player at once.
			if (isSendCommendFinished)
			{
				isSendCommendFinished = false;
				{
					{
						// Blocking call on the timer thread.
						mPlayState = GetDataFromBD.getInstance().getVideoPlayinfo();

						if (GetDataFromBD.getInstance().isFileIsNotPlay()) {
							GetDataFromBD.getInstance().setFileIsNotPlay(false);
							MyLog.e(TAG, "xxxxx");
							VideoNowPlayingActivity.this.finish();
						}
						else {
							// Written on the timer thread and read by the posted runnable on the
							// main thread.
							path = mPlayState.playPath;
							totaltime = mPlayState.totalTime;
							states = mPlayState.playStatus;
							currenttime = mPlayState.currentTime;
							isCurrentFileLast = mPlayState.isCurrentFileLast;
							isCurrentFileFirst = mPlayState.isCurrentFileFirst;
							mHandler.post(new Runnable() {
								public void run() {
									mHandler.sendEmptyMessage(VIDEO_STATE_CHANGE);

									// The title changes only when a non-empty path differs from
									// the one shown.
									if (path != null && !"".equals(path) && !mNowPlayingFile.equals(path)) {
										mNowPlayingFile = path;
										mSelectVideo.setText(splitString(path));
									}

									// BD_PLAY_STATUS_PLAY is treated as playing: the ticker
									// restarts after 400 ms from the freshly polled position. Any
									// other status stops the ticker and shows the play icon.
									if (states == BD_PLAY_STATUS_PLAY) {
										mHandler.removeCallbacks(VideoNowPlayingActivity.this);
										mHandler.postDelayed(VideoNowPlayingActivity.this, 400);
										mPlayButton.setBackgroundResource(R.drawable.video_pause);
										isPlay = true;
									} else {
										mHandler.removeCallbacks(VideoNowPlayingActivity.this);
										mPlayButton.setBackgroundResource(R.drawable.video_play);
										isPlay = false;
									}
								}
							});
							// Released only after the UI update has been queued; the branch that
							// finishes the screen does not release it.
							isSendCommendFinished = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Sends one command code. A failure adds to mRetryCount, which the next poll resets unless it
	 * timed out.
	 */
	private class SendCommandThread extends Thread{
		private int mCommand = -1;
		public SendCommandThread(int command){
			mCommand = command;
			MyLog.d(TAG, "SEND COMMAND :"+command);
		}
		@Override
		public void run() {
			boolean state = GetDataFromBD.getInstance().sendCommand(mCommand);
			if(!state)
			{
				mRetryCount++;
				MyLog.e(TAG, "SEND COMMAND FAILED!");
			}
		}
	}

	/**
	 * Shows the time under the finger while dragging, but sends a seek only when the touch is
	 * released.
	 */
	class seekBarChangeEvent implements SeekBar.OnSeekBarChangeListener{

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Programmatic updates from the ticker and polls are ignored here. So is a zero total,
			// where the bar has no meaningful range.
			if (fromUser && totaltime > 0) {
				mCurrentTimeView.setText(RemoteUtils.makeTimeString(getApplicationContext(), progress / 1000));
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onStopTrackingTouch(final SeekBar seekBar) {
			// The released progress is in the same milliseconds as totaltime. An empty or null
			// string sends nothing.
			final String playTime = RemoteUtils.formatDuration(getApplicationContext(), seekBar.getProgress());
			if (playTime != null && !"".equals(playTime)) {
				new Thread() {
					public void run() {
						GetDataFromBD.getInstance().setMusicPlaytime(playTime);
					}
				}.start();
			}
		}
	}
}
