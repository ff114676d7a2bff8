/*
 * Shows a full remote-control keypad and turns each button press into one command code sent
 * through the GetDataFromBD singleton. onClick maps a view id to an index, and sendCommand looks
 * that index up in mControlCommand to get a Protocol code. It then gives click and vibration
 * feedback and sends the code on a new thread. The switch button replaces this screen with
 * SimpleRemoteControlActivity103. The back key asks GetDataFromBD to cancel its wait and
 * disconnect, then finishes.
 */
package com.oppo.avplay;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;

import com.oppo.oremote.ActivityStackControlUtil;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.message.R;

public class RemoteControlActivity103 extends Activity implements View.OnClickListener{

	/**
	 * Set in onCreate and used by sendCommand for the haptic feedback on every press.
	 */
	private Vibrator  mVibrator = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.oremote_control_103);		
		// Listeners are attached before mVibrator is set. This is harmless because clicks are
		// handled on the UI thread only after onCreate returns.
		findView();
		mVibrator = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		ActivityStackControlUtil.add(this);
	}

	private void findView() {
		// Registers this activity as the listener for each key, and onClick tells them apart by
		// view id. oremote_dimmer_little and oremote_setup appear twice, which sets the same
		// listener again.
		findViewById(R.id.oremote_power).setOnClickListener(this);
		findViewById(R.id.oremote_open).setOnClickListener(this);
		findViewById(R.id.oremote_dimmer_little).setOnClickListener(this);
		findViewById(R.id.oremote_pure).setOnClickListener(this);
		findViewById(R.id.oremote_vol_down).setOnClickListener(this);
		findViewById(R.id.oremote_vol_up).setOnClickListener(this);
		findViewById(R.id.oremote_mute).setOnClickListener(this);
		
		findViewById(R.id.oremote_1).setOnClickListener(this);
		findViewById(R.id.oremote_2).setOnClickListener(this);
		findViewById(R.id.oremote_3).setOnClickListener(this);
		findViewById(R.id.oremote_home).setOnClickListener(this);
		findViewById(R.id.oremote_4).setOnClickListener(this);
		findViewById(R.id.oremote_5).setOnClickListener(this);
		findViewById(R.id.oremote_6).setOnClickListener(this);
		findViewById(R.id.oremote_page_up).setOnClickListener(this);
		findViewById(R.id.oremote_7).setOnClickListener(this);
		findViewById(R.id.oremote_8).setOnClickListener(this);
		findViewById(R.id.oremote_9).setOnClickListener(this);
		findViewById(R.id.oremote_page_down).setOnClickListener(this);
		findViewById(R.id.oremote_clear).setOnClickListener(this);
		findViewById(R.id.oremote_0).setOnClickListener(this);
		findViewById(R.id.oremote_goto).setOnClickListener(this);
		findViewById(R.id.oremote_display).setOnClickListener(this);
		findViewById(R.id.oremote_top_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_up).setOnClickListener(this);
		findViewById(R.id.oremote_pop_menu).setOnClickListener(this);
		findViewById(R.id.oremote_button_left).setOnClickListener(this);
		findViewById(R.id.oremote_enter).setOnClickListener(this);
		findViewById(R.id.oremote_button_right).setOnClickListener(this);
		findViewById(R.id.oremote_setup).setOnClickListener(this);
		findViewById(R.id.oremote_button_down).setOnClickListener(this);
		findViewById(R.id.oremote_return).setOnClickListener(this);
		findViewById(R.id.oremote_red).setOnClickListener(this);
		findViewById(R.id.oremote_green).setOnClickListener(this);
		findViewById(R.id.oremote_blue).setOnClickListener(this);
		findViewById(R.id.oremote_yellow).setOnClickListener(this);
		findViewById(R.id.oremote_stop).setOnClickListener(this);
		findViewById(R.id.oremote_play).setOnClickListener(this);
		findViewById(R.id.oremote_pause).setOnClickListener(this);
		findViewById(R.id.oremote_prev).setOnClickListener(this);
		findViewById(R.id.oremote_rev).setOnClickListener(this);
		findViewById(R.id.oremote_fwd).setOnClickListener(this);
		findViewById(R.id.oremote_next).setOnClickListener(this);
		findViewById(R.id.oremote_audio).setOnClickListener(this);
		findViewById(R.id.oremote_subtitile).setOnClickListener(this);
		findViewById(R.id.oremote_3d).setOnClickListener(this);
		findViewById(R.id.oremote_zoom).setOnClickListener(this);
		findViewById(R.id.oremote_abplayer).setOnClickListener(this);
		findViewById(R.id.oremote_repeat).setOnClickListener(this);
		findViewById(R.id.oremote_resolution).setOnClickListener(this);
		findViewById(R.id.oremote_dimmer_little).setOnClickListener(this);
		findViewById(R.id.oremote_input).setOnClickListener(this);
		findViewById(R.id.oremote_netflix).setOnClickListener(this);
		findViewById(R.id.oremote_vudu).setOnClickListener(this);
		findViewById(R.id.oremote_option).setOnClickListener(this);
		findViewById(R.id.oremote_setup).setOnClickListener(this);
		findViewById(R.id.switch_button).setOnClickListener(this);
	}
	
	public void onClick(View v) {
		// the second argument is an index into mControlCommand
		switch (v.getId())
		{
			// Each case passes a table index, not a Protocol code. For example, oremote_1 passes
			// 11, and mControlCommand[11] is REMOTE_NUMBER1, code 12. Likewise oremote_vudu passes
			// 57, which gives REMOTE_VDU, code 70.
			case R.id.oremote_power:
				sendCommand(v,0);
				break;
			case R.id.oremote_input:
				sendCommand(v,1);
				break;
			case R.id.oremote_open:
				sendCommand(v,2);
				break;
			case R.id.oremote_netflix:
				// Indices need not follow case order. Every case must stay within 0 to 59 to reach
				// a real key, since index 60 holds REMOTE_COMMAND_MAX and 61 is past the table's
				// end.
				sendCommand(v, 56);
				break;
			case R.id.oremote_vudu:
				sendCommand(v, 57);
				break;
			case R.id.oremote_pure:
				sendCommand(v, 7);
				break;
			case R.id.oremote_vol_down:
				sendCommand(v, 8);
				break;
			case R.id.oremote_vol_up:
				sendCommand(v, 9);
				break;
			case R.id.oremote_mute:
				sendCommand(v, 10);
				break;
			case R.id.oremote_1:
				sendCommand(v, 11);
				break;
			case R.id.oremote_2:
				sendCommand(v, 12);
				break;
			case R.id.oremote_3:
				sendCommand(v, 13);
				break;
			case R.id.oremote_home:
				sendCommand(v, 14);
				break;
			case R.id.oremote_4:
				sendCommand(v, 15);
				break;
			case R.id.oremote_5:
				sendCommand(v, 16);
				break;
			case R.id.oremote_6:
				sendCommand(v, 17);
				break;
			case R.id.oremote_page_up:
				sendCommand(v, 18);
				break;
			case R.id.oremote_7:
				sendCommand(v, 19);
				break;
			case R.id.oremote_8:
				sendCommand(v, 20);
				break;
			case R.id.oremote_9:
				sendCommand(v, 21);
				break;
			case R.id.oremote_page_down:
				sendCommand(v, 22);
				break;
			case R.id.oremote_clear:
				sendCommand(v, 23);
				break;
			case R.id.oremote_0:
				sendCommand(v, 24);
				break;
			case R.id.oremote_goto:
				sendCommand(v, 25);
				break;
			case R.id.oremote_display:
				sendCommand(v, 26);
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
			case R.id.oremote_option:
				sendCommand(v, 58);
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
			case R.id.oremote_red:
				sendCommand(v, 36);
				break;	
			case R.id.oremote_green:
				sendCommand(v, 37);
				break;	
			case R.id.oremote_blue:
				sendCommand(v, 38);
				break;	
			case R.id.oremote_yellow:
				sendCommand(v, 39);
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
			case R.id.oremote_audio:
				sendCommand(v, 47);
				break;	
			case R.id.oremote_subtitile:
				sendCommand(v, 48);
				break;
			case R.id.oremote_zoom:
				sendCommand(v, 50);
				break;
			case R.id.oremote_3d:
				sendCommand(v, 59);
				break;
			case R.id.oremote_setup:
				sendCommand(v, 33);
				break;
			case R.id.oremote_abplayer:
				sendCommand(v,52);
				break;
			case R.id.oremote_repeat:
				sendCommand(v,53);
				break;
			case R.id.oremote_dimmer_little:
				sendCommand(v,6);
				break;
			case R.id.oremote_resolution:
				sendCommand(v,55);
				break;
			case R.id.switch_button:
			{
				// Opens the simplified remote and finishes this activity, so this screen is not
				// left on the back stack.
				Intent intent = new Intent();
				intent.setClass(RemoteControlActivity103.this, SimpleRemoteControlActivity103.class);
				startActivity(intent);
				finish();
				// Must follow startActivity and finish directly for the slide animation to apply
				// to this switch.
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_left_out);
				break;
			}

			case R.id.oremote_on:
				sendCommand(v,3);
				break;
			case R.id.oremote_off:
				sendCommand(v,4);
				break;
			case R.id.oremote_pn:
				sendCommand(v,5);
				break;
			case R.id.oremote_angle:
				sendCommand(v,49);
				break;
			case R.id.oremote_sap:
				sendCommand(v,51);
				break;
			case R.id.oremote_pip:
				sendCommand(v,54);
				break;
		}
	}
	
	/**
	 * Index table from the values passed by onClick to Protocol codes. Entries are not sorted by
	 * code: HOME (56) sits between NUMBER3 (14) and NUMBER4 (15). Inserting, removing or
	 * reordering an entry shifts every later index and changes which code each onClick case sends.
	 */
	private static final int[] mControlCommand = new int[] {
		Protocol.REMOTE_POWER,
		Protocol.REMOTE_SOURCE,
		Protocol.REMOTE_EJECT,
		Protocol.REMOTE_ON,
		Protocol.REMOTE_OFF,
		Protocol.REMOTE_PN,
		Protocol.REMOTE_DIMMER,
		Protocol.REMOTE_PUREAUDIO,
		Protocol.REMOTE_VOLUMEDOWN,
		Protocol.REMOTE_VOLUMEUP,
		Protocol.REMOTE_MUTE,
		Protocol.REMOTE_NUMBER1,
		Protocol.REMOTE_NUMBER2,
		Protocol.REMOTE_NUMBER3,
		Protocol.REMOTE_HOME,
		Protocol.REMOTE_NUMBER4,
		Protocol.REMOTE_NUMBER5,
		Protocol.REMOTE_NUMBER6,
		Protocol.REMOTE_PAGEUP,
		Protocol.REMOTE_NUMBER7,
		Protocol.REMOTE_NUMBER8,
		Protocol.REMOTE_NUMBER9,
		Protocol.REMOTE_PAGEDOWN,
		Protocol.REMOTE_CLEAR,
		Protocol.REMOTE_NUMBER0,
		Protocol.REMOTE_GOTO,
		Protocol.REMOTE_DISPLAY,
		Protocol.REMOTE_TOPMENU,
		Protocol.REMOTE_UP,
		Protocol.REMOTE_POPUPMENU,
		Protocol.REMOTE_LEFT,
		Protocol.REMOTE_ENTER,
		Protocol.REMOTE_RIGHT,
		Protocol.REMOTE_SETUP,
		Protocol.REMOTE_DOWN,
		Protocol.REMOTE_RETURN,
		Protocol.REMOTE_RED,
		Protocol.REMOTE_GREEN,
		Protocol.REMOTE_BLUE,
		Protocol.REMOTE_YELLOW,
		Protocol.REMOTE_STOP,
		Protocol.REMOTE_PLAY,
		Protocol.REMOTE_PAUSE,
		Protocol.REMOTE_PREVIOUS,
		Protocol.REMOTE_REVERSE,
		Protocol.REMOTE_FORWARD,
		Protocol.REMOTE_NEXT,
		Protocol.REMOTE_AUDIO,
		Protocol.REMOTE_SUBTITLE,
		Protocol.REMOTE_ANGLE,
		Protocol.REMOTE_ZOOM,
		Protocol.REMOTE_SAP,
		Protocol.REMOTE_ABREPEAT,
		Protocol.REMOTE_REPEAT,
		Protocol.REMOTE_PIP,
		Protocol.REMOTE_RESOLUTION,
		Protocol.REMOTE_NFX,
		Protocol.REMOTE_VDU,
		Protocol.REMOTE_OPT,
		Protocol.REMOTE_M3D,
		Protocol.REMOTE_COMMAND_MAX,
	};
	
	private void sendCommand(View v,int commandid){
		
		// The lookup happens before the null check, so an index outside 0 to 60 throws
		// ArrayIndexOutOfBoundsException even when v is null. The final local lets the anonymous
		// thread capture the code.
		final int commend = mControlCommand[commandid];
		// A null view sends nothing and gives no feedback.
		if(v!=null){
			v.playSoundEffect(SoundEffectConstants.CLICK);
			// Android reads this pattern as: wait 15 ms, vibrate 15 ms, pause 5 ms, vibrate 15 ms,
			// 50 ms in all. A repeat index of -1 plays it once.
			long[] pattern = {15,15,5,15};
			mVibrator.vibrate(pattern, -1);
			// The send runs off the UI thread so a slow call cannot freeze the keypad. Each press
			// starts its own thread, so quick presses may be sent in a different order from the
			// taps.
			new Thread(){
				public void run() {
					GetDataFromBD.getInstance().sendCommand(commend);
				}
			}.start();
		}
	}
	
	/**
	 * Replaces the default back handling. super is not called, and the activity finishes itself
	 * with result code 0, which is Activity.RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() 
	{
	    // Cancel and disconnect run in that order on one background thread, which may still be
	    // running after the activity has finished.
	    new Thread(){
            @Override
            public void run()
            {
                GetDataFromBD.getInstance().cancelRequestWait();
                
                GetDataFromBD.getInstance().disconnectServer();
                
            }
        }.start();
        
		Intent intent = new Intent();
		// setResult must come before finish for the caller to receive the result.
		setResult(0, intent);
		RemoteControlActivity103.this.finish();
	}
}
