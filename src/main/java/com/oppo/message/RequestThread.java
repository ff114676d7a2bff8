/*
 * A worker loop that drains an OppoMessageQueue and turns each message into a GetDataFromBD call,
 * then reports the result back. run() polls the queue, takes one message under the queue's lock
 * and hands it to isWhichMessage, which picks a branch by the message's class. Listing requests
 * send an android.os.Message to the handler, carrying the result list and counts in a Bundle. Play
 * requests broadcast success or failure and then set waitFlag, so the loop parks in wait() until
 * it is notified, and parks again on later passes while the flag stays set. stopThread ends the
 * loop after its current pass.
 */
package com.oppo.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.oppo.avplay.MyLog;
import com.oppo.avplay.RemoteUtils;
import com.oppo.oremote.AllFileInfo;
import com.oppo.oremote.DeviceInfo;
import com.oppo.oremote.DlnaFileInfo;
import com.oppo.oremote.FolderFileInfo;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.WifiService;

import java.util.ArrayList;

public class RequestThread implements RemoteUtils.Defs, Runnable {

    private final String TAG = "RequestThread";
    /**
     * If this is null, run() never polls and only keeps looping on the flags.
     */
    private OppoMessageQueue msgQueue = null;
    /**
     * Holds the message just taken, between getMessage and dispatch.
     */
    private OppoMessage currentMsg = null;
    /**
     * Receives every listing reply; it must be non-null, because each listing branch calls
     * sendMessage on it without a check.
     */
    private Handler mhandler = null;
    /**
     * Used only to send the play-result broadcasts.
     */
    private Context mContext = null;

    /**
     * Both flags are volatile: the UI thread sets them, and the busy loop must see the change (and
     * the queue's new head) instead of spinning on a stale copy.
     */
    private volatile boolean lifeFlag = false;
    private volatile boolean waitFlag = false;
    public static final String PLAY_SUCCESSED = "play.file.true";

    /**
     * Only stores the collaborators; nothing runs until run() is invoked, for example by a Thread
     * wrapping this Runnable.
     */
    public RequestThread(OppoMessageQueue queue, Handler handler, Context context) {
        msgQueue = queue;
        mhandler = handler;
        mContext = context;
    }

    @Override
    public void run() {
        // lifeFlag true means stop; it is checked once per pass, so a pass that is already
        // dispatching a message finishes first.
        while (!lifeFlag) {

            // Set by each play branch through waitThread(true), so after a play the next pass
            // parks here before it touches the queue.
            if (waitFlag) {
                try {
                    // wait() requires holding this object's monitor, otherwise it throws
                    // IllegalMonitorStateException.
                    synchronized (this) {
                        Thread.yield();
                        // Checked again under the lock: a resume that cleared the flag before
                        // this point has already sent its notify.
                        if (waitFlag) {
                            this.wait();
                        }
                    }
                } catch (Exception e) {
                    // An interrupt ends up here: the stack is printed and the pass goes on to poll
                    // the queue with waitFlag unchanged, so the following pass waits again.
                    e.printStackTrace();
                }
            }

            if (null != msgQueue) {
                // When the queue is empty the pass ends at once and the loop repeats with no sleep
                // in between.
                if (!msgQueue.isMessageQueueEmpty()) {

                    // The count is only logged; it does not change which message is taken.
                    int msgCount = msgQueue.checkMsgCount();
                    MyLog.e(TAG, "message count is:" + msgCount);

                    // getMessage is itself synchronized on the queue, so this block re-enters the
                    // same monitor and the take stays atomic with respect to addMessage.
                    synchronized (msgQueue) {
                        currentMsg = msgQueue.getMessage();
                    }

                    // getMessage returns null when a head exists but links nothing, as on a fresh
                    // queue's first read.
                    if (null != currentMsg) {
                        isWhichMessage(currentMsg);
                    }
                }
            }
        }
    }

    // MessageCategry= 0:DiskMessage 1:SelectDiskMessage
    // 2:SelectFolderMessage 3:PlayFileMessage -1:others
    private int isWhichMessage(OppoMessage message) {
        // Beyond the list above, 4 and 5 are the DLNA disk and folder listings, 6 is DLNA play, 7
        // is the all-file listing and 8 is all-file play; -1 remains when no class matches.
        int MessageCategry = -1;

        // Every message class tested here extends OppoMessage directly, so at most one branch
        // matches and the order of the checks does not change the result.
        if (message instanceof DiskMessage) {
            int tmpMainFileType = -1;
            int tmpMediaType = -1;

            MyLog.e(TAG, "this is a DiskMessage!!!");

            tmpMainFileType = ((DiskMessage) message).mainDeviceType;// main类型
            tmpMediaType = ((DiskMessage) message).mediaType;

            MessageCategry = 0; // diskmsg

            // Called before getDiskList, so whatever it resets is reset before the new fetch runs.
            GetDataFromBD.getInstance().clearDevicesGottenInCurrentPath();
            // The message's mainDeviceType and mediaType are passed in that order.
            ArrayList<DeviceInfo> deviceList = getDiskList(tmpMainFileType, tmpMediaType);

            Bundle bundle = new Bundle();
            bundle.putSerializable("deviceList", deviceList);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            // The what codes (the *_INFO constants) tell the handler which bundle keys to
            // read, so these must match the receiving side.
            mMessage.what = DEVICE_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof SelectDiskMessage) {
            int tmpMainFileType = -1;

            MyLog.e(TAG, "this is a SelectDiskMessage!!!" + ((SelectDiskMessage) message).path);

            MessageCategry = 1;

            tmpMainFileType = ((SelectDiskMessage) message).fileType;
            // Forwards the message's start and end indexes in that order, exactly as getFileList
            // receives them.
            ArrayList<FolderFileInfo> deviceFileList = getFileList(
                    ((SelectDiskMessage) message).path, tmpMainFileType,
                    ((SelectDiskMessage) message).startIndex,
                    ((SelectDiskMessage) message).endIndex);

            Bundle bundle = new Bundle();
            bundle.putSerializable("devicefileList", deviceFileList);
            // hasgot and total are read after getFileList returns, so any counts that call updated
            // are included; lastPath echoes the request path.
            bundle.putInt("hasgot", GetDataFromBD.getInstance().getFileCountGottenInCurrentPath());
            bundle.putInt("total", GetDataFromBD.getInstance().getFileCountInCurrentPath());
            bundle.putString("lastPath", ((SelectDiskMessage) message).path);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            mMessage.what = DISK_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof SelectFolderMessage) {
            int tmpMainFileType = -1;

            MyLog.e(TAG, "this is a SelectFolderMessage!!!"
                    + ((SelectFolderMessage) message).path);

            MessageCategry = 2;

            tmpMainFileType = ((SelectFolderMessage) message).fileType;
            ArrayList<FolderFileInfo> folderFileList = getFileList(
                    ((SelectFolderMessage) message).path, tmpMainFileType,
                    ((SelectFolderMessage) message).startIndex,
                    ((SelectFolderMessage) message).endIndex);
            Bundle bundle = new Bundle();
            // Same reply contents as the disk branch (list, hasgot, total, lastPath), but the list
            // goes under key folderfileList and the what code is FOLDER_INFO.
            bundle.putSerializable("folderfileList", folderFileList);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            bundle.putInt("hasgot", GetDataFromBD.getInstance().getFileCountGottenInCurrentPath());
            bundle.putInt("total", GetDataFromBD.getInstance().getFileCountInCurrentPath());
            bundle.putString("lastPath", ((SelectFolderMessage) message).path);

            mMessage.what = FOLDER_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof PlayFolderFileMessage) {
            MessageCategry = 3; // playfilemsg

            MyLog.e(TAG, "this is a PlayFileMessage!!!");

            // The message's mediaType is passed as playFile's type argument.
            boolean isPlayFileSuccess = playFile(((PlayFolderFileMessage) message).fullPath,
                    ((PlayFolderFileMessage) message).mediaType,
                    ((PlayFolderFileMessage) message).index);
            // Play outcome goes out by broadcast, not the handler: extra
            // WifiService.PLAY_FILE_SUCCEED on success, WifiService.PLAY_FILE_FAILED on failure.
            Intent intent = new Intent("com.oppo.remote.wifi.WIFISERVICE");
            if (isPlayFileSuccess)
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_SUCCEED);
            else
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_FAILED);

            MyLog.d("RequestThread", "p>>>>>>>>>>>>>>>>>>>>>>>>>>");
            mContext.sendBroadcast(intent);
            // Parks the loop on its next pass whether playback succeeded or failed; queued
            // messages stay queued until the flag is cleared and this object is notified.
            waitThread(true);
        } else if (message instanceof DlnaSelectDiskMessage) {
            int tmpMainFileType = -1;

            MyLog.e(TAG, "this is a DlnaSelectDiskMessage!!!"
                    + ((DlnaSelectDiskMessage) message).fullPath);

            MessageCategry = 4;

            tmpMainFileType = ((DlnaSelectDiskMessage) message).fileType;

            // Passes both the plain and the DLNA path plus the index range; the counts below then
            // come from the DLNA-specific getters.
            ArrayList<DlnaFileInfo> dlnafileList = getDlnaFileList(
                    ((DlnaSelectDiskMessage) message).fullPath,
                    ((DlnaSelectDiskMessage) message).dlanPath,
                    tmpMainFileType, ((DlnaSelectDiskMessage) message).startIndex,
                    ((DlnaSelectDiskMessage) message).endIndex);

            Bundle bundle = new Bundle();
            bundle.putSerializable("dlnadevicefileList", dlnafileList);
            bundle.putInt("hasgot", GetDataFromBD.getInstance().getDlnaFileCountGottenInCurrentPath());
            bundle.putInt("total", GetDataFromBD.getInstance().getDlnaFileCountInCurrentPath());
            bundle.putString("lastPath", ((DlnaSelectDiskMessage) message).fullPath);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            mMessage.what = DLNA_DISK_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof DlnaSelectFolderMessage) {
            int tmpMainFileType = -1;

            MyLog.e(TAG, "this is a DlnaSelectFolderMessage!!!"
                    + ((DlnaSelectFolderMessage) message).fullPath);

            MessageCategry = 5;

            tmpMainFileType = ((DlnaSelectFolderMessage) message).fileType;

            ArrayList<DlnaFileInfo> dlnaFolderfilelist = getDlnaFileList(
                    ((DlnaSelectFolderMessage) message).fullPath,
                    ((DlnaSelectFolderMessage) message).dlnaPath,
                    tmpMainFileType, ((DlnaSelectFolderMessage) message).startIndex,
                    ((DlnaSelectFolderMessage) message).endIndex);

            Bundle bundle = new Bundle();
            // Unlike the DLNA disk reply, this one also carries the DLNA path under key dlnaPath,
            // beside lastPath.
            bundle.putSerializable("dlnafolderfileList", dlnaFolderfilelist);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            bundle.putInt("hasgot", GetDataFromBD.getInstance().getDlnaFileCountGottenInCurrentPath());
            bundle.putInt("total", GetDataFromBD.getInstance().getDlnaFileCountInCurrentPath());
            bundle.putString("dlnaPath", ((DlnaSelectFolderMessage) message).dlnaPath);
            bundle.putString("lastPath", ((DlnaSelectFolderMessage) message).fullPath);

            mMessage.what = DLNA_FOLDER_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof PlayDlnaFileMessage) {
            MessageCategry = 6; // playfilemsg

            MyLog.e(TAG, "this is a DlnaPlayFileMessage!!!");

            // The argument order differs from playFile: path, index, DLNA path, then mediaType.
            boolean isPlayFileSuccess = playDlnaFile(
                    ((PlayDlnaFileMessage) message).fullPath,
                    ((PlayDlnaFileMessage) message).index,
                    ((PlayDlnaFileMessage) message).dlnaPath,
                    ((PlayDlnaFileMessage) message).mediaType);

            Intent intent = new Intent("com.oppo.remote.wifi.WIFISERVICE");
            if (isPlayFileSuccess)
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_SUCCEED);
            else
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_FAILED);

            mContext.sendBroadcast(intent);
            // The same pause as after a folder play, on success or failure alike.
            waitThread(true);
        } else if (message instanceof AllFileMessage) {
            int tmpMainFileType = -1;

            MyLog.e(TAG, "this is a AllFileSelectDiskMessage!!!" + ((AllFileMessage) message).fullPath);

            MessageCategry = 7;

            tmpMainFileType = ((AllFileMessage) message).fileType;
            // The counts put in the bundle below come from the all-music getters, not the folder
            // or DLNA ones.
            ArrayList<AllFileInfo> alldeviceFileList = getAllMusicFileList(
                    ((AllFileMessage) message).fullPath,
			tmpMainFileType, ((AllFileMessage) message).startIndex,
			((AllFileMessage) message).endIndex);

            Bundle bundle = new Bundle();
            bundle.putSerializable("allfiledevicefileList", alldeviceFileList);
            bundle.putInt("hasgot", GetDataFromBD.getInstance().getAllMusicFileCountGottenInCurrentPath());
            bundle.putInt("total", GetDataFromBD.getInstance().getAllMusicFileCountInCurrentPath());
            bundle.putString("lastPath", ((AllFileMessage) message).fullPath);

            Message mMessage = new Message();
            mMessage.setData(bundle);
            mMessage.what = ALL_FILE_INFO;
            mhandler.sendMessage(mMessage);

        } else if (message instanceof PlayAllFileMessage) {
            MessageCategry = 8; // playfilemsg

            MyLog.e(TAG, "this is a PlayAllFileMessage!!!");

            // Only the path and index are sent; this play call takes no media type.
            boolean isPlayFileSuccess = playAllmusicFile(
                    ((PlayAllFileMessage) message).fullPath,
            ((PlayAllFileMessage) message).index);

            Intent intent = new Intent("com.oppo.remote.wifi.WIFISERVICE");
            if (isPlayFileSuccess)
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_SUCCEED);
            else
                intent.putExtra("GETCHANGEKIND", WifiService.PLAY_FILE_FAILED);

            mContext.sendBroadcast(intent);
            // Pauses the loop as in the other two play branches.
            waitThread(true);
        } else {
            // Any other class, including a bare OppoMessage, is only logged: no reply or broadcast
            // goes out and -1 is returned.
            MyLog.e(TAG, "wrong message!!!");
        }

        return MessageCategry;
    }

    /**
     * This and the helpers below forward their arguments unchanged to the GetDataFromBD singleton
     * and return its result as is.
     */
    private ArrayList<DeviceInfo> getDiskList(int fileType, int retreatType) {

        return GetDataFromBD.getInstance().getDiskListInfo(fileType, retreatType);
    }

    private ArrayList<FolderFileInfo> getFileList(String path, int type, int DataType,
                                                  int start_position) {
        return GetDataFromBD.getInstance().getFileList(path, type, DataType, start_position);
    }

    private ArrayList<DlnaFileInfo> getDlnaFileList(String path, String dlnadpath, int type,
                                                    int DataType, int start_position) {
        return GetDataFromBD.getInstance().getDlnaFileList(path, dlnadpath, type, DataType,
                start_position);
    }

    private ArrayList<AllFileInfo> getAllMusicFileList(String path, int type, int DataType,
                                                       int start_position) {
        return GetDataFromBD.getInstance().getAllMusicFileList(path, type, DataType,
                start_position);
    }

    private boolean playFile(String path, int type, int index) {
        return GetDataFromBD.getInstance().playFile(path, type, index);
    }

    private boolean playDlnaFile(String path, int index, String dlnapath, int mediatype) {
        return GetDataFromBD.getInstance().playDlnaFile(path, index, dlnapath, mediatype);
    }

    private boolean playAllmusicFile(String path, int index) {
        return GetDataFromBD.getInstance().playAllmusicFile(path, index);
    }

    /**
     * true ends run() after the current pass; a thread parked in wait() only sees it once it is
     * woken.
     */
    public void stopThread(boolean value) {
        lifeFlag = value;
    }

    /**
     * true parks the loop on its next pass; setting false alone does not wake a parked thread,
     * which also needs a notify on this object.
     */
    public void waitThread(boolean wait) {
        waitFlag = wait;
    }

    /**
     * Lets callers see whether a pause is pending or already in effect before they resume the
     * thread.
     */
    public boolean isThreadWait() {
        return waitFlag;
    }
}
