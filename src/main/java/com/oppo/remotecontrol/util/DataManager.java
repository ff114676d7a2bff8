/*
 * Holds app-wide static state for discovered players and a set of flags, and runs a background
 * looper thread whose handler consumes numbered messages. Player-list messages carry source text
 * that parsePlayer checks against mPlayerList and appends as a new PlayerClass when the model is
 * supported. DataManagerStart must run before messages can be posted, since mDateMsgHandler is
 * assigned only inside that thread. Helpers also check whether the app is in the background, read
 * a JSON "success" flag and take a file name from a path.
 */
package com.oppo.remotecontrol.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManager{
    private static final String TAG = "DateManager";
    /**define the global msg content*/
    public static final int RECEIVE_UDP_PLAYER_LIST_MSG = 0;
    public static final int RECEIVE_DEVICE_LIST_MSG = 1;
    public static final int RECEIVE_VOLUME_MSG = 2;
    public static final int RECEIVE_REPEAT_MODE_MSG = 3;
    public static final int RECEIVE_PLAYING_TIME_MSG = 4;
    public static final int RECEIVE_GLOBAL_MSG = 5;
    public static final int RECEIVE_MUSIC_PLAY_INFO_MSG = 6;
    public static final int RECEIVE_PHOTO_PLAY_INFO_MSG = 7;
    public static final int RECEIVE_MOVIE_PLAY_INFO_MSG = 8;
    public static final int RECEIVE_LOCAL_ID3_MSG = 9;
    public static final int RECEIVE_GN_ID3_MSG = 10;
    public static final int RECEIVE_MUSIC_GN_COVER_MSG = 11;
    public static final int RECEIVE_MUSIC_LOCAL_COVER_MSG = 12;
    public static final int RECEIVE_MOVIE_GN_COVER_MSG = 13;
    public static final int RECEIVE_MOVIE_GN_INFO_MSG = 14;
    public static final int RECEIVE_MOVIE_AUDIO_TRACK_MSG = 15;
    public static final int RECEIVE_MOVIE_SUBBTITLE_MSG = 16;
    public static final int RECEIVE_DISC_TRACKTYPE_MSG = 17;
    public static final int RECEIVE_DISC_INFO_MSG = 18;
    public static final int RECEIVE_DISC_MUSIC_GNINFO_MSG = 19;
    public static final int RECEIVE_DISC_MUSIC_COVERINFO_MSG = 20;
    public static final int RECEIVE_DISC_SACD_MSG = 21;
    public static final int RECEIVE_PLAYING_APP_NAME_MSG = 22;
    /**
     * Stays null until DateManagerThread.run reaches its assignment, so a caller posting right
     * after DataManagerStart may still see null.
     */
    public static Handler mDateMsgHandler;
    static DateManagerThread mDateManagerThread;
    public static int movieTotalTime = 0 ;
    public static String callerActivityTag ;
    public static boolean isMenu = false;
    public static PlayerClass playerInfo = new PlayerClass();
    
    /**
     * Filled only by parsePlayer on the handler thread; playerIndex is the insert position and
     * grows by one per add, so it must never exceed the list size or add throws.
     */
    public static ArrayList<PlayerClass> mPlayerList = new ArrayList<PlayerClass>();
    public static int playerIndex = 0;

    public static boolean isNetAppPicasa = false;
    public static boolean isNetAppOther = false;
    public static boolean needCheckVersion = false;
	public static String Otherdevicename = null;
	public static String Otherdeviceip = null;
	
	public static boolean isDisconnect=false;
	public static boolean isSearchingPlayer=false;
	public static boolean fg_cansendcueplayrequest=true;
	public static int lastTtrackId=0;
    /**
     * Uses only the top running task: true when its top activity belongs to another package, false
     * when the list is empty or the top is this app.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	 
	if (!tasks.isEmpty()) {
	    ComponentName topActivity = tasks.get(0).topActivity;
	    if (!topActivity.getPackageName().equals(context.getPackageName())) {
	        return true;
	    }
	}
	 
	return false;
    }
    
	/**
	 * The first process whose name equals the package name decides; only IMPORTANCE_BACKGROUND
	 * counts as background, and no match also yields false.
	 */
	public static boolean isBackground(final Context context){
        
		
		ActivityManager activityManager = 
			                                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		                                    	List<RunningAppProcessInfo> appProcesses = 
			                                    activityManager.getRunningAppProcesses();
		                                    	
		                                    	for (RunningAppProcessInfo appProcess : appProcesses) {
			                                    	if (appProcess.processName.equals(context.getPackageName())) {
				                                                    if(appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND){
					                                                    Log.i("Background App:", appProcess.processName);
					                                                    return true;
					                                            }else{
						                                            Log.i("Foreground App:", appProcess.processName);
						                                            return false;
						                                    }
				                                    	}
			                                    	}
		                                    	return false;
	}
	
    //the DataManager class use the handler to deal with the the msg and show the result to the outside class and dealwith the msg and synchronize 
    public static void DataManagerStart(){
	// Guards against starting a second looper thread.
	if(mDateManagerThread == null){
	    mDateManagerThread = new DateManagerThread();
	    mDateManagerThread.start();
	}
    }
    public static void DataManagerStop(){
	if(mDateMsgHandler != null){
	    // Quitting the looper makes Looper.loop return, so run finishes and the thread ends.
	    mDateMsgHandler.getLooper().quit();
	}
    }
    
    public static class DateManagerThread extends Thread{
	
	@Override
	public void run(){
	    // prepare must come first, because a Handler built without a Looper argument binds to the
	    // current thread's looper.
	    Looper.prepare();
	    mDateMsgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
		    super.handleMessage(msg);
		    Log.i(TAG,"callerActivityTag:" + callerActivityTag);
		    switch (msg.what) {
		    case RECEIVE_UDP_PLAYER_LIST_MSG:	
				// msg.obj must be non-null; its text is passed as the player source.
				parsePlayer(msg.obj.toString());
				break;
		    case RECEIVE_PLAYING_APP_NAME_MSG:
			Log.i(TAG,"receive RECEIVE_PLAYING_APP_NAME_MSG"+msg.obj.toString());
			break;
		    default:
			
		    }
		}  
	    };
	    // Blocks here, dispatching messages until DataManagerStop quits the looper.
	    Looper.loop(); 
	}
    }
    
    /**
     * Returns false when the text is not JSON or the "success" field reads false. A missing field
     * is just logged and still yields true.
     */
    public static boolean parseSuccess(String str){
    	JSONObject temp = null ;
		try {
			temp = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// Non-JSON input leaves temp null, which takes this branch and returns false.
			if(temp == null || temp.getBoolean("success")!=true){
				Log.i(TAG,"the success flag is failed, return");
				return false; 
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG,"the music play info is success");
		return true ;
    }
    
    public static void parsePlayer(String source){
    	// Sources for which HasBdflagInSource returns -1 are only logged and never added.
    	if(-1 != PlayerClass.HasBdflagInSource(source)){
    		for (PlayerClass temp : mPlayerList) {
					if(temp.bdsource.equals(source)
							||temp.bdsource.contains(source)){
	    					// A source already known (equal to or contained in a stored bdsource)
	    					// is logged, cut to its first 70 characters when longer, and the
	    					// method returns without adding.
	    					if(source.length()>70){
	    						Log.i(TAG,"the source is "+source.substring(0,70));
		    					return;
	    					}
	    					else{
	    						Log.i(TAG,"the source is "+source);
	    						return;
	    					}
    					}
    		}
    		//the player is new get, so need parse the source and save the player
    		if(mPlayerList!= null && mPlayerList.size() > 0){
	    		// Rejects the source when its parsed IP ends with the IP of any listed player.
	    		for( int i=0; i<mPlayerList.size(); i++){
	    			final  String ip = PlayerClass.ParseSourceGetPlayerIp(source);
	    			if(ip.endsWith(mPlayerList.get(i).getIp_s())){
	    				Log.w(TAG,"the IP " + ip + " has in playerlist already, not add again");
	    				return;
	    			}
	    		}
    		}  		
    		final String type = PlayerClass.ParseSourceGetPlayerType(source);
    		// Only these six model strings, compared ignoring case, lead to a new entry; other
    		// types are dropped silently.
    		if(type.equalsIgnoreCase("BDP-103D")
    		||type.equalsIgnoreCase("BDP-105D")
    		||type.equalsIgnoreCase("BDP-103")
    		||type.equalsIgnoreCase("BDP-105")
    		||type.equalsIgnoreCase("BDP-93")
    		||type.equalsIgnoreCase("BDP-95")){
	    		PlayerClass temp =new PlayerClass(source);
	    		// Inserting at playerIndex and then incrementing keeps entries in arrival order.
	    		mPlayerList.add(playerIndex, temp);	
	    		playerIndex ++;
	    		Log.i(TAG,"the playerindex is "+  playerIndex);
    		}//if the device type is a supported BDP model, add to the player list
    	}
    	else{
    		Log.i(TAG,"nosize");
    	}
    }

    public static String getFileNameFromPath(final String path) {
        String name = null;

        if (null != path && path.length() > 0) {
        	// For "/music/a/song.mp3" this gives "song.mp3"; with no slash, lastIndexOf returns -1
        	// so the whole path is kept; a trailing slash gives an empty string; null or empty
        	// input returns null.
        	name = path.substring(path.lastIndexOf('/') + 1);
        }

        return name;
    }
}
