/*
 * Sends HTTP requests to the player and passes each reply body to the looper thread's handler as a
 * Message whose what is the request tag. mGetUrl makes a new client for each call and picks its
 * timeouts from mHttpTag. On a 200 reply it also calls
 * HttpServerService.start_listen_bd_player_is_alive; when a connection fails or times out on a
 * poll tag, it messages the screen named by DataManager.callerActivityTag. mPostUrl instead uses
 * the AndroidHttpClient made by a userAgent constructor. The Service binder and mHttpClientGetUrl
 * start each request on its own thread and return null at once, so callers get results only
 * through handler messages.
 */
package com.oppo.remotecontrol.net;

import android.app.Service;
import android.content.Intent;
import android.net.http.AndroidHttpClient;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.oppo.remotecontrol.home.HomeActivity;
import com.oppo.remotecontrol.home.IpConnectActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.PlayerClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * The tag given to a constructor controls three things in mGetUrl: the timeouts, the Message.what
 * of the reply, and where failures are reported. Constructors without a tag set it to -1.
 */
public class HttpClient extends Service {

    private static final String TAG = "HttpClient";
    /**
     * Only this status counts as success in mGetUrl; any other code is logged and nothing is sent
     * to the handler.
     */
    private static final int HTTP_CODE_200 = 200;
    /**
     * Set only by the two userAgent constructors, so mPostUrl needs one of those to have been
     * used.
     */
    private AndroidHttpClient mHttpClient;
    /**
     * Copied from the constructor's url; mHttpClientPostUrl posts to it, while mGetUrl takes its
     * URL as a parameter.
     */
    private String getUrl;
    /**
     * Set only by the five-argument constructor; mHttpClientPostUrl passes it to mPostUrl as the
     * body.
     */
    private  String postContent;
    /**
     * Size of both byte buffers in mPostUrl, so at most 65536 bytes of a reply are kept from its
     * single read.
     */
    public static final  int  RESPONSE_MAX_LENGTH =  65536;
    /**
     * Set by the constructors that take response, then overwritten by mPostUrl with the parsed
     * reply.
     */
    private  String mHttpResponse;
    private int mHttpTag;

    /**
     * All paths here are relative to the external storage root and are joined to it with new
     * File(root, path).
     */
    public static final String FilelistTempFile = "/oppomediacontrol/filelist.tmp";

    public static final String OppoMediaControl = "/oppomediacontrol";
    public static final String PlayerSetupDbFile = "/oppomediacontrol/playersetupmenu.db";
    public static final String MusicGnCoverFile = "/oppomediacontrol/musicgncover.jpg";
    public static final String MusicCdGnCoverFile = "/oppomediacontrol/musiccdgncover.jpg";
    public static final String MusicLocalCoverFile = "/oppomediacontrol/musiclocalcover.jpg";
	public static final String MovieGnCoverFile = "/oppomediacontrol/videogncover.jpg";

    public HttpClient(String url) {
        getUrl = new String(url);
        mHttpTag =  -1;
    }

    public HttpClient(String url, String response) {

        getUrl = new String(url);
        mHttpResponse = response;
        mHttpTag =  -1;
    }

    public HttpClient(String url, String response,int tag) {

        getUrl = new String(url);
        mHttpResponse = response;
        mHttpTag =  tag;
    }

    /**
     * response is accepted but not stored; userAgent names the client that mPostUrl uses.
     */
    public HttpClient(String userAgent, String url, String response) {
        getUrl = new String(url);
        mHttpTag =  -1;
        mHttpClient = AndroidHttpClient.newInstance(userAgent);
    }

    public HttpClient(String url, String response,int tag,PlayerActivity.PlayerMsgHandler callback) {

        getUrl = new String(url);
        mHttpResponse = response;
        mHttpTag =  tag;
    }


    /**
     * post must not be null, because new String(post) throws NullPointerException.
     */
    public HttpClient(String userAgent, String url, String response,String post,int tag) {
        getUrl = new String(url);
        mHttpTag =  tag;
        postContent = new String(post);
        mHttpClient = AndroidHttpClient.newInstance(userAgent);
    }


    /**
     * Deletes three cover images in order: music, local music, then video. The music CD cover is
     * not among them. It stops and returns false at the first file that still exists after delete;
     * if all three are gone it returns true, including when none existed. For example, if the
     * video cover is locked, the first two are removed and the result is false.
     */
    public static boolean removetempfile()
    {
        String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();

        String temp_file = new String("/oppomediacontrol/musicgncover.jpg");
		boolean isremovefilesuccessed = false;
        File file_delete =  null;

        file_delete = new File(SDCARD_PATH, temp_file);
        // The boolean from delete is ignored; success is judged by exists() on the next line, so a
        // missing file counts as removed.
        file_delete.delete();
		
        if(file_delete.exists())
        {
            Log.i(TAG,"remove file" + temp_file +"failed");
			return  isremovefilesuccessed;
        }

        temp_file = new String("/oppomediacontrol/musiclocalcover.jpg");
        file_delete = new File(SDCARD_PATH, temp_file);
        file_delete.delete();
        if(file_delete.exists())
        {
            Log.i(TAG,"remove file" + temp_file +"failed");
			return  isremovefilesuccessed;
        }

        temp_file = new String("/oppomediacontrol/videogncover.jpg");
        file_delete = new File(SDCARD_PATH, temp_file);
        file_delete.delete();
        if(file_delete.exists())
        {
            Log.i(TAG,"remove file" + temp_file +"failed");
			return  isremovefilesuccessed;
        }

		isremovefilesuccessed = true;
        Log.i(TAG,"remove cover successed");
		return  isremovefilesuccessed;

    }

    
    /**
     * Blocks the calling thread for the whole request; mHttpClientGetUrl is the caller that moves
     * it off the main thread.
     */
    public void mGetUrl(String url)
    {
        // Tags Getmainfirmwareversion and Connect_to_bdplayer are status polls, so both the connect and read timeouts drop from 10 s and
        // 30 s to 5 s; a player that is gone is then noticed within about 5 s instead of up to 40
        // s.
        int timeoutConnection = 10000;
        // 状态轮询请求（Getmainfirmwareversion / Connect_to_bdplayer）使用较短的超时
        if((mHttpTag ==  HttpClientRequest.Getmainfirmwareversion) ||(mHttpTag == HttpClientRequest.Connect_to_bdplayer))
   	   {
           timeoutConnection = 5000;  //5s超时	
		}
		
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        //
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 30000;  //30s报错
        if((mHttpTag ==  HttpClientRequest.Getmainfirmwareversion) ||(mHttpTag == HttpClientRequest.Connect_to_bdplayer))
        {
            timeoutSocket = 5000;
		}
 
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        // 不延迟，将数据包立即发送给HTTP服务器
        HttpConnectionParams.setTcpNoDelay(httpParameters, true);
        // 不可用检查
        HttpConnectionParams.setStaleCheckingEnabled(httpParameters, false);
        // 关闭连接时 SO_LINGER 为 1 秒
        HttpConnectionParams.setLinger(httpParameters, 1);

        // A new client for every call, shut down in the finally block, so no connection is kept
        // between requests.
        DefaultHttpClient mtempHttpClient = new DefaultHttpClient(httpParameters);
        HttpContext localContext = null;

        Log.i(TAG, "debug 1 url is " + url);
        HttpGet mgetrequset = new HttpGet(url);
        Log.i(TAG, "debug 2");
        try {
            Log.i(TAG, "debug 3");

            // Blocks for up to timeoutConnection to connect and up to timeoutSocket for each wait
            // on data.
            HttpResponse response = mtempHttpClient.execute(mgetrequset,localContext);
            response.getStatusLine();

            String content_len = response.getHeaders("Content-Length").toString();
			
            Log.i(TAG, "the response length is " +content_len);
            // A non-200 reply sends no message to any screen either, so listeners hear nothing
            // about it.
            if(response.getStatusLine().getStatusCode() != HTTP_CODE_200)
            {
                Log.i(TAG,"the bd httpserver response error the id is " +mHttpTag+":" + response.getStatusLine().getStatusCode());
            }
            else
            {
               Log.i(TAG, "debug 2 statusline is " + response.getStatusLine().getStatusCode());
               // Called on every 200 reply, before the body is read.
               HttpServerService.start_listen_bd_player_is_alive();
			   
               HttpEntity oentity = response.getEntity();
               Message responsemsg = new Message();
               responsemsg.what = mHttpTag;
               // EntityUtils reads the whole body, so unlike mPostUrl there is no 65536-byte cap
               // here.
               responsemsg.obj = new String(EntityUtils.toString(oentity));
			  
               Log.i(TAG, "the mHttpTag is " + mHttpTag);



               // If the looper thread or its handler does not exist yet, the reply is dropped
               // without notice.
               if((HttpClientRequest.mhttpclientlooperthread !=  null) &&
                   (HttpClientRequest.mhttpclientlooperthread.mHandler != null))
               {
                  HttpClientRequest.mhttpclientlooperthread.mHandler.sendMessage(responsemsg);
               }
            }


        } catch (ConnectException httpe2) {
            // A refused connection: Android's HttpClient threw HttpHostConnectException, httpclient
            // 4.3+ throws the ConnectException that class extends.
            httpe2.printStackTrace();

			// For c2crequest a refused connection still fills the device name, using a copy of the IP
			// address, and tells HomeActivity with GOTO_SELECTPLAYER.
			if(mHttpTag ==  HttpClientRequest.c2crequest)
			{
				 DataManager.Otherdevicename  = new String(DataManager.Otherdeviceip);
                 if(HomeActivity.mMsghandler != null)
		         {
                    HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.GOTO_SELECTPLAYER));
		         }
			}
                
                
           // For the poll tags the lost-connection message goes to whichever screen
           // callerActivityTag names: PLAYER_CONNECTFAILED_MSG for PlayerActivity or HomeActivity; any other value
           // sends nothing here.
           if((mHttpTag ==  HttpClientRequest.Getmainfirmwareversion)|| (mHttpTag == HttpClientRequest.Connect_to_bdplayer))
	       {
	            // callerActivityTag is null-checked before equals, so an unset caller sends
	            // nothing instead of throwing.
	            if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("PlayerActivity")))
                {
                     if(PlayerActivity.mPlayerMsgHandler != null)
                     {
                        PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler.obtainMessage(PlayerActivity.PLAYER_CONNECTFAILED_MSG));
                     }
                }
	            else if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("HomeActivity")))
	            {
	                 if(HomeActivity.mMsghandler != null)
	                 {
	                      HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.PLAYER_CONNECTFAILED_MSG));     
	                 }
	            }
	       }
            if ((mHttpTag ==  HttpClientRequest.Connect_to_bdplayer)||(mHttpTag ==  HttpClientRequest.Getmainfirmwareversion))
            {
	            // During a direct IP login, IpConnectActivity gets CONNECTION_FAILED_MSG and the client is set
	            // up again with the last server IP and bd_HTTPPORT. The return only leaves the catch;
	            // the finally block still runs.
	            if((IpConnectActivity.isipdirectlogin == true) &&
					(DataManager.callerActivityTag.equals("IpConnectActivity")))
	            {
	              if(IpConnectActivity.mMsgHandler != null)
	              {
	                 IpConnectActivity.mMsgHandler.sendMessage(IpConnectActivity.mMsgHandler.obtainMessage(IpConnectActivity.CONNECTION_FAILED_MSG));
	              }
		   
		        HttpClientRequest.mHttpClientInit(HttpClientRequest.mLastHttpServerIp, HttpClientRequest.bd_HTTPPORT);
		        return;
	            }
            }

        } catch (ConnectTimeoutException httpe1) {
            httpe1.printStackTrace();
            
            if(mHttpTag == HttpClientRequest.Getmainfirmwareversion)
            {
            }
           
		    if((mHttpTag ==  HttpClientRequest.Getmainfirmwareversion)|| (mHttpTag == HttpClientRequest.Connect_to_bdplayer))
		    {
		        if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("PlayerActivity")))
		        {
		            if(PlayerActivity.mPlayerMsgHandler != null)
		            {
		                PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler.obtainMessage(PlayerActivity.PLAYER_CONNECTFAILED_MSG));
		            }
		        }
		        else if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("HomeActivity")))
		        {
		            if(HomeActivity.mMsghandler != null)
		            {
		                HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.PLAYER_CONNECTFAILED_MSG));					
		            }
		        }
		    }
		    if ((mHttpTag ==  HttpClientRequest.Connect_to_bdplayer)||(mHttpTag ==  HttpClientRequest.Getmainfirmwareversion))
		    {
                if((IpConnectActivity.isipdirectlogin == true) &&
					(DataManager.callerActivityTag.equals("IpConnectActivity")))
                {
                    if(IpConnectActivity.mMsgHandler != null)
                    {
                        IpConnectActivity.mMsgHandler.sendMessage(IpConnectActivity.mMsgHandler.obtainMessage(IpConnectActivity.CONNECTION_FAILED_MSG));
                    }
		   
                    HttpClientRequest.mHttpClientInit(HttpClientRequest.mLastHttpServerIp, HttpClientRequest.bd_HTTPPORT);
                    return;
                }	
		    }
                
        } catch (SocketTimeoutException so) {
            Log.i(TAG,"timeout come!!!");
            so.printStackTrace();

		    if((mHttpTag ==  HttpClientRequest.Getmainfirmwareversion)|| (mHttpTag == HttpClientRequest.Connect_to_bdplayer))
		    {
		        if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("PlayerActivity")))
		        {
		            if(PlayerActivity.mPlayerMsgHandler != null)
		            {
		                PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler.obtainMessage(PlayerActivity.PLAYER_CONNECTFAILED_MSG));
		            }
		        }
		        else if((DataManager.callerActivityTag!=null) &&(DataManager.callerActivityTag.equals("HomeActivity")))
		        {
		            if(HomeActivity.mMsghandler != null)
		            {
		               HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.PLAYER_CONNECTFAILED_MSG));					
		            }
		        }
		    }
		    if ((mHttpTag ==  HttpClientRequest.Connect_to_bdplayer)||(mHttpTag ==  HttpClientRequest.Getmainfirmwareversion))
		    {
                if((IpConnectActivity.isipdirectlogin == true) &&
					(DataManager.callerActivityTag.equals("IpConnectActivity")))
                {
                    if(IpConnectActivity.mMsgHandler != null)
                    {
                        IpConnectActivity.mMsgHandler.sendMessage(IpConnectActivity.mMsgHandler.obtainMessage(IpConnectActivity.CONNECTION_FAILED_MSG));
                    }
		   
                    HttpClientRequest.mHttpClientInit(HttpClientRequest.mLastHttpServerIp, HttpClientRequest.bd_HTTPPORT);
                    return;
                }	
		    }
        } catch (java.io.IOException oo) {
            oo.printStackTrace();	
        } catch (Exception ee){
           ee.printStackTrace();
        }
        finally{
            // Runs on every path, including the returns inside the catches, so the client's
            // sockets are released each time.
            mtempHttpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Posts with the mHttpClient a userAgent constructor made and closes it afterwards, so that
     * client is used up by one call. The body is postContent with "?" put in front, encoded as
     * UTF-8; the reply goes to the looper thread's handler with what set to mHttpTag.
     */
    public void mPostUrl(String url,String postContent) {
        HttpContext localContext = null;
        // Logs each request of this client as a curl command under the tag "Curl" at level 2,
        // which is Log.VERBOSE.
        mHttpClient.enableCurlLogging("Curl", 2);
        HttpPost mpostrequset = new HttpPost(url);

        // Asks the server for a JSON reply.
        mpostrequset.setHeader("Accept", "application/json");
        StringEntity entity = null;
        try {
            entity = new StringEntity("?" + postContent.toString(), "UTF-8");
        } catch (UnsupportedCharsetException ex) {
            ex.printStackTrace();
        }
        try {
            // Reads up to 65536 bytes of the body into a new zero-filled array and logs its first
            // 1024 bytes; positions past the body's end show as zeros.
            byte[] tempbuffer = new byte[RESPONSE_MAX_LENGTH];
            entity.getContent().read(tempbuffer, 0, RESPONSE_MAX_LENGTH);
            Log.i(TAG,new String(tempbuffer, 0, 1024));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        mpostrequset.setEntity(entity);

        try {
            // Uses the userAgent client, not a new one as mGetUrl does, so there are no per-call
            // timeouts here.
            HttpResponse response = mHttpClient.execute(mpostrequset,localContext);
            response.getStatusLine();

            InputStream ocontent = response.getEntity().getContent();
            byte[] buffer = new byte[RESPONSE_MAX_LENGTH];
            int msg_len;

            for (int i = 0; i < RESPONSE_MAX_LENGTH; i++) {
                buffer[i] = 0;
            }
            // A single read call: only the bytes it returns are filled in, and the rest of the
            // buffer stays zero.
            ocontent.read(buffer, 0, RESPONSE_MAX_LENGTH);
            // Decodes the whole 65536-byte buffer, trailing zeros included, so the parser sees the
            // full read area.
            String receivebuffer = new String(buffer, 0, RESPONSE_MAX_LENGTH);
            // The length is used to cut both strings below, so it must be between 0 and 65536, or
            // new String throws StringIndexOutOfBoundsException.
            msg_len = PlayerClass.ParseHttpResponseGetMsglength(receivebuffer);

            // Kept in mHttpResponse, and a separate String goes into the message.
            mHttpResponse = new String(buffer, 0, msg_len);
            Message responsemsg = new Message();
            responsemsg.what = mHttpTag;
            responsemsg.obj = new String(buffer, 0, msg_len);
            // As in mGetUrl, the reply is dropped if the looper thread or its handler is missing.
            if((HttpClientRequest.mhttpclientlooperthread !=  null) &&
                (HttpClientRequest.mhttpclientlooperthread.mHandler != null))
            {
               HttpClientRequest.mhttpclientlooperthread.mHandler.sendMessage(responsemsg);
            }
            for (int i = 0; i < RESPONSE_MAX_LENGTH; i++) {
            }
            ocontent.close();
            mHttpClient.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        } 
        finally{
            mHttpClient.close();
        }
    }

    /**
     * Each bind gets a new binder, whose geturl runs on this Service instance.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return new mHttpClientBinder();
    }

    /**
     * Starts mGetUrl(url) on a new thread and returns null right away; the reply arrives only as a
     * handler message. Each call starts its own thread, so several requests can run at once.
     */
    public String mHttpClientGetUrl(String url) {

        Runnable getRun = new Runnable() {
            @Override
            public void run() {
                // THREAD_PRIORITY_URGENT_AUDIO is one of Android's highest priorities, so the
                // worker is scheduled ahead of normal-priority threads.
                int priority = android.os.Process.THREAD_PRIORITY_URGENT_AUDIO;
                android.os.Process.setThreadPriority(priority);

                mGetUrl(url);

            }
        };

        Thread getTh = new Thread(getRun);
        getTh.start();
        return null;
    }
    /**
     * Binder returned from onBind; geturl forwards to mHttpClientGetUrl and so also returns null.
     */
    public class mHttpClientBinder extends Binder {
        public String geturl(String url) {
            return mHttpClientGetUrl(url);
        }
    }

    /**
     * Runs mPostUrl on a new thread with the getUrl and postContent stored by the constructor, and
     * returns null at once. mPostUrl closes mHttpClient when it ends, so the object serves one
     * post.
     */
    public String mHttpClientPostUrl(String url) {

        Runnable getRun = new Runnable() {
            @Override
            public void run() {
                mPostUrl(getUrl,postContent);

            }
        };

        Thread getTh = new Thread(getRun);
        getTh.start();
        return null;
    }
}
