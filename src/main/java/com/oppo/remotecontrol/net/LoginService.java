/*
 * Background service that announces this app on the local network over UDP and exposes that
 * through a binder. onCreate makes sure DataManager is running and then starts a thread that runs
 * UdpBroadcast, which broadcasts the login message and collects replies. Bound clients use
 * LoginBinder, which forwards to the service's own methods: the local Wi-Fi IP and a one-shot UDP
 * login broadcast.
 */
package com.oppo.remotecontrol.net;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.oppo.remotecontrol.util.DataManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class LoginService extends Service{
	private static final String TAG = "LoginService";

	public LoginBinder mBinder;
	private UdpBroadcast udpBroadcast;
	private Thread mThread;
	/**
	 * Binder handed to clients; each method simply calls the matching method of the enclosing
	 * service instance.
	 */
	public class LoginBinder extends Binder {
		
		public int searchOppoPlayer() {
			
			int res = 0;
			res = LoginService.this.searchOppoPlayer();
			return res;
			
		}
		
		public String getLocalIpAddress()
		{
			return LoginService.this.getLocalIpAddress();
		}
		
		public void sendLoginToBd(String msgstr)
		{
			LoginService.this.sendLoginToBd(msgstr);
		}
	}
	

	@Override
	public IBinder onBind(Intent arg0) {
		return new LoginBinder();
	}

		public int searchOppoPlayer()
		{
			int res = 0;
			
			String ip = getLocalIpAddress();
			
			Log.i(TAG,"ip is" + ip);

			for(int i =0;i<10;i++)
			{
				Log.i(TAG,"send login");
			}
			
			return res;
		}
		
		public void sendLoginToBd(String msgstr)
		{
			String login_str = msgstr;
			// A null message is replaced by a fixed default string, so a packet is always sent.
			if (msgstr == null)
			{
				login_str = "Hello IdeasAndroid!"; // 传输数据
			}
			
			int server_port  = 7624;	
			Log.d ( "UDP Demo ext", "UDP发送数据:" + login_str);
			
			InetAddress local = null;
			DatagramSocket s = null;
			
			try {
				s = new DatagramSocket();
			} catch (SocketException e) {
				e.printStackTrace();
			}
			
			try {
				// The destination host and port can be overridden through the system properties
				// oremote.broadcast.host and oremote.broadcast.port; the defaults are the limited
				// broadcast address and port 7624.
				local = InetAddress.getByName(System.getProperty("oremote.broadcast.host", "255.255.255.255"));
			} catch (UnknownHostException e) {
				e.printStackTrace(); 
			}
			
			
			
			int msg_length = login_str.length();
			byte[] messageByte = login_str.getBytes();
			
			DatagramPacket p  = new DatagramPacket ( messageByte, msg_length,local,Integer.getInteger("oremote.broadcast.port", server_port));
			try {
				s.send(p);
				// One packet is sent with no retries and no wait for a reply; the socket is closed
				// right after the send succeeds.
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
		/**
		 * Same byte-order conversion as in HttpServerService: the lowest byte of the int becomes
		 * the first octet.
		 */
		private String intToIp(int i) {
			   return (i & 0xFF ) + "." +       
			  ((i >> 8 ) & 0xFF) + "." +       
			  ((i >> 16 ) & 0xFF) + "." +       
			  ( i >> 24 & 0xFF) ;
		}
		
	public String getLocalIpAddress()
	{
		WifiManager mwifimgr = (WifiManager) getSystemService(WIFI_SERVICE);
		
		if(!mwifimgr.isWifiEnabled())
		{
			Log.i(TAG,"wifi is not enable");
			mwifimgr.setWifiEnabled(true);
		}
		
		WifiInfo mwifiinfo = mwifimgr.getConnectionInfo();
		int int_ip = mwifiinfo.getIpAddress();
		
		String ip = intToIp(int_ip);
		
		return ip;
	}

	@Override
	public void onCreate() {
		Log.i(TAG,"oncreate");

		mBinder = new LoginBinder();
		WifiManager mWifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
		udpBroadcast = new UdpBroadcast(mWifiManager);
		if(mThread!=null){
			Log.i(TAG,"the thread id is "+mThread.getId());
		}
		// DataManager is started before the broadcast thread, so the replies that
		// UdpBroadcast.send posts have a handler to go to.
		if(DataManager.mDateMsgHandler == null)
		{
			DataManager.DataManagerStart();
		}
			// Each onCreate starts a new thread, which runs UdpBroadcast.run and so sends the
			// login broadcast.
			mThread = new Thread(udpBroadcast);
			mThread.start();
			Log.i(TAG,"the 2 thread id is "+mThread.getId());

		super.onCreate();
	}
		
}
