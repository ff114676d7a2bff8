/*
 * Shows and controls what a remote player is playing. A Timer runs GetMusicStateTask 2 s after
 * onResume and then every 5 s. It copies the player state into fields and posts to the main-thread
 * handler, which redraws the seek bar, times, title, play button and shuffle/repeat images.
 * Between polls, run() advances the seek bar by one second each second. Button clicks, swipes,
 * volume keys and seek-bar drags send commands through GetDataFromBD on background threads, gated
 * by isSendCommendFinished. Failed or timed-out requests raise mRetryCount, and GetMusicStateTask
 * ends the screen after RETRY_COUNT timed-out polls.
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
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.WifiService;
import com.oppo.oremote.message.R;

import java.util.Timer;
import java.util.TimerTask;

public class MusicNowPlayingActivity extends Activity implements RemoteUtils.Defs,
		Runnable, View.OnTouchListener, GestureDetector.OnGestureListener {

	/**
	 * Codes for ExceptionHandler messages. They share one switch with PLAY_FILE_FAILED and
	 * SERVER_IS_NOT_ALIVE from RemoteUtils.Defs, so a clashing value would not compile.
	 */
	private static final int ID3INFO = 12;
	private static final int MUSIC_STATE_CHANGE = 11;
	private static final int SET_REPEAT_IMAGE = 14;
	private static final int SET_SHUFFLE_IMAGE = 13;

	// 监听WIFI广播
	private WifiServiceBroadCastReceive mReceive = new WifiServiceBroadCastReceive();

	// 控件
	private TextView mSelectMusic = null;
	private SeekBar mSeekBar = null;
	private TextView mCurrentTimeView = null;
	private TextView mTotalTimeView = null;
	private ImageButton mShuffleButton = null;
	private ImageButton mRepeatButton = null;
	private ImageButton mPlayButton = null;
	private ImageButton mPreviousButton = null;
	private ImageButton mNextButton = null;

	// 标志音乐播放状态
	private int mRepeatFlag = 2;
	/**
	 * mShuffleFlag: 1 shows shuffle and 2 shows random; SET_SHUFFLE_IMAGE turns any other value
	 * into 0 (off). mRepeatFlag: 3 means repeat one and 4 repeat all; SET_REPEAT_IMAGE turns other
	 * values into 0. Its start value 2 becomes 0 on the first repeat click or poll.
	 */
	private int mShuffleFlag = 0;

	private ExceptionHandler mHandler = null;

	/**
	 * Static, so its value outlives this activity instance. The play button reads it to choose
	 * between a pause and a play request.
	 */
	private static boolean isPlay = true;

	private MusicIdInfo mMusicIdInfo = null;
	private PlayInfo mPlayState = null;

	private String path = null;
	/**
	 * Track length in milliseconds and the seek bar's maximum. It stays 10 s until the first poll
	 * replaces it.
	 */
	private int totaltime = 10 * 1000;
	private int currenttime = 0;
	private int states = 0;
	private int playMode = 0;

	private TextView mTrackName = null;
	private TextView mArtistName = null;
	private TextView mAlbumName = null;
	private TextView mGenreName = null;
	private ImageView mImage = null;

	private String mNowPlayingFile = "";

	private View mShadowView = null;
	private GestureDetector detector = null;
	private PlayingBackScrollLayout mScrollLayout = null;
	private ViewSwitcher vs = null;

	/**
	 * Busy flag shared by the UI and worker threads. A click, key press or poll that finds it
	 * false does nothing, so a second request is not started while one is in flight.
	 */
	private boolean isSendCommendFinished = true;// if finished.
	private Timer mMusicTimer = null;

	/**
	 * Set from each poll. onFling uses them to block swiping past either end, and run() uses
	 * isCurrentFileLast to close the screen when the last track runs out.
	 */
	private boolean isCurrentFileLast = false;
	private boolean isCurrentFileFirst = false;

	/**
	 * Counts failed requests. GetMusicStateTask resets it to 0 after each poll that does not time
	 * out.
	 */
	private int mRetryCount = 0;

	final private static String TAG = "MusicNowPlayingActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.music_nowplaying);

		vs = (ViewSwitcher) findViewById(R.id.vs1);
		mScrollLayout = (PlayingBackScrollLayout) findViewById(R.id.packet);
		// The activity is the gesture listener. Only its onFling reacts; the other callbacks
		// return false or do nothing.
		detector = new GestureDetector(this);
		// The switcher builds its two pages from music_packet. showNext swaps between them, so the
		// text fields must be looked up again with getView afterwards.
		vs.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				MyLog.e(TAG, "makeView");

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = vi.inflate(R.layout.music_packet, null);
				return view;
			}
		});
		// A clickable view consumes ACTION_DOWN even though the listener returns false from
		// onDown. Later MOVE and UP events then still reach the gesture detector, so a fling can
		// be detected.
		vs.setClickable(true);

		vs.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				MyLog.e(TAG, "onTouch");
				return detector.onTouchEvent(event);
			}
		});
		// Bound to the main looper, so posted runnables and messages touch views on the UI thread
		// even when sent from worker or timer threads.
		mHandler = new ExceptionHandler(getMainLooper());
		getWidget();
		buttonFrameTouch();
		mSeekBar.setOnSeekBarChangeListener(new seekBarChangeEvent());
	}

	/**
	 * 
	 * setting button ontouch event
	 */

	private void buttonFrameTouch() {

		// On success, the packet slides in from the left, its fields are cleared and the button
		// shows pause, because a track change is assumed to leave the player playing. On failure,
		// only mRetryCount grows.
		mPreviousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSendCommendFinished) {
					new Thread() {
						public void run() {
							isSendCommendFinished = false;
							if (GetDataFromBD.getInstance().rcPrev(0)) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										vs.setInAnimation(AnimationUtils
												.loadAnimation(
														MusicNowPlayingActivity.this,
														R.anim.packet_left_in));
										vs.setOutAnimation(AnimationUtils
												.loadAnimation(
														MusicNowPlayingActivity.this,
														R.anim.packet_right_out));
										vs.showNext();
										getView();
										mPlayButton
												.setBackgroundResource(R.drawable.music_screen_pause);
										isPlay = true;
									}
								});
							} else {
								mRetryCount++;
							}
							isSendCommendFinished = true;
						};
					}.start();
				}
			};
		});

		mPlayButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSendCommendFinished) {
					new Thread() {
						public void run() {
							isSendCommendFinished = false;
							// isPlay chooses the request. Pausing also removes the run() tick so
							// the seek bar freezes; playing posts the tick again so it moves
							// before the next poll.
							if (isPlay) {
								if (GetDataFromBD.getInstance().rcPause(0)) {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											System.out.println(".............");
											mPlayButton
													.setBackgroundResource(R.drawable.music_screen_play);
											mHandler
													.removeCallbacks(MusicNowPlayingActivity.this);
											isPlay = false;
										}
									});
								} else {
									mRetryCount++;
								}
							} else {
								if (GetDataFromBD.getInstance().rcPlay(0)) {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											mPlayButton
													.setBackgroundResource(R.drawable.music_screen_pause);
											mHandler
													.post(MusicNowPlayingActivity.this);
											isPlay = true;
										}
									});
								} else {
									mRetryCount++;
								}
							}
							isSendCommendFinished = true;
						};
					}.start();

				}
			}
		});

		mNextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSendCommendFinished) {
					new Thread() {
						public void run() {
							isSendCommendFinished = false;
							if (GetDataFromBD.getInstance().rcNext(0)) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										vs.setInAnimation(AnimationUtils
												.loadAnimation(
														MusicNowPlayingActivity.this,
														R.anim.packet_right_in));
										vs.setOutAnimation(AnimationUtils
												.loadAnimation(
														MusicNowPlayingActivity.this,
														R.anim.packet_left_out));
										vs.showNext();
										getView();
										mPlayButton
												.setBackgroundResource(R.drawable.music_screen_pause);
										isPlay = true;
									}
								});
							} else {
								mRetryCount++;
							}
							isSendCommendFinished = true;
						};
					}.start();
				}
			}
		});
	}

	/**
	 * 
	 * getDate from widget;
	 */

	private void getWidget() {
		MyLog.d(TAG, "getWidget");
		mSelectMusic = (TextView) findViewById(R.id.music_name_title);
		mSeekBar = (SeekBar) findViewById(R.id.seekbar);
		// A thumb offset of 0 lets the thumb's drawing reach the ends of the bar.
		mSeekBar.setThumbOffset(0);

		mCurrentTimeView = (TextView) findViewById(R.id.current_time);
		mTotalTimeView = (TextView) findViewById(R.id.total_time);

		mShuffleButton = (ImageButton) findViewById(R.id.shuffle_btn);
		mRepeatButton = (ImageButton) findViewById(R.id.repeat_btn);
		mPlayButton = (ImageButton) findViewById(R.id.play_btn);
		mPreviousButton = (ImageButton) findViewById(R.id.previous_btn);
		mNextButton = (ImageButton) findViewById(R.id.next_btn);

		getView();
	
		// 按下后进度条样式设定
		mSeekBar.setOnTouchListener(new View.OnTouchListener() {
			// Swaps to the pressed style while touched and back on release, copying the old
			// drawable's bounds so the bar keeps its size. Returning false lets SeekBar's own
			// handling then move the progress to the touched point.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Drawable pressed = getResources().getDrawable(
							R.drawable.seekbar_style_pressed);
					pressed.setBounds(mSeekBar.getProgressDrawable()
							.getBounds());
					mSeekBar.setProgressDrawable(pressed);
					mSeekBar.setProgress(0);
					break;
				case MotionEvent.ACTION_UP:
					Drawable normal = getResources().getDrawable(
							R.drawable.seekbar_style);
					normal.setBounds(mSeekBar.getProgressDrawable().getBounds());
					mSeekBar.setProgressDrawable(normal);
					mSeekBar.setProgress(0);
					break;
				default:
					break;
				}
				return false;
			}
		});

	}
	/**
	 * Binds the four text fields to the switcher's current page and blanks them until GetMusicInfo
	 * fills them. Call it after every showNext, or the fields keep pointing at the outgoing page.
	 */
	private void getView() {
		View currentView = vs.getCurrentView();
		mTrackName = (TextView) currentView.findViewById(R.id.ts4);
		mArtistName = (TextView) currentView.findViewById(R.id.ts3);
		mAlbumName = (TextView) currentView.findViewById(R.id.ts2);
		mGenreName = (TextView) currentView.findViewById(R.id.ts1);

		mTrackName.setText("");
		mArtistName.setText("");
		mAlbumName.setText("");
		mGenreName.setText("");
	}

	/**
	 * 
	 * listening button ontouch event
	 */
	public void onButtonClicked(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			// Stops the local tick and cancels any pending remote wait before closing, so nothing
			// keeps updating a finished screen.
			mHandler.removeCallbacks(this);
			GetDataFromBD.getInstance().cancelRequestWait();
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		case R.id.shuffle_btn:
			if (isSendCommendFinished) {
				new Thread() {
					public void run() {
						isSendCommendFinished = false;
						GetDataFromBD.getInstance().requestControlShuffleRandom(0);
						// Cycles 0→1→2→3. SET_SHUFFLE_IMAGE turns 3 back into 0 and also switches
						// repeat off, because shuffle and repeat are shown as exclusive.
						mShuffleFlag++;
						mHandler.sendEmptyMessage(SET_SHUFFLE_IMAGE);
						isSendCommendFinished = true;
					};
				}.start();
			}
			break;
		case R.id.repeat_btn:
			if (isSendCommendFinished) {
				new Thread() {
					public void run() {
						isSendCommendFinished = false;
						GetDataFromBD.getInstance().requestControlRepeat(0);
						// Cycles 0→3 (one)→4 (all)→0. Any other value, such as the start value 2,
						// goes to 0. The handler also clears shuffle.
						if (mRepeatFlag == 0)
							mRepeatFlag = 3;
						else if (mRepeatFlag == 3)
							mRepeatFlag = 4;
						else
							mRepeatFlag = 0;
						mHandler.sendEmptyMessage(SET_REPEAT_IMAGE);
						isSendCommendFinished = true;
					};
				}.start();
			}
			break;
		}
	}

	public void onBackPressed(){
		GetDataFromBD.getInstance().cancelRequestWait();
		mHandler.removeCallbacks(this);
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
	/**
	 * 音乐播放进度变化处理
	 */
	public void run() {
		// Local one-second tick between polls. It estimates the position from the bar. Example:
		// progress 61000 gives 62000 ≤ totaltime, so the bar moves to 62 s and the tick reposts.
		// Once the estimate passes totaltime, the tick stops, and the screen closes if the current
		// file is the last.
		currenttime = mSeekBar.getProgress() + 1000;
		if (currenttime <= totaltime) {
			mHandler.sendEmptyMessage(MUSIC_STATE_CHANGE);
			mHandler.postDelayed(this, 1000);
		} 
		else {
				if(isCurrentFileLast){
					finish();
				}

			}
	}

	/**
	 * 
	 * BroadCast
	 */
	final class WifiServiceBroadCastReceive extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// The default of -1 sends an intent without this extra to the default branch.
			int chang = intent.getIntExtra("GETCHANGEKIND", -1);
			switch (chang) {
			case WifiService.SCREEN_STATE_OFF:
				MyLog.i(TAG, "screen off in MusicNowPlayingActivity");
				break;
			case WifiService.SCREEN_STATE_ON:
				MyLog.i(TAG, "screen on in MusicNowPlayingActivity");
				break;
			case WifiService.WIFI_STATE_CHANGED:
				final int mWifiState = intent.getIntExtra("getNewWIFIState", -1);
				MyLog.i(TAG, "wifi state changed in MusicNowPlayingActivity:"
						+ mWifiState);

				break;
			case WifiService.WIFI_PICK_CONNECT:
			case WifiService.SUPPLICANT_STATE_CHANGED:
			case WifiService.SUPPLICANT_CONNECTION_CHANGE:
			case WifiService.SCAN_RESULTS_AVAILABLE:
			case WifiService.WIFI_RSSI_CHANGED:
			case WifiService.NETWORK_IDS_CHANGED:
				break;
			case WifiService.PLAY_FILE_SUCCEED:
				MyLog.d(TAG, "play file succeed");
				break;
			case WifiService.PLAY_FILE_FAILED:
				MyLog.d(TAG, "play file failed");
				// A failed playback closes the screen with result code PLAY_FILE_FAILED through the
				// handler, so finish runs on the main thread.
				mHandler.sendEmptyMessage(PLAY_FILE_FAILED);
				break;
			default:
				MyLog.i(
						TAG,
						"Wrong GETCHANGEKIND get in WifiServiceBroadCastReveive!!!");
				break;
			}
		}
	}

	/**
	 * 
	 * handler manager
	 */
	class ExceptionHandler extends Handler {
		public ExceptionHandler() {
		}

		public ExceptionHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread. The cases for PLAY_FILE_FAILED and SERVER_IS_NOT_ALIVE set
			// a result code and close the screen.
			switch (msg.what) {
			// Result PLAY_FILE_FAILED reports a playback failure to the caller. Message
			// SERVER_IS_NOT_ALIVE reports a lost server as RESULT_OK.
			case PLAY_FILE_FAILED:	
				Intent it = new Intent();
				setResult(PLAY_FILE_FAILED, it);
				MusicNowPlayingActivity.this.finish();
				break;

			case SERVER_IS_NOT_ALIVE:
				Intent mIntent = new Intent();
				setResult(Activity.RESULT_OK,mIntent);
				MusicNowPlayingActivity.this.finish();
				break;
			case MUSIC_STATE_CHANGE:
				// The max is set before the progress so the new position is not clamped by an
				// older, shorter max. Example: totaltime 125000 shows makeTimeString of 125
				// seconds.
				mSeekBar.setMax(totaltime);
				mSeekBar.setProgress(currenttime);
				mCurrentTimeView.setText(RemoteUtils.makeTimeString(
						getApplicationContext(), (currenttime / 1000)));
				mTotalTimeView.setText(RemoteUtils.makeTimeString(
						getApplicationContext(), (totaltime / 1000)));
				break;
			case ID3INFO:
				new GetMusicInfo().start();
				break;
			case SET_SHUFFLE_IMAGE:
				// Selecting any shuffle mode first switches repeat off and shows its off image.
				if (mRepeatFlag != 0) {
					mRepeatFlag = 0;
					mRepeatButton
							.setBackgroundResource(R.drawable.music_screen_repeat_off);
				}
				if (mShuffleFlag == 1) {
					mShuffleButton
							.setBackgroundResource(R.drawable.music_screen_shuffle_on);
				} else if (mShuffleFlag == 2) {
					mShuffleButton
							.setBackgroundResource(R.drawable.music_screen_random_on);
				} else {
					mShuffleFlag = 0;
					mShuffleButton
					.setBackgroundResource(R.drawable.music_screen_shuffle_off);
				}
				break;
			case SET_REPEAT_IMAGE:
				// Selecting a repeat state first switches shuffle off, so the two never show as on
				// together.
				if (mShuffleFlag != 0) {
					mShuffleFlag = 0;
					mShuffleButton
							.setBackgroundResource(R.drawable.music_screen_shuffle_off);
				}
				if (mRepeatFlag == 3) {
					mRepeatButton
							.setBackgroundResource(R.drawable.music_screen_repeat_one_on);
				} else if (mRepeatFlag == 4) {
					mRepeatButton
							.setBackgroundResource(R.drawable.music_screen_repeat_all_on);
				} else {
					mRepeatFlag = 0;
					mRepeatButton
					.setBackgroundResource(R.drawable.music_screen_repeat_off);
				}
				break;
			default:
				MyLog.e(TAG, "Unknown message type " + msg.what);
			}
		}
	}

	/**
	 * 
	 * request ID3 information
	 */
	class GetMusicInfo extends Thread {
		public void run() {
			MyLog.d(TAG, "get id3 info");
			// The request blocks, so it runs on this thread. Only the view updates are posted to
			// the handler. A null result leaves the fields blank, as getView set them.
			mMusicIdInfo = GetDataFromBD.getInstance().getMusicIdInfo();
			if (mMusicIdInfo != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mTrackName.setText(mMusicIdInfo.title);
						mArtistName.setText(mMusicIdInfo.author);
						mAlbumName.setText(mMusicIdInfo.album);
						mGenreName.setText(mMusicIdInfo.genre);
					}
				});
			}
		}
	}

	/**
	 * 
	 * splitString
	 */
	private String splitString(String parameter) {
		// Returns the last '/'-separated segment. Example: "/usb/music/song.mp3" gives "song.mp3".
		// "/" splits to an empty array and gives null; "" gives "".
		if (parameter != null) {
			String ret[] = parameter.split("/");
			if (ret != null && ret.length > 0)
				return ret[ret.length - 1];
			else
				return null;
		}
		return null;
	}

	/**
	 * Used by onFling. Unlike the button handlers, it leaves the play button as it is; the next
	 * poll redraws it.
	 */
	private void viewSetAnimationNext() {
		vs.setInAnimation(AnimationUtils.loadAnimation(
				MusicNowPlayingActivity.this, R.anim.packet_right_in));
		vs.setOutAnimation(AnimationUtils.loadAnimation(
				MusicNowPlayingActivity.this, R.anim.packet_left_out));
		vs.showNext();
		getView();
	}

	private void viewSetAnimationPrevious() {
		vs.setInAnimation(AnimationUtils.loadAnimation(
				MusicNowPlayingActivity.this, R.anim.packet_left_in));
		vs.setOutAnimation(AnimationUtils.loadAnimation(
				MusicNowPlayingActivity.this, R.anim.packet_right_out));
		vs.showNext();
		getView();
	}


	@Override
	protected void onPause() {
		// The Timer is cancelled here and recreated in onResume, because a cancelled
		// java.util.Timer cannot schedule new tasks.
		mHandler.removeCallbacks(this);
		GetDataFromBD.getInstance().cancelRequestWait();
		unregisterReceiver(mReceive);
		mMusicTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Registration is paired with unregisterReceiver in onPause. The flag is cleared so a
		// stale "not playing" state does not close the screen on the first poll.
		registerReceiver(mReceive, new IntentFilter(
				"com.oppo.remote.wifi.WIFISERVICE"));
		mMusicTimer = new Timer();
		mMusicTimer.schedule(new GetMusicStateTask(), 2 * 1000, 5 * 1000);
		GetDataFromBD.getInstance().setFileIsNotPlay(false);

		super.onResume();
	}

	class seekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {

		public void onProgressChanged(SeekBar seekbar, int progress,
				boolean fromuser) {
			// Only drags by the user update the label. Polls and ticks already set it through
			// MUSIC_STATE_CHANGE. Progress is in milliseconds, so 90500 shows as 90 s.
			if (fromuser && totaltime > 0) {
				mCurrentTimeView.setText(RemoteUtils.makeTimeString(
						getApplicationContext(), progress / 1000));

			}
		}

		public void onStartTrackingTouch(SeekBar seekbar) {

		}

		public void onStopTrackingTouch(SeekBar seekbar) {
			// On release, the position is formatted as a duration string and sent on a background
			// thread. A null or empty string sends nothing.
			final String playTime = RemoteUtils.formatDuration(getApplicationContext(), seekbar.getProgress());
			if(playTime != null && !"".equals(playTime)){
				new Thread() {
					public void run() {
						GetDataFromBD.getInstance().setMusicPlaytime(playTime);
					}
				}.start();
			}
		}
	}

	
	/**
	 * Periodically polls the player state and refreshes the screen.
	 */
	private class GetMusicStateTask extends TimerTask {

		@Override
		public void run() {
			// A poll that timed out counts toward mRetryCount; three in a row without a good poll
			// cancels the timer and ends the screen with RESULT_OK via SERVER_IS_NOT_ALIVE. Any
			// poll that does not time out resets the count to 0.
			if (GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
				mRetryCount++;
				GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
				if (mRetryCount >= RETRY_COUNT) {
					MyLog.e(TAG,"server is not alive");
					mRetryCount = 0;
					mMusicTimer.cancel();
					mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
					return;
				}
			} else {

				mRetryCount = 0;
			}

			// Skips this poll while a command is in flight rather than sending a second request at
			// the same time.
			if (isSendCommendFinished) {
				isSendCommendFinished = false;
				mPlayState = GetDataFromBD.getInstance().getMusicPlayState();
				// When the remote reports that no file is playing, the screen closes instead of
				// showing stale state.
				if(GetDataFromBD.getInstance().isFileIsNotPlay()){
					GetDataFromBD.getInstance().setFileIsNotPlay(false);
					finish();					
				}
				else{
					// These fields are written on the timer thread and read in the runnable posted
					// to the main thread below.
					path = mPlayState.playPath;
					totaltime = mPlayState.totalTime;
					states = mPlayState.playStatus;
					currenttime = mPlayState.currentTime;
					playMode = mPlayState.playMode;
					isCurrentFileLast = mPlayState.isCurrentFileLast;
					isCurrentFileFirst = mPlayState.isCurrentFileFirst;
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mHandler.sendEmptyMessage(MUSIC_STATE_CHANGE);
							// The title and ID3 fetch change only when the path changes. The fetch
							// waits 1 s before it asks for the track details.
							if (path != null && !"".equals(path)
									&& !mNowPlayingFile.equals(path)) {
								mNowPlayingFile = path;
								mSelectMusic.setText(splitString(path));
								mHandler.sendEmptyMessageDelayed(ID3INFO, 1000);
							}

							// BD_PLAY_STATUS_PLAY is treated as playing: the local tick restarts
							// 400 ms after each poll, so the seek bar keeps moving between the
							// five-second polls. Any other status stops the tick.
							if (states == BD_PLAY_STATUS_PLAY) {
								mHandler.removeCallbacks(MusicNowPlayingActivity.this);
								mHandler.postDelayed(MusicNowPlayingActivity.this, 400);
								mPlayButton.setBackgroundResource(R.drawable.music_screen_pause);
								isPlay = true;
							} else {
								mHandler.removeCallbacks(MusicNowPlayingActivity.this);
								mPlayButton.setBackgroundResource(R.drawable.music_screen_play);
								isPlay = false;
							}

							// Maps the remote play mode to the flags. 1 and 2 are shuffle modes, 3
							// and 4 repeat modes, and any other value shows both off, since
							// SET_REPEAT_IMAGE also clears shuffle.
							switch (playMode) {
							case 1:
								mShuffleFlag = 1;
								mHandler.sendEmptyMessage(SET_SHUFFLE_IMAGE);
								break;
							case 2:
								mShuffleFlag = 2;
								mHandler.sendEmptyMessage(SET_SHUFFLE_IMAGE);
								break;
							case 3:
								mRepeatFlag = 3;
								mHandler.sendEmptyMessage(SET_REPEAT_IMAGE);
								break;
							case 4:
								mRepeatFlag = 4;
								mHandler.sendEmptyMessage(SET_REPEAT_IMAGE);
								break;
							default:
								mRepeatFlag = 0;
								mHandler.sendEmptyMessage(SET_REPEAT_IMAGE);
								break;
							}
						}
					});
					isSendCommendFinished = true;
				}
				
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the volume keys, so the phone's own volume stays put and the
		// remote volume moves in steps of 5. A step that would leave the range sends nothing.
		// Example: current 3 with minimum 0 gives -2, so no change.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			new Thread(){
				public void run() {
					if (isSendCommendFinished) {
						isSendCommendFinished = false;
						RemoteUtils.Volume v = GetDataFromBD.getInstance().requestGetVolume();
						if ((v.curVolume-5) >= v.minVolume){
							if(!GetDataFromBD.getInstance().requestSetVolume(v.curVolume-5)){
								mRetryCount++;
							}
						}
						isSendCommendFinished = true;
					}
				};
			}.start();
			MyLog.e(TAG, "VOLUME DOWN...................");
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			new Thread(){
				public void run() {
					if (isSendCommendFinished) {
						isSendCommendFinished = false;
						RemoteUtils.Volume v = GetDataFromBD.getInstance().requestGetVolume();
						if (v.curVolume+5 <= v.maxVolume){
							if(!GetDataFromBD.getInstance().requestSetVolume(v.curVolume+5)){
								mRetryCount++;
							}
						}
						isSendCommendFinished = true;
					}
				};
			}.start();
			
			MyLog.e(TAG, "VOLUME UP...................");
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Only onFling acts; these gesture callbacks return false or do nothing.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean leftRight = false;
		MyLog.d(TAG, "onFling");
		vs.getNextView();
		// A horizontal swipe longer than 30 px changes tracks: right-to-left sends REMOTE_NEXT
		// and left-to-right sends REMOTE_PREVIOUS. At the last or first file, nothing is sent and
		// the scroll layout is marked as being at its end or start.
		if (e1.getX() - e2.getX() > 30) {// right to left
			mScrollLayout.setIsStart(false);
			if(isCurrentFileLast){
				mScrollLayout.setIsEnd(true);
			}
			else{
				viewSetAnimationNext();
				new SendCommandThread(Protocol.REMOTE_NEXT).start();
				mScrollLayout.setIsEnd(false);
			}
			leftRight = true;
		}

		else if (e1.getX() - e2.getX() < -30) {// left to right
			mScrollLayout.setIsEnd(false);
			if(isCurrentFileFirst){
				mScrollLayout.setIsStart(true);
			}
			else{
				viewSetAnimationPrevious();
				new SendCommandThread(Protocol.REMOTE_PREVIOUS).start();
				mScrollLayout.setIsStart(false);
			}
			leftRight = true;
		} 

		// True only for a horizontal swipe of more than 30 px, including one blocked at the first
		// or last file.
		return leftRight;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Sends one command from onFling off the UI thread. A false result from sendCommand counts
	 * toward mRetryCount.
	 */
	private class SendCommandThread extends Thread {
		private int mCommand = 0;

		public SendCommandThread(int cmd) {
			mCommand = cmd;
			MyLog.d(TAG, "SEND COMMAND :" + cmd);
		}

		@Override
		public void run() {
			boolean isOk = GetDataFromBD.getInstance().sendCommand(mCommand);
			if (!isOk) {
				mRetryCount++;
				MyLog.e(TAG, "SEND COMMAND FAILED!");
			}
		}
	}
}
