/*
 * Exposes a native remote-control library (loaded as oremote_jni) to Android code: connecting to
 * servers, browsing devices and files, starting playback, and reading or setting music, picture,
 * video, volume, audio-track and subtitle state. Loading the class loads the library and calls
 * native_init; each constructor then calls native_setup with a WeakReference to the new object.
 * The native side pushes events back through postEventFromNative, which copies each event into a
 * Message for every Handler registered with addHandler. Most public methods pass their arguments
 * straight to a private native method and return its result unchanged; getUid, connectServer and
 * sendCommand add Java logic of their own.
 */
package com.oppo.oremote;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.oppo.avplay.MyLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ORemote {
	/**
	 * OREMOTE_CONNECT_EVENT is 0 and OREMOTE_PUSH_EVENT is 1, while the two constants below are
	 * also 0, so equal numbers here do not mean the same thing; code comparing a received value
	 * must know which group of constants that value belongs to.
	 */
	public static final int OREMOTE_CONNECT_EVENT = 0;

    public static final int OREMOTE_PUSH_EVENT = 1;
    public static final int OREMOTE_PUSH_PLAYSTATUS_CHANGED = 0;
    
    public static final int OREMOTE_MESSAGE_SOCKET_DISCONNECTED	= 0;
    
	/**
	 * Stored once by the constructor; postEventFromNative does not read it and delivers only to
	 * handlerList, so passing a Handler here alone does not subscribe it to native events.
	 */
	private Handler mEventHandler; 
	private static final String TAG = "ORemote-Java";
	/**
	 * Delivery targets for postEventFromNative, kept in insertion order; every change and the
	 * delivery loop hold this object's monitor. Duplicates are kept, so a Handler added twice
	 * receives each event twice.
	 */
	private ArrayList<Handler> handlerList = new ArrayList<Handler>();
//	 JNI中使用的上下文变量
	private int mNativeContext = 0;
	
	 /**
	  * native_init has already run in the static block when this executes. The native side gets a
	  * WeakReference, not this object, so holding it does not keep the object reachable; after
	  * collection, events from native are dropped in postEventFromNative and finalize releases the
	  * native resources.
	  */
	 public ORemote(Handler handler) {
		mEventHandler = handler;
		native_setup(new WeakReference<ORemote>(this));
		MyLog.e(TAG,"ORemote(Handler handler)");
	}
	 
	 /**
	     * 这里加载so文件，ORemote.java所依赖的共享对象
	     */
	    static {
	        // The library must load before native_init, since a native method cannot be called
	        // until its library is bound; if loading fails, the Error escapes the static block and
	        // the class cannot be initialized.
	        System.loadLibrary("oremote_jni");
	        native_init();
	        MyLog.e(TAG,"native_init()");
	       
	    }
	    
	    /**
	     * JNI中回调事件，通知java接口有消息，消息会转发给所有已注册的Handler
	     * @param TestJniRef 指向ORemote对象的WeakReference
	     * @param what
	     * @param arg1
	     * @param arg2
	     * @param obj
	     */
	    @SuppressWarnings("rawtypes")
		private static void postEventFromNative(Object TestJniRef, int what, int arg1, int arg2, Object obj) {
	    	// Called only from native code, so its name and parameter types must match what the
	    	// library expects; the first argument is the same WeakReference given to native_setup.
	    	// A null result means the ORemote was garbage-collected and the event is silently
	    	// dropped.
	    	ORemote or = (ORemote)((WeakReference)TestJniRef).get();
	        if (or == null) {
	            return;
	        }
	        // No registered handlers means the event is simply discarded; nothing is queued for
	        // handlers added later.
	        if (or.handlerList ==null || or.handlerList.isEmpty()) {
	        	return;
	        }
	        MyLog.d("TestTest", "befor for.....====================");
	        // Each Handler needs its own Message, because obtainMessage binds the message to that
	        // Handler as its target. One Message cannot be sent to several handlers.
	        // addHandler and removeHandler lock the same object, so the list holds still here.
	        synchronized (or) {
	            // Iterates by index under the lock, so handlers see events in registration order;
	            // for example, with handlers A and B registered, A's Message is sent before B's.
	            for(int i = 0; i < or.handlerList.size(); i++) {
	            	// obtainMessage copies what, arg1, arg2 and obj into a fresh Message targeted
	            	// at this handler. Every handler receives the same obj reference, and the
	            	// boolean from sendMessage is not checked, so a handler whose Looper has quit
	            	// just misses the event.
	            	Message m = or.handlerList.get(i).obtainMessage(what, arg1, arg2, obj);
	            	MyLog.d("TestTest", "in for.....============================");
	                MyLog.d("TestTest", "or.handlerList.get(i).sendMessage(m)" + m.what + ","+m.arg1);
	                // 发送消息
	                or.handlerList.get(i).sendMessage(m);	

	            }
	        }
	        MyLog.d("TestTest", "after for.....============================");
	    }
		/**
		 * Synchronized on this object, the same monitor the delivery loop takes, so a handler
		 * added during delivery waits until the current event has been sent. A null handler is
		 * ignored rather than stored.
		 */
		public synchronized void addHandler(Handler handler) {
			if (handlerList == null){
				handlerList = new ArrayList<Handler>();
			}
			if (handler != null) handlerList.add(handler);
			
		}
		/**
		 * ArrayList.remove(Object) drops only the first match, so a handler added twice needs two
		 * calls before it stops receiving events. Handler does not override equals, so matching is
		 * by identity.
		 */
		public synchronized void removeHandler(Handler handler) {
			if (handlerList != null && handlerList.contains(handler))
					handlerList.remove(handler);
		}
	    /**
	     * 清除操作，释放底层的一些资源
	     */
		@Override
		protected void finalize(){
	        // Runs on the finalizer thread once the object is unreachable, which the WeakReference
	        // given to native code allows; the JVM does not promise when or whether this happens.
	        native_finalize();     
	        MyLog.e(TAG,"finalize");     
	    }
		public static native void native_init();
		/**
		 * The weak reference passed here is what native code later hands back as
		 * postEventFromNative's first argument.
		 */
		private native void native_setup(Object TestJniRef);
		private native void native_finalize();
		 
		/**
		 * Picks the first non-empty identifier from three sources in turn: the Wi-Fi MAC address,
		 * then Settings.System.ANDROID_ID, then the telephony device id. For example, a null or
		 * empty MAC makes it read ANDROID_ID, and only an empty ANDROID_ID as well reaches
		 * TelephonyManager.
		 */
		public String getUid() {
		        Context mContext = MyApplication.getInstance();
		        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		        WifiInfo info = wifi.getConnectionInfo();
		        String uid = info.getMacAddress();

		        // A null and a zero-length string are treated alike, so an empty MAC falls through
		        // just as a missing one does.
		        if (uid == null || uid.length() == 0) {
		                uid = Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID);
		        }

		        if (uid == null || uid.length() == 0) {
		                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		                uid = tm.getDeviceId();
		        }

		        // Can return null or an empty string if all three sources come back empty.
		        return uid;
		}
			
	/**
	 * start and stop are plain pass-throughs; stopORemote returns nothing, so the caller cannot
	 * see from this call whether stopping succeeded.
	 */
	public void startORemote() {
		start_oremote();
	}
	
	public void stopORemote() {
		stop_oremote();
	}
	
	/**
	 * The pause flag is an int handed to native code unchanged, and isOremotePause returns the
	 * native int rather than a boolean.
	 */
	public void pauseORemote(int pause) {
		pause_oremote(pause);
	}
	
	public int isOremotePause() {
		return is_oremote_paused();
	}
	
	/**
	 * Looks up the uid once for the log line and again for the native call, so getUid does its
	 * Wi-Fi, settings and telephony reads twice per connect.
	 */
	public int connectServer(String address, String password, int signinType) {
		MyLog.v(TAG, "Trying to connect to " + address);
		MyLog.v("UID", "udi is:" + getUid());
		// The password and signinType pass through untouched; only the uid is filled in here
		// rather than by the caller.
		int ret = connect_server(address, getUid(), password, signinType);
		//ret非0表示连接失败
		if(ret==0){
			MyLog.v(TAG, "connect to " + address + "successfully.");
		}
		else {
			MyLog.v(TAG, "connect to " + address + "failed.");
		}
		return ret;
	}
	
	 	/**
	     * 返回errorcode对应的描述
	     */
	    public String formatErrorcode(int errorcode){
	    	return format_errorcode(errorcode);
	    }
	    
	/**
	 * Returns the native int unchanged; this class does no mapping of it.
	 */
	public int disconnectServer() {
		return disconnect_server();
	}
	
	/**
	 * Collapses the native result to a boolean: 0 becomes true and any other value becomes false,
	 * so the specific non-zero code is lost here.
	 */
	public boolean sendCommand(int commandid) {
		return send_command(commandid) == 0;
	}
	
	/**
	 * The count and the index-based getters are separate native calls; Java does no bounds check
	 * on index, so an out-of-range value reaches native code as is.
	 */
	public int getServerCount() {
		return get_server_count();
	}
	
	public String getServerAddress(int index) {
		return get_server_address(index);
	}
	
	/**
	 * waittime is passed through unchanged; its unit and the result of the broadcast are not
	 * visible in this class.
	 */
	public void broadcastStart(int waittime) {
		broadcast_start(waittime);
	}
	
	public void broadcastFinish() {
		broadcast_finish();
	}
	
	/**
	 * Takes a main device type and media type; the per-index getters below read names, paths and
	 * types through separate native calls.
	 */
	public int requestGetDeviceList(int mainDeviceType, int mediaType) {
		return request_get_device_list(mainDeviceType, mediaType);
	}
	
	public int getDeviceCount() {
		return get_device_count();
	}
	
	public String getDeviceName(int index) {
		return get_device_name(index);
	}
	
	public String getDevicePath(int index) {
		return get_device_path(index);
	}
	
	/**
	 * Returns the native sub type, as the native method name says, not a separate main type.
	 */
	public int getDeviceType(int index){
		return get_device_sub_type(index);
	}
	
	/**
	 * startIndex and endIndex are forwarded without any check, so this class does not ensure
	 * startIndex is not greater than endIndex.
	 */
	public int requestGetFileList(String fullPath, int filetype,
								  int startIndex, int endIndex) {
		return request_get_normal_file_list(fullPath, filetype, startIndex, endIndex);
	}
	
	/**
	 * This count and getFileCountGottenInCurrentPath come from two different native functions;
	 * Java does not relate or compare them.
	 */
	public int getFileCountInCurrentPath() {
		return get_normal_file_count_in_current_path();
	}
	
	public String getFileName(int index) {
		return get_normal_file_name(index);
	}
	
	public int getFileType(int index) {
		return get_normal_file_type(index);
	}
	
	public int getFileMediaType(int index) {
		return get_normal_file_media_type(index);
	}
	
	public int getFileCountGottenInCurrentPath() {
		return get_normal_file_count_gotten_in_current_path();
	}
	
	/**
	 * fileMediaType and fileIndex go straight to native code; Java does not check them against
	 * values read from getFileMediaType or getNormalFileIndex.
	 */
	public int requestPlayFile(String fullPath, int fileMediaType, int fileIndex) {
		return request_play_normal_file(fullPath, fileMediaType, fileIndex);
	}
	
	public void clearFileGottenInCurrentPath() {
		clear_normal_files_gotten_in_current_path();
	}
	
	public String getCurrentPath() {
		return get_normal_current_path();
	}
	
	public String getVersion() {
		return get_oremote_version();
	}
	
	/**
	 * Calls the native id3 request; title, author, album and genre are then read by four separate
	 * getters, each its own native call.
	 */
	public int requestGetCurrentaudioinfo() {
		return request_get_music_id3info();
	}
	
	public String getCurrentaudioinfoTitle() {
		return get_id3info_title();
	}
	
	public String getCurrentaudioinfoAuthor() {
		return get_id3info_author();
	}
	
	public String getCurrentaudioinfoAlbum() {
		return get_id3info_album();
	}
	
	public String getCurrentaudioinfoGenre() {
		return get_id3info_genre();
	}
	
	/**
	 * No return value, so callers cannot tell from this method whether a wait was actually
	 * cancelled; waitingRequestResponseCancelled returns a separate native int.
	 */
	public void cancelRequestWait() {
		cancel_request_wait();
	}
	
	public String getServerName(int index) {
		return get_server_name(index);
	}
	
	public String getServerType() {
		return get_server_type();
	}
	
	/**
	 * Looks up by file name and returns the native int directly.
	 */
	public int getNormalIndexByFileName(String filename) {
		return get_normal_index_by_file_name(filename);
	}
	
	/**
	 * Returns an int, not a boolean, so callers compare the native value themselves.
	 */
	public int isServerAlive() {
		return server_is_alive();
	}
	
	public int getNormalFileIndex(int index) {
		return get_normal_file_index(index);
	}
	
	/**
	 * Each remote-control call takes the media type and returns the native int unchanged; no Java
	 * state records what was sent.
	 */
	public int rcPlay(int mediaType) {
		return rc_play(mediaType);
	}
	
	public int rcStop(int mediaType) {
		return rc_stop(mediaType);
	}
	
	public int rcPause(int mediaType) {
		return rc_pause(mediaType);
	}
	
	public int rcNext(int mediaType) {
		return rc_next(mediaType);
	}
	
	public int rcPrev(int mediaType) {
		return rc_prev(mediaType);
	}
	
	public int waitingRequestResponseCancelled() {
		return waiting_request_response_cancelled();
	}
	
	public void clearDevicesGottenInCurrentPath() {
		clear_devices_gotten_in_current_path();
	}
	
	/**
	 * Carries two paths, fullPath and dlnaPath, plus the same unchecked start and end indexes as
	 * the normal file list.
	 */
	public int requestGetDlnaFileList(String fullPath, String dlnaPath, int fileType, int startIndex, int endIndex) {
		return request_get_dlna_filelist(fullPath, dlnaPath, fileType, startIndex, endIndex);
	}
	
	public int getDlnaFileCountInCurrentPath() {
		return get_dlna_file_count_in_current_path();
	}
	
	public int getDlnaFileCountGottenInCurrentPath() {
		return get_dlna_file_count_gotten_in_current_path();
	}
	
	public void clearDlnaFilesGottenInCurrentPath() {
		clear_dlna_files_gotten_in_current_path();
	}
	
	/**
	 * The DLNA current full path and DLNA path are set and read through separate native calls;
	 * this class stores neither.
	 */
	public void setDlnaCurrentFullpath(String currFullPath) {
		set_dlna_current_fullpath(currFullPath);
	}
	
	public void setDlnaCurrentDlnaPath(String currDlnaPath) {
		set_dlna_current_dlna_path(currDlnaPath);
	}
	
	public String getDlnaCurrentFullpath() {
		return get_dlna_current_fullpath();
	}
	
	public String getDlnaCurrentDlnaPath() {
		return get_dlna_current_dlna_path();
	}
	
	/**
	 * Both path-match checks return an int rather than a boolean; the meaning of each value is
	 * left to native code.
	 */
	public int isPathMatchDlnaCurrentFullpath(String fullPath) {
		return is_path_match_dlna_current_fullpath(fullPath);
	}
	
	public int isPathMatchDlnaCurrentDlnaPath(String dlnaPath) {
		return is_path_match_dlna_current_dlna_path(dlnaPath);
	}
	
	/**
	 * Same argument order as requestGetFileList minus the filetype name change; the indexes are
	 * forwarded unchecked.
	 */
	public int requestGetAllmusicFilelist(String fullPath, int fileType, int startIndex, int endIndex) {
		return request_get_allmusic_filelist(fullPath, fileType, startIndex, endIndex);
	}
	
	public int getAllMusicFileCountInCurrentPath() {
		return get_allmusic_file_count_in_current_path();
	}
	
	public int getAllMusicFileCountGottenInCurrentPath() {
		return get_allmusic_file_count_gotten_in_current_path();
	}

	public void clearAllmusicFilesGottenInCurrentPath() {
		clear_allmusic_files_gotten_in_current_path();
	}
	
	public void setAllmusicCurrentPath(String currentPath){
		set_allmusic_current_path(currentPath);
	}
	
	public String getAllmusicCurrentPath() {
		return get_allmusic_current_path();
	}
	
	public int isPathMatchAllmusicCurrentPath(String fullPath) {
		return is_path_match_allmusic_current_path(fullPath);
	}
	
	/**
	 * Argument order here is fullPath, fileIndex, dlnaPath, mediaTypeWanted, which differs from
	 * requestGetDlnaFileList, so callers must not reuse that order.
	 */
	public int requestPlayDlnaMediaFile(String fullPath, int fileIndex, String dlnaPath, int mediaTypeWanted) {
		return request_play_dlna_media_file(fullPath, fileIndex, dlnaPath, mediaTypeWanted);
	}
	
	public int requestPlayAllmusicMediaFile(String fullPath, int fileIndex) {
		return request_play_allmusic_media_file(fullPath, fileIndex);
	}
	
	/**
	 * Shuffle and repeat take only the media type and return the native int.
	 */
	public int requestControlShuffleRandom(int mediaType) {
		return request_control_shuffle_random(mediaType);
	}
	
	public int requestControlRepeat(int mediaType){
		return request_control_repeat(mediaType);
	}
	
	/**
	 * 快进
	 * @param mediaType: 播放的类型MEDIA_TYPE_XXXX，会根据当前接收的push消息来判断
	 */
	public int requestControlFastForward(int mediaType){
		return request_control_fast_forward(mediaType);
	}
	
	/**
	 * 快退
	 * @param mediaType: 播放的类型MEDIA_TYPE_XXXX，会根据当前接收的push消息来判断
	 */
	public int requestControlFastReverse(int mediaType){
		return request_control_fast_reverse(mediaType);
	}
	
	public String getDlnaFileName(int index) {
		return get_dlna_file_name(index);
	}
	
	public int getDlnaFileType(int index) {
		return get_dlna_file_type(index);
	}
	
	public int getDlnaIndexByFileName(String filename) {
		return get_dlna_index_by_file_name(filename);
	}
	
	public int getDlnaFileIndex(int index) {
		return get_dlna_file_index(index);
	}
	
	public String getDlnaFilePath(int index) {
		return get_dlna_file_path(index);
	}
	
	public int getDlnaFileMediaType(int index) {
		return get_dlna_file_media_type(index);
	}
	
	/**
	 * Backed by get_allMusic_file_index, whose mixed-case name must match the native library
	 * exactly.
	 */
	public int getAllMusicFileIndex(int index) {
		return get_allMusic_file_index(index);
	}
	
	public String getAllMusicFilePath(int index) {
		return get_allMusic_file_path(index);
	}
	
	/**
	 * Path, play mode, status, current time and total time are each read by a separate native
	 * getter; this class holds no snapshot of them.
	 */
	public int requestGetMusicPlayinfo() {
		return request_get_music_playinfo();
	}
	
	public String getMusicPlayinfoPath(){
		return get_music_playinfo_path();
	}
	
	public int getMusicPlayinfoPlaymode(){
		return get_music_playinfo_playmode();
	}
	
	public int getMusicPlayinfoPlaystatus(){
		return get_music_playinfo_playstatus();
	}
	
	public int getMusicPlayinfoCurrenttime(){
		return get_music_playinfo_currenttime();
	}
	
	public int getMusicPlayinfoTotaltime(){
		return get_music_playinfo_totaltime();
	}
	
	/**
	 * 获取当前audio/video媒体播放状态
	 * @return 当前播放状态：返回PLAY_STATUS_XXXX或错误码ORemote__ResponseBad_XXX
	 */
	public int getCurrentPlaystatus(){
		return get_current_playstatus();
	}
	
	/**
	 * 获取当前播放的音频的id3等信息
	 * @return 0:成功，显示id3list界面
	 */
	public int getCurrentAudioInfo(){
		return get_current_audio_info();
	}
	
	/**
	 * Hour, minute and second are passed as Strings without any parsing or range check in Java.
	 */
	public int setMusicPlaytime(String hour, String minute, String second){
		return set_music_playtime(hour, minute, second);
	}
	
	/**
	 * The picture getters below read the native values one field at a time.
	 */
	public int requestGetPicPlayinfo(){
		return request_get_pic_playinfo();
	}
	
	public String getPicPlayinfoPath(){
		return get_pic_playinfo_path();
	}
	
	/**
	 * 获取当前的zoommode
	 * @return 如果返回负数，最高位肯定为1，即某一位肯定为0,即不可能为UPNP_PIC_ZOOMMODE_*
	 */
	public int getPicPlayinfoZoomMode(){
		return get_pic_playinfo_zoom_mode();
	}
	
	/**
	 * 获取当前的playspeed
	 * @return 如果返回负数，最高位肯定为1，即某一位肯定为0,即不可能为UPNP_PIC_PLAYSPEED_*
	 */
	public int getPicPlayinfoPlaySpeed(){
		return get_pic_playinfo_play_speed();
	}
	
	/**
	 * 获取当前的transition
	 * @return 如果返回负数，最高位肯定为1，即某一位肯定为0,即不可能为UPNP_PIC_TRANSITION_*
	 */
	public int getPicPlayinfoTransition(){
		return get_pic_playinfo_transition();
	}
	
	public int getPicPlayinfoPlaymode(){
		return get_pic_playinfo_playmode();
	}
	
	public int getPicPlayinfoPlaystatus(){
		return get_pic_playinfo_playstatus();
	}
	
	/**
	 * The speed, transition and mode setters each forward one int and return the native int.
	 */
	public int requestSetPicPlaySpeed(int picPlaySpeed){
		return request_set_pic_play_speed(picPlaySpeed);
	}
	
	public int requestSetPicTransitionEffect(int picTransitionEffect){
		return request_set_pic_transition_effect(picTransitionEffect);
	}
	
	public int requestSetPicPlayMode(int picPlayMode){
		return request_set_pic_play_mode(picPlayMode);
	}
	
	/**
	 * 当前正在播放的设备的媒体类型
	 */
	public int requestGetCurMediaType() {
		return request_get_cur_media_type();
	}
	
	/**
	 * Returns the native int without checking whether requestGetCurMediaType was called first.
	 */
	public int getCurMediaType() {
		return get_cur_media_type();
	}	
	
	/**
	 * 返回picplayspeedoptions
	 */
	public String getPicPlaySpeedOptions(){
		// The options arrive as one String; any splitting into individual choices happens outside
		// this class.
		return get_pic_play_speed_options();
	}
	
	/**
	 * 返回picplaymodeoptions
	 */
	public String getPicPlayModeOptions(){
		return get_pic_play_mode_options();
	}
	
	/**
	 * 返回pictransitionoptions
	 */
	public String getPicTransitionOptions(){
		return get_pic_transition_options();
	}
	
	/**
	 * The audio menu count and per-index name, selected flag and number are separate native calls
	 * with no Java bounds check.
	 */
	public int requestGetAudioMenuList(){
		return request_get_audio_menu_list();
	}
	
	public int getAudiomenulistCount(){
		return get_audio_menu_list_count();
	}
	
	public String getAudioNameByIndex(int index){
		return get_audio_name_by_index(index);
	}
	
	public String getAudioSelectedByIndex(int index){
		return get_audio_selected_by_index(index);
	}
	
	public int getAudioNumberByIndex(int index){
		return get_audio_number_by_index(index);
	}
	
	/**
	 * 当取得的audiomenu选项设置好之后，需要在APP端进行调用
	 */
	public void clearAudioMenuListGotten(){
		clear_audio_menu_list_gotten();
	}
	
	/**
	 * 设置选择的audio选项，调用后会接收到push，在这里只管调用，不管处理结果
	 */
	public int requestSetAudioMenuList(int index){
		return request_set_audio_menu_list(index);
	}
	
	/**
	 * The subtitle menu mirrors the audio menu: one request call, a count, and three per-index
	 * getters.
	 */
	public int requestGetSubttMenuList(){
		return request_get_subtt_menu_list();
	}
	
	public int getSubttMenuListCount(){
		return get_subtt_menu_list_count();
	}
	
	public String getSubtitleNameByIndex(int index){
		return get_subtitle_name_by_index(index);
	}
	
	public String getSubtitleSelectedByIndex(int index){
		return get_subtitle_selected_by_index(index);
	}
	
	public int getSubtitleNumberByIndex(int index){
		return get_subtitle_number_by_index(index);
	}
	
	public void clearSubttMenuListGottent(){
		clear_subtt_menu_list_gottent();
	}
	
	
	/**
	 * The parameter is named id here but index in requestSetAudioMenuList; both are forwarded
	 * unchanged.
	 */
	public int requestSetSubttMenuList(int id){
		return request_set_subtt_menu_list(id);
	}
	
	/**
	 * 请求获取音量
	 */
	public int requestGetVolume(){
		return request_get_volume();
	}
	
	/**
	 * 获取当前音量
	 * @return 返回音量值
	 */
	public int getCurVolume(){
		return get_cur_volume();
	}
	
	/**
	 * 获取最小音量
	 * @return 返回最小音量值
	 */
	public int getVolumeMin(){
		return get_volume_min();
	}

	/**
	 * 获取最大音量
	 * @return 返回最大音量值
	 */
	public int getVolumeMax(){
		return get_volume_max();
	}
	
	/**
	 * 请求设置音量
	 */
	public int requestSetVolume(int volume){
		// The value is sent as given; Java does not clamp it to getVolumeMin or getVolumeMax.
		return request_set_volume(volume);
	}
	
	/**
	 * 请求获取audio/video当前播放文件是否是最后的，用来判断是否可以点击nextmedia
	 */
	public int requestIsCurrentFileLast(){
		// The request call and isCurrentFileLast are separate native functions; the status is
		// returned as an int, not a boolean.
		return request_is_current_file_last();
	}
	
	/**
	 * 获取当前文件是否是最后的状态值
	 */
	public int isCurrentFileLast(){
		// Reads the stored native value; Java keeps no copy of it.
		return is_current_file_last();
	}	
	
	/**
	 * 请求获取audio/video音频当前播放文件是否是第一个的，用来判断是否可以点击prevmedia
	 */
	public int requestIsCurrentFileFirst(){
		return request_is_current_file_first();
	}
	
	/**
	 * 获取当前文件是否是第一个的状态值
	 */
	public int isCurrentFileFirst(){
		return is_current_file_first();
	}	
	
	/**
	 * 请求获取当前播放的视频信息
	 */
	public int requestGetVideoPlayinfo(){
		// The video getters below read the path, status and times one field at a time.
		return request_get_video_playinfo();
		
	}
	
	/**
	 * 当前播放视频的path
	 */
	public String getVideoPlayinfoPath(){
		return get_video_playinfo_path();
	}
	
	/**
	 * 当前播放视频的播放状态，是否正在播放
	 */
	public int getVideoPlayinfoPlaystatus(){
		return get_video_playinfo_playstatus();
	}
	
	/**
	 * 当前播放视频的播放时间
	 */
	public int getVideoPlayinfoCurrenttime(){
		return get_video_playinfo_currenttime();
	}
	
	/**
	 * 当前播放视频的总时间
	 */
	public int getVideoPlayinfoTotaltime(){
		return get_video_playinfo_totaltime();
	}

	
	/**
	 * The native library binds these declarations by name and signature, so renaming one or
	 * changing its parameter types breaks the link and the call fails at run time; the public
	 * wrapper names above can change freely.
	 */
	private native int start_oremote();
	private native void stop_oremote();
	private native void pause_oremote(int pause);
	private native int is_oremote_paused();
	private native int connect_server(String address, String uid, String password, int signinType);
	private native int disconnect_server();
	private native String format_errorcode(int errorcode);
	private native int send_command(int commandid);
	private native int get_server_count();
	private native String get_server_address(int index);
	private native void broadcast_start(int waittime);
	private native void broadcast_finish();
	private native int request_get_device_list(int mainDeviceType, int mediaType);
	private native int get_device_count();
	private native String get_device_name(int index);
	private native String get_device_path(int index);
	private native int get_device_sub_type(int index);
	/**
	 * The parameter list wraps onto a second line; the signature is still String, int, int, int.
	 */
	private native int request_get_normal_file_list(String fullPath, int filetype,
													int startIndex, int endIndex);	
	private native int get_normal_file_count_in_current_path();
	private native String get_normal_file_name(int index);
	private native int get_normal_file_type(int index);
	private native int get_normal_file_media_type(int index);
	private native int get_normal_file_count_gotten_in_current_path();
	private native int request_play_normal_file(String fullPath, int fileMediaType, int fileIndex);
	private native void clear_normal_files_gotten_in_current_path();
	private native String get_normal_current_path();	
	private native String get_oremote_version();
	private native int request_get_music_id3info();
	private native String get_id3info_title();
	private native String get_id3info_author();
	private native String get_id3info_album();
	private native String get_id3info_genre();
	private native void cancel_request_wait();
	private native String get_server_name(int index);
	private native String get_server_type();	
	private native int get_normal_index_by_file_name(String filename);
	private native int server_is_alive();
	private native int get_normal_file_index(int index);
	private native int rc_play(int mediaType);
	private native int rc_stop(int mediaType);
	private native int rc_pause(int mediaType);
	private native int rc_next(int mediaType);
	private native int rc_prev(int mediaType);
	private native int waiting_request_response_cancelled();
	private native void clear_devices_gotten_in_current_path();
	private native int request_get_dlna_filelist(String fullPath, String dlnaPath, int fileType,
										 		 int startIndex, int endIndex);
	private native int get_dlna_file_count_in_current_path();
	private native int get_dlna_file_count_gotten_in_current_path();
	private native void clear_dlna_files_gotten_in_current_path();
	private native void set_dlna_current_fullpath(String currFullPath);
	private native void set_dlna_current_dlna_path(String currDlnaPath);
	private native String get_dlna_current_fullpath();
	private native String get_dlna_current_dlna_path();	
	private native int is_path_match_dlna_current_fullpath(String fullPath);
	private native int is_path_match_dlna_current_dlna_path(String dlnaPath);	
	private native int request_get_allmusic_filelist(String fullPath, int fileType,
			 										 int startIndex, int endIndex);
	private native int get_allmusic_file_count_in_current_path();
	private native int get_allmusic_file_count_gotten_in_current_path();
	private native void clear_allmusic_files_gotten_in_current_path();
	private native void set_allmusic_current_path(String currentPath);
	private native String get_allmusic_current_path();	
	private native int is_path_match_allmusic_current_path(String fullPath);	
	/**
	 * The extra spacing is only layout; the signature is String, int, String, int.
	 */
	private native int request_play_dlna_media_file(String fullPath, 		  int fileIndex,
													String dlnaPath, 		  int mediaTypeWanted);	
	private native int request_play_allmusic_media_file(String fullPath, int fileIndex);
	private native int request_control_shuffle_random(int mediaType);
	private native int request_control_repeat(int mediaType);
	
	private native int request_control_fast_forward(int mediaType);
	
	private native int request_control_fast_reverse(int mediaType);
	private native String get_dlna_file_name(int index);
	private native int get_dlna_file_type(int index);
	private native int get_dlna_index_by_file_name(String filename);
	private native int get_dlna_file_index(int index);
	private native String get_dlna_file_path(int index);
	private native int get_dlna_file_media_type(int index);	
	private native int get_allMusic_file_index(int index);
	private native String get_allMusic_file_path(int index);	
	private native int request_get_music_playinfo();
	private native String get_music_playinfo_path();
	private native int get_music_playinfo_playmode();
	private native int get_music_playinfo_playstatus();
	private native int get_music_playinfo_currenttime();
	private native int get_music_playinfo_totaltime();
	
	private native int get_current_playstatus();

	private native int get_current_audio_info();
	
	/**
	 * Takes three Strings, matching setMusicPlaytime, which forwards them without parsing.
	 */
	private native int set_music_playtime(String hour, String minute, String second);	
	private native int request_get_pic_playinfo();
	private native String get_pic_playinfo_path();
	private native int get_pic_playinfo_zoom_mode();
	private native int get_pic_playinfo_play_speed();
	private native int get_pic_playinfo_transition();
	private native int get_pic_playinfo_playmode();
	private native int get_pic_playinfo_playstatus();
	private native int request_set_pic_play_speed(int picPlaySpeed);
	private native int request_set_pic_transition_effect(int picTransitionEffect);
	private native int request_set_pic_play_mode(int picPlayMode);
	private native int request_get_cur_media_type();
	private native int get_cur_media_type();
	private native String get_pic_play_speed_options();
	private native String get_pic_play_mode_options();
	private native String get_pic_transition_options();
	private native int request_get_audio_menu_list();
	private native int request_set_audio_menu_list(int index);
	private native int get_audio_menu_list_count();
	private native String get_audio_name_by_index(int index);
	private native String get_audio_selected_by_index(int index);
	private native int get_audio_number_by_index(int index);
	private native void clear_audio_menu_list_gotten();
	private native int request_get_subtt_menu_list();
	private native int request_set_subtt_menu_list(int id);
	private native int get_subtt_menu_list_count();
	private native String get_subtitle_name_by_index(int index);
	private native String get_subtitle_selected_by_index(int index);
	private native int get_subtitle_number_by_index(int index);
	/**
	 * The name, including the trailing letter in gottent, must stay exactly as the native library
	 * expects.
	 */
	private native void clear_subtt_menu_list_gottent();
	private native int request_get_volume();
	private native int get_cur_volume();
	private native int get_volume_min();
	private native int get_volume_max();
	private native int request_set_volume(int volume);
	private native int request_is_current_file_last();
	private native int is_current_file_last();
	private native int request_is_current_file_first();
	private native int is_current_file_first();
	private native int request_get_video_playinfo();
	private native String get_video_playinfo_path();
	private native int get_video_playinfo_playstatus();
	private native int get_video_playinfo_currenttime();
	private native int get_video_playinfo_totaltime();

}
