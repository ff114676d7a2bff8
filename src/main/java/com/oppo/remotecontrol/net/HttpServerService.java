/*
 * Runs a background service that starts the local HTTP server, consumes JSON notifications about
 * the remote player on a dedicated looper thread and watches whether that player is still alive.
 * Notifications enter through notifyfromnative and RequestCommandHandler, which post them to the
 * static LooperThread handler; that thread calls notifyfromnative_handler, which filters by source
 * address and forwards UI updates to the PlayerActivity or HomeActivity handlers. The shared
 * static state (looper thread, alive flag, watchdog timer, this device's IP) is set up in
 * onCreate, which must run before any notification arrives, and onDestroy tears it down.
 */
package com.oppo.remotecontrol.net;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.oppo.remotecontrol.home.HomeActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.util.DataManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServerService extends Service {
	private static final String TAG = "HttpServerService";
	
	private WebServer server = null;
	
	private Thread server_thread = null;
	
	public Thread process_thread = null;
	
	/**
	 * Static so that code with no service reference (RequestCommandHandler, notifyfromnative) can
	 * post to it; it is created only once, in onCreate, while it is null.
	 */
	public static LooperThread mLooperThread = null;
	
	/* msg handler define */
	public static final int PUSH_MSG = 0;
	
	public static final int PUSH_UPDATETIME_MSG = 1;

	public static HttpServerServiceMsghandler mMsghandler;
	/**
	 * Watchdog timer; it is replaced in the NOTIFY_PLAYER_ALIVE branch and cancelled on power-off,
	 * on a connection change to another device, and in onDestroy.
	 */
	public static Timer listen_player_timer;
	/**
	 * Heartbeat flag: alive messages set it to true, and each watchdog tick either clears it or,
	 * if it is already false, reports the player as not alive.
	 */
	public static boolean have_recieve_player_alive;
	public static boolean is_connect_bd_player_alive = false;
	/**
	 * This device's Wi-Fi IP in dotted form, filled in by onCreate and compared with the address
	 * in CONNECTION_CHANGED messages.
	 */
	public static String mapp_ip;
	/**
	 * handle the msg
	 */
		public static void notifyfromnative_handler(String notifymsg) {

			Log.i(TAG, "===============the notify from native msg is "+notifymsg);
			
			String notifyMsg = null;
			String target_addr = null;
			String source_addr = null;
			try {//parsing the received meg
				JSONObject jsonObject = new JSONObject(notifymsg);
				notifyMsg = jsonObject.getString("msg_type");
				target_addr = jsonObject.getString("target_addr");
				source_addr = jsonObject.getString("source_addr");		
			} catch (JSONException e) {
				e.printStackTrace();
			}	
			
			// Only CONNECTION_CHANGED messages and messages whose source_addr matches the
			// currently connected server IP are acted on; everything else falls through to the
			// logging branch.
			if(notifyMsg.contentEquals("CONNECTION_CHANGED")||source_addr.equals(HttpClientRequest.mHttpServerIp))
			{
				// Any accepted message other than a connection change counts as a sign of life and
				// sets the heartbeat flag.
				if(!notifyMsg.contentEquals("CONNECTION_CHANGED"))
				{
					start_listen_bd_player_is_alive();
				}
				
				if(notifyMsg.contentEquals("PLAYER_PRE_POWER_OFF"))//the player is power off
				{		
					// On the now-playing page the player view is only refreshed; on the home page
					// the raw JSON is forwarded as POWER_OFF_MSG and the watchdog is stopped, so
					// no not-alive alert follows the power-off.
					if(DataManager.callerActivityTag.equals("PlayerActivity"))
					{
						PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler.obtainMessage(PlayerActivity.PLAYER_REFREASH_MSG));
					}
					else if(DataManager.callerActivityTag.equals("HomeActivity")) {
						if(HomeActivity.mMsghandler != null) {
							Log.w(TAG,"have recieve the player poweroff msg"+notifymsg);
							HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.POWER_OFF_MSG,notifymsg));
						}
							
						DataManager.isDisconnect = true;
						/*reset the timer*/
						have_recieve_player_alive = true;
						if(listen_player_timer!=null){
							listen_player_timer.cancel();
						}
					}
				}	
				else if(notifyMsg.contentEquals("PLAYER_POWER_OFF")
						||notifyMsg.contentEquals("PLAYER_POWER_CUT"))
				{
					
				}
				else if(notifyMsg.contentEquals("PLAYER_POWER_ON"))
				{
					Log.i(TAG, "the PLAYER_POWER_ON is coming");
					if(DataManager.callerActivityTag.equals("PlayerActivity"))//in the nowplaying page
					{
						PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler.obtainMessage(PlayerActivity.PLAYER_REFREASH_MSG));

					}
				}	
				else if(notifyMsg.contentEquals("CONNECTION_CHANGED"))
				{
					Log.i(TAG, "the bd player have connection changed");
					String ip = null;
					try {//parsing the received meg
						JSONObject jsonObject = new JSONObject(notifymsg);
						ip = jsonObject.getString("target_addr");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					{					
						// A connection change always marks this app as disconnected, which also
						// stops later NOTIFY_PLAYER_ALIVE messages from restarting the watchdog.
						DataManager.isDisconnect = true;				
						DataManager.Otherdeviceip = new String(ip);
						// If the new target is this device's own IP, nothing more is done;
						// otherwise the device name is requested from the new target and the
						// watchdog is stopped.
						if (DataManager.Otherdeviceip.equals(mapp_ip)) {
							Log.w(TAG,"my ip is" + mapp_ip + " the otherdeviceip is "
									+ DataManager.Otherdeviceip);

						} else {
							Log.w(TAG,"my ip is" + mapp_ip + " the otherdeviceip is "
									+ DataManager.Otherdeviceip);
							/*get the playername*/
							HttpClientRequest.OHttpClientRequestDisplayDeviceName(
									null, null, null,ip);
							have_recieve_player_alive = true;
							if(listen_player_timer!=null){
								listen_player_timer.cancel();
							}
						}
					}
				}
				else if(notifyMsg.contentEquals("NOTIFY_PLAYER_ALIVE"))
				{
					have_recieve_player_alive = true;
					// The watchdog is restarted only while connected; any existing timer is
					// cancelled first so that two timers never run together.
					if(!DataManager.isDisconnect)
					{
						if(listen_player_timer != null) {
							listen_player_timer.cancel();
						}
						listen_player_timer = new Timer();
						TimerTask task = new TimerTask(){
							public void run() {
								if(!have_recieve_player_alive) {
									if(DataManager.callerActivityTag!=null&&
										!DataManager.callerActivityTag.equals("PlayerActivity")) {
										if(HomeActivity.mMsghandler != null) {
											Log.w(TAG,"have recieve the player poweroff msg");
											HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.BD_PLAYER_NOT_ALIVE_MSG));
										}
									}
								}
								else {
									have_recieve_player_alive = false;
								}
							}
						};
						// No initial delay: the first tick runs at once and finds the flag just
						// set to true, so it only clears it. The alert can fire at the next tick,
						// about 30 seconds later, if no alive message has arrived by then.
						listen_player_timer.schedule(task, 0,30000);
					}
				}
			}
			else
			{
				Log.w(TAG, "the type is " + notifyMsg
						+ "the target is " + target_addr
						+ " the source is" + source_addr
						+ " the mhttpserverip is" + HttpClientRequest.mHttpServerIp);
				Log.w(TAG, "don't process the notify msg from the bd player connected now,return");
				Log.w(TAG, "the serverip is"+HttpClientRequest.mHttpServerIp);
			}
		}
		
		/*
		 * process the notify msg from the native code
		 */
		public static  void notifyfromnative(String notifymsg) {
			
			// Reads only msg_type, to choose the message code; the full JSON string is passed on
			// unchanged for notifyfromnative_handler to parse again.
			String notifyMsg = null;
			try {//parsing the received meg
				JSONObject jsonObject = new JSONObject(notifymsg);
				notifyMsg = jsonObject.getString("msg_type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(notifyMsg.contentEquals("PB_UPDATE_TIME"))
			{
				Message pushmsg2 = new Message();
				pushmsg2.what = PUSH_UPDATETIME_MSG;
				pushmsg2.obj = new String(notifymsg);
				// Requires mLooperThread to be started and its handler to be created, which
				// onCreate arranges; both codes end in notifyfromnative_handler on the looper
				// thread.
				mLooperThread.mHandler.sendMessage(pushmsg2);
			}
			else
			{
				Message pushmsg2 = new Message();
				pushmsg2.what = PUSH_MSG;
				pushmsg2.obj = new String(notifymsg);
				mLooperThread.mHandler.sendMessage(pushmsg2);
			}
		}
		
		/* listen bdplayer is alive */
		public static void start_listen_bd_player_is_alive()
		{
			have_recieve_player_alive = true;
		}
		
		/**
		 * notify from native to get device name
		 */
			public static String getdevicenamefromjava( String requestcontent,String responsecontent ) {
			
				Log.w(TAG, "the c2c requestcontent is "+requestcontent);
				// Always answers with the device model; the request content is only logged.
				String devicename = new String(android.os.Build.MODEL);

				if(responsecontent == null) {
					responsecontent =  new String(android.os.Build.MODEL);
				}
				Log.i(TAG, "the responscontent is ===>"+devicename);
				return devicename;
			}
		
		public class processrunnable implements Runnable
		{

			@Override
			public void run() {
				
			}
			
		}
		
		/**
		 * mHandler stays null until run() creates it, so a message can be posted only after this
		 * thread has started and passed Looper.prepare.
		 */
		class LooperThread extends Thread{
			public Handler mHandler;
			public void run(){
				Looper.prepare();
				// Raises this thread's scheduling priority so that player notifications are
				// handled promptly.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				// Created after Looper.prepare, so the Handler binds to this thread's looper;
				// Looper.loop then blocks and dispatches messages until quit() is called in
				// onDestroy.
				mHandler = new Handler(){
					public void handleMessage(Message msg){
						switch(msg.what){
							case PUSH_MSG:	
									notifyfromnative_handler(msg.obj.toString());
								break;
							case PUSH_UPDATETIME_MSG:
								Log.i(TAG,"now is the nowplaying page,handle the update time msg");		
								notifyfromnative_handler(msg.obj.toString());
								break;
						}
					}
				};
				Looper.loop();
			}
		}
		
		/**
		 * Built in onCreate on the thread that runs onCreate, so it dispatches on that thread's
		 * looper rather than on the LooperThread.
		 */
		public class HttpServerServiceMsghandler extends Handler
		{
			@Override								
			public void handleMessage(android.os.Message msg){	
			super.handleMessage(msg);
			switch (msg.what) {														
			case PUSH_MSG:
				notifyfromnative_handler(msg.obj.toString());
				break;		
			default:
				break;
			}
			}
			}
		
		/*
		* load the httpserver so 
		* */
		static {
			// Runs when the class is first initialised, so the native library is loaded before any
			// service method runs.
			System.loadLibrary("httpserver");
		}
		
		@Override
		public IBinder onBind(Intent intent) {
			return new HttpServerBinder();// this object is binder object.return
		}
		
		@Override
	    public int onStartCommand(Intent intent, int flags, int startId) {
	        super.onStartCommand(intent, flags, startId);
	        
	        // Not sticky: if the process is killed, the system does not recreate the service until
	        // it is started again.
	        return START_NOT_STICKY;
	    }
		
		
		public void onResume() {
			Log.i(TAG, "httpserver service on onResume");
		}
		
		public void onPause() {
			Log.i(TAG, "httpserver service on onPause");
		}
		
		@Override
		public void onDestroy() {
	        Log.i(TAG, "httpserver service on Destroy");
	        
	        super.onDestroy();
	        if(listen_player_timer!=null){
	        	listen_player_timer.cancel();
	        }
	        if(server!=null){
	        	server.stopServer();
	        }

			// Quitting the looper ends Looper.loop, so the LooperThread's run() returns. Clearing
			// the static reference lets the next onCreate build a fresh thread.
			if(mLooperThread.mHandler!=null){
				mLooperThread.mHandler.getLooper().quit();
			}
			mLooperThread = null;
		}
		
		@Override
		public void onCreate() {
	        Log.i(TAG, "httpserver service on create");
	        
	        super.onCreate();    

	        WifiManager mwifimgr = (WifiManager) getSystemService(WIFI_SERVICE);
	        // Turns Wi-Fi on if it is off before reading the connection IP; an address read while
	        // Wi-Fi is still coming up may not be the final one.
	        if(!mwifimgr.isWifiEnabled()) {
	        	 Log.i(TAG, "wifi is not enable");
	        	mwifimgr.setWifiEnabled(true);
	        }
	        
	        WifiInfo mwifiinfo = mwifimgr.getConnectionInfo();
	        int int_ip = mwifiinfo.getIpAddress();
	        
	        mapp_ip = intToIp(int_ip);
	        
			/* start looper thread for consumer the msg from native */
			if(mLooperThread==null){
				mLooperThread = new LooperThread();
				mLooperThread.setDaemon(true);
				mLooperThread.start();
		        mMsghandler = new HttpServerServiceMsghandler();
			}
	
	           // The HTTP server is started once per service instance on its own thread;
	           // stopHttpServer is called before startHttpServer, so each start follows a stop.
	           if(server_thread == null)
	           {
	        	   Runnable runnable = new Runnable() {
						@Override
						public void run() {
							Log.i(TAG, "startHttpServer");
							HttpServerRequest.stopHttpServer();
							HttpServerRequest.startHttpServer();
							server = new WebServer(HttpServerService.this);
							server.startServer();
						}
					};
					
	        	   this.server_thread = new Thread(runnable);
	        	   server_thread.start();
	        	   
					/* listen the player if alive or power off */
		           listen_player_timer = new Timer();
		           TimerTask task = new TimerTask(){
					public void run() {
						if(!have_recieve_player_alive)
						{
							Log.e(TAG, "have not recieve alive msg");
							if(DataManager.callerActivityTag!=null&&
									!DataManager.callerActivityTag.equals("PlayerActivity")) {
								if(HomeActivity.mMsghandler != null) {
									Log.w(TAG,"have recieve the player poweroff msg");
									HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.BD_PLAYER_NOT_ALIVE_MSG));
								}
							}
						}
						else
						{
							have_recieve_player_alive = false;
						}
					}
		           };
		           // Startup watchdog: the first check comes 60 seconds after creation and then
		           // every 60 seconds, until an alive message replaces the timer with the
		           // 30-second one.
		           listen_player_timer.schedule(task, 60000,60000);
				}
			}

		/**
		 * this class is returned when a client binds the service.
		 */
		public class HttpServerBinder extends Binder {					
		}
		
		private static String intToIp(int i) {
			   return (i & 0xFF ) + "." +       
			  ((i >> 8 ) & 0xFF) + "." +       
			  ((i >> 16 ) & 0xFF) + "." +       
			  ( i >> 24 & 0xFF) ;
		}
		
}
