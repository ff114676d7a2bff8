/*
 * Shows a reduced remote-control screen and turns each button press into one player command.
 * findView registers the activity as listener for every button, onClick maps the view id to an
 * index, and sendCommand reads the command code from the static mControlCommand table, plays a
 * click and a vibration, and sends the code through the GetDataFromBD singleton on a new thread.
 * The switch button retargets the launch Intent to RemoteControlActivity2 and closes this screen.
 * Back disconnects in the background and finishes with RESULT_CANCELED.
 */
package com.oppo.avplay;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.oppo.oremote.ActivityStackControlUtil;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.message.R;

public class SimpleRemoteControlActivity2 extends Activity implements View.OnClickListener{

	// Maps a button index to the command code sent to the player.
	private static final int[] mControlCommand = new int[57];
	/**
	 * Assigned in onCreate and used by sendCommand, which runs only after onCreate has returned.
	 */
	private Vibrator mVibrator=null;

	/**
	 * Holds the launch Intent once the switch button retargets it; nothing else in this class
	 * reads it.
	 */
	private Intent mIntent=null;

	 	static {
	 		// Index 0 is never assigned and stays 0. Indexes 1 to 56 are filled, and onClick only
	 		// passes values from 14 to 46.
	 		mControlCommand[1]=Protocol.REMOTE_SOURCE;
	 		mControlCommand[2]=Protocol.REMOTE_EJECT;
	 		mControlCommand[3]=Protocol.REMOTE_ON;
	 		mControlCommand[4]=Protocol.REMOTE_OFF;
	 		mControlCommand[5]=Protocol.REMOTE_PN;
	 		mControlCommand[6]=Protocol.REMOTE_DIMMER;
	 		mControlCommand[7]=Protocol.REMOTE_PUREAUDIO;
	 		mControlCommand[8]=Protocol.REMOTE_VOLUMEDOWN;
	 		mControlCommand[9]=Protocol.REMOTE_VOLUMEUP;
	 		mControlCommand[10]=Protocol.REMOTE_MUTE;
	 		mControlCommand[11]=Protocol.REMOTE_NUMBER1;
	 		mControlCommand[12]=Protocol.REMOTE_NUMBER2;
	 		mControlCommand[13]=Protocol.REMOTE_NUMBER3;
	 		mControlCommand[14]=Protocol.REMOTE_HOME;
	 		mControlCommand[15]=Protocol.REMOTE_NUMBER4;
	 		mControlCommand[16]=Protocol.REMOTE_NUMBER5;
	 		mControlCommand[17]=Protocol.REMOTE_NUMBER6;
	 		mControlCommand[18]=Protocol.REMOTE_PAGEUP;
	 		mControlCommand[19]=Protocol.REMOTE_NUMBER7;
	 		mControlCommand[20]=Protocol.REMOTE_NUMBER8;
	 		mControlCommand[21]=Protocol.REMOTE_NUMBER9;
	 		mControlCommand[22]=Protocol.REMOTE_PAGEDOWN;
	 		mControlCommand[23]=Protocol.REMOTE_CLEAR;
	 		mControlCommand[24]=Protocol.REMOTE_NUMBER0;
	 		mControlCommand[25]=Protocol.REMOTE_GOTO;
	 		mControlCommand[26]=Protocol.REMOTE_DISPLAY;
	 		mControlCommand[27]=Protocol.REMOTE_TOPMENU;
	 		mControlCommand[28]=Protocol.REMOTE_UP;
	 		mControlCommand[29]=Protocol.REMOTE_POPUPMENU;
	 		mControlCommand[30]=Protocol.REMOTE_LEFT;
	 		mControlCommand[31]=Protocol.REMOTE_ENTER;
	 		mControlCommand[32]=Protocol.REMOTE_RIGHT;
	 		// Index 33 maps to REMOTE_SETUP here, while SimpleRemoteControlActivity103 maps it to
	 		// REMOTE_OPT. Index 54 also differs (REMOTE_PIP_9x vs REMOTE_PIP).
	 		mControlCommand[33]=Protocol.REMOTE_SETUP;
	 		mControlCommand[34]=Protocol.REMOTE_DOWN;
	 		mControlCommand[35]=Protocol.REMOTE_RETURN;
	 		mControlCommand[36]=Protocol.REMOTE_RED;
	 		mControlCommand[37]=Protocol.REMOTE_GREEN;
	 		mControlCommand[38]=Protocol.REMOTE_BLUE;
	 		mControlCommand[39]=Protocol.REMOTE_YELLOW;
	 		mControlCommand[40]=Protocol.REMOTE_STOP;
	 		mControlCommand[41]=Protocol.REMOTE_PLAY;
	 		mControlCommand[42]=Protocol.REMOTE_PAUSE;
	 		mControlCommand[43]=Protocol.REMOTE_PREVIOUS;
	 		mControlCommand[44]=Protocol.REMOTE_REVERSE;
	 		mControlCommand[45]=Protocol.REMOTE_FORWARD;
	 		mControlCommand[46]=Protocol.REMOTE_NEXT;
	 		mControlCommand[47]=Protocol.REMOTE_AUDIO;
	 		mControlCommand[48]=Protocol.REMOTE_SUBTITLE;
	 		mControlCommand[49]=Protocol.REMOTE_ANGLE;
	 		mControlCommand[50]=Protocol.REMOTE_ZOOM;
	 		mControlCommand[51]=Protocol.REMOTE_SAP;
	 		mControlCommand[52]=Protocol.REMOTE_ABREPEAT;
	 		mControlCommand[53]=Protocol.REMOTE_REPEAT;
	 		mControlCommand[54]=Protocol.REMOTE_PIP_9x;
	 		mControlCommand[55]=Protocol.REMOTE_RESOLUTION;
	 		mControlCommand[56]=Protocol.REMOTE_COMMAND_MAX;

	 	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, which Android enforces for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.simple_remote_control2);
		// Needs the layout inflated by setContentView, so it cannot move above that call.
		findView();
		mVibrator =(Vibrator)getApplication().getSystemService(getApplication().VIBRATOR_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A density of 1 or a height of exactly 480 pixels triggers the compact padding: outer
		// padding cleared, stop row padded 42 px left and 20 px top.
		if(dm.density ==1 ||dm.heightPixels==480){
			findViewById(R.id.linear).setPadding(0, 0, 0, 0);
			findViewById(R.id.stop_liner).setPadding(42, 20, 0, 0);
		}
		// Prints the screen height in pixels and then the density to standard output, which
		// Android sends to logcat.
		System.out.println(dm.heightPixels);
		System.out.println(dm.density);
		ActivityStackControlUtil.add(this);
	}

	/**
	 * Registers this activity for 18 buttons, each matched by a case in onClick; if
	 * simple_remote_control2 lacks one of these ids, the setOnClickListener call throws.
	 */
	private void findView() {
		findViewById(R.id.oremote_top_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_up).setOnClickListener(this);
		findViewById(R.id.oremote_pop_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_left).setOnClickListener(this);
		findViewById(R.id.oremote_enter).setOnClickListener(this);
		findViewById(R.id.oremote_button_right).setOnClickListener(this);
		findViewById(R.id.oremote_set_up).setOnClickListener(this);
		findViewById(R.id.oremote_button_down).setOnClickListener(this);
		findViewById(R.id.oremote_return).setOnClickListener(this);
		findViewById(R.id.oremote_stop).setOnClickListener(this);
		findViewById(R.id.oremote_play).setOnClickListener(this);
		findViewById(R.id.oremote_pause).setOnClickListener(this);
		findViewById(R.id.oremote_prev).setOnClickListener(this);
		findViewById(R.id.oremote_rev).setOnClickListener(this);
		findViewById(R.id.oremote_fwd).setOnClickListener(this);
		findViewById(R.id.oremote_next).setOnClickListener(this);
		findViewById(R.id.switch_button).setOnClickListener(this);
		findViewById(R.id.oremote_home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The numbers passed to sendCommand are indexes into mControlCommand, not the codes that
		// are sent. Index 33, for example, sends REMOTE_SETUP.
		switch (v.getId()) {
		case R.id.oremote_home:
			sendCommand(v, 14);
			break;
		case R.id.oremote_enter:
			sendCommand(v, 31);
			break;
		case R.id.oremote_top_menu:
			sendCommand(v, 27);
			break;
		case R.id.oremote_pop_menu:
			sendCommand(v, 29);
			break;
		case R.id.oremote_return:
			sendCommand(v, 35);
			break;
		case R.id.oremote_button_right:
			sendCommand(v, 32);
			break;
		case R.id.oremote_button_left:
			sendCommand(v, 30);
			break;
		case R.id.oremote_button_up:
			sendCommand(v, 28);
			break;
		case R.id.oremote_button_down:
			sendCommand(v, 34);
			break;
		case R.id.oremote_stop:
			sendCommand(v, 40);
			break;
		case R.id.oremote_play:
			sendCommand(v, 41);
			break;
		case R.id.oremote_pause:
			sendCommand(v, 42);
			break;
		case R.id.oremote_prev:
			sendCommand(v, 43);
			break;
		case R.id.oremote_rev:
			sendCommand(v, 44);
			break;
		case R.id.oremote_fwd:
			sendCommand(v, 45);
			break;
		case R.id.oremote_next:
			sendCommand(v, 46);
			break;
		case R.id.switch_button:
			// Reuses the Intent that started this activity, so its extras and flags carry over to
			// RemoteControlActivity2; setClass changes only the target component.
			mIntent = getIntent();
			mIntent.setClass(SimpleRemoteControlActivity2.this,
					RemoteControlActivity2.class);
			startActivity(mIntent);
			finish();
			// Called after startActivity and finish so the slide animation applies to this switch.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.oremote_set_up:
			// Index 33 sends REMOTE_SETUP in this class.
			sendCommand(v, 33);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the command code before starting the thread, so the thread only needs the final int. A
	 * null view sends nothing. Feedback is the key-click sound plus vibration: 15 ms delay, 15 ms
	 * on, 5 ms off, 15 ms on, once. Each press gets its own thread, keeping the send off the UI
	 * thread.
	 */
	private void sendCommand(View v, final int commandid) {
		final int commend = mControlCommand[commandid];
		if (v != null) {
			v.playSoundEffect(AudioManager.FX_KEY_CLICK);
		    mVibrator.vibrate(new long[]{15, 15,5, 15}, -1);
			new Thread(){
				public void run() {
					GetDataFromBD.getInstance().sendCommand(commend);
				};
			}.start();
		}
	}



	/**
	 * Skips super.onBackPressed. One background thread first cancels any pending request wait and
	 * then disconnects, while the activity returns RESULT_CANCELED with an empty Intent and
	 * finishes without waiting for that thread.
	 */
	@Override
	public void onBackPressed() {
		new Thread(){
			public void run() {
				GetDataFromBD.getInstance().cancelRequestWait();
				GetDataFromBD.getInstance().disconnectServer();
			};
		}.start();
		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

}
