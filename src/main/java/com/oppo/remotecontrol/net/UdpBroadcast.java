/*
 * Discovers players on the local network over UDP and exchanges simple text messages with them.
 * send broadcasts a message three times from port 7624 and then waits for replies, posting each
 * one to DataManager as a player-list message. sendsingle does the same to one host on port 19999,
 * and StartListen keeps receiving on port 7625 until IsThreadDisable is set. Sockets, packets and
 * the endreciveresponse stop flag are static, so they are shared by every caller.
 */
package com.oppo.remotecontrol.net;

import android.net.wifi.WifiManager;
import android.os.Message;
import android.util.Log;

import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.PlayerClass;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class UdpBroadcast implements Runnable{
	
	private static final String TAG = "UdpBroadcast";
	
	private static WifiManager.MulticastLock lock;
	private static WifiManager.WifiLock mlock;
	public static final int MAX_BROADCAST_BUFF_SIZE = 256;
	public static Boolean IsThreadDisable = false;
	public static DatagramSocket s;
	public static DatagramSocket ss;
	public static DatagramPacket p;
	public static DatagramPacket pack_for_single;
	/**
	 * Set by other code to end the reply loops in send and sendsingle early; send resets it to
	 * false on each call.
	 */
	public static boolean endreciveresponse = false;
	/**
	 * Guards StartListen against a second listener; it is set inside the receive loop and cleared
	 * in the outer finally block.
	 */
	public static boolean isListenUdpPort = false;
	public static int broadcast_count =0;
	InetAddress mInetAddress;

	public void run() {
		// Runs on the thread that LoginService starts, so the broadcast and the reply wait of up
		// to 100 × 4.5 seconds stay off the main thread.
		send("NOTIFY OREMOTE LOGIN");
	}
	
	public UdpBroadcast(WifiManager manager)
	{
		// Multicast and Wi-Fi locks are created from the given WifiManager and kept in static
		// fields.
		lock =  manager.createMulticastLock("UDPwifi");
		mlock = manager.createWifiLock("Udpwifi");
	}
	
	public static void StartListen()
	{
		Integer port = 7625;
		
		if(isListenUdpPort)
		{
			Log.w(TAG, "have listen ,return");
			return;
		}
		
		try {
		    byte[] message = new byte[1024];
		    DatagramSocket datagramSocket = new DatagramSocket(port);
		    datagramSocket.setBroadcast(true);  
		    DatagramPacket datagramPacket = new DatagramPacket(message, 
		    message.length);
		    try {
		    // Blocks in receive until a datagram arrives; each one is trimmed and parsed into a
		    // PlayerClass.
		    while(!IsThreadDisable)
	        {
		    	isListenUdpPort = true;
				try {
					datagramSocket.receive(datagramPacket);
					String strMsg = new String(datagramPacket.getData(), 0, datagramPacket.getLength()).trim();
					PlayerClass tPlayer =new PlayerClass(strMsg+"");
					if(HttpClientRequest.mHttpServerIp != null &&tPlayer.getIp_s()!=null) {
						if(tPlayer.getIp_s().equals(HttpClientRequest.mHttpServerIp))
						{
						}
					}
				} catch (SocketTimeoutException e) {
					e.printStackTrace();
				}
	        }
		    
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				datagramSocket.close();
			}
			 }
		    catch (SocketException e1) {
				e1.printStackTrace();
			}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		finally
		{
			// Cleared in the outer finally block, so any exit, including a failed bind on port
			// 7625, allows StartListen to be called again.
			isListenUdpPort = false;
		}
	}
	
	public static void sendsingle(String msgstr,String host)
	{
		String intentcastip;
		String message = msgstr;
		Integer server_port = 19999;
		
		if(message == null)
		{
			message  = "oppoConnectPlayerByIPDirect";
		}
		
		intentcastip = host;
		
		if(intentcastip==null){
			Log.w(TAG,"sendsingle host ip is null, return");
			return;
		}
		
		Log.d ( "UdpBroadcast", "UDP发送数据:" + message);                
		try {                        
			ss = new DatagramSocket();                
		} catch (SocketException e) {                        
			e.printStackTrace(); 
		}                 
		InetAddress local = null;                
		try {                        
		    local = InetAddress.getByName(intentcastip);                
		} catch (UnknownHostException e) {                        
			e.printStackTrace();                
		}                
		int msg_length = message.length();                
		byte[] messageByte = message.getBytes();                
		pack_for_single  = new DatagramPacket(messageByte, msg_length, local,                        
			server_port);
		  

			try {
				// Sends the same packet three times on a separate thread; the first send error
				// stops the retries.
				new Thread(new Runnable() {
					@Override
					public void run() {
						int times = 0;
						while( times< 3) {
							try {
								ss.send(pack_for_single);
								times++;
							} catch (IOException e) {
								e.printStackTrace();
								break;
							} catch (Exception e) {
								e.printStackTrace();
								break;
							}
						}
					}
				}).start();
				
				
			    Log.i(TAG,"udphelper");

		    //制作一个可接收数据的包裹
			for(int j=0;j<10;j++)
			{
				   byte[] msg2= new byte[MAX_BROADCAST_BUFF_SIZE];
			  	   for (int i = 0 ;i<MAX_BROADCAST_BUFF_SIZE;i++)
				    {
				    	   msg2[i] = 0;
					}
				   
				   DatagramPacket pack = new DatagramPacket(msg2, msg2.length, ss.getInetAddress(), ss.getLocalPort());                                                          
				   // Each wait lasts at most 5 seconds; a timeout throws SocketTimeoutException,
				   // an IOException, which jumps to the catch block and closes the socket, ending
				   // the wait early.
				   ss.setSoTimeout(5000);   
				   ss.receive(pack);                
					if(endreciveresponse) {
						break;
					}
			}
			ss.close();
				
			} catch (IOException e) {         
				e.printStackTrace();  
				ss.close();
			}
			
		}
	
	public static void send(String msgstr)
	{
		String message = msgstr;
		Integer server_port = 7624;
		
		endreciveresponse = false;
		
		if(message == null)
		{
			message  = "Hello IdeasAndroid!";
		}
		Log.d ( "UdpBroadcast", "UDP发送数据:" + message);                
		try {                        
			// Binds the local port 7624; if it is already taken, for example by an earlier send
			// that is still running, the method logs and returns without sending.
			s = new DatagramSocket(server_port);
			s.setBroadcast(true);
		} catch (SocketException e) {                        
			e.printStackTrace(); 
			
			Log.w(TAG,"the Exception happened");
			return;
		}        
		InetAddress local = null;                
		try {                        
		    local = InetAddress.getByName(System.getProperty("oremote.broadcast.host", "255.255.255.255"));   
		} catch (UnknownHostException e) {                        
			e.printStackTrace();                
		}                
		int msg_length = message.length();                
		byte[] messageByte = message.getBytes();                
		p  = new DatagramPacket(messageByte, msg_length, local,
				Integer.getInteger("oremote.broadcast.port", server_port));
		Log.w(TAG, "the datagrampacket is"+p.getPort()+":"+p.getAddress());
		
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					int times = 0;
					while(times <3) {
						try {
							s.send(p);
							times++;
						} catch (IOException e) {
							e.printStackTrace();
							break;
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}
				}
			}).start();
			
			// Collects up to 100 replies; a 4.5-second gap with no reply throws a timeout that
			// ends the loop through the catch and finally blocks.
			for(int j=0;j<100;j++)
			{
			   byte[] msg2= new byte[MAX_BROADCAST_BUFF_SIZE];
			   for (int i = 0 ;i<MAX_BROADCAST_BUFF_SIZE;i++)
			    {
			    	   msg2[i] = 0;
				}
			   DatagramPacket pack = new DatagramPacket(msg2, msg2.length);                                                          
			   
			   {
				   Log.i("udp demo", "send msg"+s.getInetAddress()+":"+s.getLocalPort()+":"+s.getPort());
			   }
			 
			   s.setSoTimeout(4500);   
			   s.receive(pack);                
			   {
					Message responsemsg = new Message();
					responsemsg.what = DataManager.RECEIVE_UDP_PLAYER_LIST_MSG;
					// Converts the whole 256-byte buffer, not just the received length, so a
					// 40-byte reply becomes a 256-character string whose last 216 characters are
					// NUL.
					responsemsg.obj = new String(msg2,0,msg2.length);
					if(DataManager.mDateMsgHandler!=null) {
						DataManager.mDateMsgHandler.sendMessage(responsemsg);
					}
					else {
						// If DataManager has no handler yet, it is started instead, and the
						// current reply is not delivered.
						DataManager.DataManagerStart();
					}
			   }

			   if(endreciveresponse) {
				   break;
			   }
			}
			
			s.close();

		} catch (IOException e) {         
			e.printStackTrace();  
			if(s !=null && !s.isClosed()) {
				s.close();
			}
		}catch (Exception e) {          
			e.printStackTrace();
			if(s!=null  && !s.isClosed()) {
				s.close();
			}
		}finally {
			// The finally block closes the socket on every path that is not already closed, so the
			// port is freed for the next send.
			if(s !=null && !s.isClosed()) {
				s.close();
			}
		}
	}
}
