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

/**
 * The compact remote layout. Each button sends one command code through GetDataFromBD, and the
 * switch button swaps to the full remote screen.
 */
public class SimpleRemoteControlActivity103 extends Activity implements
		View.OnClickListener {


	// Maps a button index to the command code sent to the player.
	private static final int[] mControlCommand = new int[57];
	private Vibrator mVibrator=null;

 	static {
 		// Index 0 is never set and stays 0. Valid indexes are 1..56.
 		mControlCommand[1]=64;
 		mControlCommand[2]=3;
 		mControlCommand[3]=1;
 		mControlCommand[4]=2;
 		mControlCommand[5]=50;
 		mControlCommand[6]=54;
 		mControlCommand[7]=55;
 		mControlCommand[8]=10;
 		mControlCommand[9]=9;
 		mControlCommand[10]=11;
 		mControlCommand[11]=12;
 		mControlCommand[12]=13;
 		mControlCommand[13]=14;
 		mControlCommand[14]=56;
 		mControlCommand[15]=15;
 		mControlCommand[16]=16;
 		mControlCommand[17]=17;
 		mControlCommand[18]=57;
 		mControlCommand[19]=18;
 		mControlCommand[20]=19;
 		mControlCommand[21]=20;
 		mControlCommand[22]=58;
 		mControlCommand[23]=23;
 		mControlCommand[24]=21;
 		mControlCommand[25]=39;
 		mControlCommand[26]=46;
 		mControlCommand[27]=24;
 		mControlCommand[28]=26;
 		mControlCommand[29]=25;
 		mControlCommand[30]=27;
 		mControlCommand[31]=30;
 		mControlCommand[32]=28;
 		// Index 33 maps to 71 here, while SimpleRemoteControlActivity2 maps it to 31. Index 54
 		// differs too (68 vs 67).
 		mControlCommand[33]=71;
 		mControlCommand[34]=29;
 		mControlCommand[35]=32;
 		mControlCommand[36]=59;
 		mControlCommand[37]=60;
 		mControlCommand[38]=61;
 		mControlCommand[39]=62;
 		mControlCommand[40]=38;
 		mControlCommand[41]=51;
 		mControlCommand[42]=52;
 		mControlCommand[43]=43;
 		mControlCommand[44]=40;
 		mControlCommand[45]=41;
 		mControlCommand[46]=44;
 		mControlCommand[47]=34;
 		mControlCommand[48]=33;
 		mControlCommand[49]=35;
 		mControlCommand[50]=36;
 		mControlCommand[51]=63;
 		mControlCommand[52]=42;
 		mControlCommand[53]=45;
 		mControlCommand[54]=68;
 		mControlCommand[55]=49;
  		mControlCommand[56]=100;

 	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.simple_remote_control103);
		findView();
		mVibrator =(Vibrator)getApplication().getSystemService(getApplication().VIBRATOR_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Smaller screens, with density 1 or a height of 480 px, get tighter padding so the layout
		// fits.
		if(dm.density ==1 ||dm.heightPixels==480){
			findViewById(R.id.linear).setPadding(0, 0, 0, 0);
			findViewById(R.id.stop_liner).setPadding(42, 20, 0, 0);
		}
		// Registers this activity with ActivityStackControlUtil so it can be tracked with the
		// app's other screens.
		ActivityStackControlUtil.add(this);
	}

	private void findView() {
		findViewById(R.id.oremote_top_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_up).setOnClickListener(this);
		findViewById(R.id.oremote_pop_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_left).setOnClickListener(this);
		findViewById(R.id.oremote_enter).setOnClickListener(this);
		findViewById(R.id.oremote_button_right).setOnClickListener(this);
		findViewById(R.id.oremote_button_down).setOnClickListener(this);
		findViewById(R.id.oremote_return).setOnClickListener(this);
		findViewById(R.id.oremote_stop).setOnClickListener(this);
		findViewById(R.id.oremote_play).setOnClickListener(this);
		findViewById(R.id.oremote_pause).setOnClickListener(this);
		findViewById(R.id.oremote_prev).setOnClickListener(this);
		findViewById(R.id.oremote_rev).setOnClickListener(this);
		findViewById(R.id.oremote_fwd).setOnClickListener(this);
		findViewById(R.id.oremote_next).setOnClickListener(this);
		findViewById(R.id.oremote_set_up).setOnClickListener(this);
		findViewById(R.id.switch_button).setOnClickListener(this);
		findViewById(R.id.oremote_home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The numbers passed to sendCommand are indexes into mControlCommand, not the codes that
		// are sent. Index 31, for example, sends 30.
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
			Intent mIntent=new Intent();
			mIntent.setClass(SimpleRemoteControlActivity103.this,
					RemoteControlActivity103.class);
			startActivity(mIntent);
			// Finishing here keeps the compact and full remotes from piling up on the back stack
			// as the user switches.
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.oremote_set_up:
			sendCommand(v, 33);
			break;
		default:
			break;
		}
	}

	private void sendCommand(View v, final int commandid) {
		// commandid outside 0..56 throws ArrayIndexOutOfBoundsException before any feedback is
		// given.
		final int commend = mControlCommand[commandid];
		if (v != null) {
			v.playSoundEffect(AudioManager.FX_KEY_CLICK);
		    // Vibration pattern: wait 15 ms, buzz 15, wait 5, buzz 15. The -1 means the pattern
		    // does not repeat.
		    mVibrator.vibrate(new long[]{15, 15,5, 15}, -1);
			// The send runs on its own thread so network I/O stays off the UI thread.
			new Thread(){
				public void run() {
					GetDataFromBD.getInstance().sendCommand(commend);
				};
			}.start();
		}
	}

	@Override
	public void onBackPressed() {
		// Cancelling the pending wait comes before disconnecting. Both run off the UI thread, so
		// finish() does not wait for them.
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
