/*
 * Holds one process-wide instance that wraps a single static ORemote: getInstance creates and
 * starts it, and releaseInstance stops and drops it, so instance methods must not run after a
 * release. Nearly every method forwards to ORemote and follows one pattern: a request call returns
 * a status code, 0 counts as success, and indexed getters then read the answer into PlayInfo, list
 * or option objects. Failures are recorded in four boolean flags (timeout, cancelled, empty
 * folder, nothing playing), which callers read and reset through the setters, because nothing else
 * here clears them. The three paged list methods share the same two counters to read only the
 * entries newly fetched by each call.
 */
package com.oppo.oremote;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.oppo.avplay.MusicIdInfo;
import com.oppo.avplay.MyLog;
import com.oppo.avplay.PlayInfo;
import com.oppo.avplay.RemoteUtils;
import com.oppo.message.ErrorCodeMessage;

import java.util.ArrayList;

public class GetDataFromBD {

	/**
	 * Count of entries already gotten in the current listing, as last reported by ORemote; a paged
	 * call with from other than 0 starts reading here, and all three list methods share it.
	 */
	private int mHasgetCount = 0;
	/**
	 * Total entries reported for the current path; only tested for -1 or 0 and logged.
	 */
	private int mTotalCount = 0;
	/**
	 * Static and shared by the single instance; null between releaseInstance and the next
	 * getInstance.
	 */
	private static ORemote mORemote;
	private static String TAG = "GetDataFromBD";
	private static GetDataFromBD mInstance = null;
	/**
	 * The four flags below only ever become true inside this class; resetting them to false is
	 * left to callers through the setters.
	 */
	private boolean waitingRequestReponseCancelled = false;
	private boolean waitRequestResponseTimeOut = false;
	private boolean fileInCurrentPathIsZero = false;
	/**
	 * Set when a play-state query answers with RESPONSE_ERRORCODE_MEIDA_TYPE_INVALID.
	 */
	private boolean fileIsNotPlay = false;
	
	public boolean isFileIsNotPlay() {
		return fileIsNotPlay;
	}


	public void setFileIsNotPlay(boolean fileIsNotPlay) {
		this.fileIsNotPlay = fileIsNotPlay;
	}


	public boolean isFileInCurrentPathIsZero() {
		return fileInCurrentPathIsZero;
	}


	public void setFileInCurrentPathIsZero(boolean fileInCurrentPathIsZero) {
		this.fileInCurrentPathIsZero = fileInCurrentPathIsZero;
	}


	public boolean isWaitRequestResponseTimeOut() {
		return waitRequestResponseTimeOut;
	}


	public void setWaitRequestResponseTimeOut(boolean waitRequestResponseTimeOut) {
		this.waitRequestResponseTimeOut = waitRequestResponseTimeOut;
	}


	public boolean isWaitingRequestReponseCancelled() {
		return waitingRequestReponseCancelled;
	}


	public void setWaitingRequestReponseCancelled(
			boolean waitingRequestReponseCancelled) {
		this.waitingRequestReponseCancelled = waitingRequestReponseCancelled;
	}


	/**
	 * Builds the instance and builds and starts ORemote only on the first call, or the first after
	 * releaseInstance; later calls return the same object.
	 */
	public static GetDataFromBD getInstance() {
		if (null == mInstance) {
			mInstance = new GetDataFromBD();
			mORemote = new ORemote(null);
			mORemote.startORemote();
		}
		return mInstance;
	}

	/**
	 * Stops ORemote and clears both statics, so the next getInstance starts a fresh ORemote.
	 */
	public static void releaseInstance() {
		if (mInstance != null) {
			MyLog.e("public static void releaseInstance", "mInstance != null");
			mORemote.stopORemote();
			mORemote = null;
			mInstance = null;
		}
	}

	public void pauseORemote(int continueOrPause) {
		mORemote.pauseORemote(continueOrPause);
	}
	
	public int isOremotePause() {
		return mORemote.isOremotePause();
	}

	/**
	 * Broadcasts first, then reads however many servers ORemote holds and copies name and address
	 * by index; broadcastStart's result is not checked, so an empty list stands for both no
	 * servers and a failed broadcast.
	 */
	public ArrayList<ServerInfo> getPlayerList() {
		ArrayList<ServerInfo> temp = new ArrayList<ServerInfo>();
		mORemote.broadcastStart(3);
		int count = mORemote.getServerCount();
		for (int i = 0; i < count; i++) {
			ServerInfo si = new ServerInfo();
			si.serverName = mORemote.getServerName(i);
			si.serverAddress = mORemote.getServerAddress(i);
			temp.add(si);
		}
		MyLog.d(TAG, "getPlayerList is OK");
		return temp;
	}

	/**
	 * Returns ORemote's raw status code rather than a boolean.
	 */
	public int connectToServer(String serverAddress, String serverPassword,int serverType) {
		return mORemote.connectServer(serverAddress, serverPassword, serverType);
	}

	/**
	 * Only status 0 counts as disconnected; the code is logged either way.
	 */
	public boolean disconnectServer() {
		int flag = mORemote.disconnectServer();
		MyLog.e(TAG, "disconnectServer ret:  "+flag);
		if (flag == 0) {
			MyLog.e(TAG, "disconnectServer is OK");
			return true;
		}
		return false;
	}

	public String getLibVersion() {
		return mORemote.getVersion();
	}

	/**
	 * Returns "" when the package lookup throws (the exception is logged) or when versionName is
	 * null or empty.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			MyLog.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	/**
	 * Get the device list in main page
	 * 
	 * @param localOrNetwork
	 *            1: get device list from devices from current player
	 *            2: get device list from all devices from all players
	 * @param devicestype
	 */
	public ArrayList<DeviceInfo> getDiskListInfo(int localOrNetwork, int devicestype) {
		boolean isSucceed = false;
		// Device entries are read by index only after status 0; any other code gives an empty
		// list.
		int flag = mORemote.requestGetDeviceList(localOrNetwork, devicestype);
		if (0 == flag) {
			isSucceed = true;
		}
		ArrayList<DeviceInfo> deviceinfos = new ArrayList<DeviceInfo>();
		if (isSucceed) {
			int count = mORemote.getDeviceCount();
			for (int i = 0; i < count; i++) {
				DeviceInfo di = new DeviceInfo();
				di.name = mORemote.getDeviceName(i);
				di.path = mORemote.getDevicePath(i);
				di.type = mORemote.getDeviceType(i);
				deviceinfos.add(di);
			}
		} else {
			// Every nonzero code is recorded as a timeout, whatever the code actually was.
			setWaitRequestResponseTimeOut(true);
		}
		return deviceinfos;
	}

	/**
	 * send play command by the full path
	 */
	public boolean playFile(String curDiskPath, int playRequestMediaType, int deviceType) {
		// True only when ORemote returns status 0.
		if (0 == mORemote.requestPlayFile(curDiskPath, playRequestMediaType,
				deviceType)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Total and gotten counts for the current folder listing, read by getFileList after each
	 * request.
	 */
	public int getFileCountInCurrentPath() {
		return mORemote.getFileCountInCurrentPath();
	}

	public int getFileCountGottenInCurrentPath() {
		return mORemote.getFileCountGottenInCurrentPath();
	}

	/**
	 * Pages through a folder: with from 0 the counters reset and reading starts at index 0;
	 * otherwise reading starts at the previous gotten count. Example: first call reports 50 gotten
	 * of 120, so indices 0 to 49 are read; the next call raises gotten to 100, so only 50 to 99
	 * are returned.
	 */
	public ArrayList<FolderFileInfo> getFileList(String curDiskPath,int playRequestMediaType,
			int from, int to) {
		int flag = mORemote.requestGetFileList(curDiskPath, playRequestMediaType, from, to);
		// Logs every result code, success included, with its text from formatErrorcode.
		MyLog.e(TAG, "EROR CODE:" + flag+"-------"+getInstance().formatErrorcode(flag));
		ArrayList<FolderFileInfo> curFolderFileInfos = new ArrayList<FolderFileInfo>();
		switch (flag) {
		case 0:
			// The loop start comes from the stored gotten count, not from the from argument, which
			// only matters when it is 0.
			int count = mHasgetCount;
			if (from == 0) {
				count = 0;
				mHasgetCount = 0;
				mTotalCount = 0;
			}
			mTotalCount = getFileCountInCurrentPath();
			mHasgetCount = getFileCountGottenInCurrentPath();
			// A total of -1 or 0 returns an empty list and marks the folder empty before any entry
			// is read.
			if (mTotalCount == -1 || mTotalCount == 0) {
				setFileInCurrentPathIsZero(true);
				return curFolderFileInfos;
			}

			// Entries whose name is null or blank after trimming are dropped, so 10 newly gotten
			// entries with one blank name yield 9 items.
			for (int i = count; i < mHasgetCount; i++) {
				FolderFileInfo ffi = new FolderFileInfo();
				ffi.name = mORemote.getFileName(i);
				ffi.fileType = mORemote.getFileType(i);
				ffi.fileMediaType = mORemote.getFileMediaType(i);
				ffi.fileIndex = mORemote.getNormalFileIndex(i);
				if (ffi.name != null && !"".equals(ffi.name.trim())) {
					curFolderFileInfos.add(ffi);
				}
			}
			MyLog.d(TAG, "Get the file info count: " + curFolderFileInfos.size());
			MyLog.e(TAG, "total count :" +String.valueOf(mTotalCount) +",,,,," +
					"has get count :" + String.valueOf(mHasgetCount)+"++++"+"fullPath:"+curDiskPath );
			break;
		// REQUEST_WAIT_TIMEOUT, REQUEST_CANCELLED and RESPONSE_FILECOUNT_IS_ZERO map to timeout,
		// cancelled and empty folder; any other error code returns an empty list with no flag set.
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_WAIT_TIMEOUT:
			setWaitRequestResponseTimeOut(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_CANCELLED:
			setWaitingRequestReponseCancelled(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_RESPONSE_FILECOUNT_IS_ZERO:
			setFileInCurrentPathIsZero(true);
			break;
		}
		
		return curFolderFileInfos;
	}

	/**
	 * Clears only ORemote's gotten entries; mHasgetCount here is reset by the next list call made
	 * with from 0.
	 */
	public void clearFileGottenInCurrentPath() {
		mORemote.clearFileGottenInCurrentPath();
	}

	public void cancelRequestWait() {
		mORemote.cancelRequestWait();
	}

	/**
	 * Registers a Handler with ORemote; removeEventHandler unregisters the same object.
	 */
	public void addEventHandler(Handler ch) {
		mORemote.addHandler(ch);
	}

	public void removeEventHandler(Handler ch) {
		mORemote.removeHandler(ch);
	}

	/**
	 * Passes ORemote's boolean straight through, unlike the rc methods, which map status codes.
	 */
	public boolean sendCommand(int command) {
		return mORemote.sendCommand(command);
	}

	public int getNormalIndexByFileName(String filename) {
		return mORemote.getNormalIndexByFileName(filename);
	}

	public int isServerAlive() {
		return mORemote.isServerAlive();
	}
	
	public String formatErrorcode(int errorcode) {
		return mORemote.formatErrorcode(errorcode);
	}
	
	/**
	 * True only on status 0; rcStop, rcPause, rcNext and rcPrev below use the same mapping.
	 */
	public boolean rcPlay(int curMediaType) {
		if (0 == mORemote.rcPlay(curMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean rcStop(int curMediaType) {
		if (0 == mORemote.rcStop(curMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean rcPause(int curMediaType) {
		if (0 == mORemote.rcPause(curMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean rcNext(int curMediaType) {
		if (0 == mORemote.rcNext(curMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean rcPrev(int curMediaType) {
		if (0 == mORemote.rcPrev(curMediaType)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Asks ORemote directly and is true only for exactly 1; it neither reads nor sets the
	 * cancelled flag field.
	 */
	public boolean waitingRequestResponseCancelled() {
		int itemp = mORemote.waitingRequestResponseCancelled();
		if (1 == itemp) {
			return true;
		} else {
			return false;
		}
	}
	
	public void clearDevicesGottenInCurrentPath() {
		mORemote.clearDevicesGottenInCurrentPath();
	}

	/**
	 * Get Dlna
	 */

	public int getDlnaFileCountInCurrentPath() {
		// DLNA counterparts of the folder counts, read by getDlnaFileList.
		return mORemote.getDlnaFileCountInCurrentPath();
	}

	public int getDlnaFileCountGottenInCurrentPath() {
		return mORemote.getDlnaFileCountGottenInCurrentPath();
	}

	/**
	 * Get AllMusic
	 */
	public int getAllMusicFileCountInCurrentPath() {
		// All-music counterparts of the folder counts, read by getAllMusicFileList.
		return mORemote.getAllMusicFileCountInCurrentPath();
	}

	public int getAllMusicFileCountGottenInCurrentPath() {
		return mORemote.getAllMusicFileCountGottenInCurrentPath();
	}
	
	/**
	 * True only when the DLNA play request returns status 0.
	 */
	public boolean playDlnaFile(String curfilepath, int dlnamediatype, String filepath, int playRequestMediaType) {
		if (0 == mORemote.requestPlayDlnaMediaFile(curfilepath, dlnamediatype,filepath,playRequestMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	

	/**
	 * True only when the all-music play request returns status 0.
	 */
	public boolean playAllmusicFile(String curfilepath, int dlnamediatype) {
		if (0 == mORemote.requestPlayAllmusicMediaFile(curfilepath, dlnamediatype)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shuffle and repeat toggles map status 0 to true.
	 */
	public boolean requestControlShuffleRandom(int playRequestMediaType) {
		if (0 == mORemote.requestControlShuffleRandom(playRequestMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean requestControlRepeat(int playRequestMediaType) { 
		if (0 == mORemote.requestControlRepeat(playRequestMediaType)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Fast forward and fast reverse return the raw status code.
	 */
	public int requestControlFastForward(int playRequestMediaType) {
		return mORemote.requestControlFastForward(playRequestMediaType);
	}

	public int requestControlFastReverse(int playRequestMediaType) {
		return mORemote.requestControlFastReverse(playRequestMediaType);
	}
	
	
	/**
	 * Pages DLNA entries exactly like getFileList, but reads DLNA counters into the shared fields,
	 * so a DLNA page not started with from 0 begins at whatever count the last list call of any
	 * kind left.
	 */
	public ArrayList<DlnaFileInfo> getDlnaFileList(String curDiskFullPath,String curDiskPath,
			int playRequestMediaType, int from, int to) {
		int flag = mORemote.requestGetDlnaFileList(curDiskFullPath, curDiskPath,
				playRequestMediaType, from, to);
		MyLog.e(TAG, "EROR CODE:" + flag+"-------"+getInstance().formatErrorcode(flag));
		ArrayList<DlnaFileInfo> curFolderFileInfos = new ArrayList<DlnaFileInfo>();
		switch (flag) {
		case 0:
			int count = mHasgetCount;
			if (from == 0) {
				count = 0;
				mHasgetCount = 0;
				mTotalCount = 0;
			}
			mTotalCount = mORemote.getDlnaFileCountInCurrentPath();
			mHasgetCount = mORemote.getDlnaFileCountGottenInCurrentPath();
			MyLog.e(TAG, "" +String.valueOf(mTotalCount) +",,,,," +
					String.valueOf(mHasgetCount)+"++++"+"fullPath:"+curDiskFullPath );
			// Total -1 or 0 ends the call with an empty list and the empty-folder flag.
			if (mTotalCount == -1 || mTotalCount == 0) {
				setFileInCurrentPathIsZero(true);
				return curFolderFileInfos;
			}

			for (int i = count; i < mHasgetCount; i++) {
				DlnaFileInfo ffi = new DlnaFileInfo();
				ffi.name = mORemote.getDlnaFileName(i);
				ffi.fileType = mORemote.getDlnaFileType(i);
				ffi.dlnaPath = mORemote.getDlnaFilePath(i);
				ffi.fileIndex = mORemote.getDlnaFileIndex(i);
				ffi.fileMediaType = mORemote.getDlnaFileMediaType(i);
				// Only null names are dropped here; blank names are kept, unlike in getFileList.
				if (ffi.name != null) {
					curFolderFileInfos.add(ffi);
				}
			}
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_WAIT_TIMEOUT:
			setWaitRequestResponseTimeOut(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_CANCELLED:
			setWaitingRequestReponseCancelled(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_RESPONSE_FILECOUNT_IS_ZERO:
			setFileInCurrentPathIsZero(true);
			break;
		}
		
		return curFolderFileInfos;
	}
	
	
	/**
	 * Pages all-music entries with the same counter scheme; each entry holds only a path and
	 * index, and entries with a null path are skipped.
	 */
	public ArrayList<AllFileInfo> getAllMusicFileList(String curDiskFullPath,
			int playRequestMediaType, int from, int to) {
		int flag = mORemote.requestGetAllmusicFilelist(curDiskFullPath, playRequestMediaType, from, to);
		MyLog.e(TAG, "EROR CODE:" + flag+"-------"+getInstance().formatErrorcode(flag));
		ArrayList<AllFileInfo> curFolderFileInfos = new ArrayList<AllFileInfo>();
		switch (flag) {
		case 0:
			int count = mHasgetCount;
			if (from == 0) {
				count = 0;
				mHasgetCount = 0;
				mTotalCount = 0;
			}
			mTotalCount = mORemote.getAllMusicFileCountInCurrentPath();
			mHasgetCount = mORemote.getAllMusicFileCountGottenInCurrentPath();
			MyLog.e(TAG, "" +String.valueOf(mTotalCount) +",,,,," +
					String.valueOf(mHasgetCount)+"++++"+"fullPath:"+curDiskFullPath );
			if (mTotalCount == -1 || mTotalCount == 0) {
				setFileInCurrentPathIsZero(true);
				return curFolderFileInfos;
			}

			for (int i = count; i < mHasgetCount; i++) {
				AllFileInfo ffi = new AllFileInfo();
				ffi.path = mORemote.getAllMusicFilePath(i);
				ffi.fileIndex = mORemote.getAllMusicFileIndex(i);
				if (ffi.path != null) {
					curFolderFileInfos.add(ffi);
				}
			}
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_WAIT_TIMEOUT:
			setWaitRequestResponseTimeOut(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_REQUEST_CANCELLED:
			setWaitingRequestReponseCancelled(true);
			break;
		case ErrorCodeMessage.ERRORCODE_OREMOTE_RETURN_RESPONSE_FILECOUNT_IS_ZERO:
			setFileInCurrentPathIsZero(true);
			break;
		}
		
		return curFolderFileInfos;
	}

	/**
	 * Issues up to three requests in order (play info, is-last, then is-first only if is-last
	 * succeeded) and always returns a PlayInfo, even on failure.
	 */
	public PlayInfo getMusicPlayState() {
		int flag = mORemote.requestGetMusicPlayinfo();
		PlayInfo pi = new PlayInfo();
		if (flag == 0) {
			pi.playPath = mORemote.getMusicPlayinfoPath();
			// Both times are stored as the remote value times 1000, so 90 becomes 90000.
			pi.currentTime = mORemote.getMusicPlayinfoCurrenttime() * 1000;
			pi.totalTime = mORemote.getMusicPlayinfoTotaltime() * 1000;
			pi.playStatus = mORemote.getMusicPlayinfoPlaystatus();
			pi.playMode = mORemote.getMusicPlayinfoPlaymode();
			// If either position request fails, its flag keeps PlayInfo's initial value and the
			// timeout flag is set.
			int flagA = mORemote.requestIsCurrentFileLast();
			if (flagA == 0) {
				int itemp = mORemote.isCurrentFileLast();
				if (1 == itemp) {
					pi.isCurrentFileLast = true;
				} else {
					pi.isCurrentFileLast = false;
				}
				
				int flagB = mORemote.requestIsCurrentFileFirst();
				if (flagB == 0) {
					int itempN = mORemote.isCurrentFileFirst();
					if (1 == itempN) {
						pi.isCurrentFileFirst = true;
					} else {
						pi.isCurrentFileFirst = false;
					}
				} else {
					setWaitRequestResponseTimeOut(true);
				}
				
			} else {
				setWaitRequestResponseTimeOut(true);
			}

		} else if (flag == ErrorCodeMessage.RESPONSE_ERRORCODE_MEIDA_TYPE_INVALID) {
			setFileIsNotPlay(true);
		} else {
			// Any other nonzero code is treated as a timeout.
			setWaitRequestResponseTimeOut(true);
		}
		return pi;
	}

	/**
	 * @param currentTime time in the form hh:mm:ss
	 */
	public int setMusicPlaytime(String currentTime) {
		// Needs at least three colon-separated parts, so "01:02:03" sends "01", "02", "03"; fewer
		// parts throw ArrayIndexOutOfBoundsException, and parts past the third are ignored.
		String[] str = currentTime.split(":");
		return mORemote.setMusicPlaytime(str[0], str[1], str[2]);
	}

	/**
	 * Follows the same request sequence and error handling as getMusicPlayState, but fills the
	 * picture fields and no times.
	 */
	public PlayInfo getPicturePlayState() {
		int flag = mORemote.requestGetPicPlayinfo();
		PlayInfo pi = new PlayInfo();
		if (flag == 0) {
			pi.playPath = mORemote.getPicPlayinfoPath();
			pi.playSpeed = mORemote.getPicPlayinfoPlaySpeed();
			pi.playStatus = mORemote.getPicPlayinfoPlaystatus();
			pi.transition = mORemote.getPicPlayinfoTransition();
			pi.playMode = mORemote.getPicPlayinfoPlaymode();
			pi.zoomMode = mORemote.getPicPlayinfoZoomMode();
			int flagA = mORemote.requestIsCurrentFileLast();
			if (flagA == 0) {
				int itempL = mORemote.isCurrentFileLast();
				if (1 == itempL) {
					pi.isCurrentFileLast = true;
				} else {
					pi.isCurrentFileLast = false;
				}
				
				int flagB = mORemote.requestIsCurrentFileFirst();
				if (flagB == 0) {
					int itempF = mORemote.isCurrentFileFirst();
					if (1 == itempF) {
						pi.isCurrentFileFirst = true;
					} else {
						pi.isCurrentFileFirst = false;
					}
				} else {
					setWaitRequestResponseTimeOut(true);
				}
			
			} else {
				setWaitRequestResponseTimeOut(true);
			}
		} else if (flag == ErrorCodeMessage.RESPONSE_ERRORCODE_MEIDA_TYPE_INVALID) {
			setFileIsNotPlay(true);
		} else {
			setWaitRequestResponseTimeOut(true);
		}
		return pi;
	}

	/**
	 * The picture setters map status 0 to true.
	 */
	public boolean requestSetPicPlaySpeed(int speed) {
		if (0 == mORemote.requestSetPicPlaySpeed(speed)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean requestSetPicTransitionEffect(int transition) {
		if (0 == mORemote.requestSetPicTransitionEffect(transition)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean requestSetPicPlayMode(int playmode) {
		if (0 == mORemote.requestSetPicPlayMode(playmode)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns -1 and sets the timeout flag when the request fails.
	 */
	public int getCurrentMediaType() {
		int curMediaType = -1;
		int ret = mORemote.requestGetCurMediaType();
		if (ret == 0) {
			curMediaType = mORemote.getCurMediaType();
		} else {
			setWaitRequestResponseTimeOut(true);
		}
		return curMediaType;
	}

	/**
	 * Each option getter parses ORemote's option string with RemoteUtils.getOptionsByString.
	 */
	public ArrayList<RemoteUtils.PictureSetOptions> getPicPlaySpeedOptions() {
		return RemoteUtils.getOptionsByString(mORemote
				.getPicPlaySpeedOptions());
	}

	public ArrayList<RemoteUtils.PictureSetOptions> getPicPlayModeOptions() {
		return RemoteUtils
				.getOptionsByString(mORemote.getPicPlayModeOptions());
	}

	public ArrayList<RemoteUtils.PictureSetOptions> getPicTransitionOptions() {
		return RemoteUtils.getOptionsByString(mORemote
				.getPicTransitionOptions());
	}

	/**
	 * Unlike the play-state methods, returns null on any nonzero code, so callers must check for
	 * null.
	 */
	public MusicIdInfo getMusicIdInfo() {
		int flag = mORemote.requestGetCurrentaudioinfo();
		MyLog.e(TAG, "GET ID3 EROR CODE:" + flag+"-------"+getInstance().formatErrorcode(flag));
		MusicIdInfo mii = new MusicIdInfo();
		if (flag == 0) {
			mii.title = mORemote.getCurrentaudioinfoTitle();
			mii.author = mORemote.getCurrentaudioinfoAuthor();
			mii.album = mORemote.getCurrentaudioinfoAlbum();
			mii.genre = mORemote.getCurrentaudioinfoGenre();
		} else {
			setWaitRequestResponseTimeOut(true);
			mii = null;
		}
		return mii;
	}

	/**
	 * Entries are read only on status 0; failure returns an empty list with no flag set.
	 */
	public ArrayList<RemoteUtils.VideoSetOptions> requestGetAudioMenuList() {
		int ret = mORemote.requestGetAudioMenuList();
		ArrayList<RemoteUtils.VideoSetOptions> curVideoSetOptions = new ArrayList<RemoteUtils.VideoSetOptions>();
		if (ret == 0 ) {
			int audiocount = mORemote.getAudiomenulistCount();
			for (int i = 0; i < audiocount; i++) {
				RemoteUtils.VideoSetOptions vso = new RemoteUtils.VideoSetOptions();
				vso.optionsName = mORemote.getAudioNameByIndex(i);
				vso.optionsNumber = mORemote.getAudioNumberByIndex(i);
				vso.isSelected = mORemote.getAudioSelectedByIndex(i);
				curVideoSetOptions.add(vso);
			}
		}
		// The fetched audio menu is cleared on both paths, so its entries cannot be read again
		// without another request.
		mORemote.clearAudioMenuListGotten();
		return curVideoSetOptions;
	}

	public boolean requestSetAudioMenuList(int audioNumber) {
		if (0 == mORemote.requestSetAudioMenuList(audioNumber)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same pattern as the audio menu: read on status 0, then always clear the fetched subtitle
	 * list.
	 */
	public ArrayList<RemoteUtils.VideoSetOptions> requestGetSubttMenuList() {
		int ret = mORemote.requestGetSubttMenuList();
		ArrayList<RemoteUtils.VideoSetOptions> curSubttOptions = new ArrayList<RemoteUtils.VideoSetOptions>();
		if (ret == 0 ) {
			int subtitlecount = mORemote.getSubttMenuListCount();
			for (int i = 0; i < subtitlecount; i++) {
				RemoteUtils.VideoSetOptions vso = new RemoteUtils.VideoSetOptions();
				vso.optionsName = mORemote.getSubtitleNameByIndex(i);
				vso.optionsNumber = mORemote.getSubtitleNumberByIndex(i);
				vso.isSelected = mORemote.getSubtitleSelectedByIndex(i);
				curSubttOptions.add(vso);
			}
		}
		mORemote.clearSubttMenuListGottent();
		return curSubttOptions;
	}

	public boolean requestSetSubttMenuList(int subtitleId) {
		if (0 == mORemote.requestSetSubttMenuList(subtitleId)) {
			return true;
		} else {
			 return false;
		}
	}
	
	/**
	 * On failure the Volume keeps its initial field values and no flag is set.
	 */
	public RemoteUtils.Volume requestGetVolume() {
		int ret = mORemote.requestGetVolume();
		RemoteUtils.Volume volume = new RemoteUtils.Volume();
		if (ret == 0) {
			volume.curVolume = mORemote.getCurVolume();
			volume.minVolume = mORemote.getVolumeMin();
			volume.maxVolume = mORemote.getVolumeMax();
		}
		return volume;
	}

	public boolean requestSetVolume(int volume) {
		if (0 == mORemote.requestSetVolume(volume)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same request sequence and error handling as getMusicPlayState, with both times scaled by
	 * 1000.
	 */
	public PlayInfo getVideoPlayinfo() {
		int flag = mORemote.requestGetVideoPlayinfo();
		PlayInfo pi = new PlayInfo();
		if (flag == 0) {
			pi.playPath = mORemote.getVideoPlayinfoPath();
			pi.playStatus = mORemote.getVideoPlayinfoPlaystatus();
			pi.currentTime = mORemote.getVideoPlayinfoCurrenttime() * 1000;
			pi.totalTime = mORemote.getVideoPlayinfoTotaltime() * 1000;
			int ret = mORemote.requestIsCurrentFileLast();
			if (ret == 0) {
				int itempL = mORemote.isCurrentFileLast();
				if (1 == itempL) {
					pi.isCurrentFileLast = true;
				} else {
					pi.isCurrentFileLast = false;
				}
				
				int flagB = mORemote.requestIsCurrentFileFirst();
				if (flagB == 0) {
					int itempF = mORemote.isCurrentFileFirst();
					if (1 == itempF) {
						pi.isCurrentFileFirst = true;
					} else {
						pi.isCurrentFileFirst = false;
					}
				} else {
					setWaitRequestResponseTimeOut(true);
				}
			} else {
				setWaitRequestResponseTimeOut(true);
			}

		} else if (flag == ErrorCodeMessage.RESPONSE_ERRORCODE_MEIDA_TYPE_INVALID) {
			setFileIsNotPlay(true);
		} else {
			setWaitRequestResponseTimeOut(true);
		}
		return pi;
	}
	
	public String getServerType() {
		return mORemote.getServerType();
	}

}
