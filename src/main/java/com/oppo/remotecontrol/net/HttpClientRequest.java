/*
 * Builds GET requests to a player's HTTP endpoints and hands each one to HttpClient, tagged with a
 * request code: sign-in, sign-out, remote key, control key, firmware version, and a device-name
 * query to another device. Each JSON payload is URL-encoded as UTF-8 and appended as the query
 * string. The default URLs embed the static mHttpServerIp, so mHttpClientInit must run before the
 * request methods. A looper thread, started in onCreate, handles messages whose what is a request
 * code and whose obj is the response text. It records the latest text per code in the shared
 * clientRequestResponse map and forwards results to the activity handler named by
 * DataManager.callerActivityTag.
 */
package com.oppo.remotecontrol.net;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.oppo.remotecontrol.home.HomeActivity;
import com.oppo.remotecontrol.home.IpConnectActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.PlayerClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientRequest extends Service{
	public static final String TAG = "HttpClientRequest";

	/**
	 * These codes serve as the Message.what values switched on by the looper handler, as the keys
	 * of clientRequestResponse, and as the tag passed to each HttpClient.
	 */
	public static final int Connect_to_bdplayer = 1;//Connect_to_bdplayer
	public static final int DisConnect_to_bdplayer = 2;//DisConnect_to_bdplayer
	public static final int MountSharedFolder = 11;   //MountSharedFolder
	public static final int Sendremotekey = 23;//pc sendremote
	public static final int Requestcontrolkey = 28;
	public static final int CheckfolderhasBDMV = 33;
	public static final int Getmainfirmwareversion = 35;//Get main control firmware version 
	public static final int c2crequest = 36;
	
	/**
	 * Player requests all use bd_HTTPPORT, while the device-name query to another device uses
	 * android_HTTPPORT.
	 */
	public static final String bd_HTTPPORT = "436";
	public static final String ios_HTTPPORT = "4360";
	public static final String android_HTTPPORT = "4360";
	
	public static final String REQUEST_SIGNIN = "/signin";
	public static final String REQUEST_SIGNOUT = "/signout";
	public static final String REQUEST_SENDREMOTEKEY = "/sendremotekey";
	public static final String REQUEST_REQUESTCONTROLKEY = "/requestcontrolkey";
	public static final String REQUEST_GETMAINFIRMWAREVERSION = "/getmainfirmwareversion";
	public static final String REQUEST_C2CREQUEST = "/c2crequest";
	
	/**
	 * Sent as the appIconType field of sign-in and sign-out bodies.
	 */
	public static final int APP_ICOM_TYPE_REMOTECONTROL_MOBILE = 0;
	public static final int APP_ICOM_TYPE_MEDIAONTROL_MOBILE = 1;
	public static final int APP_ICOM_TYPE_MEDIACONTROL_HD = 2;

	/**
	 * Holds the most recent response text for each request code. mHttpClientInit replaces it with
	 * an empty map and mHttpClientUninit sets it to null.
	 */
	public static HashMap<Integer, String>  clientRequestResponse = new HashMap<Integer, String>();
	public static String mHttpServerIp;
	public static String mLastHttpServerIp;
	/**
	 * Stored by mHttpClientInit, but the URLs built in this class use bd_HTTPPORT instead.
	 */
	public static String mHttpServerPort;
	
	/**
	 * Static, so one looper thread is shared by every instance of the service and is created only
	 * while this is null.
	 */
	public static LooperThread mhttpclientlooperthread ;
	
	public class LooperThread extends Thread {
		public Handler mHandler;
		
		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
			// Looper.prepare must run before the Handler is constructed, because the Handler binds
			// to this thread's looper. mHandler stays null until run reaches this point, even
			// though the thread has already started.
			Looper.prepare();
			//add local msg handler to handle the http client response
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Every message is stored before the switch, so mHttpClientGetResponse returns
					// the raw text even for codes the switch ignores.
					clientRequestResponse.put(msg.what,msg.obj.toString());
					Log.i(TAG,""+msg.what+msg.obj.toString());
					switch(msg.what){
					case DisConnect_to_bdplayer:
						Log.i(TAG,msg.obj.toString());
						if(ApplacationManager.fg_wait_logout_when_exit){
							ApplacationManager.fg_wait_logout_when_exit = false;
						}
						break;
					case Connect_to_bdplayer:
						Log.i(TAG,msg.obj.toString());
						JSONObject signinObject = null;
						try {
							// If parsing fails, signinObject stays null and success stays "false".
							signinObject = new JSONObject(msg.obj.toString());
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						// Starts as "false", so a body that fails to parse or lacks "success" is
						// treated as a failed sign-in.
						String success ="false";
						try {
							if(signinObject != null) success = signinObject.getString("success");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						
						if(success.equals("true")){
							if(IpConnectActivity.isipdirectlogin){
								try {
									String player_name = signinObject.getString("player_name");
									Message responsemsg = new Message();
									responsemsg.what = 0;
									String msg1 = new String(player_name+ " REPORT ADDRESS TO OREMOTE: "+ IpConnectActivity.Ip_Address + ":"+ "19999"+"\0");
									responsemsg.obj = new String(msg1);
									Log.i("ipdirect", "receive "+ responsemsg.obj.toString());
									DataManager.parsePlayer(msg1);//将IP直连的播放器上报
									DataManager.playerInfo.setName(PlayerClass.ParseSourceGetPlayerName(msg1));
									DataManager.playerInfo.setType(PlayerClass.ParseSourceGetPlayerType(msg1));
									 
									Log.i("IPADDRESS","receive playerlist,turn to playerlist activity");
									IpConnectActivity.isipdirectlogin = false;
									if(DataManager.callerActivityTag.equals("IpConnectActivity")){
										if(IpConnectActivity.mMsgHandler != null){
											// obtainMessage comes from this handler, but
											// sendMessage on another handler makes that handler
											// the target, so the message is delivered to
											// IpConnectActivity.
											IpConnectActivity.mMsgHandler.sendMessage(obtainMessage(IpConnectActivity.LOGIN_PLAYER_MSG,msg.obj));
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							
							if(mLastHttpServerIp != null && !mLastHttpServerIp.equals(mHttpServerIp)){
								mHttpClientRequestLogout(null,null,1,mLastHttpServerIp);
							}
						}
						// HomeActivity receives the raw response whether or not sign-in succeeded,
						// so it sees failures too.
						if(DataManager.callerActivityTag.equals("HomeActivity")){
							if(HomeActivity.mMsghandler != null){
								HomeActivity.mMsghandler.sendMessage(obtainMessage(HomeActivity.PLAYER_CONNECT_MSG,msg.obj));
							}
						}
						break;
					case c2crequest:
						Log.i(TAG,msg.obj.toString());
						String device_name = null;
						// The select-player screen is requested before the name is parsed, so it
						// is shown even when parsing fails.
						if(HomeActivity.mMsghandler != null){
							HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.GOTO_SELECTPLAYER));
						}
						JSONObject displaynameObj = null;//c2crequest name json 
						try {
							displaynameObj = new JSONObject(msg.obj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							if(displaynameObj != null) device_name = displaynameObj.getString("device_name");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// If parsing failed, device_name is null and the dialog names the IP instead.
						DataManager.Otherdevicename = device_name;
						break;
					case Getmainfirmwareversion:
						
						// The firmware-version response goes to the activity named by
						// callerActivityTag. With any other tag it is not forwarded, and a new
						// sign-in is sent instead.
						if(DataManager.callerActivityTag.equals("PlayerActivity")){
							if(PlayerActivity.mPlayerMsgHandler != null){
								PlayerActivity.mPlayerMsgHandler.sendMessage(obtainMessage(PlayerActivity.PLAYER_VERSION_MSG,msg.obj));
							}
						}else if(DataManager.callerActivityTag.equals("IpConnectActivity")){
							if(IpConnectActivity.mMsgHandler != null){
								IpConnectActivity.mMsgHandler.sendMessage(obtainMessage(IpConnectActivity.PLAYER_VERSION_MSG, msg.obj));
							}
						}else if(DataManager.callerActivityTag.equals("HomeActivity")){
							Log.i(TAG,"now is the homeactivity");
							if(HomeActivity.mMsghandler != null){
								HomeActivity.mMsghandler.sendMessage(obtainMessage(HomeActivity.PLAYER_VERSION_MSG, msg.obj));
							}
						}
						else{
							mHttpClientRequestLogin(null,null,1);
						}
						break;
						default:
							break;
					}
					  
				}
			};
			Looper.loop();
		}
	}
	public static boolean mHttpClientInit (String HttpServerIp,String Port){
		boolean init_flag = false;
		if(HttpServerIp != null && !(HttpServerIp != null && HttpServerIp.length() == 0)){
			Log.i(TAG,""+HttpServerIp+Port);
			mHttpServerIp = new String(HttpServerIp.toString());
			if(Port == null || (Port != null && Port.length() == 0)){//using default port
				Port = new String("19999");
			}
		}
		else{
			Log.e(TAG,"the ip can't null or empty");
			return init_flag;
		}
		Log.e(TAG,"the httpclient ip is set to " + mHttpServerIp);
		mHttpServerPort = Port.toString();
		clientRequestResponse = new HashMap<Integer, String>();
		init_flag = true;
		return init_flag;
	}
	/**
	 * Returns null when no response has been recorded for the code.
	 */
	public String mHttpClientGetResponse(int requestcode) {
		String response = new String();
		response = clientRequestResponse.get(requestcode);
		return response;
	}
	
	/**
	 * Leaves mHttpServerIp and mLastHttpServerIp as they are.
	 */
	public static void mHttpClientUninit (){
		mHttpServerPort = null;
		clientRequestResponse = null;
	}
	
	/**
	 * Both arguments are ignored; this always sends the default sign-in with appIconType 0.
	 */
	public static void mHttpClientRequestLogin(String urlpath, String port) {
		mHttpClientRequestLogin(null, null, APP_ICOM_TYPE_REMOTECONTROL_MOBILE);
	}
	
	public static void mHttpClientRequestLogin(String urlpath, String port,int connectbdplayer_responsebackcode) {
		String url = urlpath;
		String des_port = port;
		Map<String, Object> mlogin_typemap = new HashMap<String, Object>();
		mlogin_typemap.put("appIconType", APP_ICOM_TYPE_REMOTECONTROL_MOBILE);
		JSONObject loginobjt = new JSONObject(mlogin_typemap);
		Log.i("getfilelist debug","the request content is " + connectbdplayer_responsebackcode );
		String request_content = loginobjt.toString();
		String body = request_content;
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_SIGNIN + "?" + content);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port,Connect_to_bdplayer);
		mhttpclient.mHttpClientGetUrl(urlString);
	}

	/**
	 * Sends a sign-out with no query body. The liveness check is stopped before the request is
	 * created, so it stays stopped even if the request fails.
	 */
	public static void mHttpClientRequestLogout(String urlpath, String port) {
		HttpServerService.have_recieve_player_alive = true;//no need to check the server alive now
		if(HttpServerService.listen_player_timer != null){
			HttpServerService.listen_player_timer.cancel();//cancel the check task
		}
		String url = urlpath;
		String des_port = port;
		String urlString = url;
		//保证参数不为null;
		if (null == urlpath) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_SIGNOUT);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port, DisConnect_to_bdplayer);
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	
	/**
	 * Unlike sign-in, appIconType here takes the value of the third argument.
	 */
	public static void mHttpClientRequestLogout(String urlpath, String port,int signout_responsebackcode) {
		HttpServerService.have_recieve_player_alive = true;//no need to check the server alive now
		if(HttpServerService.listen_player_timer != null){
			HttpServerService.listen_player_timer.cancel();//cancel the check task
		}
		String url = urlpath;
		String des_port = port;
		Map<String, Object> mlogout_typemap = new HashMap<String, Object>();
		mlogout_typemap.put("appIconType", signout_responsebackcode);
		JSONObject logoutobjt = new JSONObject(mlogout_typemap);
		Log.i("getfilelist debug","the request content is " + signout_responsebackcode );
		String request_content = logoutobjt.toString();
		String body = request_content;
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_SIGNOUT + "?" + content);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port, DisConnect_to_bdplayer);
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	
	/**
	 * Same as the three-argument sign-out, except the default URL targets last_ip rather than
	 * mHttpServerIp. The looper handler uses it to leave a previously connected player.
	 */
	public static void mHttpClientRequestLogout(String urlpath, String port,int signout_responsebackcode,String last_ip) {
		HttpServerService.have_recieve_player_alive = true;//no need to check the server alive now
		if(HttpServerService.listen_player_timer != null){
			HttpServerService.listen_player_timer.cancel();//cancel the check task
		}
		String url = urlpath;
		String des_port = port;
		Map<String, Object> mlogout_typemap = new HashMap<String, Object>();
		mlogout_typemap.put("appIconType", signout_responsebackcode);
		JSONObject logoutobjt = new JSONObject(mlogout_typemap);
		Log.i("getfilelist debug","the request content is " + signout_responsebackcode );
		String request_content = logoutobjt.toString();
		String body = request_content;
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + last_ip + ":" + bd_HTTPPORT + REQUEST_SIGNOUT + "?" + content);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port, DisConnect_to_bdplayer);
		Log.i(TAG,"the url is "+urlString.toString());
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	
	/**
	 * Unlike the other sign-outs, it leaves the liveness check running and sends the request
	 * through mGetUrl instead of mHttpClientGetUrl.
	 */
	public static void mHttpClientRequestLogoutsync(String urlpath, String port,int signout_responsebackcode) {
		
		String url = urlpath;
		String des_port = port;
		Map<String, Object> mlogout_typemap = new HashMap<String, Object>();
		mlogout_typemap.put("appIconType", signout_responsebackcode);
		JSONObject logoutobjt = new JSONObject(mlogout_typemap);
		Log.i("getfilelist debug","the request content is " + signout_responsebackcode );
		String request_content = logoutobjt.toString();
		String body = request_content;
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_SIGNOUT + "?" + content);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port,DisConnect_to_bdplayer);
		mhttpclient.mGetUrl(urlString);
	}
	
	/**
	 * Wraps the key as {"key":keyvalue}, for example {"key":"PLAY"}, and always uses the default
	 * URL.
	 */
	public static void OHttpClientRequestSendremotekey(String port,String keyvalue) {
		Map<String,String> msendremotekey_map = new HashMap<String, String>();
		msendremotekey_map.put("key", keyvalue);
		JSONObject sendremotekeyobjt = new JSONObject(msendremotekey_map);
		OHttpClientRequestSendremotekey(null, port, sendremotekeyobjt.toString());
	}
	
	/**
	 * content must not be null, because URLEncoder.encode rejects null.
	 */
	public static void OHttpClientRequestSendremotekey(String urlpath, String port,String content) {
		String url = urlpath;
		String des_port = port;
		String cont = null;
        try {
			cont = URLEncoder.encode(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_SENDREMOTEKEY + "?" + cont);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port,Sendremotekey);
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	
	/**
	 * The body carries both fields, for example {"type":1,"key":"UP"}. The field order follows the
	 * HashMap and is not fixed.
	 */
	public static void OHttpClientRequestRequestcontrolkey(String port,int type ,String key) {
		Map<String, Object> mRequestcontrolkey_map = new HashMap<String, Object>();
		mRequestcontrolkey_map.put("type", type);
		mRequestcontrolkey_map.put("key", key);
		JSONObject Requestcontrolkeyobjt = new JSONObject(mRequestcontrolkey_map);
		OHttpClientRequestRequestcontrolkey(null, port, Requestcontrolkeyobjt.toString());
	}
	
	public static void OHttpClientRequestRequestcontrolkey(String urlpath, String port,String request_content) {
		String url = urlpath;
		String des_port = port;
		String body = request_content;
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_REQUESTCONTROLKEY + "?" + content);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port,Requestcontrolkey);
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	/**
	 * Sends no query body; the looper routes the reply by callerActivityTag.
	 */
	public static void OHttpClientRequestGetmainfirmwareversion(String urlpath, String port) {
		String url = urlpath;
		String des_port = port;
		String urlString = url;
		//保证参数不为null;
		if (null == url) {
			urlString = new String("http://" + mHttpServerIp + ":" + bd_HTTPPORT + REQUEST_GETMAINFIRMWAREVERSION);
		}
		HttpClient mhttpclient = new HttpClient(urlString, des_port,Getmainfirmwareversion);
		mhttpclient.mHttpClientGetUrl(urlString);
	}
	/**
	 * Ignores urlpath and keyval. It asks the device at ipaddress, on port 4360, with
	 * {"name":"getdevicedisplayname"}, and the looper's c2crequest case reads "device_name" from
	 * the reply.
	 */
	public static void OHttpClientRequestDisplayDeviceName(String urlpath, String port,String keyval,String ipaddress) {
		Map<String, String> mGetdisplaydevicename_map = new HashMap<String, String>();
		mGetdisplaydevicename_map.put("name", "getdevicedisplayname");
		JSONObject mGetplaymodeobjt = new JSONObject(mGetdisplaydevicename_map);
		String body = mGetplaymodeobjt.toString();
		String content = null;
        try {
			content = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String urlString = new String("http://" + ipaddress + ":" + android_HTTPPORT + REQUEST_C2CREQUEST + "?" + content);
		HttpClient mhttpclient2 = new HttpClient(urlString, port,c2crequest);
		mhttpclient2.mHttpClientGetUrl(urlString);
	}
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		HttpClientBinder binder = new HttpClientBinder();
		return binder;
	}
	public class HttpClientBinder extends Binder {
	}
	
	@Override
	public void onCreate() {
		Log.i(TAG,"the http client oncreate looper thread is start");
		super.onCreate();
		if (mhttpclientlooperthread == null) {
			mhttpclientlooperthread = new LooperThread();
			mhttpclientlooperthread.start();	
		}
	}
	@Override
	public void onDestroy() {
		Log.i(TAG,"the http clint onDestroy the looper is quit");
		super.onDestroy();
		// Throws if onDestroy runs when onCreate never started the thread. The static thread
		// reference is cleared, so a later onCreate starts a new looper.
		if(mhttpclientlooperthread.mHandler != null)
			mhttpclientlooperthread.mHandler.getLooper().quit();
		mhttpclientlooperthread = null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		return START_NOT_STICKY;
	}
	
}
