/*
 * Shows the players found on the network as a list, logs in to the one the user picks (or the only
 * one found) over HTTP, checks its firmware version and then opens HomeActivity. Player records in
 * DataManager.mPlayerList are copied by getData into mData, which always ends with an "add" row,
 * and MyAdapter draws mData. Work is driven by messages posted to the static PlayerMsgHandler. A
 * refresh restarts LoginService and reads the results after 5 s; a login starts the HTTP client,
 * and a version reply leads to MAINFIRMWARE_MSG. The static fields clickIndex, isSelectedIndex,
 * isSelectedIp, isSelectItem, mViewHolder and isConnectting carry the selection between the
 * handler, the click listener and getView.
 */
package com.oppo.remotecontrol.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.HttpServerService;
import com.oppo.remotecontrol.net.LoginService;
import com.oppo.remotecontrol.net.UdpBroadcast;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;
import com.oppo.remotecontrol.util.RefreshableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation silences Android lint's leak warning for PlayerMsgHandler, a non-static inner
 * Handler subclass that holds a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class PlayerActivity extends Activity implements View.OnTouchListener {
	private static final String TAG = "PlayerActivity";
	/**
	 * Set to the application context in onCreate, and null before that.
	 */
	public static Context appContext = null;
	RefreshableListView mPlayerList;
	/**
	 * Set true when a pull-to-refresh sends PLAYER_REFREASH_MSG, so further pulls send nothing
	 * until the 5 s search ends. At that point onRefreshComplete is called and the flag is
	 * cleared.
	 */
	public static boolean fg_refreshtheplayericelist = false;
	private Button playerRefresh;
	private TextView mTextViewDevTitle;
	private ProgressBar refreshBar;
	private LinearLayout playerListLayout;
	private ProgressBar playerLoading;	
	// 消息定义
	public static final int DEV_INFO_MSG = 0;
	public static final int PLAYER_VERSION_MSG = 1;
	public static final int PLAYER_LOGOUT_MSG = 2;
	public static final int PLAYER_REFREASH_MSG = 3;
	public static final int PLAYER_LOGIN_MSG = 4;
	public static final int PLAYER_START_FEEDBACK_ACTIVITY_MSG = 5;
	public static final int MAINFIRMWARE_MSG = 6;
	public static final int PLAYER_CONNECTFAILED_MSG = 7;
	public static final int NOT_CHECK_VERSION = 8;

	/**
	 * One map per found player, with keys name, type, ip and port, followed by a last map holding
	 * only name "add". A size of 2 therefore means exactly one player.
	 */
	public static List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

    // 检查播放器固件版本
	public final static int VALID_VERSION = 74;
	public String playerVersion;
	/**
	 * list 选择序号
	 */
	public static int clickIndex = 999;
	/**
	 * getView sets this to the row whose ip equals isSelectedIp. MAINFIRMWARE_MSG and
	 * PLAYER_CONNECTFAILED_MSG copy clickIndex into it.
	 */
	public static int isSelectedIndex;
    /**
     * Cleared to null in onCreate. Set from the clicked row after a successful check, and to ""
     * after a failed connection.
     */
    public static String isSelectedIp;
    /**
     * list 已经选择项
     */
    public static ViewHolder isSelectItem;
    /**
     * list 选择项 
     */
    public static ViewHolder mViewHolder;
	/**
	 * True from an item click until the version result or failure message arrives. While it is
	 * true, getView shows the progress bar on the clickIndex row.
	 */
	public static boolean isConnectting;
	/**
	 * Null until onCreate runs, so nothing may post to it before the activity is created.
	 */
	public static PlayerMsgHandler mPlayerMsgHandler;
	/**
	 * Position of the row getView built last. When it equals the add row's position, the next
	 * recycled view may carry the button layout.
	 */
	public static int getViewIndex = 0;
	public static MyAdapter mAdapter;
	/**
	 * Binds the views, builds mData from the players already found and attaches the adapter and
	 * listeners. One second later it logs in on its own if exactly one player is listed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		// Registers the activity with ApplacationManager.
		ApplacationManager.getInstance().addActivity(PlayerActivity.this);
		Log.i(TAG, "onCreate");
		appContext = this.getApplicationContext();
		mPlayerMsgHandler = new PlayerMsgHandler();
		mTextViewDevTitle = (TextView) findViewById(R.id.TextViewDevTitle);
		playerRefresh = (Button) findViewById(R.id.ButtonDevRefresh);
		playerRefresh.setOnClickListener(new mOnClickListener());
		refreshBar = (ProgressBar) findViewById(R.id.ProgressDevRefresh);
		playerListLayout = (LinearLayout) findViewById(R.id.PlayerListLayout);
		playerLoading = (ProgressBar) findViewById(R.id.PlayerLoading);
		mPlayerList = (RefreshableListView) findViewById(R.id.PlayerList);
		// 初始化数据
		isSelectedIp = null;
		if (!mData.isEmpty()) {
			mData.clear();
		}
		// If no players are known yet, getData returns just the "add" row.
		mData = getData();
		mAdapter = new MyAdapter(this);
		mPlayerList.setAdapter(mAdapter);
		// The listener only logs and returns false, so touches still reach the list.
		mPlayerList.setOnTouchListener(this);		
		mPlayerList.setonRefreshListener(new RefreshableListView.OnRefreshListener() {
			public void onRefresh() {
				Log.i(TAG, "need to refresh the device list");
				// Ignores pulls while an earlier pull is still waiting on its search.
				if(false == fg_refreshtheplayericelist){
					fg_refreshtheplayericelist = true;
					mPlayerMsgHandler.sendMessage(mPlayerMsgHandler.obtainMessage(PLAYER_REFREASH_MSG));
				}				
			}
		});
		mPlayerList.setOnItemClickListener(new onListItemClick());
		// Puts the refreshable header back into its idle state after setup.
		mPlayerList.onRefreshComplete();
		// Example: with one player, mData holds 2 rows and the player at row 0 is logged in
		// automatically. If DataManager.isDisconnect is true, nothing happens. With 0 or 2 or more
		// players, the user must choose.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Log.i(TAG, "mData size is " + mData.size());
				if(mData.size() == 2){					
					if(true == DataManager.isDisconnect){
						Log.i(TAG, "other app connect the bd player,not auto login");
					}else{
						Log.i(TAG, "only one player, so auto login");
						// The name and type are stored before the login message, just as the item
						// click stores them.
						DataManager.playerInfo.setName((String) mData.get(0).get("name"));
						DataManager.playerInfo.setType((String) mData.get(0).get("type"));
						Log.w(TAG, "the name is " + (String) mData.get(0).get("name") + "the type is " + (String) mData.get(0).get("type"));
						mPlayerMsgHandler.sendMessage(mPlayerMsgHandler.obtainMessage(PLAYER_LOGIN_MSG));
					}
				}
			}
		}, 1000);
	}
	
	/**
	 * Makes sure the HTTP client service runs. Coming straight from LaunchActivity it keeps the
	 * current list; from anywhere else it hides the list and starts a new search. Either way the
	 * caller tag becomes "PlayerActivity".
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
		starthttpclientservice();
		Log.i(TAG, "the callerActivityTAG is " + DataManager.callerActivityTag);
		// == compares String references. A "LaunchActivity" literal assigned anywhere is the same
		// interned object, so such an assignment matches here.
		if(DataManager.callerActivityTag == "LaunchActivity"){			
			DataManager.callerActivityTag = "PlayerActivity";
		}else{
			DataManager.callerActivityTag = "PlayerActivity";
			// 重新搜索设备
			Log.i(TAG, "refreash player list");
			playerRefresh.setVisibility(View.GONE);
			refreshBar.setVisibility(View.VISIBLE);
			playerListLayout.setVisibility(View.GONE);
			playerLoading.setVisibility(View.VISIBLE);
			mPlayerMsgHandler.sendMessage(mPlayerMsgHandler.obtainMessage(PLAYER_REFREASH_MSG));
		}		
	}
	
	/**
	 * The refresh button hides itself and shows the spinner before sending the message. The
	 * handler ignores the message if a search is already running.
	 */
	public class mOnClickListener implements android.view.View.OnClickListener{
		@Override
		public void onClick(View v) {
			// 重新搜索设备
			Log.i(TAG, "refreash player list");
			playerRefresh.setVisibility(View.GONE);
			refreshBar.setVisibility(View.VISIBLE);
			mPlayerMsgHandler.sendMessage(mPlayerMsgHandler.obtainMessage(PLAYER_REFREASH_MSG));
		}	
	}
	
	/**
	 * Created in onCreate on the UI thread, so every case below runs on the main thread and may
	 * touch views.
	 */
	public class PlayerMsgHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.i(TAG, "PlayerMsgHandler:"+msg.what);
			switch(msg.what){
			// Skips the firmware check: starts HttpServerService and opens HomeActivity, as
			// MAINFIRMWARE_MSG does at its end.
			case NOT_CHECK_VERSION:
				Log.i(TAG,"starthttpserver++++++++++++++++++++");
				starthttpserverlib();
				Log.i(TAG, "receive device list,turn to device list page");
				startActivity(new Intent(PlayerActivity.this,HomeActivity.class));
				break;

			// msg.obj must hold the JSON text that cmpVersion parses. When
			// DataManager.needCheckVersion is false, the check is skipped and MAINFIRMWARE_MSG
			// follows.
			case PLAYER_VERSION_MSG:
				Log.i(TAG, "PLAYER_VERSION_MSG needCheckVersion " + DataManager.needCheckVersion);
				if(true == DataManager.needCheckVersion){
					// cmpVersion returns true for a compatible firmware, which continues as if the
					// main firmware check had passed. Otherwise the spinner is hidden and DIALOG_CHECK_VERSION
					// reports the incompatible version.
					if(cmpVersion(msg.obj.toString()) == true){
						mPlayerMsgHandler.sendMessage(obtainMessage(MAINFIRMWARE_MSG));
					}else{						
						// An incompatible version ends the connecting state and restores the
						// normal title.
						isConnectting = false;
						if (mTextViewDevTitle != null) {
							mTextViewDevTitle.setText(getResources().getString(R.string.title_player));
						}
						if(isSelectItem != null && isSelectedIndex < DataManager.mPlayerList.size()  && null != isSelectItem.select){
							Button power = isSelectItem.power;
						}
						// Hides the spinner on the row being connected, but only when all three of
						// its widgets were found.
						if(mViewHolder != null && mViewHolder.progress != null && mViewHolder.select != null && mViewHolder.power != null){
							mViewHolder.progress.setVisibility(View.GONE);
						}
						// 固件版本不兼容提示
						DialogClass.creatDialog(PlayerActivity.this, DialogClass.DIALOG_CHECK_VERSION);
					}
				}else{
					mPlayerMsgHandler.sendMessage(obtainMessage(MAINFIRMWARE_MSG));
				}				
				break;
			// Requires mViewHolder and its select, progress and power views to be non-null. Hides
			// all three, then asks HttpClientRequest to log out.
			case PLAYER_LOGOUT_MSG:
				isConnectting = false;
				mViewHolder.select.setVisibility(View.GONE);
				mViewHolder.progress.setVisibility(View.GONE);
				mViewHolder.power.setVisibility(View.GONE);
				HttpClientRequest.mHttpClientRequestLogout(null, null, 1);
				break;
			case PLAYER_REFREASH_MSG:
				// DataManager.isSearchingPlayer makes this case re-entrant: a refresh arriving
				// while a search is running only logs.
				if(DataManager.isSearchingPlayer == false){
					DataManager.isSearchingPlayer = true;
					Log.i(TAG, "SearchingPlayer start");
					playerRefresh.setVisibility(View.GONE);
					refreshBar.setVisibility(View.VISIBLE);
					// Empties the shared player list and resets DataManager.playerIndex to 0
					// before the new search.
					if(!DataManager.mPlayerList.isEmpty()){
						DataManager.mPlayerList.clear();
						DataManager.playerIndex = 0;
					}
					// Stopping first ends any running LoginService instance before the new start
					// request.
					stopService(new Intent(getApplicationContext(),LoginService.class));
					Intent mintent = new Intent(getApplicationContext(),LoginService.class);
					startService(mintent);
					if (mTextViewDevTitle != null) {
						mTextViewDevTitle.setText(getResources().getString(R.string.title_player));
					}
					// After 5000 ms the spinners give way to the list, and UDP receiving is ended
					// by setting endreciveresponse and closing UdpBroadcast.s. The case then
					// branches on whether any player was found.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (mTextViewDevTitle != null) {
								mTextViewDevTitle.setText(getResources().getString(R.string.title_player));
							}
							playerRefresh.setVisibility(View.VISIBLE);
							refreshBar.setVisibility(View.GONE);
							playerListLayout.setVisibility(View.VISIBLE);
							playerLoading.setVisibility(View.GONE);
							UdpBroadcast.endreciveresponse = true;
							if(!UdpBroadcast.s.isClosed()){
								UdpBroadcast.s.close();
							}
							// With no players, the refresh UI is reset, LoginService is stopped
							// and NoPlayerActivity is opened.
							if (DataManager.mPlayerList.isEmpty()){
								Log.i(TAG, "no player was finded");
								DataManager.isSearchingPlayer = false;
								if(true == fg_refreshtheplayericelist){
									mPlayerList.onRefreshComplete();
									fg_refreshtheplayericelist = false;
								}
								stopService(new Intent(PlayerActivity.this, LoginService.class));
								startActivity(new Intent(PlayerActivity.this, NoPlayerActivity.class));
							}else{
								Log.i(TAG, "receive playerlist,show playerlist activity");
								DataManager.isSearchingPlayer = false;
								// Rebuilds mData from the new results. Setting the adapter again
								// makes the list redraw every row from it.
								if(!mData.isEmpty()){
									mData.clear();
								}
								mData = getData();
								mPlayerList.setAdapter(mAdapter);
								if(true == fg_refreshtheplayericelist){
									mPlayerList.onRefreshComplete();
									fg_refreshtheplayericelist = false;
									// The same search can also serve HomeActivity's refreshable
									// list, which is completed here when it exists.
									if(HomeActivity.mPlayerList != null){
										HomeActivity.mPlayerList.onRefreshComplete();
									}									
								}								
								Log.i(TAG, "mData size is " + mData.size());
								// Same one-player auto login as in onCreate, run 1 s after the
								// list is rebuilt.
								new Handler().postDelayed(new Runnable() {
									public void run() {
										Log.i(TAG, "mData size is " + mData.size());
										if(mData.size() == 2){
											if(true == DataManager.isDisconnect){
												Log.i(TAG, "the other app connect bd player, not auto login");
											}else{
												Log.i(TAG, "only one player, so auto login");
												DataManager.playerInfo.setName((String) mData.get(0).get("name"));
												DataManager.playerInfo.setType((String) mData.get(0).get("type"));
												Log.w(TAG, "the name is " + (String) mData.get(0).get("name") + "the type is " + (String) mData.get(0).get("type"));
												mPlayerMsgHandler.sendMessage(mPlayerMsgHandler.obtainMessage(PLAYER_LOGIN_MSG));
											}
										}
									}
								}, 1000);
							}
							// Cleared in both branches so the next refresh is accepted.
							DataManager.isSearchingPlayer = false;
							Log.i(TAG, "SearchingPlayer over");
						}
					},5000);
				}else{
					Log.i(TAG, "isSearchingPlayer");
				}
				break;	
			// Logs in to row 0 without a click. The holder comes from getView(0, null, null). Its
			// select, progress and power views are then replaced by the first matching views found
			// in the activity's layout, so visibility changes reach a shown row. The HTTP requests
			// match the ones an item click sends.
			case PLAYER_LOGIN_MSG:
				clickIndex = 0;
				isSelectedIndex = 0;
				mViewHolder = (ViewHolder) mAdapter.getView(0, null, null).getTag();
				mViewHolder.select = (ImageView) PlayerActivity.this.findViewById(R.id.PlayerSelect);
				mViewHolder.progress = (ProgressBar) PlayerActivity.this.findViewById(R.id.ProgressBarPlayer);
				mViewHolder.power = (Button) PlayerActivity.this.findViewById(R.id.PlayerPower);
				if(mViewHolder.select != null){
					mViewHolder.select.setVisibility(View.GONE);
				}
				if(mViewHolder.progress != null){
					mViewHolder.progress.setVisibility(View.VISIBLE);
				}
				HttpClientRequest.mHttpClientInit((String) mData.get(clickIndex).get("ip"), (String) mData.get(clickIndex).get("port"));
				HttpClientRequest.mHttpClientRequestLogin(null, null,1);
				HttpClientRequest.OHttpClientRequestGetmainfirmwareversion(null, null);
				DataManager.isDisconnect = false;
				break;	
			// Hides the tick and power button of the previous selection, records the clicked row
			// as selected and shows its tick and power button. It then starts HttpServerService
			// and opens HomeActivity.
			case MAINFIRMWARE_MSG:
				if((isSelectItem != null) && (isSelectedIndex < DataManager.mPlayerList.size()  && (isSelectItem.select != null)) && (isSelectItem.power != null)){
					isSelectItem.select.setVisibility(View.GONE);
					isSelectItem.power.setVisibility(View.GONE);
				}
				isSelectedIndex = clickIndex;
				isSelectItem = mViewHolder;
				// Guards clickIndex against the list size. With the initial 999, isSelectedIp
				// keeps its old value.
				if (clickIndex < mData.size()) {
					isSelectedIp = (String) mData.get(clickIndex).get("ip");
				}
				Log.i(TAG, "DEV_INFO_MSG isSelectedIp " + isSelectedIp);
				if(mViewHolder != null && mViewHolder.progress != null && mViewHolder.select != null && mViewHolder.power != null){
					mViewHolder.progress.setVisibility(View.GONE);
					mViewHolder.select.setVisibility(View.VISIBLE);
					mViewHolder.power.setVisibility(View.VISIBLE);
				}
				if (mTextViewDevTitle != null) {
					mTextViewDevTitle.setText(getResources().getString(R.string.title_player));
				}					
				isConnectting = false;
				Log.i(TAG,"starthttpserver++++++++++++++++++++");
				starthttpserverlib();
				Log.i(TAG, "receive device list,turn to device list page");
				startActivity(new Intent(PlayerActivity.this,HomeActivity.class));
				break;
			// Shows the connect_fail title and hides the old selection's widgets. The clicked row
			// is recorded as selected, but with an empty IP, and its spinner, tick and power
			// button are all hidden.
			case PLAYER_CONNECTFAILED_MSG:
				isConnectting = false;
				if (mTextViewDevTitle != null) {
					mTextViewDevTitle.setText(getResources().getString(R.string.connect_fail));
				}
				if((isSelectItem != null) && (isSelectedIndex < DataManager.mPlayerList.size()  && (isSelectItem.select != null)) && (isSelectItem.power != null)){
					isSelectItem.select.setVisibility(View.GONE);
					isSelectItem.power.setVisibility(View.GONE);
				}
				isSelectedIndex = clickIndex;
				isSelectItem = mViewHolder;
				if (clickIndex < mData.size()) {
					isSelectedIp = "";
				}
				Log.i(TAG, "DEV_INFO_MSG isSelectedIp " + isSelectedIp);
				if(mViewHolder != null && mViewHolder.progress != null && mViewHolder.select != null && mViewHolder.power != null){
					mViewHolder.progress.setVisibility(View.GONE);
					mViewHolder.select.setVisibility(View.GONE);
					mViewHolder.power.setVisibility(View.GONE);
				}
				break;	
			default:
				break;
			}
		}
	}
	/**
	 * Starts HttpServerService, which both success paths run just before opening HomeActivity.
	 */
	public void starthttpserverlib(){ 
		startService(new Intent(getApplicationContext(),HttpServerService.class));
	}
	/**
	 * HttpClientRequest.mhttpclientlooperthread is read as the marker that the client service
	 * already runs; it is started only when the field is null.
	 */
	public void starthttpclientservice(){
		if(null == HttpClientRequest.mhttpclientlooperthread){
			Log.i(TAG,"starthttpserverlib httpclientservice is not started, start it");
			startService(new Intent(getApplicationContext(),HttpClientRequest.class));
		}else{
			Log.i(TAG,"starthttpserverlib httpclientservice is started, not to start it again");
		}
	}

	/**
	 * 版本比较
	 * @param version
	 * @return false:版本不兼容  true：版本兼容
	 */
	public static boolean cmpVersion(String version){
		// Starts as compatible, so any parse failure caught below returns true.
		boolean bcompatible = true;
		try {
			JSONObject playerJsonObject = new JSONObject(version);
			String fmString = playerJsonObject.getString("bbkver");
			// The number after the first "-" in "bbkver" is compared. For example, a string "x-75"
			// gives 75, which is above 74 and compatible, while "x-74" gives 74 and is not. A
			// JSONException, or a value with no number after a "-", leaves the result true.
			String[] fmStringArray = fmString.split("-");
			// Only element 1 is used, so "a-80-3" gives 80. Spaces around the number make parseInt
			// throw, which also keeps the result true.
			int fmVersion = Integer.parseInt(fmStringArray[1]);
			if (fmVersion > VALID_VERSION) {
				Log.i(TAG, "version " + fmVersion + "is newer than "
						+ VALID_VERSION);
			} else {
				
				Log.i(TAG, "version " + fmVersion + "is older than "
						+ VALID_VERSION);
				bcompatible = false;
			}			
		} catch (JSONException | IndexOutOfBoundsException | NumberFormatException e) {
			// The stack trace is printed, the exception is swallowed and bcompatible stays true.
			e.printStackTrace();
		}
		return bcompatible;
	}	
	/**
	 * list 选择事件
	 *
	 */
	public class onListItemClick implements AdapterView.OnItemClickListener {
		/**
		 * Turns the clicked position into an mData index and shows the spinner on that row. It
		 * logs out of any previous server, then points HttpClientRequest at the row's ip and port
		 * and requests login and the main firmware version.
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View v,
				int position, long id) {			
			Log.i("Playerlist_click", "index " + position + " size "
					+ mData.size());			
			// Last index is Add
			if (position == mData.size()) {
				// With one list header and 3 rows in mData, the add row sits at position 3, which
				// equals mData.size(), so its click ends here.
				return;
			} else {
				// 点击位置序号转换
				if(mPlayerList.getHeaderViewsCount() > 0){
					// Header rows shift positions, so with one header a click at position 2 gives
					// clickIndex 1.
					clickIndex = position - mPlayerList.getHeaderViewsCount();
				}else{
					clickIndex = position;
				}
				
				Log.i("Playerlist_click", "index " + Integer.toString(position) + " IP "
						+ (String) mData.get(clickIndex).get("ip"));
				Log.i(TAG, "the index" + clickIndex + "selected");	
				// Passing the clicked view as convertView lets getView return that view's own
				// holder, or rebuild it when the tag came from the button layout.
				mViewHolder = (ViewHolder) mAdapter.getView(clickIndex, v, null).getTag();
				isConnectting = true;
				if (mViewHolder != null) {				
					// 设置显示状态
					mViewHolder.select = (ImageView) v.findViewById(R.id.PlayerSelect);
					mViewHolder.progress = (ProgressBar) v.findViewById(R.id.ProgressBarPlayer);
					mViewHolder.select.setVisibility(View.GONE);
					mViewHolder.progress.setVisibility(View.VISIBLE);
					if (mTextViewDevTitle != null) {
						mTextViewDevTitle.setText(getResources().getString(R.string.Connecting));
					}
					// 关闭上次登陆HTTP服务
					Log.w(TAG,"the last ip =============> is "+HttpClientRequest.mHttpServerIp);
					// A non-null mHttpServerIp means an earlier player was set up, and that
					// session is logged out first.
					if(null != HttpClientRequest.mHttpServerIp){
						HttpClientRequest.mHttpClientRequestLogout(null, null,1);
					}
					Log.w(TAG,"the new ip is"+(String) mData.get(clickIndex).get("ip"));
					HttpClientRequest.mHttpClientInit((String) mData.get(clickIndex).get("ip"), (String) mData.get(clickIndex).get("port"));
					HttpClientRequest.mHttpClientRequestLogin(null, null,1);
					HttpClientRequest.OHttpClientRequestGetmainfirmwareversion(null, null);
					// The clicked player's name and type go into DataManager.playerInfo.
					DataManager.playerInfo.setName((String) mData.get(clickIndex).get("name"));
					DataManager.playerInfo.setType((String) mData.get(clickIndex).get("type"));
					DataManager.isDisconnect = false;
				}				
			}
		}		
	}

	/**
	 * Copies each player record into a map and then appends the add row. Example: 2 players give 3
	 * maps, the last being {name: "add"} with no type or ip.
	 */
	public static List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// This first map is replaced before use: inside the loop for each player, and after it for
		// the add row.
		Map<String, Object> map = new HashMap<String, Object>();
		Log.i(TAG, "put data into map, total " + DataManager.mPlayerList.size());
		for (int i = 0; i < DataManager.mPlayerList.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("name", DataManager.mPlayerList.get(i).getName());
			map.put("type", DataManager.mPlayerList.get(i).getType());
			map.put("ip", DataManager.mPlayerList.get(i).getIp_s());
			map.put("port", DataManager.mPlayerList.get(i).getPort_s());
			list.add(map);
		}
		map = new HashMap<String, Object>();
		map.put("name", "add");
		list.add(map);

		return list;
	}

    /**
     * list cell资源 
     *
     */
	public final class ViewHolder {
		public ImageView icon;
		public TextView name;
		public TextView type;
		public TextView ip;
		/**
		 * select, power and progress are the widgets the handler and getView show or hide to mark
		 * the connecting and selected rows.
		 */
		public ImageView select;
		public Button power;
		public ProgressBar progress;
		/**
		 * Set only for the last row, which inflates list_button and leaves every other field null.
		 */
		public Button add;
	}

    /**
     * list 适配器
     *
     */
	public class MyAdapter extends BaseAdapter {
		/**
		 * Built from the context passed to the constructor and used to inflate both row layouts.
		 */
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}	
		@Override
		public int getCount() {
			return mData.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		/**
		 * The last position always inflates a new list_button row, whose button opens
		 * IpConnectActivity. Other positions fill a list_player row with the player's data and
		 * pick its icon from the type. Which of the select, spinner and power widgets shows
		 * depends on isSelectedIp, clickIndex and isConnectting.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Log.i("getView","old view index " + getViewIndex + " new view index " + position+" size "+mData.size());
			if (position == (mData.size() - 1)) {
				Log.w(TAG, "list last item is button ");
				getViewIndex = position;
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_button, null);
				holder.add = (Button) convertView.findViewById(R.id.PlayerAdd);
				convertView.setTag(holder);
				holder.add.setOnClickListener(new View.OnClickListener() {			
					public void onClick(View v) {
						Log.w(TAG, "list last item button onClick");
						startActivity(new Intent(PlayerActivity.this,IpConnectActivity.class));
						
					}
				});
			} else {
				// A new row is built when there is nothing to recycle, or when the previous row
				// built was the add row, since the recycled view may then carry the button layout.
				if ( (convertView == null) || (getViewIndex == mData.size() - 1) ) {
					Log.w(TAG, "create view " + position);
					getViewIndex = position;
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.list_player, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.PlayerIcon);
					holder.name = (TextView) convertView.findViewById(R.id.PlayerName);
					holder.type = (TextView) convertView.findViewById(R.id.PlayerType);
					holder.ip = (TextView) convertView.findViewById(R.id.PlayerIP);
					holder.select = (ImageView) convertView.findViewById(R.id.PlayerSelect);
					holder.power = (Button) convertView.findViewById(R.id.PlayerPower);
					holder.progress = (ProgressBar) convertView.findViewById(R.id.ProgressBarPlayer);
					convertView.setTag(holder);
				} else {
					Log.w(TAG, "get view " + position);
					getViewIndex = position;
					holder = (ViewHolder) convertView.getTag();
					// A null icon means the tag came from the button layout, so a player row is
					// inflated instead.
					if(null == holder.icon){
						holder = new ViewHolder();
						convertView = mInflater.inflate(R.layout.list_player, null);
						holder.icon = (ImageView) convertView.findViewById(R.id.PlayerIcon);
						holder.name = (TextView) convertView.findViewById(R.id.PlayerName);
						holder.type = (TextView) convertView.findViewById(R.id.PlayerType);
						holder.ip = (TextView) convertView.findViewById(R.id.PlayerIP);
						holder.select = (ImageView) convertView.findViewById(R.id.PlayerSelect);
						holder.power = (Button) convertView.findViewById(R.id.PlayerPower);
						holder.progress = (ProgressBar) convertView.findViewById(R.id.ProgressBarPlayer);
						convertView.setTag(holder);
					}
				}
				// The three type strings in the first test get player_type105. Every other type,
				// including those in the second test, gets player_type103.
				if(mData.get(position).get("type").toString().compareTo("BDP-105") == 0 || mData.get(position).get("type").toString().compareTo("BDP-105D") == 0 || mData.get(position).get("type").toString().compareTo("BDP-95") == 0){
					holder.icon.setBackgroundResource(R.drawable.player_type105);
				}else if(mData.get(position).get("type").toString().compareTo("BDP-103") == 0 || mData.get(position).get("type").toString().compareTo("BDP-103D") == 0 || mData.get(position).get("type").toString().compareTo("BDP-93") == 0){	
					holder.icon.setBackgroundResource(R.drawable.player_type103);
				}else{
					holder.icon.setBackgroundResource(R.drawable.player_type103);
				}
				
				
				Log.i(TAG, "isSelectedIp " + isSelectedIp);
				Log.i(TAG, "ip " + (String) mData.get(position).get("ip"));
				// The row of the selected IP shows the spinner while its own connection is in
				// progress, and the tick otherwise, along with the power button. It also becomes
				// isSelectedIndex and isSelectItem.
				if (mData.get(position).get("ip").toString().equals(isSelectedIp)) {
					if (isConnectting == true && (position == clickIndex)) {
						holder.select.setVisibility(View.GONE);
						holder.progress.setVisibility(View.VISIBLE);
					} else {
						holder.select.setVisibility(View.VISIBLE);
						holder.progress.setVisibility(View.GONE);
					}
					holder.power.setVisibility(View.VISIBLE);
					isSelectedIndex = position;
					isSelectItem = holder;
				} else if(position == clickIndex){
					if(isConnectting == true){
						holder.progress.setVisibility(View.VISIBLE);
					}else{
						holder.progress.setVisibility(View.GONE);
					}
				    holder.select.setVisibility(View.GONE);
				    holder.power.setVisibility(View.GONE);
				}else {
					holder.select.setVisibility(View.GONE);
					holder.power.setVisibility(View.GONE);
					holder.progress.setVisibility(View.GONE);
				}
				// Name, type and ip are filled on every call, whether the row view was new or
				// recycled.
				holder.name.setText((String) mData.get(position).get("name"));
				holder.type.setText((String) mData.get(position).get("type"));
				holder.ip.setText((String) mData.get(position).get("ip"));
				holder.power.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Log.i(TAG, "button POWER_OFF is click");
						// When the list is shown from HomeActivity, power off goes through
						// HomeActivity's handler as SHOW_POWER_OFF_MSG. Otherwise the power-off dialog DIALOG_POWEROFF is
						// shown here.
						if(DataManager.callerActivityTag.equals("HomeActivity")){
							HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.SHOW_POWER_OFF_MSG));
						}else{
							//power off
							DialogClass.creatDialog(PlayerActivity.this, DialogClass.DIALOG_POWEROFF);
						}
					}
				});
				notifyDataSetChanged();
			}
			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the activity directly. DIALOG_EXIT handles it instead.
		DialogClass.creatDialog(PlayerActivity.this, DialogClass.DIALOG_EXIT);
	}

	/**
	 * Returning false leaves the event unconsumed, so the list's own scrolling, pull-to-refresh
	 * and item clicks still run.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i(TAG,"the player ontouch");
		return false;
	}
}
