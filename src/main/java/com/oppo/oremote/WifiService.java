/*
 * Background service that listens for system screen, Wi-Fi state, scan and signal broadcasts and
 * re-sends most of them as one app broadcast. That broadcast uses action MYBROADCASTACTION, with a
 * GETCHANGEKIND int saying which event occurred, and carries the new Wi-Fi state or RSSI as an
 * extra where there is one. Supplicant state and connection changes are not re-sent; they only
 * update the static flags isDORMANT and isSupplicantConnect. Screen-off also sets isScreenOffed,
 * so other code can read these flags at any time. The four receivers are created and registered in
 * onCreate and unregistered in onDestroy, and the service offers no binding interface.
 */
package com.oppo.oremote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import com.oppo.avplay.MyLog;

public class WifiService extends Service {

	private static final String TAG = "WIFISERVICE";

	/**
	 * The int constants from here down are the event codes stored under GETCHANGEKIND.
	 */
	public static final int SCREEN_STATE_OFF = 0; // screen off state
	public static final int SCREEN_STATE_ON = 1; // screen on state

	public static final int WIFI_STATE_CHANGED = 2; // wifi's state changed
	public static final int WIFI_PICK_CONNECT = 3; // wifi has picked a
													// ap to connect to
	public static final int SUPPLICANT_STATE_CHANGED = 4; // wifi manager's
															// state changed

	public static final int SUPPLICANT_CONNECTION_CHANGE = 5; // wifi's state is
																// changed

	public static final int SCAN_RESULTS_AVAILABLE = 6; // find available
														// scan results
														// after
														// network scan

	public static final int WIFI_RSSI_CHANGED = 7; // the RSSI changed

	public static final int NETWORK_IDS_CHANGED = 8; // the network ID changed

	public static final int PLAY_FILE_SUCCEED = 9; // play file successfully
	public static final int PLAY_FILE_FAILED = 10; // play file failed

	private WifiManager mWifiManager = null;

	/**
	 * Action of every broadcast this service sends.
	 */
	public static final String MYBROADCASTACTION = "com.oppo.remote.wifi.WIFISERVICE";
	/**
	 * Extra keys: GETCHANGEKIND holds the event code, while GET_NEW_WIFI_STATE and GET_RSSI carry
	 * the new values.
	 */
	public static final String GETCHANGEKIND = "GETCHANGEKIND";
	public static final String GET_NEW_WIFI_STATE = "getNewWIFIState";
	public static final String GET_RSSI = "getRssi";
	public static final String GET_NEW_SUPPLICANT_STATE = "getNewSupplicantState";
	public static final String GET_SUPPLICANT_CONNECT_CHANGED = "getSupplicantConnectChanged";

	public static String returnPath = null;
	public static int returnType = -1;
	public static String returnAction = "aaaaaaaa";
	public static StringBuffer wifiStateText = new StringBuffer("result:");
	public static StringBuffer scanResultText = new StringBuffer(
			"scan result:");

	/**
	 * Static flags written by the receivers. This class only ever sets isDORMANT and isScreenOffed
	 * to true, while isSupplicantConnect follows each connection change.
	 */
	public static boolean isDORMANT = false;
	public static boolean isSupplicantConnect = false;

	public static boolean isScreenOffed = false;

	private ScreenOnAndOffReceiver mScreenOnAndOffReceiver;
	private WifiStateChandeReceiver mWifiStateChandeReceiver;
	private ScanResultReceiver mScanResultReceiver;
	private RSSIAndNetWorkIDReceiver mRSSIAndNetWorkIDReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		MyLog.i(TAG, "Wifi service onBind");
		return null;
	}

	@Override
	public void onCreate() {
		MyLog.i(TAG, "Wifi service onCreate");
		mWifiManager = (WifiManager) this
				.getSystemService(Context.WIFI_SERVICE);

		mScreenOnAndOffReceiver = new ScreenOnAndOffReceiver();
		mWifiStateChandeReceiver = new WifiStateChandeReceiver();
		mScanResultReceiver = new ScanResultReceiver();
		mRSSIAndNetWorkIDReceiver = new RSSIAndNetWorkIDReceiver();
		this.registerReceive();
	}

	@Override
	public void onDestroy() {
		// Each receiver registered in registerReceive is unregistered here. Unregistering a
		// receiver that was never registered throws IllegalArgumentException, so the registrations
		// and this list must stay in step.
		this.unregisterReceiver(mRSSIAndNetWorkIDReceiver);
		this.unregisterReceiver(mScanResultReceiver);
		this.unregisterReceiver(mScreenOnAndOffReceiver);
		this.unregisterReceiver(mWifiStateChandeReceiver);

		MyLog.i(TAG, "Wifi service destroy");
		super.onDestroy();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		MyLog.i(TAG, "Wifi service Start");
		super.onStart(intent, startId);
	}

	/**
	 * Uses four filters so that each receiver only sees its own actions; the else branches in the
	 * receivers only log.
	 */
	public void registerReceive() {
		// register the screen on/off broadcast
		IntentFilter onAndOffFilter = new IntentFilter();
		onAndOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
		onAndOffFilter.addAction(Intent.ACTION_SCREEN_ON);
		this.registerReceiver(mScreenOnAndOffReceiver, onAndOffFilter);

		// register the wifi state changed broadcast
		IntentFilter wifiStateFilter = new IntentFilter();
		wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		wifiStateFilter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
		wifiStateFilter
				.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		wifiStateFilter
				.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);

		this.registerReceiver(mWifiStateChandeReceiver, wifiStateFilter);

		// register the scan wifi broadcast
		IntentFilter scanRsltFilter = new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

		this.registerReceiver(mScanResultReceiver, scanRsltFilter);

		// register the RSSI/NetWorkID changed broadcast
		IntentFilter mRSSIAndNetWorkFilter = new IntentFilter();
		mRSSIAndNetWorkFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		mRSSIAndNetWorkFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);

		this.registerReceiver(mRSSIAndNetWorkIDReceiver, mRSSIAndNetWorkFilter);

		MyLog.i(TAG, "Register receives in WifiService's onCreate");
	}

	final class RSSIAndNetWorkIDReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (WifiManager.RSSI_CHANGED_ACTION.equals(intent.getAction())) {
				Intent mIntent = new Intent();
				// "newRssi" is the key named by WifiManager.EXTRA_NEW_RSSI; if it is missing, -1
				// is forwarded under GET_RSSI.
				int rssi = intent.getIntExtra("newRssi", -1);

				mIntent.putExtra(GET_RSSI, rssi);
				mIntent.setAction(MYBROADCASTACTION);
				mIntent.putExtra(GETCHANGEKIND, WIFI_RSSI_CHANGED);
				WifiService.this.sendBroadcast(mIntent);
				MyLog.i(TAG, "WIFI RSSI level changed");
			} else if (WifiManager.NETWORK_IDS_CHANGED_ACTION.equals(intent
					.getAction())) {
				Intent mIntent = new Intent();
				mIntent.setAction(MYBROADCASTACTION);
				mIntent.putExtra(GETCHANGEKIND, NETWORK_IDS_CHANGED);
				WifiService.this.sendBroadcast(mIntent);
				MyLog.i(TAG, "NetWork ID changed");
			} else {
				MyLog.i(TAG,
						"WifiService.RSSIAndNetWorkIDReceiver error: Wrong action!");
			}
		}
	}

	/**
	 * No results are attached; the broadcast only signals that a scan finished.
	 */
	final class ScanResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent mIntent = new Intent();
			mIntent.setAction(MYBROADCASTACTION);
			mIntent.putExtra(GETCHANGEKIND, SCAN_RESULTS_AVAILABLE);
			WifiService.this.sendBroadcast(mIntent);

			MyLog.i(TAG,
					"The scan of network is done and find any available results return.");

		}
	}

	final class ScreenOnAndOffReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				Intent mIntent = new Intent();

				mIntent.setAction(MYBROADCASTACTION);
				mIntent.putExtra(GETCHANGEKIND, SCREEN_STATE_OFF);
				WifiService.this.sendBroadcast(mIntent);
				// Set only on screen off; the screen-on branch below leaves it true.
				WifiService.isScreenOffed = true;

				MyLog.i(TAG, "screen off");

			} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				Intent mIntent = new Intent();

				mIntent.setAction(MYBROADCASTACTION);
				mIntent.putExtra(GETCHANGEKIND, SCREEN_STATE_ON);
				WifiService.this.sendBroadcast(mIntent);

				MyLog.i(TAG, "screen on");

			} else {
				MyLog.i(TAG,
						"WifiService.ScreenOnAndOffReceiver error: Wrong action!");
			}
		}
	}

	final class WifiStateChandeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String mAction = intent.getAction();

			if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(mAction)) {
				// Forwards the raw WifiManager state constant under GET_NEW_WIFI_STATE, or -1 if
				// the extra is missing.
				int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
						-1);

				Intent mIntent = new Intent();
				mIntent.putExtra(GETCHANGEKIND, WIFI_STATE_CHANGED);
				mIntent.putExtra(GET_NEW_WIFI_STATE, state);

				mIntent.setAction(MYBROADCASTACTION);
				WifiService.this.sendBroadcast(mIntent);

				MyLog.i(TAG, "WIFI state changed-----state is:"
						+ state);
			} else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION
					.equals(mAction)) {
				SupplicantState state = intent
						.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);

				// Compares by name, ignoring case, so only the DORMANT state sets the flag and
				// other states leave it unchanged; nothing is broadcast for this action.
				if (SupplicantState.DORMANT.toString().equalsIgnoreCase(
						state.toString())) {
					WifiService.isDORMANT = true;
				}

				MyLog.i(TAG, "Supplicant state changed -----state is:"
						+ state.name());
			} else if (WifiManager.ACTION_PICK_WIFI_NETWORK.equals(mAction)) {
				Intent mIntent = new Intent();
				mIntent.setAction(MYBROADCASTACTION);
				mIntent.putExtra(GETCHANGEKIND, WIFI_PICK_CONNECT);
				WifiService.this.sendBroadcast(mIntent);

				MyLog.i(TAG, "WIFI pick a NetWork to connect to!");
			} else if (WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION
					.equals(mAction)) {
				// A missing extra counts as disconnected; the flag is overwritten on every change
				// and nothing is broadcast.
				boolean connected = intent.getBooleanExtra(
						WifiManager.EXTRA_SUPPLICANT_CONNECTED, false);
				WifiService.isSupplicantConnect = connected;
				MyLog.i(TAG, "Supplicant connection state is:"
						+ WifiService.isSupplicantConnect);
			}
		}
	}
}
