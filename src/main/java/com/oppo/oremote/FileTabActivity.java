/*
 * Browses media on a remote player. A drawer lists the player's disks or DLNA servers; tapping one
 * pages through its folders fourteen entries at a time, plays the chosen file and opens the
 * matching now-playing screen. Requests go onto the shared OppoMessageQueue for the RequestThread
 * that onCreate builds with that queue and ExceptionHandler, and the replies come back to
 * ExceptionHandler on the main looper. Static state (nowOPenPath, the depth-keyed path maps, the
 * name-keyed info maps and the shared adapter) ties each reply to the folder on screen. Callers
 * wake the thread with startMessageThread before they queue a request, and the handlers park it
 * once a listing is complete.
 */
package com.oppo.oremote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.oppo.adapter.AllInfoAdapter;
import com.oppo.adapter.DiskListAdapter;
import com.oppo.adapter.ViewHolder;
import com.oppo.avplay.MusicNowPlayingActivity;
import com.oppo.avplay.MyLog;
import com.oppo.avplay.PlayInfo;
import com.oppo.avplay.RemoteUtils;
import com.oppo.avplay.VideoNowPlayingActivity;
import com.oppo.message.AllFileMessage;
import com.oppo.message.DiskMessage;
import com.oppo.message.DlnaSelectDiskMessage;
import com.oppo.message.DlnaSelectFolderMessage;
import com.oppo.message.OppoMessageQueue;
import com.oppo.message.PlayAllFileMessage;
import com.oppo.message.PlayDlnaFileMessage;
import com.oppo.message.PlayFolderFileMessage;
import com.oppo.message.RequestThread;
import com.oppo.message.SelectDiskMessage;
import com.oppo.message.SelectFolderMessage;
import com.oppo.oremote.message.R;
import com.oppo.picslide.OppoTouchSearchView;
import com.oppo.picslide.PictureSlideActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The letter bar reaches onKey through TouchSearchActionListener. The drawer callbacks swap the
 * bottom bar for the music/folder toggle, and closing the drawer requests the device list again.
 */
public class FileTabActivity extends Activity implements RemoteUtils.Defs,
        OppoTouchSearchView.TouchSearchActionListener, OppoDrawerView.OnDrawerOpenListener,
        OppoDrawerView.OnDrawerCloseListener {
    private static String TAG = "FileTabActivity";
    /**
     * Page size for every listing request: each request asks for the range from the count already
     * received up to that count plus 14, so a first request covers 0 to 14 and the next covers 14
     * to 28.
     */
    private static final int ONCE_GET_FILE_COUNT = 14;
    /**
     * Selected tab: 0 music, 1 video, 2 pictures, 3 DLNA, as the four tab buttons set it. It is
     * also passed as the media type to PlayFolderFileMessage and comeToNowPlay, and compared with
     * the type the player reports.
     */
    public static int mTabselectId = 0;
    /**
     * Display density, filled by getWindowPara. It must be set before getWidget runs, because the
     * TextSwitcher factory reads it as soon as setFactory is called.
     */
    private float density = 0;
    private OppoTouchSearchView mOppoTouchSearchView;
    
    // View relative;
    private ListView mDiskListView = null;
    private RelativeLayout mAllFileView = null;
    private MyListView mAllFileListView = null;
    /**
     * One adapter shared by the folder, DLNA and all-files lists. The first page of each listing
     * replaces it, reSetStates sets it to null, and the timer task, search and sort all read it,
     * so each of them checks for null first.
     */
    private static AllInfoAdapter mAllFileInfoAdapter = null;
    private MyListView mFolderListView = null;
    private MyListView mDlnaFileListView = null;
    private TextSwitcher mSelectedDisk = null;
    private DiskListAdapter mDiskListAdapter = null;
    private MyScrollView mScrollView = null;
    private OppoDrawerView mOppoDrawerView = null;
    private RelativeLayout mFileTabLayout = null;
    private Button myDiskButton = null;
    private Button myDiskButton1 = null;
    private Button mNowPlayingButton = null;
    private ImageButton mFileImageButton = null;
    private ImageButton mFolderImageButton = null;
    
    // baseInfo
    private String[] mDisplaySelectFolderFileList = null;
    /**
     * Maps each entry name in the current folder to "FOLDER" or "FILE". The first page of a folder
     * or DLNA listing clears it, and the adapter, search paths and sort all look names up in it.
     * Two entries with the same name share one slot.
     */
    private static HashMap<String, String> mAllFileTypeHashMap = new HashMap<String, String>();
    /**
     * Folder depth below the selected disk: 0 is the disk root, and each opened folder adds one.
     * backEvent reads it to decide whether to return to the root or to the parent folder.
     */
    private static int myDiskClickCount = 0;
    /**
     * Depth to full path for each opened folder level, so going back can reopen the path stored at
     * depth minus one.
     */
    private static HashMap<Integer, String> nowOpenFolderPath = new HashMap<Integer, String>();
    /**
     * Depth to the DLNA-side path for each opened DLNA folder level, kept beside nowOpenFolderPath
     * because DLNA requests need both values.
     */
    private static HashMap<Integer, String> nowOpenDlnaPath = new HashMap<Integer, String>();
    /**
     * Root path and display name of the selected disk or DLNA server, taken from the device arrays
     * at the tapped position. ALL_FILE_INFO replies are matched against diskpath.
     */
    private static String diskpath = null;
    private static String diskname = null;
    /**
     * Entry info keyed by display name for the folder being shown, so a tapped row can be turned
     * into a fileIndex, dlnaPath or media type. A later entry with the same name overwrites an
     * earlier one.
     */
    private static HashMap<String, FolderFileInfo> mFolderFileInfo = new HashMap<String, FolderFileInfo>();
    private static HashMap<String, DlnaFileInfo> mDlnaFileInfo = new HashMap<String, DlnaFileInfo>();
    /**
     * All-files entries keyed by the last path segment, filled page by page from ALL_FILE_INFO.
     */
    private static HashMap<String, AllFileInfo> mAllFileInfo = new HashMap<String, AllFileInfo>();
    private ExceptionHandler mHandler = null;
    private ProgressDialog mSearchProgressDialog = null;
    private String nowPlayingFile = null;
    /**
     * DEVICE_NON_DLNA (1) for disk browsing or DEVICE_DLNA (0) for DLNA servers. It decides which
     * message types are queued and which device arrays a disk tap reads.
     */
    private static int mainDeviceType = 1;
    /**
     * Path whose listing is expected. Folder and DLNA replies whose lastPath differs are ignored,
     * so pages for a folder the user has already left are dropped.
     */
    public static String nowOPenPath = "";
    public static RequestThread requestThread = null;
    private ArrayList<DeviceInfo> mDeviceInfo = new ArrayList<DeviceInfo>();
    private String[] mDiskListName = null;
    private String[] mDiskListPath = null;
    private String[] mDlnaListName = null;
    private String[] mDlnaListPath = null;
    private ArrayList<FolderFileInfo> mGetFolderFileInfo = new ArrayList<FolderFileInfo>();
    private ArrayList<DlnaFileInfo> mGetDlnaFileInfo = new ArrayList<DlnaFileInfo>();
    private ArrayList<AllFileInfo> mGetAllFileInfo = new ArrayList<AllFileInfo>();
    private String folderNameString = null;
    private SignoutDialog signoutDialog = null;

    private View loadView = null;
    private TextView loadTextView = null;
    private ProgressBar loadProgressBar = null;
    /**
     * Set once a reply shows hasgot has reached total. It gates the search and sort menus, the
     * footer text, load-more requests and waking the thread in onResume.
     */
    private boolean loadIsFinished = false;
    private boolean isNeedToLoad = false;
    private OppoMessageQueue messageQuene;

    private ViewFlipper mViewFlipper = null;
    private RelativeLayout layout1 = null;
    private RelativeLayout layout2 = null;
    /**
     * While true, the next folder or DLNA page replaces the adapter and type map instead of being
     * appended to them.
     */
    private boolean isFirstOpenForder = true;
    /**
     * Same role as isFirstOpenForder, for the all-files list.
     */
    private boolean isFirstGetAllFile = true;
    /**
     * True while the all-files list is shown instead of the folder list. It picks which info map
     * serves a play request and stops folder paging from continuing.
     */
    private boolean isAllFileList = false;

    /**
     * DEVICE_DLNA and DEVICE_FILE share the value 0, and FOLDER_FILE and FOLDER share 1, so each
     * pair is interchangeable in comparisons. FILE (2) and FOLDER (1) match the fileType values in
     * the info records.
     */
    private static final int DEVICE_DLNA = 0;
    private static final int DEVICE_FILE = 0;
    private static final int DEVICE_NON_DLNA = 1;
    private static final int FILE = 2;
    private static final int FOLDER_FILE = 1;
    private static final int FOLDER = 1;
   
    /**
     * Media type the player last reported: 0 music, 1 video, 2 pictures, anything else meaning
     * none. It stays -1 until the first poll.
     */
    private int nowPlayingType = -1;
    private Timer mFileTimer = null;
    /**
     * Polling period in milliseconds for GetNowPlayFileTask.
     */
    private static final int GET_NOW_PLAY_FILE_TIME = 5000;
    private PlayInfo mPlayState = null;
    /**
     * Row to highlight as playing, or -1 for none. A tap on a file sets it, and the poll sets it
     * when the playing file's name is found in the list.
     */
    private static int selectPosition = -1;
    /**
     * isSort shows the letter bar in place of fast scroll. isSortPrevious remembers the user's
     * choice, so onResume can restore it after the search key has cleared isSort.
     */
    private static boolean isSort = false;
    private static boolean isSortPrevious = isSort;
    /**
     * Filled by startSearchActivity just before SearchDialogActivity starts. Each entry ends in
     * "/FILE" or "/FOLDER", and entries for names with no recorded type stay null.
     */
    public static  String[] searchPath = null;

    private final long TIMEDIFF = 1000;
    private long lastTime = 0;

    private RelativeLayout mMusicAndFolderLayout = null;
    private RelativeLayout mBottomLayout = null;

    //control the left Drawer to open
    private ImageButton mOpenDrawerViewButton = null;

    private ImageButton mDlnaView=null;
    private ImageButton mMusicView=null;
    private ImageButton mVideoView=null;
    private ImageButton mPictureView=null;
    /**
     * Click debounce: a tab change within CLICK_DIFF_TIME (1500 ms) of the last accepted one is
     * ignored. Only the four tab buttons move lastChangeMediaTypeTime; the file and folder toggles
     * only compare against it.
     */
    private long lastChangeMediaTypeTime = 0;
    private long currentChangeMediaTypeTime = 0;
    private final long CLICK_DIFF_TIME = 1500;
    
    private TextView noDiskFound = null;
    
    /**
     * Set while a poll or a volume step is running, so a new poll or key press that finds it false
     * skips its work instead of queuing behind it.
     */
    private boolean isSendCommendFinished = true;
    
    private boolean isShowSearchMenu = false;
    private PopupWindow mPopupWindow = null;
    
    /**
     * Counts consecutive failures from the poll, volume commands and listing replies. A good page
     * resets it, and reaching RETRY_COUNT ends the activity through SERVER_IS_NOT_ALIVE.
     */
    private int mRetryCount = 0;
    
    /**
     * Registered in onResume and unregistered in onPause, so WifiService broadcasts are handled
     * only while the activity is in front.
     */
    private WifiServiceBroadCastReceive mReceive = new WifiServiceBroadCastReceive();

    /**
     * Setup order matters. The request thread runs before the first DiskMessage is queued,
     * getWindowPara sets density before getWidget builds the TextSwitcher views, and getWidget
     * fills the view fields before the listeners are attached to them.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_filetab_layout);

        startService(new Intent(this,WifiService.class));
        MyLog.d(TAG, "----------------on create-------------");
        ActivityStackControlUtil.add(this);
        // The handler runs on the main looper, so replies posted to it from the request thread can
        // change views directly.
        mHandler = new ExceptionHandler(Looper.getMainLooper());
        messageQuene = OppoMessageQueue.getInstance();
        // The handler is passed to the thread so its replies land in
        // ExceptionHandler.handleMessage. The static field lets onDestroy and startMessageThread
        // reach the same thread.
        requestThread = new RequestThread(messageQuene, mHandler, getApplicationContext());
        Thread requestMsgThread = new Thread(requestThread);
        requestMsgThread.start();
        
        mSearchProgressDialog = new ProgressDialog(this);
        mSearchProgressDialog.setMessage("loading...");
        mSearchProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mSearchProgressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_medium_white));
        
        // The activity always opens on the music tab in disk mode. The queued DiskMessage comes
        // back as DEVICE_INFO and fills the disk list.
        mTabselectId = 0;
        mainDeviceType = DEVICE_NON_DLNA;
        DiskMessage dms = new DiskMessage();
        dms.setmessage(mainDeviceType, mTabselectId);
        messageQuene.addMessage(dms);
        getWindowPara();
        getWidget();
        
        buttonOnclick();
        listOnSeclect();
    }

    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isOpened", mOppoDrawerView.isOpened());
        outState.putBoolean("isAllFileList", isAllFileList);
        outState.putBoolean("loadIsFinished", loadIsFinished);
        outState.putBoolean("isSort", isSort);
        super.onSaveInstanceState(outState);
    }

    protected void onPause() {
        MyLog.e(TAG, "onPause............................");
        // Removes only callbacks and messages whose token is this activity; runnables posted with
        // a null token stay queued.
        mHandler.removeCallbacksAndMessages(this);
        unregisterReceiver(mReceive);
        // A cancelled java.util.Timer cannot be rescheduled, which is why onResume builds a new
        // one.
        mFileTimer.cancel();
        super.onPause();
    }

    protected void onResume() {
        registerReceiver(mReceive, new IntentFilter("com.oppo.remote.wifi.WIFISERVICE"));
        MyLog.i(TAG, "MainActivity onResume");
        // Restores the letter-bar state that the search key cleared before leaving for the search
        // screen.
        isSort = isSortPrevious;
        isShowNavigationBar();
        // A listing left unfinished when the activity paused resumes by waking the parked request
        // thread.
        if (!loadIsFinished) {
            startMessageThread();
        }
        
        // A new session starts with a clean failure count, so timeouts from before the pause do
        // not add up toward RETRY_COUNT.
        mRetryCount = 0;
        mFileTimer = new Timer();
        // The first poll runs 1000 ms after resume and then every GET_NOW_PLAY_FILE_TIME.
        mFileTimer.schedule(new GetNowPlayFileTask(), 1000, GET_NOW_PLAY_FILE_TIME);
        super.onResume();
    }

    /**
     * Polls the player every GET_NOW_PLAY_FILE_TIME (5000 ms), starting 1 s after onResume. It
     * counts response timeouts toward a shared limit of RETRY_COUNT, and highlights the row
     * matching the file now playing.
     */
    private class GetNowPlayFileTask extends TimerTask {

        /**
         * Runs on the Timer's thread, so every adapter change is posted to mHandler instead of
         * being made here.
         */
        @Override
        public void run() {
            
            // Each timeout is counted once and the flag is reset. Three in a row cancel the timer
            // and close the activity through SERVER_IS_NOT_ALIVE.
            if (GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                mRetryCount++;
                GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                if (mRetryCount >= RETRY_COUNT) {
                    mFileTimer.cancel();
                    mRetryCount = 0;
                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                    MyLog.e(TAG, "server is not alive !");
                }   
            }
            
            // Skips this tick when a volume step or the previous tick is still running.
            if(isSendCommendFinished) {
                isSendCommendFinished = false;
                // Starts its own worker thread, so nowPlayingType tested just below may still hold
                // the value from the previous tick.
                setNowPlayingButtonStates();
                if(!GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                    // Matching runs only for music (DEVICE_FILE equals 0) on the music or DLNA
                    // tab, where adapter entries are file names that can be compared with the
                    // playing path.
                    if (mAllFileInfoAdapter != null && nowPlayingType == DEVICE_FILE
                            && (mTabselectId == 0 || mTabselectId == 3)) {
                        mPlayState = GetDataFromBD.getInstance().getMusicPlayState();
                        // Keeps only the last path segment, so "/mnt/usb/Music/a.mp3" becomes
                        // "a.mp3", the form the adapter lists.
                        nowPlayingFile = splitString(mPlayState.playPath);
                        if (!"".equals(nowPlayingFile) && nowPlayingFile != null && mAllFileInfoAdapter != null) {
                            String[] listStrings = mAllFileInfoAdapter.getAllList();
                            int i = 0;
                            // Takes the first row with an equal name. When the loop ends without a
                            // match, i equals the length and the highlight is cleared to -1.
                            for (i = 0; i < listStrings.length; i++) {
                                if (listStrings[i].equals(nowPlayingFile)) {
                                    selectPosition = i;
                                    break;
                                }
                            }
                            if (i >= listStrings.length) {
                                selectPosition = -1;
                            }
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAllFileInfoAdapter.setSelectItem(selectPosition);
                                    mAllFileInfoAdapter.notifyDataSetChanged();

                                }
                            });
                        }
                    }
                }
                isSendCommendFinished = true;
            }

        }

    }

    /**
     * Asks the player for its media type on a worker thread, then shows or hides the now-playing
     * button on the UI thread.
     */
    private void setNowPlayingButtonStates() {

        new Thread() {
            public void run() {
                // After RETRY_COUNT failures the stored type is kept rather than asking the player
                // again.
                if (mRetryCount < RETRY_COUNT) {
                    nowPlayingType = GetDataFromBD.getInstance().getCurrentMediaType();
                }
                mHandler.post(new Runnable() {
                    public void run() {
                        // Shows the button when the playing type matches this tab. The DLNA tab
                        // (3) shows it for any of music, video or pictures; every other case hides
                        // it and drops the row highlight.
                        if (nowPlayingType == mTabselectId) {
                            mNowPlayingButton.setVisibility(View.VISIBLE);
                        } else if (mTabselectId == 3) {
                            if (nowPlayingType == 0 || nowPlayingType == 1 || nowPlayingType == 2) {
                                mNowPlayingButton.setVisibility(View.VISIBLE);
                            } else {
                                mNowPlayingButton.setVisibility(View.INVISIBLE);
                                selectPosition = -1;
                                if (mAllFileInfoAdapter != null) {
                                    mAllFileInfoAdapter.setSelectItem(selectPosition);
                                    mAllFileInfoAdapter.notifyDataSetChanged();

                                }
                            }
                        } else {
                            mNowPlayingButton.setVisibility(View.INVISIBLE);
                            selectPosition = -1;
                            if (mAllFileInfoAdapter != null) {
                                mAllFileInfoAdapter.setSelectItem(selectPosition);
                                mAllFileInfoAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                });
            }
        }.start();
    }

    protected void onDestroy() {
        MyLog.e(TAG, "DESTROY............................");
        // Wakes a parked request thread before clearing the queue and stopping it.
        startMessageThread();
        messageQuene.clearMessageQueue();
        requestThread.stopThread(true);
        super.onDestroy();
        ActivityStackControlUtil.remove(this);
    }

    //for adjusting the volume by physical keys 
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Volume keys return true without calling super, so the phone's own volume stays unchanged
        // and only the player's volume moves.
        boolean processed = true;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            new Thread() {
                public void run() {
                    if (isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
                        // Each press moves the volume by 5 only if the result stays within range:
                        // at 3 with a minimum of 0, 3 - 5 = -2, so nothing is sent. A failed set
                        // counts toward mRetryCount.
                        if (volume.curVolume - 5 >= volume.minVolume) {
                            if(!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume - 5)) {//just send once command
                                mRetryCount++;
                            }
                        }
                        isSendCommendFinished = true;
                    }
                }
            }.start();
            MyLog.e(TAG, "VOLUME DOWN...................");
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            new Thread() {
                public void run() {
                    if(isSendCommendFinished) {
                        isSendCommendFinished = false;
                        RemoteUtils.Volume volume = GetDataFromBD.getInstance().requestGetVolume();
                        if (volume.curVolume + 5 <= volume.maxVolume) {
                            if(!GetDataFromBD.getInstance().requestSetVolume(volume.curVolume + 5)) {//just send once command
                                mRetryCount++;
                            }
                        }
                        isSendCommendFinished = true;
                    }
                    
                }
            }.start();
            MyLog.e(TAG, "VOLUME UP...................");
        } else {
            // Search and menu are handled only when a folder list is open and fully loaded, since
            // startSearchActivity walks the whole adapter list.
            if (loadIsFinished && mOppoDrawerView.isOpened()) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    isSort = false;
                    isShowNavigationBar();
                    startSearchActivity();
                } else if(keyCode == KeyEvent.KEYCODE_MENU){
                    isShowSearchMenu = true;
                }
                clearList();
            }
            processed = super.onKeyDown(keyCode, event);
        }
        return processed;
    }

    /**
     * Handles two results. Request code 1 is the search screen: a folder reply opens that folder
     * and a file reply plays it. Request code START_ACTIVITY_FORRESULT is a now-playing screen that
     * closed because the server was lost or playback failed.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search result is a path with "/FILE" or "/FOLDER" appended, in the form
        // startSearchActivity built.
        if (requestCode == 1) {// search back
            if (resultCode == RESULT_OK) {
                startMessageThread();
                String fileFullPath =  data.getStringExtra("searchResult");//full path
                // The last character tells the two suffixes apart: "FILE" ends in E and "FOLDER"
                // in R. For example "/d/Music/a.mp3/FILE" becomes "/d/Music/a.mp3".
                String lastString = fileFullPath.substring(fileFullPath.length()-1);
                if("E".equalsIgnoreCase(lastString)) {
                    fileFullPath = fileFullPath.replace("/FILE","");//real path
                } else {
                    fileFullPath = fileFullPath.replace("/FOLDER","");//real path
                }
               
                // The last segment is the display name used as the key into the info maps;
                // "/d/Music/a.mp3" gives "a.mp3". In all-files mode the search entry was
                // "a.mp3/FILE", so the key is the name itself.
                String[] fileNames = fileFullPath.split("/");
                String fileName = fileNames[fileNames.length-1];//selected file's name
                
                MyLog.d(TAG, "filepath"+fileFullPath);
                String resultFileType = data.getStringExtra("fileType");
                if ("FOLDER".equalsIgnoreCase(resultFileType)) {
                    isSortPrevious = false;
                    isSort = false;
                    isShowNavigationBar();
                    if (fileFullPath != null) {

                        // Flips to the other page of the ViewFlipper and puts a spinner on
                        // whichever page is now current, where the first reply page will place the
                        // list.
                        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
                        mViewFlipper.showNext();

                        if (mViewFlipper.getCurrentView() == layout1) {
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                            layout1.addView(getMyProgressBar());
                        } else {
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                            layout2.addView(getMyProgressBar());
                        }

                        mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(this,
                                com.oppo.oremote.message.R.anim.slide_in_left));
                        mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(this,
                                com.oppo.oremote.message.R.anim.slide_out_right));

                        mSelectedDisk.setText(splitString(fileFullPath));
                        nowOPenPath = fileFullPath;
                        // Pushes the opened folder as a new depth level so backEvent can return to
                        // the level below it.
                        myDiskClickCount += 1;
                        nowOpenFolderPath.put(myDiskClickCount, fileFullPath);
                        loadIsFinished = false;
                        isFirstOpenForder = true;
                        if (mainDeviceType == DEVICE_NON_DLNA) {
                            SelectFolderMessage sfm = new SelectFolderMessage();
                            sfm.setMessage(fileFullPath, FOLDER_FILE, 0,ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(sfm);
                        } else if (mainDeviceType == DEVICE_DLNA) {
                            DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                            // A DLNA folder needs its DLNA-side path, looked up by name in
                            // mDlnaFileInfo, which holds only the entries of the folder being
                            // shown.
                            dsfm.setMessage(fileFullPath, mDlnaFileInfo.get(fileName).dlnaPath, FOLDER_FILE, 0, ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(dsfm);
                            nowOpenDlnaPath.put(myDiskClickCount, mDlnaFileInfo.get(fileName).dlnaPath);
                        }
                    }
                } else if ("FILE".equalsIgnoreCase(resultFileType)) {
                    // All-files mode plays by the stored path and index; folder mode plays by the
                    // full path, the tab's media type and the stored index.
                    mAllFileInfoAdapter.notifyDataSetChanged();
                    MyLog.e(TAG, "now the folderclicklistitem is:" + folderNameString);
                    if (mainDeviceType == DEVICE_NON_DLNA) {
                        if(isAllFileList) {
                            PlayAllFileMessage pfm = new PlayAllFileMessage();
                            pfm.setMessage(mAllFileInfo.get(fileName).path, mAllFileInfo.get(fileName).fileIndex);
                            messageQuene.addMessage(pfm);
                        } else {
                            PlayFolderFileMessage plm = new PlayFolderFileMessage();
                            plm.setMessage(fileFullPath, mTabselectId, mFolderFileInfo.get(fileName).fileIndex);
                            messageQuene.addMessage(plm);
                        }
                       
                        // The now-playing screen opens right after the play message is queued,
                        // without waiting for a reply.
                        comeToNowPlay(mTabselectId);
                    } else if(mainDeviceType == DEVICE_DLNA) {
                        PlayDlnaFileMessage dplm = new PlayDlnaFileMessage();
                        dplm.setMessage(fileFullPath, mDlnaFileInfo.get(fileName).fileIndex,
                                mDlnaFileInfo.get(fileName).dlnaPath, mDlnaFileInfo.get(fileName).fileMediaType);
                        messageQuene.addMessage(dplm);
                        // DLNA files open the now-playing screen for the file's own media type,
                        // not for the tab.
                        comeToNowPlay(mDlnaFileInfo.get(fileName).fileMediaType);
                    }
                    mAllFileInfoAdapter.notifyDataSetChanged();
                }
                isShowNavigationBar();
            }
        } else if (requestCode == START_ACTIVITY_FORRESULT) {
            // RESULT_OK from a now-playing screen means the server was lost; PLAY_FILE_FAILED
            // means playback could not start.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, getResources().getString(R.string.server_lost), Toast.LENGTH_LONG).show();
            } else if (resultCode == PLAY_FILE_FAILED) {
                Toast.makeText(this, "Play file failed!", Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        backEvent();
    }

    /**
     * Back works as a stack. With the drawer closed it leaves the activity. With the drawer open,
     * all-files mode closes the drawer, depth 0 closes it as well, depth 1 returns to the disk
     * root, and deeper levels reopen the parent folder.
     */
    private void backEvent() {
        if (!mOppoDrawerView.isOpened()) {
            // back to main activity.
            if (mSearchProgressDialog.isShowing()) {
                mSearchProgressDialog.dismiss();
            }
            // Cancelling the pending wait and disconnecting run on a worker thread, so finish does
            // not wait for them.
            new Thread() {
                public void run() {
                    GetDataFromBD.getInstance().cancelRequestWait();
                    GetDataFromBD.getInstance().disconnectServer();
                }
            }.start();
            Intent intent = new Intent();
            // RESULT_CANCELED tells the caller the user left on purpose, as opposed to the
            // RESULT_OK that SERVER_IS_NOT_ALIVE sends for a lost server.
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        } else {
            // Wakes the thread first, because the request queued below would otherwise sit until
            // the thread is next woken.
            startMessageThread();
            if(isAllFileList) {
                mOppoDrawerView.animateClose();
            } else {
                GetDataFromBD.getInstance().cancelRequestWait();
                MyLog.e(TAG, "myDiskButton.setOnClickListener--now the myDiskClickCount is " + String.valueOf(myDiskClickCount));
                // Leaving a folder drops the letter-bar mode, because the next listing arrives
                // unsorted.
                if(isSort == true) {
                    isSortPrevious = false;
                    isSort = false;
                    isShowNavigationBar();
                }
                if (nowOpenFolderPath != null && myDiskClickCount != 0 && !nowOpenFolderPath.isEmpty()) {
                    // From the first folder level the root is listed again with a disk request.
                    // The entry for depth 1 stays in nowOpenFolderPath and is overwritten by the
                    // next put at that depth.
                    if (myDiskClickCount == 1) {

                        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
                        mViewFlipper.showNext();

                        layout1.removeAllViews();
                        layout2.removeAllViews();
                        if (mViewFlipper.getCurrentView() == layout1) {
                            layout1.addView(getMyProgressBar());
                        } else {
                            layout2.addView(getMyProgressBar());
                        }

                        mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
                        mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));

                        mSelectedDisk.setText(diskname);
                        // Depth drops to 0 here, so the next folder tap pushes at depth 1 again.
                        myDiskClickCount -= 1;

                        Animation buttonClickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_right_out);
                        buttonClickAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                        });
                        myDiskButton1.setAnimation(buttonClickAnimation);
                        myDiskButton1.startAnimation(buttonClickAnimation);

                        nowOPenPath = diskpath;
                        loadIsFinished = false;
                        isFirstOpenForder = true;
                        if (mainDeviceType == DEVICE_NON_DLNA) {
                            SelectDiskMessage sdm = new SelectDiskMessage();
                            sdm.setMessage(nowOPenPath, 0, 0, ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(sdm);
                        } else if (mainDeviceType == DEVICE_DLNA) {
                            DlnaSelectDiskMessage dsdm = new DlnaSelectDiskMessage();
                            // At the DLNA root the server path serves as both the display path and
                            // the DLNA-side path.
                            dsdm.setMessage(diskpath, diskpath, 0, 0, ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(dsdm);
                        }
                    } else {
                        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
                        mViewFlipper.showNext();

                        layout1.removeAllViews();
                        layout2.removeAllViews();
                        if (mViewFlipper.getCurrentView() == layout1) {
                            layout1.addView(getMyProgressBar());
                        } else {
                            layout2.addView(getMyProgressBar());
                        }

                        mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
                        mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right));

                        // For depth 3 with {1:/d/A, 2:/d/A/B, 3:/d/A/B/C}, this reopens /d/A/B,
                        // shows "B", removes key 3 and leaves depth at 2.
                        String str = splitString(nowOpenFolderPath.get(myDiskClickCount - 1));
                        mSelectedDisk.setText(str);
                        Animation buttonClickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_right_out);
                        buttonClickAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                        });
                        myDiskButton1.setAnimation(buttonClickAnimation);
                        myDiskButton1.startAnimation(buttonClickAnimation);

                        nowOPenPath = nowOpenFolderPath.get(myDiskClickCount - 1);
                        loadIsFinished = false;
                        isFirstOpenForder = true;
                        if (mainDeviceType == DEVICE_NON_DLNA) {
                            SelectFolderMessage sfm = new SelectFolderMessage();
                            sfm.setMessage(nowOPenPath, FOLDER_FILE, 0, ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(sfm);
                        } else if (mainDeviceType == DEVICE_DLNA) {
                            // The DLNA-side path of the parent level is needed to list it again;
                            // the current level's entry is removed just after.
                            String dlnaPath = nowOpenDlnaPath.get(myDiskClickCount - 1);
                            DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                            dsfm.setMessage(nowOPenPath, dlnaPath, FOLDER_FILE, 0, ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(dsfm);
                            nowOpenDlnaPath.remove(myDiskClickCount);
                        }
                        nowOpenFolderPath.remove(myDiskClickCount);
                        myDiskClickCount -= 1;
                    }

                } else {
                    mOppoDrawerView.animateClose();
                }
            }
        }
    }

    /**
     * mScrollView receives every ACTION_DOWN directly, whichever child the normal dispatch then
     * delivers it to.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mScrollView.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Acts only when the thread reports itself parked: it clears the wait flag, then notifies
     * while holding the thread object's monitor, which Object.notify requires.
     */
    private void startMessageThread() {
        if (requestThread.isThreadWait()) {
            requestThread.waitThread(false);
            synchronized (requestThread) {
                requestThread.notify();
            }
        }
    }

    /**
     * Runs on every tab change. It cancels any pending wait, resets the tab icons, empties all
     * three list containers, drops the shared adapter, clears the folder stacks and returns to
     * unsorted mode.
     */
    private void reSetStates() {
        GetDataFromBD.getInstance().cancelRequestWait();
        reSetButtonBackground();
        nowOPenPath = null;
        layout1.removeAllViews();
        layout2.removeAllViews();
        mAllFileView.removeAllViews();
        mAllFileInfoAdapter = null;
        myDiskClickCount = 0;
        nowOpenFolderPath.clear();
        nowOpenDlnaPath.clear();
        mSelectedDisk.setText("");
        loadIsFinished = false;
        isSort = false;
        isShowNavigationBar();
    }
    
    /**
     * Every tab icon returns to its normal image; the caller then marks only the chosen tab as
     * selected.
     */
    private void reSetButtonBackground() {
        mDlnaView.setBackgroundResource(R.drawable.dlna_bg);
        mMusicView.setBackgroundResource(R.drawable.music_bg);
        mVideoView.setBackgroundResource(R.drawable.video_bg);
        mPictureView.setBackgroundResource(R.drawable.picture_bg);
    }

    private void showDialog() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mSearchProgressDialog.show();

            }
        }, 300);
    }

    private void buttonOnclick() {

        // The open button hides once tapped; onDrawerClosed shows it again.
        mOpenDrawerViewButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mOppoDrawerView.animateOpen();
                mOpenDrawerViewButton.setVisibility(View.GONE);
            }
        });
        myDiskButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
               backEvent();
            }
        });

        // Dragging the drawer hides the open button. It reappears only if the drawer is released
        // closed with its left edge beyond 420 px. Returning false lets the drawer handle the
        // touch as well.
        mOppoDrawerView.setOnTouchListener(new View.OnTouchListener() {
           
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    mOpenDrawerViewButton.setVisibility(View.GONE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){           
                    if((!mOppoDrawerView.isOpened())&&(mOppoDrawerView.getLeft() > 420))
                        mOpenDrawerViewButton.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        mNowPlayingButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                comeToNowPlay(mTabselectId);
            }
        });

        // Switches from folder view to the all-files list of the whole selected disk. It does
        // nothing when all-files is already shown or no disk has been chosen.
        mFileImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    if(!isAllFileList) {
                        if(diskpath != null && !"".equals(diskpath)) {
                            GetDataFromBD.getInstance().cancelRequestWait();
                            if(isSort == true) {
                                isSortPrevious = false;
                                isSort = false;
                                isShowNavigationBar();
                            }
                            // Clears queued folder requests so they do not run after the switch;
                            // their replies would be ignored anyway, since only ALL_FILE_INFO is
                            // matched against diskpath.
                            messageQuene.clearMessageQueue();
                            if(mAllFileView.getVisibility() == View.GONE) {
                                isAllFileList = true;
                                mAllFileView.setVisibility(View.VISIBLE);
                                mFileImageButton.setBackgroundResource(R.drawable.all_songs_selected);
                                mFolderImageButton.setBackgroundResource(R.drawable.folder_bottom_bg);
                                if (myDiskClickCount > 0) {
                                    mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_in_right));
                                    mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_out_left));
                                    // The title shows the disk name because the all-files list
                                    // spans the whole disk, whatever folder was open.
                                    mSelectedDisk.setText(diskname);//set the diskname
                                }

                                startMessageThread();
                                // The first all-files reply will build a new adapter and swap the
                                // spinner for mAllFileListView.
                                isFirstGetAllFile = true;
                                loadIsFinished = false;
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                mAllFileView.removeAllViews();
                                mAllFileView.addView(getMyProgressBar());
                           
                                // First page of all files on the disk; later pages are requested
                                // from the ALL_FILE_INFO branch while all-files stays selected.
                                AllFileMessage asdm = new AllFileMessage();
                                asdm.setMessage(diskpath, 0, 0, ONCE_GET_FILE_COUNT);
                                messageQuene.addMessage(asdm);
                            }
                            if(mFolderListView.getVisibility() == View.VISIBLE) {
                                mFolderListView.setVisibility(View.GONE);
                            }                             
                        }
                    }
                }
            }
        });

        // Returns from all-files to the folder list at nowOPenPath, which kept its value while
        // all-files was shown.
        mFolderImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    if(isAllFileList) {
                        if(!"".equals(nowOPenPath) && nowOPenPath != null){
                            GetDataFromBD.getInstance().cancelRequestWait();
                            if(isSort == true) {
                                isSortPrevious = false;
                                isSort = false;
                                isShowNavigationBar();
                            }
                            messageQuene.clearMessageQueue();
                            if(mFolderListView.getVisibility() == View.GONE) {
                                isAllFileList = false;
                                mFolderListView.setVisibility(View.VISIBLE);
                                mFileImageButton.setBackgroundResource(R.drawable.all_songs_bg);
                                mFolderImageButton.setBackgroundResource(R.drawable.folder_selected);
                                if (myDiskClickCount > 0) {
                                    mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_in_right));
                                    mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_out_left));
                                    mSelectedDisk.setText(splitString(nowOPenPath));//set the foldername              
                                }

                                startMessageThread();
                                isFirstOpenForder = true;
                                loadIsFinished = false;
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                mAllFileView.removeAllViews();
                                if (mViewFlipper.getCurrentView() == layout1) {
                                    layout1.addView(getMyProgressBar());
                                } else {
                                    layout2.addView(getMyProgressBar());
                                } 
                         
                                loadIsFinished = false;
                                isFirstOpenForder = true;
                                // At the disk root the listing is requested as a disk; any deeper
                                // path is requested as a folder with mode FOLDER_FILE.
                                if(nowOPenPath.equals(diskpath)){
                                    SelectDiskMessage sdm = new SelectDiskMessage();
                                    sdm.setMessage(nowOPenPath, 0, 0, ONCE_GET_FILE_COUNT);
                                    messageQuene.addMessage(sdm);
                                } else {
                                    SelectFolderMessage sfm = new SelectFolderMessage();
                                    sfm.setMessage(nowOPenPath, FOLDER_FILE, 0, ONCE_GET_FILE_COUNT);
                                    messageQuene.addMessage(sfm);
                                }
                            }
                            if(mAllFileView.getVisibility() == View.VISIBLE) {
                                mAllFileView.setVisibility(View.GONE);
                            }                                     
                        }
                    }
                }
            }
        });
        
        // DLNA tab: the music/folder toggle is hidden because only the music tab has an all-files
        // mode, and the device list is requested again for DLNA servers.
        mDlnaView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    lastChangeMediaTypeTime = currentChangeMediaTypeTime;
                    startMessageThread();
                    
                    mMusicAndFolderLayout.setVisibility(View.GONE);
                    
                    // Mode and tab must be set before reSetStates and the DiskMessage, since
                    // DEVICE_INFO reads mainDeviceType to choose which device arrays to build.
                    mainDeviceType = DEVICE_DLNA;
                    mTabselectId = 3;
                    reSetStates();

                    DiskMessage dms = new DiskMessage();
                    dms.setmessage(mainDeviceType, mTabselectId);
                    messageQuene.addMessage(dms);
                    
                    mDlnaView.setBackgroundResource(R.drawable.dlna_selected);
                    
                    //change background image
                    mHandler.postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            findViewById(R.id.hometabs).setBackgroundResource(R.drawable.dlna_back);
                        }
                    }, 700);
                }
            }
        });
        
        // Music tab: disk mode with the music/folder toggle visible.
        mMusicView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    lastChangeMediaTypeTime = currentChangeMediaTypeTime;
                    startMessageThread();

                    mainDeviceType = DEVICE_NON_DLNA;
                    mTabselectId = 0;
                    mMusicAndFolderLayout.setVisibility(View.VISIBLE);

                    reSetStates();

                    DiskMessage dms = new DiskMessage();
                    dms.setmessage(mainDeviceType, mTabselectId);
                    messageQuene.addMessage(dms);
                    
                    mMusicView.setBackgroundResource(R.drawable.music_selected);
                    
                    //change background image
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.hometabs).setBackgroundResource(R.drawable.music_back);
                        }
                    }, 700);
                }
            }
        });
        
        // Video tab: disk mode, toggle hidden.
        mVideoView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    lastChangeMediaTypeTime = currentChangeMediaTypeTime;
                    startMessageThread();

                    mainDeviceType = DEVICE_NON_DLNA;
                    mTabselectId = 1;
                    mMusicAndFolderLayout.setVisibility(View.GONE);
                    reSetStates();

                    DiskMessage dms = new DiskMessage();
                    dms.setmessage(mainDeviceType, mTabselectId);
                    messageQuene.addMessage(dms);

                    mVideoView.setBackgroundResource(R.drawable.video_selected);
                    
                    //change background image
                    mHandler.postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            findViewById(R.id.hometabs).setBackgroundResource(R.drawable.video_back);
                        }
                    }, 700);
                }
            }
        });
        
        // Picture tab: disk mode, toggle hidden.
        mPictureView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                currentChangeMediaTypeTime = System.currentTimeMillis();
                if((currentChangeMediaTypeTime-lastChangeMediaTypeTime) > CLICK_DIFF_TIME) {
                    lastChangeMediaTypeTime = currentChangeMediaTypeTime;
                    startMessageThread();

                    mainDeviceType = DEVICE_NON_DLNA;
                    mTabselectId = 2;
                    mMusicAndFolderLayout.setVisibility(View.GONE);

                    reSetStates();
                    DiskMessage dms = new DiskMessage();
                    dms.setmessage(mainDeviceType, mTabselectId);
                    messageQuene.addMessage(dms);

                    mPictureView.setBackgroundResource(R.drawable.picture_selected);
                    
                    mHandler.postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            findViewById(R.id.hometabs).setBackgroundResource(R.drawable.picture_back);
                        }
                    }, 700);
                    
                }
            }
        });

    }

    private void listOnSeclect() {

        // A disk tap always starts in folder view at the disk root: it turns off sorting, clears
        // the folder stack, opens the drawer and shows a spinner until the first DISK_INFO or
        // DLNA_DISK_INFO reply arrives.
        mDiskListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
                GetDataFromBD.getInstance().cancelRequestWait();
                mFileImageButton.setBackgroundResource(R.drawable.all_songs_bg);
                mFolderImageButton.setBackgroundResource(R.drawable.folder_selected);
                if(mFolderListView.getVisibility() == View.GONE) {
                    isAllFileList = false;
                    mFolderListView.setVisibility(View.VISIBLE);
                }
                if(mAllFileView.getVisibility() == View.VISIBLE) {
                    mAllFileView.setVisibility(View.GONE);
                }
                isSort = false;
                isSortPrevious = false;
                isShowNavigationBar();
                loadIsFinished = false;
                isFirstOpenForder = true;
                startMessageThread();
                myDiskClickCount = 0;
                nowOpenFolderPath.clear();
                mOppoDrawerView.animateOpen();

                mOpenDrawerViewButton.setVisibility(View.GONE);

                layout1.removeAllViews();
                layout2.removeAllViews();
                if (mViewFlipper.getCurrentView() == layout1) {
                    layout1.addView(getMyProgressBar());
                } else {
                    layout2.addView(getMyProgressBar());
                }
     
                // pos indexes the arrays DEVICE_INFO built for the current mode. These hold only
                // disks (type above DEVICE_DLNA) or only DLNA servers, in the same order as the
                // names the adapter shows.
                if (mainDeviceType == DEVICE_NON_DLNA) {
                    diskpath = mDiskListPath[pos];
                    diskname = mDiskListName[pos];
                    nowOPenPath = diskpath;
                    SelectDiskMessage sdm = new SelectDiskMessage();
                    sdm.setMessage(diskpath, 0, 0, ONCE_GET_FILE_COUNT);
                    messageQuene.addMessage(sdm);
                } else if (mainDeviceType == DEVICE_DLNA) {
                    diskpath = mDlnaListPath[pos];
                    diskname = mDlnaListName[pos];
                    nowOPenPath = diskpath;
                    DlnaSelectDiskMessage dsdm = new DlnaSelectDiskMessage();
                    dsdm.setMessage(diskpath, diskpath, 0, 0, ONCE_GET_FILE_COUNT);
                    messageQuene.addMessage(dsdm);
                }
                
                if(diskname != null) {
                    mSelectedDisk.setText(diskname);// set the selectDisk name
                }        
            }
        });
        
        
        mAllFileListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
                isShowNavigationBar();
                // The row is rebuilt through getView with no recycled view, so the name comes from
                // the adapter's data rather than from whichever view is on screen.
                ViewHolder mHolder = (ViewHolder) mAllFileListView.getAdapter().getView(pos, null, null)
                        .getTag();
                folderNameString = mHolder.playerName.getText().toString();
                selectPosition = pos;
                startMessageThread();
                comeToNowPlay(mTabselectId);
                PlayAllFileMessage pfm = new PlayAllFileMessage();
                // The name keys mAllFileInfo, which supplies the file's full path and index for
                // the play request.
                pfm.setMessage(mAllFileInfo.get(folderNameString).path, mAllFileInfo.get(folderNameString).fileIndex);
                messageQuene.addMessage(pfm);                                   
            }
        });
        
        mAllFileListView.setOnTouchUpRefresh(new MyListView.OnTouchUpRefresh() {

            @Override
            public void startRefresh() {
                // Loads the next page from the count already received, unless loading has
                // finished.
                if (!loadIsFinished && isNeedToLoad) {
                    startMessageThread();
                    int has = GetDataFromBD.getInstance().getAllMusicFileCountGottenInCurrentPath();
                    AllFileMessage sdm = new AllFileMessage();
                    sdm.setMessage(diskpath, 0, has, has + ONCE_GET_FILE_COUNT);
                    messageQuene.addMessage(sdm);
                    isNeedToLoad = false;
                }
            }

            @Override
            public void startPull() {
                // Zero padding shows the footer during a pull. After each page arrives the
                // handlers set its bottom padding back to -20.
                loadView.setPadding(0, 0, 0, 0);
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            @Override
            public void doNotRefresh() {
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            public void hideFootView() {
            }

        });
        
        // Rows are either files, which play, or folders, which open one level deeper under
        // nowOPenPath.
        mFolderListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
                startMessageThread();
                isShowNavigationBar();
                ViewHolder mHolder = (ViewHolder) mFolderListView.getAdapter().getView(pos, null, null)
                        .getTag();
               if (mHolder != null) {
                   folderNameString = mHolder.playerName.getText().toString();
                   // The full path is the open path plus the tapped name, so "/d/Music" and "Pop"
                   // give "/d/Music/Pop".
                   String path = nowOPenPath + "/" + folderNameString; 
                   if (mHolder.type == FILE) {
                       selectPosition = pos;
                       MyLog.e(TAG, "now the play path  is:" + path);
                       comeToNowPlay(mTabselectId);
                       PlayFolderFileMessage plm = new PlayFolderFileMessage();
                       // fileIndex comes from the entry record stored under the tapped name.
                       plm.setMessage(path, mTabselectId, mFolderFileInfo.get(folderNameString).fileIndex);
                       messageQuene.addMessage(plm);  
                   } else if (mHolder.type == FOLDER) {
                       GetDataFromBD.getInstance().cancelRequestWait();
                       isSort = false;
                       isSortPrevious = false;
                       isShowNavigationBar();
                       mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_in_right));
                       mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_out_left));
                      
                       mSelectedDisk.setText(folderNameString);
                       Animation mAlphaAnimation = AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.button_left_in);
                       mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                           @Override
                           public void onAnimationStart(Animation animation) {
                           }

                           @Override
                           public void onAnimationRepeat(Animation animation) {
                           }

                           @Override
                           public void onAnimationEnd(Animation animation) {
                           }
                       });
                       myDiskButton1.setAnimation(mAlphaAnimation);
                       myDiskButton1.startAnimation(mAlphaAnimation);
                       myDiskButton.setAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.button_left_out));
                       MyLog.e(TAG, "mFolderListView.setOnItemClickListener--folderNameString is" + folderNameString);
                       if (path != null) {

                           mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.push_right_in));
                           mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.push_left_out));
                           mViewFlipper.showNext();

                           layout1.removeAllViews();
                           layout2.removeAllViews();
                           if (mViewFlipper.getCurrentView() == layout1) {
                               layout1.addView(getMyProgressBar());
                           } else {
                               layout2.addView(getMyProgressBar());
                           }

                           nowOPenPath = path;
                           // Depth rises before the put, so the new folder is stored at the new
                           // depth and back reads the previous key as its parent.
                           myDiskClickCount += 1;
                           nowOpenFolderPath.put(myDiskClickCount, path);
                           loadIsFinished = false;
                           isFirstOpenForder = true;

                           SelectFolderMessage sfm = new SelectFolderMessage();
                           sfm.setMessage(path, FOLDER_FILE, 0, ONCE_GET_FILE_COUNT);
                           messageQuene.addMessage(sfm);
                       }
                   }
               }
            }
        });
       
        mFolderListView.setOnTouchUpRefresh(new MyListView.OnTouchUpRefresh() {

            @Override
            public void startRefresh() {
                MyLog.d(TAG, "loadIsFinished :" + loadIsFinished + "----" + isNeedToLoad+ myDiskClickCount);
                if (!loadIsFinished && isNeedToLoad) {
                    startMessageThread();
                    
                    // Depth 0 means the disk root is shown, so the next page is requested as a
                    // disk; deeper levels use a folder request.
                    if (myDiskClickCount == 0) {
                        int has = GetDataFromBD.getInstance().getFileCountGottenInCurrentPath();
                        SelectDiskMessage sdm = new SelectDiskMessage();
                        sdm.setMessage(nowOPenPath, 0, has, has + ONCE_GET_FILE_COUNT);
                        messageQuene.addMessage(sdm);
                    } else {
                        if (myDiskClickCount > 0) {
                            int has = GetDataFromBD.getInstance().getFileCountGottenInCurrentPath();
                            SelectFolderMessage sfm = new SelectFolderMessage();
                            sfm.setMessage(nowOPenPath, FOLDER_FILE, has, has + ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(sfm);
                        }
                    }
                    isNeedToLoad = false;
                }
            }

            @Override
            public void startPull() {
                loadView.setPadding(0, 0, 0, 0);
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            @Override
            public void doNotRefresh() {
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            public void hideFootView() {
            }

        });

        
        // Same flow as the folder list, but each request also carries the DLNA-side path stored
        // for the tapped name.
        mDlnaFileListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                startMessageThread();
                isShowNavigationBar();
                ViewHolder mHolder = (ViewHolder) mDlnaFileListView.getAdapter().getView(pos, null, null)
                        .getTag();
                if (mHolder != null) {
                    folderNameString = mHolder.playerName.getText().toString();
                    String path = nowOPenPath + "/" + folderNameString;
                    if (mHolder.type == FILE) {
                        selectPosition = pos;
                        MyLog.e(TAG, "now the play path  is:" + path);

                        // The player screen follows the file's own media type, because the DLNA
                        // tab mixes music, video and pictures.
                        comeToNowPlay(mDlnaFileInfo.get(folderNameString).fileMediaType);
                        PlayDlnaFileMessage dplm = new PlayDlnaFileMessage();
                        dplm.setMessage(path, mDlnaFileInfo.get(folderNameString).fileIndex,
                                mDlnaFileInfo.get(folderNameString).dlnaPath,
                                mDlnaFileInfo.get(folderNameString).fileMediaType);
                        messageQuene.addMessage(dplm);

                    } else if (mHolder.type == FOLDER) {

                        GetDataFromBD.getInstance().cancelRequestWait();
                        isSort = false;
                        isSortPrevious = false;
                        isShowNavigationBar();
                        mSelectedDisk.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_in_right));
                        mSelectedDisk.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.slide_out_left));

                        mSelectedDisk.setText(folderNameString);
                        Animation mAlphaAnimation = AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.button_left_in);
                        mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Lists start with the scroll bar off (getMyListView); this turns
                                // it on for the DLNA list once the title-button animation has
                                // finished.
                                mDlnaFileListView.setVerticalScrollBarEnabled(true);
                            }
                        });

                        myDiskButton1.setAnimation(mAlphaAnimation);
                        myDiskButton1.startAnimation(mAlphaAnimation);
                        myDiskButton.setAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.button_left_out));
                        MyLog.e(TAG, "mFolderListView.setOnItemClickListener--folderNameString is" + folderNameString);
                        if (path != null) {
                            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.push_right_in));
                            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(FileTabActivity.this, R.anim.push_left_out));
                            mViewFlipper.showNext();

                            layout1.removeAllViews();
                            layout2.removeAllViews();
                            if (mViewFlipper.getCurrentView() == layout1) {
                                layout1.addView(getMyProgressBar());
                            } else {
                                layout2.addView(getMyProgressBar());
                            }

                            nowOPenPath = path;
                            myDiskClickCount += 1;
                            nowOpenFolderPath.put(myDiskClickCount, path);
                            // The DLNA-side path is pushed at the same depth as the display path,
                            // so backEvent and paging can find it by depth.
                            nowOpenDlnaPath.put(myDiskClickCount, mDlnaFileInfo.get(folderNameString).dlnaPath);
                            loadIsFinished = false;
                            isFirstOpenForder = true;

                            DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                            dsfm.setMessage(path, mDlnaFileInfo.get(folderNameString).dlnaPath, FOLDER_FILE, 0,
                                    ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(dsfm);
                        }
                    }
                }
            }
        });
        
        mDlnaFileListView.setOnTouchUpRefresh(new MyListView.OnTouchUpRefresh() {

            @Override
            public void startRefresh() {
                MyLog.d(TAG, "loadIsFinished :" + loadIsFinished + "----" + isNeedToLoad+ myDiskClickCount);
                if (!loadIsFinished && isNeedToLoad) {
                    startMessageThread();
                    
                    if (myDiskClickCount == 0) {
                        int has = GetDataFromBD.getInstance().getDlnaFileCountGottenInCurrentPath();
                        DlnaSelectDiskMessage dsdm = new DlnaSelectDiskMessage();
                        dsdm.setMessage(nowOPenPath, nowOPenPath, 0, has, has + ONCE_GET_FILE_COUNT);
                        messageQuene.addMessage(dsdm);
                    } else {
                        if (myDiskClickCount > 0) {
                            int has = GetDataFromBD.getInstance().getDlnaFileCountGottenInCurrentPath();
                            DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                            // Deeper DLNA pages use the DLNA-side path stored for the current
                            // depth.
                            dsfm.setMessage(nowOPenPath, nowOpenDlnaPath.get(myDiskClickCount), FOLDER_FILE, has, has
                                    + ONCE_GET_FILE_COUNT);
                            messageQuene.addMessage(dsfm);

                        }
                    }
                    
                    isNeedToLoad = false;
                }
            }

            @Override
            public void startPull() {
                loadView.setPadding(0, 0, 0, 0);
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            @Override
            public void doNotRefresh() {
                if (loadIsFinished) {
                    loadTextView.setText(R.string.loadfinished);
                    loadProgressBar.setVisibility(View.GONE);
                    loadView.invalidate();
                } else {
                    loadTextView.setText(R.string.loading);
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadView.invalidate();
                }
            }

            public void hideFootView() {
            }

        });

    }

    /**
     * Finds the views and builds the three MyListViews. loadView is inflated before getMyListView
     * runs, because each list adds it as its footer.
     */
    private void getWidget() {
        mOpenDrawerViewButton = (ImageButton) findViewById(R.id.open_drawview_btn);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottombg_layout);
        mMusicAndFolderLayout = (RelativeLayout) findViewById(R.id.music_and_folder);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mScrollView = (MyScrollView) findViewById(R.id.myscrollview);
        
        mOppoDrawerView = (OppoDrawerView) findViewById(R.id.slidingDrawer);
        
        mOppoDrawerView.setOnDrawerCloseListener(this);
        mOppoDrawerView.setOnDrawerOpenListener(this);
        
        MyLog.d("add view", "mFileTabLayout.addView(mLinearLayout);");

        mDiskListView = (ListView) findViewById(R.id.disk_list);
        mNowPlayingButton = (Button) findViewById(R.id.playing_button);
        myDiskButton = (Button) findViewById(R.id.mydisk_button);
        myDiskButton1 = (Button) findViewById(R.id.mydisk_button1);
        
        // mTabselectId is 0 at this point in onCreate, so the music/folder toggle starts visible.
        if(mTabselectId == 0) {
            mMusicAndFolderLayout.setVisibility(View.VISIBLE);
        }
        mFileImageButton = (ImageButton) findViewById(R.id.music_text);
        mFolderImageButton = (ImageButton) findViewById(R.id.folder_text);
        mSelectedDisk = (TextSwitcher) findViewById(R.id.disk_textview);

        // setFactory creates both TextSwitcher children at once. Each gets 60 dp of padding on
        // both sides, so at density 1.5 that is 90 px per side.
        mSelectedDisk.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(FileTabActivity.this);
                tv.setPadding((int) (density * 60.0f), 0, (int) (density * 60.0f), 0);
                tv.setTextSize(18);
                tv.setGravity(Gravity.CENTER);// set center
                // An alpha of 204 out of 255 gives white at 80% opacity.
                tv.setTextColor(Color.argb(204, 255, 255, 255));
                tv.setShadowLayer(1, 0, -1, Color.BLACK);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
                return tv;
            }
        });
        loadView = getLayoutInflater().inflate(R.layout.list_loadmore, null);
        loadTextView = (TextView) loadView.findViewById(R.id.loadMoreText);
        loadProgressBar = (ProgressBar) loadView.findViewById(R.id.load_bar);
        // A bottom padding of -30 keeps the footer out of sight until a pull sets it to 0.
        loadView.setPadding(0, 0, 0, -30);
        loadView.invalidate();
        mAllFileView = (RelativeLayout) findViewById(R.id.all_file_list);
        mAllFileListView = getMyListView();
        mFolderListView = getMyListView();
        mDlnaFileListView = getMyListView();
        mViewFlipper = (ViewFlipper) findViewById(R.id.details);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        layout2 = (RelativeLayout) findViewById(R.id.layout2);
        
        signoutDialog = new SignoutDialog(this, R.style.Theme_FloatActivity);
        // Sign-out disconnects and releases GetDataFromBD on a worker thread and then ends the
        // program. The 5 s delayed call ends the program as well if that thread has not done so.
        // Reselect disconnects and closes only this activity.
        signoutDialog.setOnButtonClickListener(new SignoutDialog.onButtonClickListener() {
            
            @Override
            public void onSignButonClick() {
                signoutDialog.dismiss();
                new Thread(){//close the server
                    
                    @Override
                    public void run() {
                        System.out.println(System.currentTimeMillis());
                        GetDataFromBD.getInstance().disconnectServer();
                        System.out.println(System.currentTimeMillis());
                        GetDataFromBD.releaseInstance();
                        System.out.println(System.currentTimeMillis());
                        ActivityStackControlUtil.finishProgram(getApplicationContext());//finish program   
                    }  
                }.start(); 
                
                mHandler.postDelayed(new Runnable() {//finish program if it goes wrong!
                    
                    @Override
                    public void run() {
                        ActivityStackControlUtil.finishProgram(getApplicationContext());//finish program
                        
                    }
                }, 5000);
            }

            @Override
            public void onReselectButtonClick() {
                signoutDialog.dismiss();
                new Thread(){
                    @Override
                    public void run() {
                        GetDataFromBD.getInstance().cancelRequestWait();
                        GetDataFromBD.getInstance().disconnectServer();
                    }  
                }.start();  
           
                FileTabActivity.this.finish();   
            }
            @Override
            public void onCancelButtonClick() {
                signoutDialog.dismiss();
                
            }
        });
        
        // Must be found before isShowNavigationBar runs, and the three lists must already exist,
        // since that method changes all of them.
        mOppoTouchSearchView = (OppoTouchSearchView)findViewById(R.id.navigationbar);
        isSort = false;
        isShowNavigationBar();
        initPopupWindow();

        mDlnaView = (ImageButton) findViewById(R.id.dlna);
        mMusicView = (ImageButton) findViewById(R.id.music);
        mVideoView = (ImageButton) findViewById(R.id.video);
        mPictureView = (ImageButton) findViewById(R.id.picture);
        noDiskFound = (TextView)findViewById(R.id.no_disk_found);
    }

    /**
     * Builds a full-size list with a transparent cache colour hint, so scrolling does not paint a
     * solid backdrop over the background. Its footer is not selectable, and its fast-scroll thumb
     * is replaced.
     */
    private MyListView getMyListView() {
        MyListView mListView = new MyListView(this);
        mListView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));
        mListView.setCacheColorHint(0x00000000);
        mListView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        mListView.setSelector(R.drawable.list_item_bg);
        mListView.addFooterView(loadView,null,false);
        mListView.setFooterDividersEnabled(true);
        mListView.setFastScrollEnabled(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setValidHeight(50);
        DisplaceFastImage(mListView);
        return mListView;
    }

    private void getWindowPara() {
        DisplayMetrics dm = new DisplayMetrics();
        Context ctx = getApplicationContext();
        Resources rs = ctx.getResources();
        DisplayMetrics dMetrics = rs.getDisplayMetrics();
        // Only density is used from the display metrics.
        density = dMetrics.density;

    }

    /**
     * Returns the last non-empty segment after '/': "/mnt/usb/Music" gives "Music", "a/b/" gives
     * "b", null gives null, and "/" gives null because split then returns an empty array.
     */
    private String splitString(String str) {
        String[] s = null;
        String s1 = null;
        if (str != null) {
            s = str.split("/");
            if (s != null && s.length > 0) {
                s1 = s[s.length - 1];
            }
        }
        return s1;
    }

    private void clearAllFileTypeHashMap() {
        if (mAllFileTypeHashMap != null) {
            mAllFileTypeHashMap.clear();
        }
    }

    /**
     * Display names for all-files pages are the last segments of each path; a null list gives
     * null.
     */
    private String[] getAllFileInfoList(List<AllFileInfo> strs) {
        String[] s = null;
        int size = 0;
        if (strs != null) {
            int count = 0;
            size = strs.size();
            s = new String[size];
            for (int i = 0; i < size; i++) {
                s[count] = splitString(strs.get(i).path);
                count++;
            }
        }
        return s;
    }

    /**
     * Collects the names and records each one's type in mAllFileTypeHashMap. Types other than
     * FOLDER (1) and FILE (2) are not recorded.
     */
    private String[] getDlnaInfoList(List<DlnaFileInfo> strs) {// dlnaFileInfo
        String[] s = null;
        int size = 0;
        if (strs != null) {
            int count = 0;
            size = strs.size();
            s = new String[size];
            for (int i = 0; i < size; i++) {
                s[count] = strs.get(i).name;
                if (strs.get(i).fileType == FOLDER) {
                    mAllFileTypeHashMap.put(s[count], "FOLDER");
                } else if (strs.get(i).fileType == FILE) {
                    mAllFileTypeHashMap.put(s[count], "FILE");
                }
                count++;
            }
        }
        return s;
    }

    /**
     * Same as getDlnaInfoList, for disk folder entries.
     */
    private String[] getFolderInfoList(List<FolderFileInfo> strs) {
        String[] s = null;
        int size = 0;
        if (strs != null) {
            int count = 0;
            size = strs.size();
            s = new String[size];
            for (int i = 0; i < size; i++) {
                s[count] = strs.get(i).name;
                if (strs.get(i).fileType == FOLDER) {
                    mAllFileTypeHashMap.put(s[count], "FOLDER");
                } else if (strs.get(i).fileType == FILE) {
                    mAllFileTypeHashMap.put(s[count], "FILE");
                }
                count++;
            }
        }
        return s;
    }

    /**
     * Keeps the devices whose type is above DEVICE_DLNA (0), in list order, or returns null when
     * there are none. getDiskPath uses the same filter, so index i refers to the same device in
     * both arrays: for types [0, 1, 2] both keep elements 1 and 2.
     */
    private String[] getDiskName(List<DeviceInfo> dis) {
        int size = dis.size();
        int count = 0;
        String[] s = new String[size];
        String[] mDiskName = null;
        for (int i = 0; i < size; i++) {
            if (dis.get(i).type > DEVICE_DLNA) {
                s[count] = dis.get(i).name;
                count++;
            }
        }
        if (count > 0) {
            mDiskName = new String[count];
            for (int i = 0; i < count; i++) {
                mDiskName[i] = s[i];
            }

            return mDiskName;
        }
        return mDiskName;
    }

    private String[] getDiskPath(List<DeviceInfo> dis) {
        int size = dis.size();
        int count = 0;
        String[] s = new String[size];
        String[] mDiskName = null;
        for (int i = 0; i < size; i++) {
            if (dis.get(i).type > DEVICE_DLNA) {
                s[count] = dis.get(i).path;
                count++;
            }
        }
        if (count > 0) {
            mDiskName = new String[count];
            for (int i = 0; i < count; i++) {
                mDiskName[i] = s[i];
            }
            return mDiskName;
        }
        return mDiskName;
    }

    /**
     * The DLNA counterparts keep only type DEVICE_DLNA (0), again in list order, so names and
     * paths line up by index.
     */
    private String[] getDlnaPath(List<DeviceInfo> dis) {
        int size = dis.size();
        int count = 0;
        String[] s = new String[size];
        String[] mDiskName = null;
        for (int i = 0; i < size; i++) {
            if (dis.get(i).type == DEVICE_DLNA) {
                s[count] = dis.get(i).path;
                count++;
            }
        }
        if (count > 0) {
            mDiskName = new String[count];
            for (int i = 0; i < count; i++) {
                mDiskName[i] = s[i];
            }
            return mDiskName;
        }
        return mDiskName;
    }

    private String[] getDlnaName(List<DeviceInfo> dis) {
        int size = dis.size();
        int count = 0;
        String[] s = new String[size];
        String[] mDiskName = null;
        for (int i = 0; i < size; i++) {
            if (dis.get(i).type == DEVICE_DLNA) {
                s[count] = dis.get(i).name;
                count++;
            }
        }
        if (count > 0) {
            mDiskName = new String[count];
            for (int i = 0; i < count; i++) {
                mDiskName[i] = s[i];
            }
            return mDiskName;
        }
        return mDiskName;
    }

    /**
     * Opens the now-playing screen for media type 0 (music), 1 (video) or 2 (pictures) with
     * request code START_ACTIVITY_FORRESULT. Type 3 asks the player for the current type on a
     * worker thread first, and opens nothing when no music, video or pictures play.
     */
    private void comeToNowPlay(int type) {
        // Final because the DLNA case fills the intent from its worker thread after the player has
        // replied.
        final Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setClass(this, MusicNowPlayingActivity.class);
                startActivityForResult(intent, START_ACTIVITY_FORRESULT);
                FileTabActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case 1:
                intent.setClass(this, VideoNowPlayingActivity.class);
                startActivityForResult(intent, START_ACTIVITY_FORRESULT);
                FileTabActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case 2:
                intent.setClass(this, PictureSlideActivity.class);
                startActivityForResult(intent, START_ACTIVITY_FORRESULT);
                FileTabActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case 3: // DLNA tab: pick the player from the current media type
                new Thread(){
                    @Override
                    public void run() {
                        nowPlayingType = GetDataFromBD.getInstance().getCurrentMediaType();
                        if (nowPlayingType == 0) {
                            intent.setClass(FileTabActivity.this, MusicNowPlayingActivity.class);
                        } else if (nowPlayingType == 1) {
                            intent.setClass(FileTabActivity.this, VideoNowPlayingActivity.class);
                        } else if (nowPlayingType == 2) {
                            intent.setClass(FileTabActivity.this, PictureSlideActivity.class);
                        } else {
                            return;
                        }
                        startActivityForResult(intent, START_ACTIVITY_FORRESULT);
                        FileTabActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    }
                    
                }.start();
                
                default:
                    break;
        }
    }
    
    /**
     * Builds searchPath from the adapter's list. In all-files mode each entry is name + "/FILE".
     * Otherwise it is nowOPenPath/name/TYPE, so "Pop" under "/d/Music" becomes
     * "/d/Music/Pop/FOLDER". It then opens the search screen with request code 1, which
     * onActivityResult handles.
     */
    private void startSearchActivity() {
        int length = mAllFileInfoAdapter.getCount();
        searchPath = new String[length];
        String[] fileName = mAllFileInfoAdapter.getAllList();
        StringBuilder stringBuilder = new StringBuilder();
        for(int j=0;j<length;j++) {
            String tempString = fileName[j];
            if(mainDeviceType == DEVICE_NON_DLNA) {
                if(isAllFileList) {
                    // The builder is emptied before each entry so entries do not run together.
                    stringBuilder.delete(0,stringBuilder.length());
                    searchPath[j] = stringBuilder.append(tempString).append("/").append("FILE").toString();
                }else {
                    if(mAllFileTypeHashMap.containsKey(tempString)) {
                        stringBuilder.delete(0,stringBuilder.length());
                        searchPath[j] = stringBuilder.append(nowOPenPath).append("/").append(tempString).append("/").append(mAllFileTypeHashMap.get(tempString)).toString();
                    }
                }
            }else {
                if(mAllFileTypeHashMap.containsKey(tempString)) {
                    stringBuilder.delete(0,stringBuilder.length());
                    searchPath[j] = stringBuilder.append(nowOPenPath).append("/").append(tempString).append("/").append(mAllFileTypeHashMap.get(tempString)).toString();
                }
            }     
        }
        Intent intent = new Intent();
        intent.putExtra("type", mTabselectId);
        intent.setClass(this,SearchDialogActivity.class);
        startActivityForResult(intent,1);
    }
    
    /**
     * A single item is enough for the menu key to reach onMenuOpened, which shows the popup
     * instead.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("menu");
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Returning false keeps the system menu from opening, so only the search/sort popup appears,
     * and only while a loaded folder list is open.
     */
    public boolean onMenuOpened(int featureId, Menu menu) {
        if(loadIsFinished && mOppoDrawerView.isOpened()){
            mPopupWindow.showAtLocation((View) findViewById(R.id.bottombg_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }      
        return false;
    }
    public PopupWindow initPopupWindow(){
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.search_sort_menu, null);
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_sort_bg));
        mPopupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        // Focusable so the popup takes key input while it is shown.
        mPopupWindow.setFocusable(true);
        ImageButton searchMenu =  (ImageButton) view.findViewById(R.id.search_menu);
        ImageButton sortMenu =  (ImageButton) view.findViewById(R.id.sort_menu);
        searchMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(loadIsFinished && mOppoDrawerView.isOpened()){
                    startSearchActivity();
                    isSort = false;
                    isShowNavigationBar();
                    mPopupWindow.dismiss();
                }
            }
        });
        sortMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(loadIsFinished && mOppoDrawerView.isOpened()){
                    // Both flags are set so the sorted mode survives a trip to the search screen
                    // and back. initView then regroups the current adapter list.
                    isSort = true;
                    isSortPrevious = true;
                    if(mAllFileInfoAdapter!=null){
                        initView();
                        isShowNavigationBar();
                        mPopupWindow.dismiss();
                        
                        } 
                }
            }
           
        });
        return mPopupWindow;
    }
   
    /**
     * Keys all-files records by the last segment of their path, matching the names in the list; a
     * null list gives null.
     */
    private HashMap<String, AllFileInfo> addAllFileInfoToList(List<AllFileInfo> list) {
        HashMap<String, AllFileInfo> map = null;
        if (list != null) {
            int size = list.size();
            map = new HashMap<String, AllFileInfo>();
            if (size > 0 && list != null) {
                for (int i = 0; i < size; i++) {
                    map.put(splitString(list.get(i).path), list.get(i));
                }
            }
        }
        return map;
    }
    
    /**
     * Keys DLNA records by name; a later record with the same name replaces an earlier one.
     */
    private HashMap<String, DlnaFileInfo> addDlnaFileInfoToList(List<DlnaFileInfo> list) {
        HashMap<String, DlnaFileInfo> map = null;
        if (list != null) {
            int size = list.size();
            map = new HashMap<String, DlnaFileInfo>();
            if (size > 0 && list != null) {
                for (int i = 0; i < size; i++) {
                    map.put(list.get(i).name, list.get(i));
                }
            }
        }
        return map;
    }
    
    private HashMap<String, FolderFileInfo> addFileInfoToList(List<FolderFileInfo> list) {
        HashMap<String, FolderFileInfo> map = null;
        if (list != null) {
            int size = list.size();
            map = new HashMap<String, FolderFileInfo>();
            if (size > 0 && list != null) {
                for (int i = 0; i < size; i++) {
                    map.put(list.get(i).name, list.get(i));
                }
            }
        }
        return map;
    }

    /**
     * Working lists for the letter sort: 27 buckets (A to Z, then everything else) and the
     * folder/file split, all refilled on each initView.
     */
    private ArrayList<ArrayList<String>> myLettersList = new ArrayList<ArrayList<String>>();
    private ArrayList<String> myChineseString = new ArrayList<String>();
    private ArrayList<String> myEnglishString = new ArrayList<String>();
    private ArrayList<String> myOtherString = new ArrayList<String>();
    private ArrayList<String> myFolderString = new ArrayList<String>();
    private ArrayList<String> myFileString = new ArrayList<String>();
    private ArrayList<String> myFolderResultList = new ArrayList<String>();
    /**
     * Regroups the adapter list: all folders first (grouped A to Z, then those not starting with a
     * letter), then files not starting with a letter, then files grouped A to Z. Entries keep
     * their original order within each group. It finally computes where each letter group starts
     * for onKey.
     */
    private void initView() {
        mOppoTouchSearchView.setPopupWindowSize(160, 180);
        mOppoTouchSearchView.setPopupWindowTextSize(100);
        mOppoTouchSearchView.setPopupWindowTopMinCoordinate(10);
        mOppoTouchSearchView.setTouchSearchActionListener(this);

        myFileString.clear();
        myFolderString.clear();
        myFolderResultList.clear();
        // clearList empties myLettersList, so initMyLettersList must refill the 27 buckets before
        // any get(index) below.
        clearList();
        initMyLettersList();
        separateIsFolderOrFile(mAllFileInfoAdapter.getAllList());
        separateFile(myFolderString.toArray(new String[0]));
        sortEnglishString(myEnglishString);
       
        // Folders not starting with a letter go to bucket 26, and the loop below joins the buckets
        // in order into myFolderResultList.
        addOtherString(myOtherString);
        int i = 0;
        int folderLength = myLettersList.size();
        for(i = 0; i< folderLength; i++){
            myFolderResultList.addAll(myLettersList.get(i));
        }
        clearList();
        initMyLettersList();
        separateFile(myFileString.toArray(new String[0]));
        sortEnglishString(myEnglishString);
        // Files not starting with a letter join the folder result, and that whole run becomes
        // bucket 26 of the file pass.
        myFolderResultList.addAll(myOtherString);
        addOtherString(myFolderResultList);
        
    	// Slot 0 of the output takes bucket 26 (folders plus non-letter files); slots 1 to 26 take
    	// file buckets A to Z, so the order matches lettersPosition.
    	int fileLength = myLettersList.size();
    	ArrayList<String> myList = new ArrayList<String>();
        for(i = 0; i< fileLength; i++){
        	if(i == 0){
        		myList.addAll(myFolderResultList);
        	}else{
        		myList.addAll(myLettersList.get(i-1));
        	}
        }        
        // Must follow the file pass, because it reads the file buckets and the size of bucket 26.
        computeLettersLength();
        
        if (myList.size() > 0) {
            mAllFileInfoAdapter.setList(myList);
            mAllFileInfoAdapter.setSelectItem(-1);
            // The list is replaced only when something was grouped; the highlight is cleared
            // because row positions have changed.
            mAllFileInfoAdapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public void onKey(CharSequence Key) {
        // An uppercase key maps to a bucket: 'A' (65) gives 0 and reads lettersPosition[1]. A key
        // below 'A' gives a negative value and jumps to row 0, the folders.
        int letter = Key.charAt(0);
        int whichletter = letter - 65;
        if (mAllFileInfoAdapter != null && mAllFileInfoAdapter.getAllList() != null
                && mAllFileInfoAdapter.getAllList().length > 0) {

            if (whichletter < 0) {
                if (mainDeviceType == DEVICE_NON_DLNA) {
                    if (isAllFileList) {
                        mAllFileListView.setSelection(lettersPosition[0]);
                    } else {
                        mFolderListView.setSelection(lettersPosition[0]);
                    }     
                } else if (mainDeviceType == DEVICE_DLNA) {
                    mDlnaFileListView.setSelection(lettersPosition[0]);
                }
            } else {
                // A letter with no files has position -1, so the selection stays where it is.
                if (lettersPosition[whichletter + 1] != -1) {
                    if (mainDeviceType == DEVICE_NON_DLNA) {

                        if (isAllFileList) {
                            mAllFileListView.setSelection(lettersPosition[whichletter+1]);
                        } else {    
                            mFolderListView.setSelection(lettersPosition[whichletter + 1]);
                        }      
                    } else if (mainDeviceType == DEVICE_DLNA) {
                        mDlnaFileListView.setSelection(lettersPosition[whichletter + 1]);
                    }
                }
            }

        }
    }

    /**
     * Adds INDEXLETTERSLENGTH (27) empty buckets: 0 to 25 for A to Z and 26 for everything else.
     */
    private void initMyLettersList() {
        for (int i = 0; i < INDEXLETTERSLENGTH; i++) {
            ArrayList<String> myList = new ArrayList<String>();
            myLettersList.add(myList);
        }
    }

    /**
     * Names starting with an ASCII letter go to myEnglishString and all others to myOtherString;
     * names starting with digits or other scripts count as other.
     */
    private void separateFile(String[] fileList) {
        for (String str : fileList) {
            char firstChar = str.toCharArray()[0];
            if ((firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z')) {
                myEnglishString.add(str);
            } else {
                myOtherString.add(str);
            }
        }
    }

    /**
     * Buckets each name by its lowercased first letter: "beta" gives 'b' - 97 = 1.
     */
    private void sortEnglishString(ArrayList<String> myEnglishString) {
        String[] nameArray = myEnglishString.toArray(new String[0]);
        int arrayLength = nameArray.length;
        int diff;
        for (int i = 0; i < arrayLength; i++) {
            diff = nameArray[i].toLowerCase().charAt(0) - 97;
            if (diff >= 0 && diff <= 25) {
                myLettersList.get(diff).add(nameArray[i]);
            } else {
                myOtherString.add(myEnglishString.get(i));
                myEnglishString.remove(i);
            }
        }
    }

    /**
     * Appends every given name to bucket 26.
     */
    private void addOtherString(ArrayList<String> myOtherString) {
        String[] nameArray = myOtherString.toArray(new String[0]);
        int arrayLength = myOtherString.size();
        for (int i = 0; i < arrayLength; i++) {
            myLettersList.get(26).add(nameArray[i]);
        }
    }

    private int[] lettersPosition = new int[1];
    private final int INDEXLETTERSLENGTH = 27;
    private AllInfoAdapter sortAdapter = null;

    /**
     * Position 0 is row 0, and the count starts at the size of bucket 26. Each later slot gets the
     * running row count, or -1 when its letter bucket is empty. With 4 rows in bucket 26 and files
     * "apple", "beta", "bob", A starts at 4, B at 5, and C is -1.
     */
    private void computeLettersLength() {
        int length = myLettersList.size();
        lettersPosition = new int[length];
        int lastCount = 0;
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                if (myLettersList.get(i - 1).size() == 0) {
                    lettersPosition[i] = -1;
                } else {
                    lettersPosition[i] = lastCount;
                    lastCount += myLettersList.get(i - 1).size();
                }
            } else if ((i == 0)) {
                lettersPosition[i] = 0;
                lastCount = myLettersList.get(myLettersList.size() - 1).size();
            }
        }

    }
    /**
     * The letter bar and fast scroll are never on together.
     */
    private void isShowNavigationBar() {
        if(isSort) {
            mOppoTouchSearchView.setVisibility(View.VISIBLE);
            mAllFileListView.setFastScrollEnabled(false);
            mFolderListView.setFastScrollEnabled(false);
            mDlnaFileListView.setFastScrollEnabled(false);
        } else {
            mOppoTouchSearchView.setVisibility(View.GONE);
            mAllFileListView.setFastScrollEnabled(true);
            mFolderListView.setFastScrollEnabled(true);
            mDlnaFileListView.setFastScrollEnabled(true);
            // Enabling fast scroll can give a list a new scroller with its default thumb, so the
            // thumb is replaced again each time.
            DisplaceFastImage(mAllFileListView);
            DisplaceFastImage(mFolderListView);
            DisplaceFastImage(mDlnaFileListView);
        }
    }
    /**
     * Also empties myLettersList, which later code needs refilled before indexing.
     */
    private void clearList() {
        myChineseString.clear();
        myEnglishString.clear();
        myLettersList.clear();
        myOtherString.clear();
    }
    
    /**
     * In all-files mode every name counts as a file. Otherwise a name whose recorded type is not
     * "FOLDER" counts as a file.
     */
    private void separateIsFolderOrFile(String[] sourceStringArray) {
        int length = sourceStringArray.length;
        for (int i = 0; i < length; i++) {
            if (isAllFileList) {
                myFileString.add(sourceStringArray[i]);
            }else {
                if (mAllFileTypeHashMap.get(sourceStringArray[i]).equals("FOLDER")) {
                    myFolderString.add(sourceStringArray[i]);
                }else {
                    myFileString.add(sourceStringArray[i]);
                }
            }     
        }
    }
    
    /**
     * Receives the request thread's replies and SERVER_IS_NOT_ALIVE on the main looper, so every
     * view change here runs on the UI thread.
     */
    private class ExceptionHandler extends Handler {
        public ExceptionHandler() {
        }

        public ExceptionHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Finishing with RESULT_OK tells the caller the server was lost, unlike the
                // RESULT_CANCELED used for a deliberate back.
                case SERVER_IS_NOT_ALIVE:
                    Intent intent = new Intent();
                    FileTabActivity.this.setResult(RESULT_OK, intent);
                    FileTabActivity.this.finish();
                    break;

                case DEVICE_INFO:
                    // A device list needs no further pages, so the request thread is parked
                    // straight away.
                    requestThread.waitThread(true);
                    mDeviceInfo = (ArrayList<DeviceInfo>) msg.getData().getSerializable("deviceList");
                    if (mDeviceInfo != null && mDeviceInfo.size() > 0) {
                        noDiskFound.setVisibility(View.GONE);
                        MyLog.e(TAG, "mDeviceInfo = GetDataFromBD.getInstance().getDiskListInfo():" + String.valueOf(mDeviceInfo.size())
                        		+"fisrt is:" +mDeviceInfo.get(0).name);
                        // The same reply yields disk or DLNA arrays depending on the mode at the
                        // time it arrives; the disk list then shows only those names.
                        if (mainDeviceType == DEVICE_NON_DLNA) {
                            mDiskListName = getDiskName(mDeviceInfo);
                            mDiskListPath = getDiskPath(mDeviceInfo);
                            mDiskListAdapter = new DiskListAdapter(FileTabActivity.this, mDiskListName);
                        } else if (mainDeviceType == DEVICE_DLNA) {
                            mDlnaListName = getDlnaName(mDeviceInfo);
                            mDlnaListPath = getDlnaPath(mDeviceInfo);
                            mDiskListAdapter = new DiskListAdapter(FileTabActivity.this, mDlnaListName);
                        }
                        mDiskListView.setVisibility(View.VISIBLE);
                        mDiskListView.setAdapter(mDiskListAdapter);
                        DisplayAllListItem.setListViewHeightBasedOnChildren(mDiskListView);
                    } else {
                        mDiskListView.setAdapter(null);
                        DisplayAllListItem.setListViewHeightBasedOnChildren(mDiskListView);
                        mDiskListView.setVisibility(View.GONE);
                        // An empty or missing list shows the "no disk" text in place of the disk
                        // list.
                        noDiskFound.setVisibility(View.VISIBLE);
                    }
                    if (mSearchProgressDialog.isShowing()) {
                        mSearchProgressDialog.dismiss();
                    } 
                    break;

                case DISK_INFO:
                    // Pages for a path other than nowOPenPath are dropped, so a slow reply for a
                    // folder the user has left does not mix into the current list.
                    if (msg.getData().getString("lastPath").equals(nowOPenPath)) {
                        int total = msg.getData().getInt("total");
                        int has = msg.getData().getInt("hasgot");
                        mGetFolderFileInfo = (ArrayList<FolderFileInfo>) msg.getData().getSerializable(
                                "devicefileList");
                        if (mGetFolderFileInfo != null && mGetFolderFileInfo.size() > 0) {
                        	mRetryCount = 0;
                            // Later pages append their names to the shared adapter and their
                            // records to mFolderFileInfo. Blank names are skipped.
                            if (!isFirstOpenForder) {   
                                mRetryCount = 0;
                                mDisplaySelectFolderFileList = getFolderInfoList(mGetFolderFileInfo);
                                mFolderFileInfo.putAll(addFileInfoToList(mGetFolderFileInfo));
 
                                for (int j = 0; j < mDisplaySelectFolderFileList.length; j++) {
                                    if (mDisplaySelectFolderFileList[j] != null
                                            && !"".equals(mDisplaySelectFolderFileList[j].trim())) {
                                        mAllFileInfoAdapter.addNewItem(mDisplaySelectFolderFileList[j]);// add myinfo to myadapter
                                    } 
                                }
                                mAllFileInfoAdapter.notifyDataSetChanged();
                            } else {
                            	// The first page resets the type map and records, puts
                            	// mFolderListView on the current flipper page in place of the
                            	// spinner, and builds a new adapter over this page.
                            	clearAllFileTypeHashMap();
                                mFolderFileInfo.clear();
                                mDisplaySelectFolderFileList = getFolderInfoList(mGetFolderFileInfo);
                                mFolderFileInfo.putAll(addFileInfoToList(mGetFolderFileInfo));
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                if (mViewFlipper.getCurrentView() == layout1) {
                                    layout1.addView(mFolderListView);
                                } else if (mViewFlipper.getCurrentView() == layout2) {
                                    layout2.addView(mFolderListView);
                                }
                                mAllFileInfoAdapter = new AllInfoAdapter(FileTabActivity.this, mDisplaySelectFolderFileList,
                                        mAllFileTypeHashMap);
                                if (mAllFileInfoAdapter != null && mDisplaySelectFolderFileList.length > 0) {
                                    mFolderListView.setAdapter(mAllFileInfoAdapter);
                                }
                                isFirstOpenForder = false;
                            }
                            MyLog.e(TAG,"now has is:" + has + "----" + total);
                            // Paging continues without user action: if hasgot is 14 and total 30,
                            // the next request covers 14 to 28. When hasgot reaches total the
                            // thread is parked and loading is marked finished. In all-files mode
                            // nothing further is requested.
                            if (has < total) {
                                if(!isAllFileList) {
                                    SelectDiskMessage sdm = new SelectDiskMessage();
                                    sdm.setMessage(nowOPenPath, 0, has, has+ONCE_GET_FILE_COUNT);
                                    messageQuene.addMessage(sdm);
                                }
                            } else {
                                requestThread.waitThread(true);
                                loadIsFinished = true;
                            }
                            // Tucks the footer away again after each page.
                            loadView.setPadding(0, 0, 0, -20);
                            loadView.invalidate();
                        } else if (GetDataFromBD.getInstance().isFileInCurrentPathIsZero() && isFirstOpenForder) {
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                        } else {
                        	// An empty reply caused by cancelRequestWait only resets the cancel
                        	// flag and is not counted as a failure.
                        	if(GetDataFromBD.getInstance().isWaitingRequestReponseCancelled()) {
                        		GetDataFromBD.getInstance().setWaitingRequestReponseCancelled(false);
                        	}
                        	else {
                        		mRetryCount += 1;
                        		// Up to RETRY_COUNT timeouts re-request the same range. After that, or
                        		// when the failure was not a timeout, the activity is closed through
                        		// SERVER_IS_NOT_ALIVE.
                        		if(mRetryCount<=RETRY_COUNT && GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                        			MyLog.e(TAG,"now has is:" + has + "----" + total);
                        			if (has < total) {
                        				if(!isAllFileList) {
                        					SelectDiskMessage sdm = new SelectDiskMessage();
                        					sdm.setMessage(nowOPenPath, 0, has, has+ONCE_GET_FILE_COUNT);
                        					messageQuene.addMessage(sdm);
                        				}
                        			}else if(total != -1){
                        				requestThread.waitThread(true);
                        				loadIsFinished = true;
                        			}
                        			// The timeout flag is cleared once the retry is queued, so the
                        			// poll task does not count the same timeout again.
                        			GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                        		}else {
                        			MyLog.e(TAG, "server is not alive!");
                                    mRetryCount = 0;
                                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                        		}
                        	}
                        }
                    }
                    break;

                // Page of a sub-folder listing. It follows the same flow as DISK_INFO, but the next
                // page is requested with folder mode FOLDER_FILE.
                case FOLDER_INFO:
                    // Checks the same way as DISK_INFO; once hasgot reaches total, the thread is
                    // parked.
                    if (msg.getData().getString("lastPath").equals(nowOPenPath)) {
                        int total = msg.getData().getInt("total");
                        int has = msg.getData().getInt("hasgot");
                        mGetFolderFileInfo = (ArrayList<FolderFileInfo>) msg.getData().getSerializable(
                                "folderfileList");
                        if (mGetFolderFileInfo != null && mGetFolderFileInfo.size() > 0) {
                        	mRetryCount = 0;
                            if (!isFirstOpenForder) {
                                mRetryCount = 0;
                                mDisplaySelectFolderFileList = getFolderInfoList(mGetFolderFileInfo);
                                mFolderFileInfo.putAll(addFileInfoToList(mGetFolderFileInfo));

                                for (int j = 0; j < mDisplaySelectFolderFileList.length; j++) {
                                    if (mDisplaySelectFolderFileList[j] != null
                                            && !"".equals(mDisplaySelectFolderFileList[j].trim())) {
                                        mAllFileInfoAdapter.addNewItem(mDisplaySelectFolderFileList[j]);// add myinfo to myadapter
                                    } 
                                }
                                mAllFileInfoAdapter.notifyDataSetChanged();
                            } else {
                                clearAllFileTypeHashMap();
                                mFolderFileInfo.clear();
                                mDisplaySelectFolderFileList = getFolderInfoList(mGetFolderFileInfo);
                                mFolderFileInfo.putAll(addFileInfoToList(mGetFolderFileInfo));
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                if (mViewFlipper.getCurrentView() == layout1) {
                                    layout1.addView(mFolderListView);
                                } else if (mViewFlipper.getCurrentView() == layout2) {
                                    layout2.addView(mFolderListView);
                                }
                                mAllFileInfoAdapter = new AllInfoAdapter(FileTabActivity.this, mDisplaySelectFolderFileList,
                                        mAllFileTypeHashMap);
                                if (mAllFileInfoAdapter != null && mDisplaySelectFolderFileList.length > 0) {
                                    mFolderListView.setAdapter(mAllFileInfoAdapter);
                                }
                                isFirstOpenForder = false;
                            }
                            MyLog.e(TAG, "now has is:" + has + "----" + total);
                            if (has < total) {
                                if(!isAllFileList) {
                                    SelectFolderMessage sfm = new SelectFolderMessage();
                                    sfm.setMessage(nowOPenPath, FOLDER_FILE, has, has+ONCE_GET_FILE_COUNT);
                                    messageQuene.addMessage(sfm);
                                }
                            } else {
                                requestThread.waitThread(true);
                                loadIsFinished = true;
                            }
                            loadView.setPadding(0, 0, 0, -20);
                            loadView.invalidate();

                        } else if(GetDataFromBD.getInstance().isFileInCurrentPathIsZero() && isFirstOpenForder) {
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                        } else {
                        	if(GetDataFromBD.getInstance().isWaitingRequestReponseCancelled()) {
                        		GetDataFromBD.getInstance().setWaitingRequestReponseCancelled(false);
                        	}
                        	else {
                        		mRetryCount += 1;
                        		if(mRetryCount<=RETRY_COUNT && GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                        			MyLog.e(TAG, "now has is:" + has + "----" + total);
                        			if (has < total) {
                        				if(!isAllFileList) {
                        					SelectFolderMessage sfm = new SelectFolderMessage();
                        					sfm.setMessage(nowOPenPath, FOLDER_FILE, has, has+ONCE_GET_FILE_COUNT);
                        					messageQuene.addMessage(sfm);
                        				}
                        			}else if(total != -1){
                        				requestThread.waitThread(true);
                        				loadIsFinished = true;
                        			}
                        			GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                        		}else {
                        			MyLog.e(TAG, "server is not alive!");
                                    mRetryCount = 0;
                                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                        		}
                        	}
                        
                        }
                    }

                    break;
                // DLNA root listing. It pages without the all-files check, because DLNA has no
                // all-files mode, and uses the root path as both the display path and the
                // DLNA-side path.
                case DLNA_DISK_INFO:
                    if (msg.getData().getString("lastPath").equals(nowOPenPath)) {
                        int total = msg.getData().getInt("total");
                        int has = msg.getData().getInt("hasgot");
                        mGetDlnaFileInfo = (ArrayList<DlnaFileInfo>) msg.getData().getSerializable(
                                "dlnadevicefileList");
                        if (mGetDlnaFileInfo != null && mGetDlnaFileInfo.size() > 0) {
                        	mRetryCount = 0;
                            if (!isFirstOpenForder) {
                                mRetryCount = 0;
                                mDisplaySelectFolderFileList = getDlnaInfoList(mGetDlnaFileInfo);
                                mDlnaFileInfo.putAll(addDlnaFileInfoToList(mGetDlnaFileInfo));

                                for (int j = 0; j < mDisplaySelectFolderFileList.length; j++) {
                                    if (mDisplaySelectFolderFileList[j] != null
                                            && !"".equals(mDisplaySelectFolderFileList[j].trim())) {
                                        mAllFileInfoAdapter.addNewItem(mDisplaySelectFolderFileList[j]);
                                    }
                                }
                                mAllFileInfoAdapter.notifyDataSetChanged();
                            } else {
                                clearAllFileTypeHashMap();
                                mDlnaFileInfo.clear();
                                mDisplaySelectFolderFileList = getDlnaInfoList(mGetDlnaFileInfo);
                                mDlnaFileInfo.putAll(addDlnaFileInfoToList(mGetDlnaFileInfo));
                               
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                if (mViewFlipper.getCurrentView() == layout1) {
                                    layout1.addView(mDlnaFileListView);
                                } else if (mViewFlipper.getCurrentView() == layout2) {
                                    layout2.addView(mDlnaFileListView);
                                }
                                mAllFileInfoAdapter = new AllInfoAdapter(FileTabActivity.this, mDisplaySelectFolderFileList,
                                        mAllFileTypeHashMap);
                                if (mAllFileInfoAdapter != null && mDisplaySelectFolderFileList.length > 0) {
                                    mDlnaFileListView.setAdapter(mAllFileInfoAdapter);
                                }
                                isFirstOpenForder = false;
                            }

                            if (has < total) {
                                DlnaSelectDiskMessage dsdm = new DlnaSelectDiskMessage();
                                dsdm.setMessage(nowOPenPath, nowOPenPath, 0, has, has+ONCE_GET_FILE_COUNT);
                                messageQuene.addMessage(dsdm);
                            } else {
                                requestThread.waitThread(true);
                                loadIsFinished = true;
                            }
                            loadView.setPadding(0, 0, 0, -20);
                            loadView.invalidate();
                        } else if (GetDataFromBD.getInstance().isFileInCurrentPathIsZero() && isFirstOpenForder) {
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                        }  else {
                        	if(GetDataFromBD.getInstance().isWaitingRequestReponseCancelled()) {
                        		GetDataFromBD.getInstance().setWaitingRequestReponseCancelled(false);
                        	}
                        	else {
                        		mRetryCount += 1;
                        		if(mRetryCount<=RETRY_COUNT && GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                        			MyLog.e(TAG, "now has is:" + has + "----" + total);
                        			if (has < total) {
                        				DlnaSelectDiskMessage dsdm = new DlnaSelectDiskMessage();
                        				dsdm.setMessage(nowOPenPath, nowOPenPath, 0, has, has+ONCE_GET_FILE_COUNT);
                        				messageQuene.addMessage(dsdm);
                        			} else if(total != -1){
                        				requestThread.waitThread(true);
                        				loadIsFinished = true;
                        			}
                        			GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                        		}else {
                        			MyLog.e(TAG, "server is not alive!");
                                    mRetryCount = 0;
                                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                        		}
                        	}
                        }
                    }
                    break;

                case DLNA_FOLDER_INFO:
                    if (msg.getData().getString("lastPath").equals(nowOPenPath)) {
                        int total = msg.getData().getInt("total");
                        int has = msg.getData().getInt("hasgot");
                        mGetDlnaFileInfo = (ArrayList<DlnaFileInfo>) msg.getData().getSerializable(
                                "dlnafolderfileList");
                        if (mGetDlnaFileInfo != null && mGetDlnaFileInfo.size() > 0) {
                        	mRetryCount = 0;
                            if (!isFirstOpenForder) {
                                mRetryCount = 0;
                                mDisplaySelectFolderFileList = getDlnaInfoList(mGetDlnaFileInfo);
                                mDlnaFileInfo.putAll(addDlnaFileInfoToList(mGetDlnaFileInfo));

                                for (int j = 0; j < mDisplaySelectFolderFileList.length; j++) {
                                    if (mDisplaySelectFolderFileList[j] != null
                                            && !"".equals(mDisplaySelectFolderFileList[j].trim())) {
                                        mAllFileInfoAdapter.addNewItem(mDisplaySelectFolderFileList[j]);
                                    }
                                }
                                mAllFileInfoAdapter.notifyDataSetChanged();
                            } else {
                                clearAllFileTypeHashMap();
                                mDlnaFileInfo.clear();
                                mDisplaySelectFolderFileList = getDlnaInfoList(mGetDlnaFileInfo);
                                mDlnaFileInfo.putAll(addDlnaFileInfoToList(mGetDlnaFileInfo));
                                layout1.removeAllViews();
                                layout2.removeAllViews();
                                if (mViewFlipper.getCurrentView() == layout1) {
                                    layout1.addView(mDlnaFileListView);
                                } else if (mViewFlipper.getCurrentView() == layout2) {
                                    layout2.addView(mDlnaFileListView);
                                }
                                
                                mAllFileInfoAdapter = new AllInfoAdapter(FileTabActivity.this, mDisplaySelectFolderFileList,
                                        mAllFileTypeHashMap);
                                if (mAllFileInfoAdapter != null && mDisplaySelectFolderFileList.length > 0) {
                                    mDlnaFileListView.setAdapter(mAllFileInfoAdapter);
                                }
                                isFirstOpenForder = false;
                            }
                            MyLog.e(TAG, "now has is:" + has + "----" + total);
                            if (has < total) {
                                DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                                // The next page reuses the DLNA-side path carried in this reply.
                                dsfm.setMessage(nowOPenPath, msg.getData().getString("dlnaPath"), FOLDER_FILE, has, has+ONCE_GET_FILE_COUNT);
                                messageQuene.addMessage(dsfm);
                            } else {
                                requestThread.waitThread(true);
                                loadIsFinished = true;
                            }
                            loadView.setPadding(0, 0, 0, -20);
                            loadView.invalidate();
                            
                        } else if(GetDataFromBD.getInstance().isFileInCurrentPathIsZero() && isFirstOpenForder){
                            layout1.removeAllViews();
                            layout2.removeAllViews();
                        } else {
                        	if(GetDataFromBD.getInstance().isWaitingRequestReponseCancelled()) {
                        		GetDataFromBD.getInstance().setWaitingRequestReponseCancelled(false);
                        	}
                        	else {
                        		mRetryCount += 1;
                        		if(mRetryCount<=RETRY_COUNT && GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                        			MyLog.e(TAG, "now has is:" + has + "----" + total);
                        			if (has < total) {
                        				DlnaSelectFolderMessage dsfm = new DlnaSelectFolderMessage();
                        				dsfm.setMessage(nowOPenPath, msg.getData().getString("dlnaPath"), FOLDER_FILE, has, has+ONCE_GET_FILE_COUNT);
                        				messageQuene.addMessage(dsfm);
                        			} else if(total != -1){
                        				requestThread.waitThread(true);
                        				loadIsFinished = true;
                        			}
                        			GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                        		}else {
                        			MyLog.e(TAG, "server is not alive!");
                                    mRetryCount = 0;
                                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                        		}
                        	}
                            
                        }
                    }

                    break;
                case ALL_FILE_INFO:
                    // Matched against diskpath rather than nowOPenPath, because the all-files list
                    // always covers the whole disk while nowOPenPath keeps the folder position for
                    // returning to folder view.
                    if (msg.getData().getString("lastPath").equals(diskpath)) {
                        int total = msg.getData().getInt("total");
                        int has = msg.getData().getInt("hasgot");
                        mGetAllFileInfo = (ArrayList<AllFileInfo>) msg.getData().getSerializable(
                                "allfiledevicefileList");
                        if (mGetAllFileInfo != null && mGetAllFileInfo.size() > 0) {
                        	mRetryCount = 0;
                            if (!isFirstGetAllFile) {
                                mRetryCount = 0;
                                mDisplaySelectFolderFileList = getAllFileInfoList(mGetAllFileInfo);
                                mAllFileInfo.putAll(addAllFileInfoToList(mGetAllFileInfo));

                                for (int j = 0; j < mDisplaySelectFolderFileList.length; j++) {
                                    if (mDisplaySelectFolderFileList[j] != null
                                            && !"".equals(mDisplaySelectFolderFileList[j].trim())) {
                                        mAllFileInfoAdapter.addNewItem(mDisplaySelectFolderFileList[j]);
                                    }
                                }
                                mAllFileInfoAdapter.notifyDataSetChanged();
                            } else {
                                mAllFileInfo.clear();
                                mDisplaySelectFolderFileList = getAllFileInfoList(mGetAllFileInfo);
                                mAllFileInfo.putAll(addAllFileInfoToList(mGetAllFileInfo));
                                mAllFileView.removeAllViews();
                                mAllFileView.addView(mAllFileListView);
                                // Built with no type map; in all-files mode separateIsFolderOrFile
                                // treats every name as a file and never reads one.
                                mAllFileInfoAdapter = new AllInfoAdapter(FileTabActivity.this, mDisplaySelectFolderFileList,
                                        null);
                                if (mAllFileInfoAdapter != null && mDisplaySelectFolderFileList.length > 0) {
                                    mAllFileListView.setAdapter(mAllFileInfoAdapter);
                                }
                                isFirstGetAllFile = false;
                            }
                            
                            if (has < total) {
                                // Further pages are requested only while all-files stays selected;
                                // switching back stops the chain after this page.
                                if(isAllFileList) {
                                    AllFileMessage asdm = new AllFileMessage();
                                    asdm.setMessage(diskpath, 0, has, has+ONCE_GET_FILE_COUNT);
                                    messageQuene.addMessage(asdm);
                                }
                            } else {
                                requestThread.waitThread(true);
                                loadIsFinished = true;
                            }
                            loadView.setPadding(0, 0, 0, -20);
                            loadView.invalidate();
                        } else if (GetDataFromBD.getInstance().isFileInCurrentPathIsZero() && isFirstGetAllFile) {
                        	mAllFileView.removeAllViews();
                        }  else {
                        	if(GetDataFromBD.getInstance().isWaitingRequestReponseCancelled()) {
                        		GetDataFromBD.getInstance().setWaitingRequestReponseCancelled(false);
                        	}
                        	else {
                        		mRetryCount += 1;
                        		if(mRetryCount<=RETRY_COUNT && GetDataFromBD.getInstance().isWaitRequestResponseTimeOut()) {
                        			MyLog.e(TAG, "now has is:" + has + "----" + total);
                        			if (has < total) {
                        				if(isAllFileList) {
                        					AllFileMessage asdm = new AllFileMessage();
                        					asdm.setMessage(diskpath, 0, has, has+ONCE_GET_FILE_COUNT);
                        					messageQuene.addMessage(asdm);
                        				}
                        			} else if(total != -1){
                        				requestThread.waitThread(true);
                        				loadIsFinished = true;
                        			}
                        			GetDataFromBD.getInstance().setWaitRequestResponseTimeOut(false);
                        		} else{
                        			MyLog.e(TAG, "server is not alive!x");
                                    mRetryCount = 0;
                                    mHandler.sendEmptyMessage(SERVER_IS_NOT_ALIVE);
                        		}
                        	}
                            
                        }
                    }
                    break;
                default:
                    MyLog.e(TAG, "Unknown message type " + msg.what);
                    break;
            }
        }
    }

    /**
     * Reacts to broadcasts from WifiService, with the kind carried in the GETCHANGEKIND extra.
     */
    final class WifiServiceBroadCastReceive extends BroadcastReceiver {

        @Override
        final public void onReceive(Context context, final Intent intent) {

            final int kindCode = intent.getIntExtra("GETCHANGEKIND", -1);
            switch (kindCode) {
                case WifiService.SCREEN_STATE_ON:// screen on
                    MyLog.i(TAG,"screen on in FileTabActivity--------" + WifiService.returnAction);
                    // On screen-on the player is told to resume. With the drawer closed the device
                    // list is requested again; with it open, an unfinished listing resumes by
                    // waking the thread.
                    GetDataFromBD.getInstance().pauseORemote(0);
                    if (!mOppoDrawerView.isOpened()) {
                        startMessageThread();
                        DiskMessage dms = new DiskMessage();
                        dms.setmessage(mainDeviceType, mTabselectId);
                        messageQuene.addMessage(dms);
                    } else {
                        if (!loadIsFinished){
                            startMessageThread();
                        }        
                    }
                    break;

                case WifiService.SCREEN_STATE_OFF:// screen off
                    MyLog.i(TAG, "screen off in FileTabActivity");
                    // On screen-off the thread is parked first, then the pause call is posted to
                    // run on the main looper.
                    requestThread.waitThread(true);
                    
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                        	GetDataFromBD.getInstance().pauseORemote(1);
                        }
                    });  
                    break;
                    
                case WifiService.PLAY_FILE_SUCCEED:
                    MyLog.d(TAG, "play file succeed");
                    // On the music tab the row the user tapped (selectPosition) is highlighted
                    // once playback starts.
                    if(mAllFileInfoAdapter != null && mTabselectId == 0) {
                        mAllFileInfoAdapter.setSelectItem(selectPosition);
                        mAllFileInfoAdapter.notifyDataSetChanged();
                    }
                   
                    break;

                case WifiService.PLAY_FILE_FAILED:
                    MyLog.d(TAG, "play file failed");
                    Toast.makeText(FileTabActivity.this, getResources().getString(R.string.server_lost), Toast.LENGTH_SHORT).show();
                    break;
                    
                // These Wi-Fi changes need no action here.
                case WifiService.WIFI_PICK_CONNECT:
                case WifiService.SUPPLICANT_STATE_CHANGED:
                case WifiService.SUPPLICANT_CONNECTION_CHANGE:
                case WifiService.SCAN_RESULTS_AVAILABLE:
                case WifiService.WIFI_RSSI_CHANGED:
                case WifiService.NETWORK_IDS_CHANGED:
                    
                    break;
                    
                case WifiService.WIFI_STATE_CHANGED:
                    final int wifiState = intent.getIntExtra("getNewWIFIState", -1);
                    MyLog.i(TAG, "wifi state changed in main:" + wifiState);
                   
                    break;
                    
                default:
                    MyLog.i(TAG, "Wrong GETCHANGEKIND get in WifiServiceBroadCastReveive!!!");
                    break;
            }
        }
    }

    @Override
    public void onDrawerOpened() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        mOpenDrawerViewButton.setVisibility(View.GONE);
        
        // Only the music tab shows the music/folder toggle; the tab bar at the bottom hides while
        // a disk is open.
        if(mTabselectId == 0) {
            mMusicAndFolderLayout.setVisibility(View.VISIBLE);
            mMusicAndFolderLayout.setAnimation(animation);
        }
        mBottomLayout.setVisibility(View.GONE);
        mBottomLayout.setAnimation(animation2);
         
    }

    @Override
    public void onDrawerClosed() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        mOpenDrawerViewButton.setVisibility(View.VISIBLE);
       
        mBottomLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setAnimation(animation);
        
        // Closing the drawer returns to device selection, so the toggle hides and the device list
        // for the current mode is requested again.
        mMusicAndFolderLayout.setVisibility(View.GONE);
        mMusicAndFolderLayout.setAnimation(animation2);
        
        startMessageThread();
        DiskMessage dms = new DiskMessage();
        dms.setmessage(mainDeviceType, mTabselectId);
        messageQuene.addMessage(dms);

    }
    
    /**
     * Builds a full-size container with a centred spinner, which a flipper page shows until the
     * first reply replaces it with the list.
     */
    private View getMyProgressBar(){
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(lp);
        layout.setGravity(Gravity.CENTER);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ProgressBar mProgressBar = (ProgressBar)mInflater.inflate(R.layout.my_progressbar, null);
        layout.addView(mProgressBar);
        return layout;
    }
  
    // replaces the fast scroll thumb through reflection; where those fields are gone the default thumb stays
    private void DisplaceFastImage(ListView mListView) {
        try {
            // Reads AbsListView's private mFastScroller from this list, then that object's
            // mThumbDrawable field, and sets the field to the fast_scroller drawable. Any
            // reflection failure lands in the catch.
            Field f = AbsListView.class.getDeclaredField("mFastScroller");
            f.setAccessible(true);
            Object o = f.get(mListView);
            f = f.getType().getDeclaredField("mThumbDrawable");
            f.setAccessible(true);
            Drawable drawable = (Drawable) f.get(o);
            Drawable newThumbDrawable = getResources().getDrawable(R.drawable.fast_scroller);
            f.set(o, newThumbDrawable);
        } catch (Exception e) {
            MyLog.e(TAG, "fast scroll thumb not replaced: " + e);
        }      
     }
    
}
