/*
 * Drives a slideshow on a remote player: buttons, swipes and volume keys send commands through the
 * GetDataFromBD singleton, each call on its own worker thread, and results come back to the main
 * thread through mHandler. While the screen is resumed, a Timer polls the player state and copies
 * speed, mode, edge flags, file path and play status into fields and views. isSendCommendFinished
 * is shared by the workers and the poll as a busy gate. mRetryCount gathers failures until the
 * poll ends the screen. The screen also closes on a play-failure broadcast, on a not-playing
 * report, or on back and exit, which first cancel any pending wait and then send REMOTE_STOP.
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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.oppo.avplay.MyLog;
import com.oppo.avplay.PlayInfo;
import com.oppo.avplay.PlayingBackScrollLayout;
import com.oppo.avplay.Protocol;
import com.oppo.avplay.RemoteUtils;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.WifiService;
import com.oppo.oremote.message.R;

import java.util.Timer;
import java.util.TimerTask;

public class PictureSlideActivity extends Activity implements RemoteUtils.Defs,
        GestureDetector.OnGestureListener, View.OnTouchListener {

    private final String TAG = "PICTURESLIDE";

    /**
     * Built in onCreate with this activity as its listener, so onFling receives the swipes made on
     * vs.
     */
    private GestureDetector mGestureDetector = null;

    /**
     * Its factory gives both children the same pic_info background, so showNext changes only the
     * animation that plays, not what is shown.
     */
    private ViewSwitcher vs = null;

    /**
     * Carries start and end marks, which are set when a swipe or a poll reaches the first or last
     * file.
     */
    private PlayingBackScrollLayout mScrollLayout = null;

    /**
     * Last state read by the poll; the view updates that the poll posts read it later on the main
     * thread.
     */
    private PlayInfo mPlayState = null;

    /**
     * Busy gate shared by the button, volume and poll threads: each clears it before a request and
     * sets it again after, and the previous, next, volume and poll paths skip their work while it
     * is false.
     */
    private boolean isSendCommendFinished = true;

    private Timer mPictureTimer = null;

    /**
     * These three are copied from the polled state and passed unchanged to SetSlideActivity; until
     * the first poll, 2 seconds after onResume, they stay 0.
     */
    private int playSpeed = 0;

    private int transitionEffect = 0;

    private int playMode = 0;

    /**
     * Set by each poll; while true, a leftward swipe only sets the end mark instead of sending
     * REMOTE_NEXT.
     */
    private boolean isCurrentFileLast = false;

    /**
     * Set by each poll; while true, a rightward swipe only sets the start mark instead of sending
     * REMOTE_PREVIOUS.
     */
    private boolean isCurrentFileFirst = false;

    /**
     * Counts failed commands and request timeouts. A poll tick without a timeout resets it to 0,
     * and three timeouts end the screen with result RESULT_OK.
     */
    private int mRetryCount = 0;

    /** 文件播放状态 true:文件正在播放  false:文件已经暂停*/
    private boolean mplayFlag = true;
    
    /** 异常处理Hanlder */
    private ExceptionHandler mHandler = null;
    
    /** 暂停播放按钮 */
    private ImageButton mPlayButton = null;
    
    /** 上一页按钮 */
    private ImageButton mPreviousButton = null;
    
    /** 下一页按钮 */
    private ImageButton mNextButton = null;

    /** 文件路径 */
    private TextView mTextView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pictureslide);

        mHandler = new ExceptionHandler();

        vs = (ViewSwitcher) findViewById(R.id.vs1);

        mScrollLayout = (PlayingBackScrollLayout) findViewById(R.id.packet);

        mGestureDetector = new GestureDetector(this);

        // 图片切换事件设置
        vs.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                MyLog.e(TAG, "makeView");
                View mView = new View(PictureSlideActivity.this);
                mView.setBackgroundResource(R.drawable.pic_info);
                return mView;
            }
        });
        vs.setClickable(true);
        // The listener returns what the detector returns, which is false for a down because onDown
        // returns false; since vs is clickable, its own touch handling then takes the down, so the
        // later move and up events still reach the detector and onFling can fire.
        vs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MyLog.e(TAG, "onTouch");
                return mGestureDetector.onTouchEvent(event);
            }
        });

        mTextView = (TextView) findViewById(R.id.pic_name);

        mPlayButton = (ImageButton) findViewById(R.id.pic_slide_bottom_play);
        mPreviousButton = (ImageButton) findViewById(R.id.pic_slide_bottom_up);
        mNextButton = (ImageButton) findViewById(R.id.pic_slide_bottom_down);

        buttonFrameTouch();
    }

    /**
     * Wires the previous, play/pause and next buttons; each click runs its GetDataFromBD call on a
     * new thread and, on success, posts the view changes to mHandler so they run on the main
     * thread.
     */
    private void buttonFrameTouch() {

        /**
         * 上一张
         */
        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while another request holds the gate.
                if (isSendCommendFinished) {
                    new Thread() {
                        @Override
                        public void run() {
                            isSendCommendFinished = false;
                            if (GetDataFromBD.getInstance().rcPrev(2)) {
                                //成功获取上一张图像后显示动画效果
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        vs.setInAnimation(AnimationUtils.loadAnimation(
                                                PictureSlideActivity.this, R.anim.packet_left_in));
                                        vs.setOutAnimation(AnimationUtils.loadAnimation(
                                                PictureSlideActivity.this,
                                                R.anim.packet_right_out));
                                        // The left-in and right-out pair makes the page appear to
                                        // move back; the next button uses the mirrored pair.
                                        vs.showNext();
                                    }
                                });
                            } else {
                                // A failed call feeds the same counter as poll timeouts; it only
                                // helps end the screen if later poll ticks keep timing out,
                                // because a tick without a timeout resets the counter.
                                mRetryCount++;
                            }
                            isSendCommendFinished = true;
                        }
                    }.start();
                }
            }
        });

        /**
         * 播放/暂停
         */
        mPlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Unlike previous and next, this click starts its thread without checking
                // isSendCommendFinished, though the thread still clears and sets it.
                new Thread() {

                    @Override
                    public void run() {
                        isSendCommendFinished = false;
                        // mplayFlag picks the command: true sends rcPause, false sends rcPlay. The
                        // flag and icon change only when the call succeeds, and the next poll may
                        // overwrite both from playStatus.
                        if (mplayFlag) {
                            if (GetDataFromBD.getInstance().rcPause(2)) {
                                // 成功暂停播放
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mPlayButton.setBackgroundResource(R.drawable.picture_three);
                                        mplayFlag = false;
                                    }
                                });
                            }
                        } else {
                            if (GetDataFromBD.getInstance().rcPlay(2)) {
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mPlayButton.setBackgroundResource(R.drawable.picture_pause);
                                        mplayFlag = true;
                                    }
                                });
                            }
                        }
                        isSendCommendFinished = true;
                    }
                }.start();
            }
        });

        /**
         * 下一张
         */
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSendCommendFinished) {
                    new Thread() {
                        @Override
                        public void run() {
                            isSendCommendFinished = false;
                            if (GetDataFromBD.getInstance().rcNext(2)) {
                                // 成功获取下一张图片后播放动画效果
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        vs.setInAnimation(AnimationUtils.loadAnimation(
                                                PictureSlideActivity.this,
                                                R.anim.packet_right_in));
                                        vs.setOutAnimation(AnimationUtils.loadAnimation(
                                                PictureSlideActivity.this, R.anim.packet_left_out));
                                        vs.showNext();
                                    }
                                });
                            } else {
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
     * 退出幻灯界面
     * 
     * @param v
     */
    public void onPcSlideLeftBtn(View v) {
        // Order here is cancel the pending wait, finish, then send REMOTE_STOP on its own thread.
        // onBackPressed repeats this sequence, so keep the two in step.
        GetDataFromBD.getInstance().cancelRequestWait();
        finish();
        new SendCommandThread(Protocol.REMOTE_STOP).start();
        // Called right after finish so that leaving this screen uses the push-left and push-right
        // pair.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 设置播放速度慢
     * 
     * @param v
     */
    public void onPcSlideSpeedSlow(View v) {
        // Sends speed index 0 to the player; only on success does the UI clear all three speed
        // buttons and highlight slow. The next poll redraws the highlight from the reported speed.
        new Thread() {
            @Override
            public void run() {
                if (GetDataFromBD.getInstance().requestSetPicPlaySpeed(0)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initPlaySpeedImg();
                            findViewById(R.id.pic_slow).setBackgroundResource(
                                    R.drawable.pic_slow_press);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 设置播放速度中
     * 
     * @param v
     */
    public void onPcSlideSpeedNormal(View v) {
        // Same flow as the slow button, with index 1, highlighting normal.
        new Thread() {
            @Override
            public void run() {
                if (GetDataFromBD.getInstance().requestSetPicPlaySpeed(1)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initPlaySpeedImg();
                            findViewById(R.id.pic_normal).setBackgroundResource(
                                    R.drawable.pic_normal_press);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 设置播放速度快
     * 
     * @param v
     */
    public void onPcSlideSpeedFast(View v) {
        // Same flow as the slow button, with index 2, highlighting fast.
        new Thread() {
            @Override
            public void run() {
                if (GetDataFromBD.getInstance().requestSetPicPlaySpeed(2)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initPlaySpeedImg();
                            findViewById(R.id.pic_fast).setBackgroundResource(
                                    R.drawable.pic_fast_press);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 点击跳转到设置界面
     * 
     * @param v
     */
    public void onPcSlideRightBtn(View v) {
        // Hands the last polled speed, transition and mode to SetSlideActivity; its result comes
        // back through onActivityResult under START_ACTIVITY_FORRESULT.
        Intent mIntent = new Intent();

        mIntent.putExtra("playSpeed", playSpeed);
        mIntent.putExtra("transitionEffect", transitionEffect);
        mIntent.putExtra("playMode", playMode);
        mIntent.setClass(this, SetSlideActivity.class);
        startActivityForResult(mIntent, START_ACTIVITY_FORRESULT);

        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case START_ACTIVITY_FORRESULT: {
                switch (resultCode) {
                    // This screen itself finishes with RESULT_OK from handler case
                    // SERVER_IS_NOT_ALIVE when the server stops answering, and here it is shown as
                    // a server lost message.
                    case RESULT_OK:
                        Toast.makeText(this, getResources().getString(R.string.server_lost),
                                Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 图片上翻页
     * 
     * @param v
     */
    public void onSlideBottomTurnLeftBtn(View v) {
        // Sends REMOTE_LEFT without checking the gate; a failure only adds to mRetryCount.
        new SendCommandThread(Protocol.REMOTE_LEFT).start();
    }

    /**
     * 图片下翻页
     * 
     * @param v
     */
    public void onSlideBottomTurnRightBtn(View v) {
        // Sends REMOTE_RIGHT the same way, without the gate.
        new SendCommandThread(Protocol.REMOTE_RIGHT).start();
    }

    /**
     * 设置底部按钮是否可用
     */
    public void setButtonEnabled(boolean focus) {
        View mView = findViewById(R.id.pic_slide_bottom_left);
        mView.setEnabled(focus);

        mView = findViewById(R.id.pic_slide_bottom_right);
        mView.setEnabled(focus);

        mView = findViewById(R.id.pic_slide_bottom_up);
        mView.setEnabled(focus);

        mView = findViewById(R.id.pic_slide_bottom_down);
        mView.setEnabled(focus);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        MyLog.d(TAG, "onFling");
        // Horizontal travel is tested first, with a 30 pixel threshold, and vertical travel only
        // afterwards, with 100. Example: a swipe from x=200,y=300 to x=150,y=100 has 50 pixels of
        // leftward travel, so it pages forward even though it also moved 200 pixels up.
        boolean result = false;
        // A leftward swipe goes forward. At the last file it only sets the end mark; otherwise it
        // sends REMOTE_NEXT and animates at once, without waiting for the reply.
        if ((e1.getX() - e2.getX()) > 30) {

            result = true;
            // Moving forward clears the start mark in both branches.
            mScrollLayout.setIsStart(false);
            if (isCurrentFileLast) {
                mScrollLayout.setIsEnd(true);
            } else {
                new SendCommandThread(Protocol.REMOTE_NEXT).start();
                vs.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_right_in));
                vs.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_left_out));
                vs.showNext();
                mScrollLayout.setIsEnd(false);
            }

        } else if ((e1.getX() - e2.getX()) < -30) {

            // A rightward swipe of more than 30 pixels mirrors the forward case, using
            // REMOTE_PREVIOUS and the start mark.
            result = true;
            mScrollLayout.setIsEnd(false);
            if (isCurrentFileFirst) {
                mScrollLayout.setIsStart(true);
            } else {
                new SendCommandThread(Protocol.REMOTE_PREVIOUS).start();
                vs.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_left_in));
                vs.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.packet_right_out));
                vs.showNext();
                mScrollLayout.setIsStart(false);
            }
        } else if (e1.getY() - e2.getY() > 100) {

            // An upward swipe of more than 100 pixels sends REMOTE_LEFT and a downward one sends
            // REMOTE_RIGHT, the same commands as the two bottom turn buttons.
            new SendCommandThread(Protocol.REMOTE_LEFT).start();
            result = true;

        } else if (e2.getY() - e1.getY() > 100) {

            new SendCommandThread(Protocol.REMOTE_RIGHT).start();
            result = false;
        }

        // A swipe under both thresholds returns false.
        return result;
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {

        GetDataFromBD.getInstance().cancelRequestWait();
        finish();
        new SendCommandThread(Protocol.REMOTE_STOP).start();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 按键事件，用于按键上声音调节
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys return true, so the event is consumed here instead of going to the default
        // handling; every other key goes to super.
        boolean bRet = true;

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 音量减
            new Thread() {
                @Override
                public void run() {
                    // The gate is checked inside the worker, so a press that arrives while another
                    // request runs is dropped. The volume is read, then set 5 lower only if it
                    // stays at or above the minimum: current 12 with minimum 0 sets 7, while
                    // current 3 would give -2 and sends nothing.
                    if (isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume mVolume = GetDataFromBD.getInstance().requestGetVolume();
                        if (mVolume.curVolume - 5 >= mVolume.minVolume) {
                            if (!GetDataFromBD.getInstance().requestSetVolume(
                                    mVolume.curVolume - 5)) {
                                mRetryCount++;
                            }
                        }
                        isSendCommendFinished = true;
                    }
                }
            }.start();
            MyLog.e(TAG, "VOLUME DOWN...................");
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 音量加
            new Thread() {
                @Override
                public void run() {
                    // Mirror of volume down: the volume is set 5 higher only if it stays at or
                    // below the maximum, so current 98 with maximum 100 sends nothing.
                    if (isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume mVolume = GetDataFromBD.getInstance().requestGetVolume();
                        if (mVolume.curVolume + 5 <= mVolume.maxVolume) {
                            if (!GetDataFromBD.getInstance().requestSetVolume(
                                    mVolume.curVolume + 5)) {
                                mRetryCount++;
                            }
                        }
                        isSendCommendFinished = true;
                    }
                }
            }.start();
            MyLog.e(TAG, "VOLUME UP...................");
        } else {
            bRet = super.onKeyDown(keyCode, event);
        }
        return bRet;
    }

    /**
     * Resets all three speed buttons to their plain images so that exactly one can then be
     * highlighted.
     */
    private void initPlaySpeedImg() {
        findViewById(R.id.pic_slow).setBackgroundResource(R.drawable.pic_slow);
        findViewById(R.id.pic_normal).setBackgroundResource(R.drawable.pic_normal);
        findViewById(R.id.pic_fast).setBackgroundResource(R.drawable.pic_fast);
    }

    /**
     * Runs on the Timer thread at each tick. It first updates the timeout count, then, if no
     * request holds the gate, reads the play state, copies it into fields and posts all view
     * updates to mHandler.
     */
    private class GetPictureStateTask extends TimerTask {

        @Override
        public void run() {
            if (GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                mRetryCount++;
                // Clearing the flag consumes it, so each timeout is counted once.
                GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                if (mRetryCount >= RETRY_COUNT) {
                    mRetryCount = 0;
                    // Cancelling stops further ticks, and SERVER_IS_NOT_ALIVE finishes the screen
                    // with result RESULT_OK.
                    mPictureTimer.cancel();
                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                    MyLog.e(TAG, "server is not alive");
                }
            } else {
                mRetryCount = 0;
            }
            // While the gate is held, this tick skips the state read; the timeout check above
            // still runs.
            if (isSendCommendFinished) {
                isSendCommendFinished = false;

                mPlayState = GetDataFromBD.getInstance().getPicturePlayState();

                // When the player reports that nothing is playing, the flag is cleared and the
                // screen closes without setting a result; onResume also clears the flag before the
                // first tick.
                if (GetDataFromBD.getInstance().isFileIsNotPlay()) {
                    GetDataFromBD.getInstance().setFileIsNotPlay(false);
                    finish();
                } else {
                    playSpeed = mPlayState.playSpeed;
                    transitionEffect = mPlayState.transition;
                    playMode = mPlayState.playMode;

                    // These flags are written here on the timer thread and read by onFling on the
                    // main thread.
                    isCurrentFileLast = mPlayState.isCurrentFileLast;
                    isCurrentFileFirst = mPlayState.isCurrentFileFirst;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The last file stays open with the end mark set, as the fling code
                            // sets it; the screen closes when the player reports that nothing plays.
                            if (isCurrentFileLast) {
                                mScrollLayout.setIsEnd(true);
                            }

                            // A null or empty path keeps the name already shown.
                            if (mPlayState.playPath != null && !"".equals(mPlayState.playPath)) {
                                mTextView.setText(RemoteUtils.splitString(mPlayState.playPath));
                            }

                            // 播放/暂停的按钮状态设置
                            if (mPlayState.playStatus == BD_PLAY_STATUS_PLAY) {
                                mPlayButton.setBackgroundResource(R.drawable.picture_pause);
                                mplayFlag = true;
                            } else {
                                mPlayButton.setBackgroundResource(R.drawable.picture_three);
                                mplayFlag = false;
                            }

                            // BD_PIC_PLAY_SPEED_SLOW highlights slow, BD_PIC_PLAY_SPEED_FAST
                            // highlights fast, and any other value, including
                            // BD_PIC_PLAY_SPEED_NORMAL, highlights normal.
                            switch (mPlayState.playSpeed) {
                                case BD_PIC_PLAY_SPEED_SLOW: {
                                    initPlaySpeedImg();
                                    findViewById(R.id.pic_slow).setBackgroundResource(
                                            R.drawable.pic_slow_press);
                                }
                                    break;
                                case BD_PIC_PLAY_SPEED_FAST: {
                                    initPlaySpeedImg();
                                    findViewById(R.id.pic_fast).setBackgroundResource(
                                            R.drawable.pic_fast_press);
                                }
                                    break;
                                default: {
                                    initPlaySpeedImg();
                                    findViewById(R.id.pic_normal).setBackgroundResource(
                                            R.drawable.pic_normal_press);
                                }
                                    break;
                            }
                        }
                    });
                    isSendCommendFinished = true;
                }
            }
        }
    }

    /**
     * One-shot worker for a single command; it ignores the gate and only counts a failure in
     * mRetryCount, which the poll may later reset.
     */
    private class SendCommandThread extends Thread {
        private int mCommand = 0;

        public SendCommandThread(int command) {
            mCommand = command;
            MyLog.d(TAG, "SEND COMMAND :" + command);
        }

        @Override
        public void run() {
            boolean result = GetDataFromBD.getInstance().sendCommand(mCommand);
            if (!result) {
                mRetryCount++;
                MyLog.e(TAG, "SEND COMMAND FAILED!");
            }
        }
    }

    @Override
    protected void onPause() {
        // Undoes onResume: it cancels any pending wait, unregisters the receiver registered there
        // and stops the polling.
        GetDataFromBD.getInstance().cancelRequestWait();
        unregisterReceiver(mReceive);
        mPictureTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The counter restarts so failures from before the pause are not counted.
        mRetryCount = 0;
        // Only broadcasts with this action reach mReceive, and only while the screen is resumed.
        registerReceiver(mReceive, new IntentFilter("com.oppo.remote.wifi.WIFISERVICE"));
        // A new Timer is built each time because onPause cancels the old one, and a cancelled
        // java.util.Timer takes no new tasks. The first tick comes after 2000 ms, then one every
        // 3000 ms.
        mPictureTimer = new Timer();
        mPictureTimer.schedule(new GetPictureStateTask(), 2000, 3000);
        // Clears any not-playing report left from before, so the first tick does not close the
        // fresh screen.
        GetDataFromBD.getInstance().setFileIsNotPlay(false);
        super.onResume();
    }

    /**
     * Reacts to WifiService broadcasts keyed by the GETCHANGEKIND extra, which reads as -1 when
     * absent. Only PLAY_FILE_FAILED changes anything; the other listed kinds are ignored or only
     * logged.
     */
    final class WifiServiceBroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int kindCode = intent.getIntExtra("GETCHANGEKIND", -1);

            switch (kindCode) {
                case WifiService.SCREEN_STATE_OFF:
                case WifiService.SCREEN_STATE_ON:
                    break;
                case WifiService.WIFI_STATE_CHANGED: {
                    int wifi_state = intent.getIntExtra("getNewWIFIState", -1);
                    MyLog.i(TAG, "wifi state changed in PictureSlide:" + wifi_state);
                }
                    break;
                case WifiService.WIFI_PICK_CONNECT:
                case WifiService.SUPPLICANT_STATE_CHANGED:
                case WifiService.SUPPLICANT_CONNECTION_CHANGE:
                case WifiService.SCAN_RESULTS_AVAILABLE:
                case WifiService.WIFI_RSSI_CHANGED:
                case WifiService.NETWORK_IDS_CHANGED:
                    break;
                case WifiService.PLAY_FILE_SUCCEED: {
                    MyLog.d(TAG, "play file succeed");
                    break;
                }
                case WifiService.PLAY_FILE_FAILED: {
                    MyLog.d(TAG, "play file failed");
                    // Message PLAY_FILE_FAILED finishes the screen with result PLAY_FILE_FAILED.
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
     * One instance, so the object unregistered in onPause is the same one registered in onResume.
     */
    private WifiServiceBroadCastReceive mReceive = new WifiServiceBroadCastReceive();

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper. Worker threads post their view updates here, and the poll and the receiver send the
     * two closing messages.
     */
    class ExceptionHandler extends Handler {
        public ExceptionHandler() {
        }

        public ExceptionHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_FILE_FAILED: {
                    Intent intent = new Intent();
                    setResult(PLAY_FILE_FAILED, intent);
                    finish();
                }
                    break;
                case SERVER_IS_NOT_ALIVE: {
                    Intent mIntent = new Intent();
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                    break;
                // Any other message is only logged.
                default:
                    MyLog.e(TAG, "Unknown message type " + msg.what);
            }
        }
    }
}
