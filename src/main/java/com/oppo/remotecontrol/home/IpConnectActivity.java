/*
 * Lets the user type a player's IPv4 address and connect to it directly, without the broadcast
 * search. Pressing Connect checks the text, then posts CONNECT_START_MSG to show progress and hide
 * the keyboard. It stops LoginService, starts the HTTP client service if it is not running, and
 * sends one UDP packet to the address on a worker thread. That thread then posts
 * IPDIRECT_CONNECT_MSG. The handler points the HTTP client at the address and requests the
 * firmware version. PLAYER_VERSION_MSG later compares that version with VALID_VERSION before
 * logging in.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.net.LoginService;
import com.oppo.remotecontrol.net.UdpBroadcast;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.DialogClass;

import org.json.JSONException;
import org.json.JSONObject;

public class IpConnectActivity extends Activity {

	private static final String TAG = "IpConnectActivity";

	/**
	 * Message codes for mMsgHandler. Only CONNECT_START_MSG and IPDIRECT_CONNECT_MSG are posted
	 * from this class; the others reach it through the public static handler.
	 */
	public static final int DEV_INFO_MSG = 0;
	public static final int IPDIRECT_CONNECT_MSG = 1;
	public static final int CONNECTION_FAILED_MSG = 2;
	public static final int PLAYER_VERSION_MSG = 3;
	public static final int ENTER_FEEDBACK_MSG = 4;
	public static final int CONNECT_START_MSG = 5;
	public static final int LOGIN_PLAYER_MSG = 6;

	/**
	 * cmpVersion accepts only numbers strictly greater than this, so a player reporting exactly 66
	 * is refused.
	 */
	public static final int VALID_VERSION = 66;

	/**
	 * Replaced on every onCreate, so messages always go to the most recently created instance of
	 * this screen.
	 */
	public static IpConnectMsgHandler mMsgHandler;
	/**
	 * Set true by ipDirectConnect and cleared again only by CONNECTION_FAILED_MSG.
	 */
	public static boolean isipdirectlogin = false;
	/**
	 * Static, so the address typed here stays readable after the activity is gone; ipDirectConnect
	 * reads it rather than the edit text.
	 */
	public static String Ip_Address;
	private IpAddressListener mIpAddressListener;

	private EditText IpAddress;
	private ProgressBar ipConnectProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ipconnect);

		ApplacationManager.getInstance().addActivity(this);

		mMsgHandler = new IpConnectMsgHandler();

		IpAddress = (EditText) findViewById(R.id.IpConnectEdit);

		IpAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Brings back the cursor that CONNECT_START_MSG hides.
				IpAddress.setCursorVisible(true);
			}
		});

		ipConnectProgress = (ProgressBar) findViewById(R.id.IpConnectProgress);

		Button ipConnectBtnBack = (Button) findViewById(R.id.IpConnectBtnBack);
		ipConnectBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		Button ipConnectBtnConnect = (Button) findViewById(R.id.IpConnectBtnConnect);
		ipConnectBtnConnect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Ip_Address = IpAddress.getText().toString();
				// Text that fails the IPv4 check is ignored with no message to the user.
				if (isIpv4(Ip_Address)) {
					mMsgHandler.sendMessage(mMsgHandler
							.obtainMessage(CONNECT_START_MSG));
					stopService(new Intent(IpConnectActivity.this,
							LoginService.class));
					Log.i("ipdirect", "start http client service");
					// A null looper thread is taken to mean the HTTP client service is not
					// running, and only then is it started.
					if (HttpClientRequest.mhttpclientlooperthread == null) {
						Log.i(TAG,
								"starthttpserverlib httpclientservice is not started, start it");
						startService(new Intent(getApplicationContext(),
								HttpClientRequest.class));
					} else {
						Log.i(TAG,
								"starthttpserverlib httpclientservice is started, not to start it again");
					}
					DataManager.DataManagerStart();
					try {
						// The UDP send runs off the UI thread because it does socket I/O. The
						// follow-up message brings ipDirectConnect back to the thread the handler
						// was created on.
						new Thread(new Runnable() {

							@Override
							public void run() {

								// Reads the field again rather than Ip_Address; the two differ
								// only if the text was edited after the click.
								UdpBroadcast.sendsingle(null,
										IpAddress.getText().toString());
								mMsgHandler
										.sendMessage(mMsgHandler
												.obtainMessage(IPDIRECT_CONNECT_MSG));

							}
						}).start();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
		DataManager.callerActivityTag = TAG;
	}

	public boolean isIpv4(String ip) {
		String format = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";

		return ip.matches(format);

	}

	/**
	 * Runs ipDirectConnect on a new worker thread, not the handler thread used by the Connect
	 * button. Returning false leaves the editor's default action handling in place.
	 */
	public class IpAddressListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			Log.i("ipdirect", "input come" + IpAddress.getText().toString());
			new Thread(new Runnable() {

				@Override
				public void run() {
					ipDirectConnect();
				}
			}).start();
			return false;
		}
	}

	/**
	 * Created in onCreate on the main thread, so every case runs there and may touch views
	 * directly.
	 */
	public class IpConnectMsgHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = null;
			switch (msg.what) {
			case DEV_INFO_MSG:
				Log.i(TAG, "receive device list,turn to device list page");

				break;

			case ENTER_FEEDBACK_MSG:
				DataManager.isMenu = true;
				Log.i(TAG, "PLAYER_START_FEEDBACK_ACTIVITY_MSG");
				break;

			case IPDIRECT_CONNECT_MSG:
				ipDirectConnect();
				break;

			case LOGIN_PLAYER_MSG:
				intent = new Intent(IpConnectActivity.this, HomeActivity.class);
				startActivity(intent);
				break;

			case CONNECTION_FAILED_MSG:
				Log.i(TAG, "connect failed msg ");
				isipdirectlogin = false;
				ipConnectProgress.setVisibility(View.GONE);
				// Clears the login flag and hides progress before the dialog appears.
				DialogClass.creatDialog(IpConnectActivity.this, DialogClass.DIALOG_CONNECT_FAIL);
				break;

			case PLAYER_VERSION_MSG:
				if (DataManager.needCheckVersion) {
					// msg.obj is expected to hold the version reply body. A null obj throws here.
					// A failed check shows the dialog but leaves the progress bar visible and
					// isipdirectlogin true.
					if (cmpVersion(msg.obj.toString())) {
						PlayerActivity.isSelectedIp = new String(
								HttpClientRequest.mHttpServerIp);
						HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
					} else {
						DialogClass.creatDialog(IpConnectActivity.this, DialogClass.DIALOG_CONNECT_FAIL);
					}
				} else {

					PlayerActivity.isSelectedIp = new String(
							HttpClientRequest.mHttpServerIp);
					HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
				}
				break;
			case CONNECT_START_MSG:
				ipConnectProgress.setVisibility(View.VISIBLE);
				IpAddress.clearFocus();
				IpAddress.setCursorVisible(false);

				// Hiding the keyboard needs the field's window token, so this runs after the field
				// loses focus.
				InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				m.hideSoftInputFromWindow(IpAddress.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			default:
				break;
			}

		}
	}

	private void ipDirectConnect() {
		// Null on a first connection, when there is no earlier server to remember.
		if (HttpClientRequest.mHttpServerIp != null) {
			HttpClientRequest.mLastHttpServerIp = new String(
					HttpClientRequest.mHttpServerIp);
		}
		Log.i("test", "request login");

		// The previous IP was saved just above, so this call can replace the current target with
		// the typed address.
		HttpClientRequest.mHttpClientInit(Ip_Address, HttpClientRequest.bd_HTTPPORT);

		// Login is marked in progress before the version request goes out, so that a refusal
		// coming back at once still reaches this screen; a failure message clears it again.
		isipdirectlogin = true;
		DataManager.isDisconnect = false;
		HttpClientRequest.OHttpClientRequestGetmainfirmwareversion(null, null);
	}

	/**
	 * Returns false only when bbkver parses and its number is 66 or lower. For example "v-70"
	 * gives 70 > 66, so true; "v-66" gives false.
	 */
	public static boolean cmpVersion(String response_string) {
		boolean ret = true;
		try {
			JSONObject object = new JSONObject(response_string);
			// A body without a bbkver key throws JSONException, which is caught, so the result
			// stays true.
			String gain_version = object.getString("bbkver");
			// The number after the first hyphen is used; a value without a hyphen or a number
			// there leaves the result true, as a malformed body does.
			String version = gain_version.split("-")[1];
			int version_num = Integer.parseInt(version);
			if (version_num > VALID_VERSION) {
				Log.i(TAG, "version " + version_num + "is newer than "
						+ VALID_VERSION);
			} else {
				Log.i(TAG, "version " + version_num + "is older than "
						+ VALID_VERSION);
				ret = false;
			}

		} catch (JSONException | IndexOutOfBoundsException | NumberFormatException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
