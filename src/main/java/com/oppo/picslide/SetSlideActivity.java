/*
 * Screen for three slideshow settings: transition effect and play mode as check lists, and play
 * speed as a three-step seek bar. initState loads the option lists from GetDataFromBD and the
 * current values from the launching intent. Each user change updates the list or bar and then
 * sends the new value from a new background thread. Failed requests raise mRetryCount, which the
 * settings and volume keys share; once it reaches RETRY_COUNT, the next setting change sends
 * nothing, resets the count and posts SERVER_IS_NOT_ALIVE, which closes the screen with RESULT_OK.
 * Volume keys become remote volume steps, and a receiver logs Wi-Fi broadcasts while the screen is
 * resumed.
 */
package com.oppo.picslide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.oppo.avplay.MyLog;
import com.oppo.avplay.RemoteUtils;
import com.oppo.oremote.DisplayAllListItem;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.MyScrollView;
import com.oppo.oremote.WifiService;
import com.oppo.oremote.message.R;

import java.util.ArrayList;

public class SetSlideActivity extends Activity implements RemoteUtils.Defs,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Seek bar positions the three speeds snap to; MIN*5 = 25 and 75 are the cut points between
     * them in onStopTrackingTouch.
     */
    public static final int PLAYSPEED_PROGRESS_MAX = 95;
    public static final int PLAYSPEED_PROGRESS_MIDDLE = 50;
    public static final int PLAYSPEED_PROGRESS_MIN = 5;
    private final String TAG = "SETTINGSLIDE";
    private ExceptionHandler mHandler;
    private ListView mListView = null;
    private ListView mPlayModeListView = null;
    private SetModeAdapter mArrayAdapter;
    private SetModeAdapter mPlayModeAdapter;
    private SeekBar mSeekBar = null;
    private MyScrollView mScrollView = null;
    private WifiServiceBroadCastReceive mReceive = new WifiServiceBroadCastReceive();
    /**
     * Holds a speed code, not a bar position; initState and onStopTrackingTouch convert between
     * the two.
     */
    private int mPicturePlaySpeed = 1;
    private int mPictureTransitionEffect = 0;
    private int mPicturePlayMode = 0;
    private ArrayList<RemoteUtils.PictureSetOptions> mSpeedOptions = null;
    private ArrayList<RemoteUtils.PictureSetOptions> mTransitionOptions = null;
    private String[] mTransitionName = null;
    private ArrayList<RemoteUtils.PictureSetOptions> mPlayModeOptions = null;
    private String[] mPlayModeName = null;
    /**
     * Cleared while a volume request is running; volume key presses that arrive meanwhile are
     * dropped instead of queued.
     */
    private boolean isSendCommendFinished = true;
    /**
     * Never lowered on success; it is only reset to 0 when the limit triggers SERVER_IS_NOT_ALIVE.
     */
    private int mRetryCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here on the UI thread, so its messages, and the finish they trigger, run on that
        // thread.
        mHandler = new ExceptionHandler();
        setContentView(R.layout.setpictureslide);
        mListView = (ListView) findViewById(R.id.slidemodelist);
        mPlayModeListView = (ListView) findViewById(R.id.playmodelist);
        mSeekBar = (SeekBar) findViewById(R.id.set_seekbar);
        mScrollView = (MyScrollView) findViewById(R.id.myscrollview);
        // Must run after mSeekBar is found, since it sets the bar's position, and before the
        // adapters are built, since it loads the option lists they read.
        initState();
        mTransitionName = RemoteUtils.getOptionsName(mTransitionOptions);
        if (mTransitionName != null) {
            // The initial checked row is the received transition value, which the adapter compares
            // against row positions.
            mArrayAdapter = new SetModeAdapter(SetSlideActivity.this,
                    mTransitionName, mPictureTransitionEffect);
            mListView.setAdapter(mArrayAdapter);
            DisplayAllListItem.setListViewHeightBasedOnChildren(mListView);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                    int position, long id) {
                // The check mark moves at once, before the server answers, and the chosen option's
                // value, not its position, is what gets sent.
                mArrayAdapter.setCheckList(position);
                mArrayAdapter.notifyDataSetChanged();
                mPictureTransitionEffect = mTransitionOptions.get(position).optionsValue;
                // When the failure limit is already reached, this change is not sent at all; the
                // handler closes the screen instead.
                if (mRetryCount >= RETRY_COUNT) {
                    mRetryCount = 0;
                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                    MyLog.e(TAG, "server is not alive");
                } else {
                    // The network call runs off the UI thread and sends whatever the field holds
                    // when the thread runs.
                    new Thread() {
                        public void run() {
                            if (!GetDataFromBD.getInstance().requestSetPicTransitionEffect(mPictureTransitionEffect))
                                mRetryCount++;
                        }
                    }.start();
                }
            }
        });
        mPlayModeName = RemoteUtils.getOptionsName(mPlayModeOptions);
        if (mPlayModeName != null) {
            mPlayModeAdapter = new SetModeAdapter(SetSlideActivity.this,
                    mPlayModeName, mPicturePlayMode);
            mPlayModeListView.setAdapter(mPlayModeAdapter);
            DisplayAllListItem.setListViewHeightBasedOnChildren(mPlayModeListView);
        }
        mPlayModeListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View view,
                            int position, long id) {
                        // Same flow as the transition list: mark the row, store the option value,
                        // then either send it or report the server as not alive.
                        mPlayModeAdapter.setCheckList(position);
                        mPlayModeAdapter.notifyDataSetChanged();
                        mPicturePlayMode = mPlayModeOptions.get(position).optionsValue;
                        if (mRetryCount >= RETRY_COUNT) {
                            mRetryCount = 0;
                            mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                            MyLog.e(TAG, "server is not alive");
                        } else {
                            new Thread() {
                                public void run() {
                                    if (!GetDataFromBD.getInstance().requestSetPicPlayMode(mPicturePlayMode))
                                        mRetryCount++;
                                }
                            }.start();
                        }
                    }
                });
        mSeekBar.setOnSeekBarChangeListener(SetSlideActivity.this);
        // Posted to the view's queue so the reset to the top happens after the layout changes made
        // in onCreate are applied.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Closes the screen with the same slide-out animation as the back key.
     */
    public void onSettingSlideOver(View v) {
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Snap the bar to one of three speed levels and send it to the server
        int mProgress = seekBar.getProgress();
        // Example: a release at 30 gives 25 <= 30 < 75, so the bar snaps to 50 and NORMAL is sent;
        // 0 to 24 snaps to 5 (SLOW), and 75 and up snaps to 95 (FAST).
        if ((mProgress >= 0) && (mProgress < PLAYSPEED_PROGRESS_MIN * 5)) {
            seekBar.setProgress(PLAYSPEED_PROGRESS_MIN);
            mPicturePlaySpeed = BD_PIC_PLAY_SPEED_SLOW;
        } else if ((mProgress >= PLAYSPEED_PROGRESS_MIN * 5)
                && (mProgress < 75)) {
            seekBar.setProgress(PLAYSPEED_PROGRESS_MIDDLE);
            mPicturePlaySpeed = BD_PIC_PLAY_SPEED_NORMAL;
        } else {
            seekBar.setProgress(PLAYSPEED_PROGRESS_MAX);
            mPicturePlaySpeed = BD_PIC_PLAY_SPEED_FAST;
        }
        // Same failure gate as the lists: the speed is sent only if the limit has not yet been
        // reached.
        if (mRetryCount >= RETRY_COUNT) {
            mRetryCount = 0;
            mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
            MyLog.e(TAG, "server is not alive");
        } else {
            new Thread() {
                public void run() {
                    if (!GetDataFromBD.getInstance().requestSetPicPlaySpeed(mPicturePlaySpeed))
                        mRetryCount++;
                }
            }.start();
        }
    }

    public void initState() {
        // Option lists come from GetDataFromBD; the click listeners later index them by row
        // position.
        mSpeedOptions = GetDataFromBD.getInstance().getPicPlaySpeedOptions();
        mTransitionOptions = GetDataFromBD.getInstance().getPicTransitionOptions();
        mPlayModeOptions = GetDataFromBD.getInstance().getPicPlayModeOptions();
        Intent intent = getIntent();
        // Missing extras default to 0 for all three values.
        mPicturePlaySpeed = intent.getIntExtra("playSpeed", 0);
        mPictureTransitionEffect = intent.getIntExtra("transitionEffect", 0);
        mPicturePlayMode = intent.getIntExtra("playMode", 0);
        MyLog.e(TAG, mPicturePlaySpeed + ":" + mPictureTransitionEffect + ":"
                + mPicturePlayMode);
        // Maps the speed code back onto a bar position; any unknown code shows the middle
        // position.
        switch (mPicturePlaySpeed) {
            case BD_PIC_PLAY_SPEED_SLOW:
                mSeekBar.setProgress(PLAYSPEED_PROGRESS_MIN);
                break;
            case BD_PIC_PLAY_SPEED_NORMAL:
                mSeekBar.setProgress(PLAYSPEED_PROGRESS_MIDDLE);
                break;
            case BD_PIC_PLAY_SPEED_FAST:
                mSeekBar.setProgress(PLAYSPEED_PROGRESS_MAX);
                break;
            default:
                mSeekBar.setProgress(PLAYSPEED_PROGRESS_MIDDLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            new Thread() {
                public void run() {
                    if (isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
                        // Steps are 5 units and must stay within the server's range: at 8 with a
                        // minimum of 0 it sends 3, while at 3 nothing is sent and no failure is
                        // counted.
                        if (((volume.curVolume - 5) >= volume.minVolume)
                                && (!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume - 5))) {
                            mRetryCount++;
                        }
                        isSendCommendFinished = true;
                    }
                }
            }.start();
            MyLog.e(TAG, "VOLUME DOWN...................");
            // Returning true consumes the key, so the phone's own volume does not change.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            new Thread() {
                public void run() {
                    if (isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
                        // Same 5-unit step upward, skipped when it would pass maxVolume.
                        if (((volume.curVolume + 5 <= volume.maxVolume))
                                && (!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume + 5))) {
                            mRetryCount++;
                        }
                        isSendCommendFinished = true;
                    }
                }
            }.start();
            MyLog.e(TAG, "VOLUME UP...................");
            return true;
        }
        // Other keys, including back, keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        System.out.println("onBackPressed");
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each down event is also handed to the scroll view, and normal dispatch still receives
        // every event afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mScrollView.onTouchEvent(ev);
            System.out
                    .println("dispatch ACTION_DOWN EVENT in SettingSlide");
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        // Paired with onResume, so the receiver is registered only while the screen is in the
        // foreground; unregistering it twice would throw.
        unregisterReceiver(mReceive);
        super.onPause();
    }

    @Override
    protected void onResume() {
        registerReceiver(mReceive, new IntentFilter(
                "com.oppo.remote.wifi.WIFISERVICE"));
        super.onResume();
    }

    final class WifiServiceBroadCastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int getChangeKind = -1;
            // A value of -1 means the extra was missing and falls to the default branch.
            getChangeKind = intent.getIntExtra("GETCHANGEKIND", -1);
            // Only WIFI_STATE_CHANGED is logged; the other known kinds do nothing here.
            switch (getChangeKind) {
                case WifiService.SCREEN_STATE_OFF:
                    break;
                case WifiService.WIFI_STATE_CHANGED:
                    int newState = -1;
                    newState = intent.getIntExtra("getNewWIFIState", -1);
                    MyLog.i(TAG, "wifi state changed in SettingSlide:"
                            + newState);
                    break;
                case WifiService.SCREEN_STATE_ON:
                    return;
                case WifiService.WIFI_PICK_CONNECT:
                    return;
                case WifiService.SUPPLICANT_STATE_CHANGED:
                    return;
                case WifiService.SUPPLICANT_CONNECTION_CHANGE:
                    return;
                case WifiService.SCAN_RESULTS_AVAILABLE:
                    return;
                case WifiService.WIFI_RSSI_CHANGED:
                    break;
                case WifiService.NETWORK_IDS_CHANGED:
                    return;
                default:
                    MyLog.i(TAG,
                            "Wrong GETCHANGEKIND get in WifiServiceBroadCastReveive!!!");
                    break;
            }
        }
    }

    /**
     * Runs messages on the looper it is bound to; the no-arg form, used by onCreate, binds to the
     * thread that creates it.
     */
    class ExceptionHandler extends Handler {
        public ExceptionHandler() {
        }

        public ExceptionHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the screen, handing RESULT_OK with an empty intent back to the caller.
                case SERVER_IS_NOT_ALIVE:
                    Intent mIntent = new Intent();
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                    break;
                default:
                    MyLog.e(TAG, "Unknown message type " + msg.what);
                    break;
            }
        }
    }
}
