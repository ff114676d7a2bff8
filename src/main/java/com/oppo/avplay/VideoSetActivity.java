/*
 * Shows a screen for choosing the subtitle and audio track of the remote player, and forwards the
 * hardware volume keys to that player. onCreate builds the views and starts GetPlayModeThread,
 * which fetches both option lists through GetDataFromBD and finds each preselected row. It then
 * posts back to the UI thread to attach a ModeSetAdapter to each list, or hides an empty section.
 * Each list click and each volume key sends its request on a new worker thread. Failed sends raise
 * mRetryCount, and once it reaches RETRY_COUNT the next list click makes ExceptionHandler close
 * the screen with RESULT_OK.
 */
package com.oppo.avplay;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.oppo.avplay.RemoteUtils.VideoSetOptions;
import com.oppo.avplay.RemoteUtils.Volume;
import com.oppo.oremote.DisplayAllListItem;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.MyScrollView;
import com.oppo.oremote.WifiService;
import com.oppo.oremote.message.R;

import java.util.ArrayList;

public class VideoSetActivity extends Activity implements RemoteUtils.Defs{
	private static final String 	TAG = "VideoSetActivity";

	private ProgressDialog 	mSearchProgressDialog = null;
	private WifiServiceBroadCastReceive mReceive = new WifiServiceBroadCastReceive();
	
	private ListView mSubtitleView = null;
	private ListView mTrackView = null;
	private Button mFinishButton = null;
	private MyScrollView mScrollView;
	
	ArrayList<VideoSetOptions> mSubtitleList = null;
	ArrayList<VideoSetOptions> mTrackList = null;
	private ModeSetAdapter mSubtitleAdapter = null;
	private ModeSetAdapter mTrackAdapter = null;
	/**
	 * Starts at -1, which the click threads treat as nothing to send. GetPlayModeThread sets it to
	 * a row index, and a click sets it to that row's optionsNumber.
	 */
	private int mSubtitleSelectedMode = -1;
	private int mTrackSelectedMode = -1;
	
	private ExceptionHandler mHandler = null;
	/**
	 * Lets only one volume get-and-set run at a time. A key press that arrives while a request is
	 * in flight starts a thread that does nothing.
	 */
	private boolean isSendCommendFinished = true;
    private int mRetryCount = 0;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_set_layout);
        
		mHandler = new ExceptionHandler();

	    mSearchProgressDialog = new ProgressDialog(VideoSetActivity.this);
		mSearchProgressDialog.setMessage("loading..."); 
		mSearchProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
		mSearchProgressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_medium_white));

		getWidget();
		listOnSeclect();	
		new GetPlayModeThread().start();
	}
	
	/**
	 * Returns the index of the first entry whose isSelected is "1", or 0 for a null list, an empty
	 * list or no match. For example, flags "0","1","1" give 1, and flags "0","0" give 0, so the
	 * first row is highlighted by default.
	 */
	private int initSelectTrackAndSubtitle(ArrayList<VideoSetOptions> trackList) {
		int index;
		int totalNumber;
		if(trackList == null)
		{
			return 0;
		}
		totalNumber = trackList.size();
		if(totalNumber > 0)
		{
			for(index=0; index< totalNumber; index++)
			{
				if(trackList.get(index).isSelected.equals("1"))
				{
					return index;
				}
			}
		}
		return 0;
	}

	private void getWidget() {
		mSubtitleView = (ListView) findViewById(R.id.subtitle_view);
		// Each list gets a hidden footer view of its own: a view has only one parent.
		View footview = new View(VideoSetActivity.this);
		footview.setVisibility(View.GONE);
		mSubtitleView.addFooterView(footview);
		// Rows take no focus and single choice mode is set, so a click lands on the row and
		// reaches the item click listener.
		mSubtitleView.setItemsCanFocus(false);
		mSubtitleView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		mTrackView = (ListView) findViewById(R.id.track_view);
		footview = new View(VideoSetActivity.this);
		footview.setVisibility(View.GONE);
		mTrackView.addFooterView(footview);
		mTrackView.setItemsCanFocus(false);
		mTrackView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		mFinishButton = (Button) findViewById(R.id.set_title_btn_right);
		mFinishButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				VideoSetActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			}
			
		});
		mScrollView = (MyScrollView) findViewById(R.id.video_myscrollview);
	}
	
	private void listOnSeclect() {
		mSubtitleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The highlight and the chosen value update on the UI thread before any network
				// send. The row stays highlighted even if the send later fails.
				mSubtitleAdapter.setSelectPos(position);
				mSubtitleAdapter.notifyDataSetChanged();
				mSubtitleSelectedMode = mSubtitleList.get(position).optionsNumber;
				// After three failed sends, the next click sends nothing. It resets the counter
				// and posts SERVER_IS_NOT_ALIVE, which closes the screen with RESULT_OK.
				// mRetryCount is shared by subtitle, track and volume requests.
				if (mRetryCount >=RETRY_COUNT){
					mRetryCount = 0;
					mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
					MyLog.e(TAG, "server is not alive");
				}else {
					(new Thread(){

						@Override
						public void run() {
							// Skips the send while no value has been chosen, which is the -1 start
							// state.
							if(mSubtitleSelectedMode != -1){
								if(!GetDataFromBD.getInstance().requestSetSubttMenuList(mSubtitleSelectedMode)){
									// Only a failed send counts. A successful send leaves the
									// counter unchanged, so earlier failures still count toward
									// RETRY_COUNT.
									mRetryCount++;
								}
							}
						}
						
					}).start();
				}
				
			}
			
		});
		
		mTrackView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				mTrackAdapter.setSelectPos(position);
				mTrackAdapter.notifyDataSetChanged();
				// Mirrors the subtitle handler, but sends through requestSetAudioMenuList and
				// shares the same retry counter.
				mTrackSelectedMode = mTrackList.get(position).optionsNumber;
				if (mRetryCount >=RETRY_COUNT){
					mRetryCount = 0;
					mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
					MyLog.e(TAG, "server is not alive");
				}else {
					(new Thread(){

						@Override
						public void run() {
							if(mTrackSelectedMode != -1){
								if(!GetDataFromBD.getInstance().requestSetAudioMenuList(mTrackSelectedMode)){
									mRetryCount++;
								}
							}
						}
						
					}).start();
				}
				
			}			
		});
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {	
		// ACTION_DOWN is also handed to mScrollView before normal dispatch, so the scroll view
		// sees the start of a gesture even when a child list handles the touch. Every event, this
		// one included, still goes through super.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScrollView.onTouchEvent(ev);
			MyLog.d(TAG, "dispatch ACTION_DOWN EVENT in SettingSlide");
			break;

		case MotionEvent.ACTION_UP:
		default:
			
			break;
		}
			
		return super.dispatchTouchEvent(ev);
	}
	
	@Override   
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Returning true for both volume keys consumes them, so the default volume handling does
		// not run. All other keys fall through to super.
		boolean isRet = true; 
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){	
			(new Thread(){

				@Override
				public void run() {
					if(isSendCommendFinished)
					{
						isSendCommendFinished = false;
						Volume volume = GetDataFromBD.getInstance().requestGetVolume();
						// Lowers the volume by steps of 5 and only when the full step fits. For
						// example, with curVolume 3 and minVolume 0, 3 - 5 = -2 is below the
						// minimum, so nothing is sent.
						if ((volume.curVolume - 5) >= volume.minVolume ){
							if (!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume - 5)){
								mRetryCount++;
							}
						}
						// Cleared only after the get and the set return, so the next key press can
						// start a new request.
						isSendCommendFinished = true;
					}
				}
			}).start();
			MyLog.e(TAG, "VOLUME DOWN...................");
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			(new Thread(){
				
				@Override
				public void run() {
					if(isSendCommendFinished){
						isSendCommendFinished = false;
						Volume volume = GetDataFromBD.getInstance().requestGetVolume();
						// Raises the volume only when the full step fits. For example, with
						// curVolume 98 and maxVolume 100, 98 + 5 = 103 is above the maximum, so
						// the volume stays at 98.
						if ((volume.curVolume + 5) <= volume.maxVolume ){
							if (!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume + 5)){
								mRetryCount++;
							}
						}
						isSendCommendFinished = true;
					}
				}
			
			}).start();
			MyLog.e(TAG, "VOLUME UP...................");
		}
		else {
			isRet = super.onKeyDown(keyCode, event);
		}
        
        return isRet;
    }
	
	@Override 
    public void onBackPressed() {
		
		// Leaves with the same slide animation as the finish button. overridePendingTransition is
		// called right after finish so it applies to this exit.
		finish() ;
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		
	}
	
    @Override
    protected void onPause() {
    	MyLog.i(TAG,"activity1 onPause");
    	// Paired with the registration in onResume, so the receiver is registered only while the
    	// activity is in the foreground.
    	unregisterReceiver(mReceive);
    	super.onPause();
    }
    
    @Override
    protected void onResume() {
    	registerReceiver(mReceive,new IntentFilter("com.oppo.remote.wifi.WIFISERVICE"));
    	super.onResume();
    }
	
	class ExceptionHandler extends Handler {
		public ExceptionHandler() {
		}

		public ExceptionHandler(Looper l) {
			super(l);
		}

		@Override
		public void handleMessage(Message msg) {
			Intent mIntent = null;	
			switch (msg.what) {
			// Reached only from a list click after RETRY_COUNT failures. The caller receives
			// RESULT_OK with an empty intent.
			case SERVER_IS_NOT_ALIVE:
				mIntent = new Intent(); 
				VideoSetActivity.this.setResult(RESULT_OK, mIntent);
				VideoSetActivity.this.finish() ;
				break;
			default:
				MyLog.e(TAG, "Unknown message type " + msg.what);
				break;
			}
		}

	}
	
	private class GetPlayModeThread extends Thread {
		public void run() {
			// Runs off the UI thread. Both lists may come back null or empty, and the code below
			// handles either case.
			mTrackList = GetDataFromBD.getInstance().requestGetAudioMenuList();
			mSubtitleList = GetDataFromBD.getInstance().requestGetSubttMenuList();
			mSubtitleSelectedMode = initSelectTrackAndSubtitle(mSubtitleList);
			mTrackSelectedMode = initSelectTrackAndSubtitle(mTrackList);
			// mHandler was created on the main thread in onCreate, so this runnable runs on the
			// main looper, where the views may be touched.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// A null or empty list gets no adapter, and its heading and divider are
					// hidden. A click handler therefore never fires on a list that has no adapter.
					if (mSubtitleList != null && mSubtitleList.size() > 0) {
						mSubtitleAdapter = new ModeSetAdapter(VideoSetActivity.this,
								mSubtitleList, mSubtitleSelectedMode);
						mSubtitleView.setAdapter(mSubtitleAdapter);
						DisplayAllListItem.setListViewHeightBasedOnChildren(mSubtitleView);
						findViewById(R.id.sub_text).setVisibility(View.VISIBLE);
						findViewById(R.id.sub_line).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.sub_text).setVisibility(View.GONE);
						findViewById(R.id.sub_line).setVisibility(View.GONE);
					}
					
					if (mTrackList != null && mTrackList.size() > 0) {
						mTrackAdapter = new ModeSetAdapter(VideoSetActivity.this,
								mTrackList, mTrackSelectedMode);
						mTrackView.setAdapter(mTrackAdapter);
						DisplayAllListItem.setListViewHeightBasedOnChildren(mTrackView);
						findViewById(R.id.track_text).setVisibility(View.VISIBLE);
						findViewById(R.id.track_line).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.track_text).setVisibility(View.GONE);
						findViewById(R.id.track_line).setVisibility(View.GONE);
					}

					// Dismissed only if it is showing.
					if (mSearchProgressDialog.isShowing())
						mSearchProgressDialog.dismiss();
				}

			});
			
		}
	}
	
	final class WifiServiceBroadCastReceive extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent mIntent) {
			// An intent without the extra yields -1. Any kind not listed below only reaches the
			// log.
			int kind = mIntent.getIntExtra("GETCHANGEKIND", -1);
			switch (kind) {
				case WifiService.SCREEN_STATE_OFF://for screen off
					MyLog.i(TAG, "screen off in VideoSetActivity");
					break;
				case WifiService.SCREEN_STATE_ON://for screen on
					MyLog.i(TAG, "screen on in VideoSetActivity");
					break;
				case WifiService.WIFI_STATE_CHANGED://for wifi state change
					int WIFIState = mIntent.getIntExtra("getNewWIFIState", -1);
					MyLog.i(TAG, "wifi state changed in VideoSetActivity:"+WIFIState);
					break;
				// Kinds WIFI_PICK_CONNECT to NETWORK_IDS_CHANGED are accepted without any action,
				// so they do not reach the "wrong kind" log.
				case WifiService.WIFI_PICK_CONNECT:
					break;
				case WifiService.SUPPLICANT_STATE_CHANGED:
					break;
				case WifiService.SUPPLICANT_CONNECTION_CHANGE:
					break;
				case WifiService.SCAN_RESULTS_AVAILABLE:
					break;
				case WifiService.WIFI_RSSI_CHANGED:
					break;
				case WifiService.NETWORK_IDS_CHANGED:
					break;
				default:
					MyLog.i(TAG, "Wrong GETCHANGEKIND get in WifiServiceBroadCastReveive!!!");
					break;
			}
		}
		
    }
}
