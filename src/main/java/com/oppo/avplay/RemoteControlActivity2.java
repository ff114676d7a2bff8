/*
 * Shows a full remote-control screen where each button sends one key code to a playback device
 * through GetDataFromBD. onCreate inflates the layout, and findView makes this activity the click
 * listener of every button. onClick maps the clicked view's id to an index into mControlCommand
 * and passes it to sendCommand. sendCommand plays a click sound, vibrates, and sends the code on a
 * new background thread. The switch button replaces this screen with SimpleRemoteControlActivity2;
 * Back cancels any pending request, disconnects from the server and closes with RESULT_CANCELED.
 */
package com.oppo.avplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;

import com.oppo.oremote.ActivityStackControlUtil;
import com.oppo.oremote.GetDataFromBD;
import com.oppo.oremote.message.R;

public class RemoteControlActivity2 extends Activity implements View.OnClickListener {
	// Device key codes, indexed by the command id passed to sendCommand
	private static final int[] mControlCommand = {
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
		Protocol.REMOTE_PIP_9x,
		Protocol.REMOTE_RESOLUTION,
		Protocol.REMOTE_COMMAND_MAX
	};
	/**
	 * Set in onCreate and used by sendCommand with no null check, so a command sent before
	 * onCreate runs would fail here.
	 */
	private Vibrator mVibrator = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android refuses window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.oremote_control_2);
        // Runs after setContentView because findViewById can only find views in the layout that
        // has already been inflated.
        this.findView();
        this.mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        // Registers this activity with ActivityStackControlUtil, which keeps its own record of
        // open activities.
        ActivityStackControlUtil.add(this);
    }
	
	/**
	 * Each id must exist in oremote_control_2. findViewById returns null for a missing id, and the
	 * chained setOnClickListener would then throw a NullPointerException in onCreate.
	 */
	private void findView() {
		this.findViewById(R.id.oremote_power).setOnClickListener(this);
		this.findViewById(R.id.oremote_source).setOnClickListener(this);
		this.findViewById(R.id.oremote_open).setOnClickListener(this);
		this.findViewById(R.id.oremote_on).setOnClickListener(this);
		this.findViewById(R.id.oremote_off).setOnClickListener(this);
		this.findViewById(R.id.oremote_pn).setOnClickListener(this);
		this.findViewById(R.id.oremote_dimmer).setOnClickListener(this);
		this.findViewById(R.id.oremote_pure).setOnClickListener(this);
		this.findViewById(R.id.oremote_vol_down).setOnClickListener(this);
		this.findViewById(R.id.oremote_vol_up).setOnClickListener(this);
		this.findViewById(R.id.oremote_mute).setOnClickListener(this);
		this.findViewById(R.id.oremote_1).setOnClickListener(this);
		this.findViewById(R.id.oremote_2).setOnClickListener(this);
		this.findViewById(R.id.oremote_3).setOnClickListener(this);
		this.findViewById(R.id.oremote_home).setOnClickListener(this);
		this.findViewById(R.id.oremote_4).setOnClickListener(this);
		this.findViewById(R.id.oremote_5).setOnClickListener(this);
		this.findViewById(R.id.oremote_6).setOnClickListener(this);
		this.findViewById(R.id.oremote_page_up).setOnClickListener(this);
		this.findViewById(R.id.oremote_7).setOnClickListener(this);
		this.findViewById(R.id.oremote_8).setOnClickListener(this);
		this.findViewById(R.id.oremote_9).setOnClickListener(this);
		this.findViewById(R.id.oremote_page_down).setOnClickListener(this);
		this.findViewById(R.id.oremote_clear).setOnClickListener(this);
		this.findViewById(R.id.oremote_0).setOnClickListener(this);
		this.findViewById(R.id.oremote_goto).setOnClickListener(this);
		this.findViewById(R.id.oremote_display).setOnClickListener(this);
		this.findViewById(R.id.oremote_top_menu).setOnClickListener(this);
		this.findViewById(R.id.oremote_button_up).setOnClickListener(this);
		this.findViewById(R.id.oremote_pop_menu).setOnClickListener(this);
		this.findViewById(R.id.oremote_button_left).setOnClickListener(this);
		this.findViewById(R.id.oremote_enter).setOnClickListener(this);
		this.findViewById(R.id.oremote_button_right).setOnClickListener(this);
		this.findViewById(R.id.oremote_set_up).setOnClickListener(this);
		this.findViewById(R.id.oremote_button_down).setOnClickListener(this);
		this.findViewById(R.id.oremote_return).setOnClickListener(this);
		
		this.findViewById(R.id.oremote_red).setOnClickListener(this);
		this.findViewById(R.id.oremote_green).setOnClickListener(this);
		this.findViewById(R.id.oremote_blue).setOnClickListener(this);
		this.findViewById(R.id.oremote_yellow).setOnClickListener(this);

		this.findViewById(R.id.oremote_stop).setOnClickListener(this);
		this.findViewById(R.id.oremote_play).setOnClickListener(this);
		this.findViewById(R.id.oremote_pause).setOnClickListener(this);
		this.findViewById(R.id.oremote_prev).setOnClickListener(this);
		this.findViewById(R.id.oremote_rev).setOnClickListener(this);
		this.findViewById(R.id.oremote_fwd).setOnClickListener(this);
		this.findViewById(R.id.oremote_next).setOnClickListener(this);
		
		this.findViewById(R.id.oremote_audio).setOnClickListener(this);
		this.findViewById(R.id.oremote_subtitile).setOnClickListener(this);
		this.findViewById(R.id.oremote_angle).setOnClickListener(this);
		this.findViewById(R.id.oremote_zoom).setOnClickListener(this);
		
		this.findViewById(R.id.oremote_sap).setOnClickListener(this);
		this.findViewById(R.id.oremote_abplayer).setOnClickListener(this);
		this.findViewById(R.id.oremote_repeat).setOnClickListener(this);
		this.findViewById(R.id.oremote_pip).setOnClickListener(this);
		
		this.findViewById(R.id.oremote_resolution).setOnClickListener(this);
		
		// The switch button also goes through onClick, but it navigates to the other screen
		// instead of sending a key code.
		this.findViewById(R.id.switch_button).setOnClickListener(this);
	}
    
	/**
	 * The numbers are positions in mControlCommand, so they must stay in step with that array's
	 * order. Inserting an entry in the middle of the array shifts every button after it to the
	 * wrong key.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Switching on R.id values needs them to be compile-time constants, since Java only
		// accepts constant expressions as case labels.
		switch (id) {
		    case R.id.oremote_power:
		    	this.sendCommand(v, 0);
		    	break;
		    case R.id.oremote_source:
		    	this.sendCommand(v, 1);
		    	break;
		    case R.id.oremote_on:
		    	this.sendCommand(v, 3);
		    	break;
		    case R.id.oremote_off:
		    	this.sendCommand(v, 4);
		    	break;
		    case R.id.oremote_pn:
		    	this.sendCommand(v, 5);
		    	break;
		    case R.id.oremote_dimmer:
		    	this.sendCommand(v, 6);
		    	break;
		    // Although this case comes after on and off, index 2 maps to REMOTE_EJECT in
		    // mControlCommand; the order of cases has no effect, only the number passed.
		    case R.id.oremote_open:
		    	this.sendCommand(v, 2);
		    	break;
		    case R.id.oremote_pure:
		    	this.sendCommand(v, 7);
		    	break;
		    case R.id.oremote_vol_down:
		    	this.sendCommand(v, 8);
		    	break;
		    case R.id.oremote_vol_up:
		    	this.sendCommand(v, 9);
		    	break;
		    case R.id.oremote_mute:
		    	this.sendCommand(v, 10);
		    	break;
		    case R.id.oremote_1:
		    	this.sendCommand(v, 11);
		    	break;
		    case R.id.oremote_2:
		    	this.sendCommand(v, 12);
		    	break;
		    case R.id.oremote_3:
		    	this.sendCommand(v, 13);
		    	break;
		    case R.id.oremote_home:
		    	this.sendCommand(v, 14);
		    	break;
		    case R.id.oremote_4:
		    	this.sendCommand(v, 15);
		    	break;
		    case R.id.oremote_5:
		    	this.sendCommand(v, 16);
		    	break;
		    case R.id.oremote_6:
		    	this.sendCommand(v, 17);
		    	break;
		    case R.id.oremote_page_up:
		    	this.sendCommand(v, 18);
		    	break;
		    case R.id.oremote_7:
		    	this.sendCommand(v, 19);
		    	break;
		    case R.id.oremote_8:
		    	this.sendCommand(v, 20);
		    	break;
		    case R.id.oremote_9:
		    	this.sendCommand(v, 21);
		    	break;
		    case R.id.oremote_page_down:
		    	this.sendCommand(v, 22);
		    	break;
		    case R.id.oremote_clear:
		    	this.sendCommand(v, 23);
		    	break;
		    case R.id.oremote_0:
		    	this.sendCommand(v, 24);
		    	break;
		    case R.id.oremote_goto:
		    	this.sendCommand(v, 25);
		    	break;
		    case R.id.oremote_display:
		    	this.sendCommand(v, 26);
		    	break;
		    case R.id.oremote_top_menu:
		    	this.sendCommand(v, 27);
		    	break;
		    case R.id.oremote_button_up:
		    	this.sendCommand(v, 28);
		    	break;
		    case R.id.oremote_pop_menu:
		    	this.sendCommand(v, 29);
		    	break;
		    case R.id.oremote_button_left:
		    	this.sendCommand(v, 30);
		    	break;
		    case R.id.oremote_enter:
		    	this.sendCommand(v, 31);
		    	break;
		    case R.id.oremote_button_right:
		    	this.sendCommand(v, 32);
		    	break;
		    case R.id.oremote_set_up:
		    	this.sendCommand(v, 33);
		    	break;
		    case R.id.oremote_button_down:
		    	this.sendCommand(v, 34);
		    	break;
		    case R.id.oremote_return:
		    	this.sendCommand(v, 35);
		    	break;
		    case R.id.oremote_red:
		    	this.sendCommand(v, 36);
		    	break;
		    case R.id.oremote_green:
		    	this.sendCommand(v, 37);
		    	break;
		    case R.id.oremote_blue:
		    	this.sendCommand(v, 38);
		    	break;
		    case R.id.oremote_yellow:
		    	this.sendCommand(v, 39);
		    	break;
		    case R.id.oremote_stop:
		    	this.sendCommand(v, 40);
		    	break;
		    case R.id.oremote_play:
		    	this.sendCommand(v, 41);
		    	break;
		    case R.id.oremote_pause:
		    	this.sendCommand(v, 42);
		    	break;
		    case R.id.oremote_prev:
		    	this.sendCommand(v, 43);
		    	break;
		    case R.id.oremote_rev:
		    	this.sendCommand(v, 44);
		    	break;
		    case R.id.oremote_fwd:
		    	this.sendCommand(v, 45);
		    	break;
		    case R.id.oremote_next:
		    	this.sendCommand(v, 46);
		    	break;
		    case R.id.oremote_audio:
		    	this.sendCommand(v, 47);
		    	break;
		    case R.id.oremote_subtitile:
		    	this.sendCommand(v, 48);
		    	break;
		    case R.id.oremote_angle:
		    	this.sendCommand(v, 49);
		    	break;
		    case R.id.oremote_zoom:
		    	this.sendCommand(v, 50);
		    	break;
		    case R.id.oremote_sap:
		    	this.sendCommand(v, 51);
		    	break;
		    case R.id.oremote_abplayer:
		    	this.sendCommand(v, 52);
		    	break;
		    case R.id.oremote_repeat:
		    	this.sendCommand(v, 53);
		    	break;
		    case R.id.oremote_pip:
		    	this.sendCommand(v, 54);
		    	break;
		    // 55 is the highest index any button uses, so the last array entry, REMOTE_COMMAND_MAX
		    // at index 56, is never sent from this screen.
		    case R.id.oremote_resolution:
		    	this.sendCommand(v, 55);
		    	break;
		    case R.id.switch_button:
		    	Intent simpleRemoteControlScreenIntent = new Intent();
				simpleRemoteControlScreenIntent.setClass(RemoteControlActivity2.this, SimpleRemoteControlActivity2.class);
				startActivity(simpleRemoteControlScreenIntent);
				// Finishing removes this screen from the back stack, so Back on the new screen
				// does not return here. The connection stays open because no disconnect happens on
				// this path.
				finish();
				// Called right after startActivity and finish so that the slide animation applies
				// to this transition.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		    	break;
		    default:
		    	break;
		}
	}
	
	/**
	 * Takes a position in mControlCommand and gives feedback on the calling thread before the
	 * network send.
	 */
	private void sendCommand(final View v, final int commandid) {
		// The index is the position in mControlCommand, not the device code itself; an id outside
		// 0..56 throws ArrayIndexOutOfBoundsException. For example id 8 (volume down) sends
		// REMOTE_VOLUMEDOWN and id 31 (enter) sends REMOTE_ENTER.
		final int commend = RemoteControlActivity2.mControlCommand[commandid];
		
		// A null view skips the feedback and also the send, because the thread is started only
		// inside this block.
		if (null != v) {
        	v.playSoundEffect(SoundEffectConstants.CLICK);
        	// The pattern waits 15 ms, vibrates 15 ms, pauses 5 ms, then vibrates 15 ms again. A
        	// repeat index of -1 plays the pattern once.
        	mVibrator.vibrate(new long[]{15, 15, 5, 15}, -1);
			(new Thread() {
				@Override
				public void run() {
					// The send runs off the UI thread. Each tap starts its own thread, and thread
					// start order does not fix run order, so this code does not guarantee ordering
					// between rapid taps.
					GetDataFromBD.getInstance().sendCommand(commend);
				}
			}).start();
        }
	}
    
    /**
     * Replaces the default Back handling without calling super. Cleanup runs on a background
     * thread, so the activity can finish before the disconnect completes.
     */
    @Override
    public void onBackPressed() {
    	(new Thread() {
    		@Override
    		public void run() {
    			GetDataFromBD.getInstance().cancelRequestWait();
				GetDataFromBD.getInstance().disconnectServer();
			}
    	}).start();
    	Intent intent = new Intent();
		// The empty intent carries no data; the caller can tell this exit only by RESULT_CANCELED.
		setResult(RESULT_CANCELED, intent);
		finish();
    }
}
