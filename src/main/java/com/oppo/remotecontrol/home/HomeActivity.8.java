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
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.LoginService;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.MyVerticalScroll;
import com.oppo.remotecontrol.util.RefreshableListView;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends Activity  implements GestureDetector.OnGestureListener ,MyVerticalScroll.OnViewChangeListener , View.OnTouchListener{
	
	/**
	 * Static handler shared with other code; both the refresh button and pull-to-refresh post a
	 * message with what set to 1 to it.
	 */
	public static HomeActivityMsghandler mMsghandler = null;
	TextView playerTitle=null;


	//touch control options
	public static int touchcontrolup = 1;
	/**
	 * Touch-pad direction codes 1 to 4; the listeners here send string key codes instead of these
	 * values.
	 */
	public static int touchcontroldown = 2;
	public static int touchcontrolleft =3;
	public static int touchcontrolright =4;
	
	//touch control view manage
	
	public GestureDetector mGestureDetector;
	/**
	 * Set to 0 when the touch page is built; nothing here reads it.
	 */
	private int mCurrentLayoutState;
	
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
	 * True from a pull-to-refresh request until the delayed search result arrives; it stops
	 * repeated pulls from posting more refresh messages and tells the result handler to close the
	 * pull-to-refresh header.
	 */
	private boolean fg_refreshtheplayericelist = false;
	
	/**
	 * Static so the item-click and refresh callbacks, and the delayed search runnable, can reach
	 * the list view.
	 */
	public static RefreshableListView mPlayerList=null;	
	
	private  MyVerticalScroll mScrollLayout=null;
    /**
     * mViewCount is the number of keypad pages and mCurSel is the index of the page whose
     * indicator dot is disabled.
     */
    private int mViewCount,mCurSel;
    /**
     * One indicator image per scroll page, taken in order from the indicator LinearLayout; the
     * index of each is stored as its tag.
     */
    private ImageView[] mImageViews;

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
                 mMsghandler.sendMessage(mMsghandler.obtainMessage(1));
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
					mMsghandler.sendMessage(mMsghandler.obtainMessage(1));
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
	

}
