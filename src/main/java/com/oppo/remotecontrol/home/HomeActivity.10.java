/*
 * Turns touches on on-screen remote buttons into key codes sent through
 * HttpClientRequest.OHttpClientRequestSendremotekey, and gives each button visual feedback. Each
 * onTouch call builds two callbacks: mrunnable, posted on a Handler to put back the button's
 * normal background after remotebuttondelay ms, and remotetask, a TimerTask that a Timer runs for
 * held buttons. Tap buttons act only on ACTION_UP. Volume and direction buttons start a repeating
 * timer on ACTION_DOWN and cancel it on ACTION_UP, while setup, subtitle and pnnt use a one-shot
 * timer that sends a different key when the button is held. State shared between the touch handler
 * and the timer thread lives in static fields, and many branches pick drawables or key codes from
 * DataManager.playerInfo.getType().
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.net.HttpClientRequest;
import com.oppo.remotecontrol.util.DataManager;
import com.oppo.remotecontrol.util.MyVerticalScroll;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the long-press timer, its flags and the screen-brightness toggle as static fields, so
 * every instance and the inner remotebuttonlistener read and write the same values.
 */
public class HomeActivity extends Activity implements GestureDetector.OnGestureListener,
		MyVerticalScroll.OnViewChangeListener, View.OnTouchListener {

	/**
	 * Timer for the current long press. A new one is created on each ACTION_DOWN that starts a
	 * long press, and ACTION_UP cancels it only in branches where isLongtouchon is true.
	 */
	public static Timer remotetimer;
	/**
	 * True from the ACTION_DOWN that scheduled remotetimer until the ACTION_UP that cancels it.
	 * One flag serves every button, so while it is set, a DOWN on another long-press button
	 * schedules nothing.
	 */
	public static boolean isLongtouchon = false;
	/**
	 * Set by remotetask on the timer thread once the initial delay has passed. The touch handler
	 * reads it to choose pressed or normal art while the finger stays down, and ACTION_UP on
	 * volume and direction buttons clears it.
	 */
	public static boolean isLongtouchbackground = false;
	/**
	 * Set when the one-shot setup task fires, so the following ACTION_UP skips sending SET. That
	 * UP clears it again.
	 */
	public static boolean remotesetuplongpress = false;
	/**
	 * Same role as remotesetuplongpress for the subtitle button: once the timer has sent SUH,
	 * ACTION_UP skips SUB.
	 */
	public static boolean remotesubtitlelongpress = false;
	/**
	 * True while pnnt is held. The delayed task sends SYS only if this is still true, so releasing
	 * before the delay makes that task do nothing.
	 */
	public static boolean remotepnntlongpress = false;
	/**
	 * Brightness toggle state for the light button. False means the next release raises
	 * brightness, and true means it restores mRemoteLight.
	 */
	public static boolean fglightbeenbright = false;
	/**
	 * Milliseconds passed to Handler.postDelayed before mrunnable restores a button's normal art,
	 * so the pressed art shows for about 50 ms.
	 */
	public static int remotebuttondelay = 50;
	/**
	 * Initial delay in milliseconds for Timer.schedule. A button must be held this long (2000 ms)
	 * before remotetask first runs.
	 */
	public static int remotebuttonlongpressstarttimestart = 2000;
	/**
	 * Period in milliseconds between repeats for volume and direction buttons. After the first
	 * 2000 ms, a held button resends its key about ten times a second.
	 */
	public static int remotebuttonlongpresstimeinterval = 100;
	/**
	 * Brightness read just before the light button forces 255, and written back on the next
	 * release.
	 */
	public static int mRemoteLight = 0;
	/**
	 * Null here. It must be assigned before the light button is released, because that branch
	 * calls its methods without a null check.
	 */
	public static LightnessControl mScreenLight = null;

	/**
	 * Overwritten on every onTouch call, so the task a Timer schedules is always the one built in
	 * that same call, bound to the view that call received.
	 */
	TimerTask remotetask;

	// Sends the remote key for the touched button and shows its pressed state;
	// mrunnable restores the normal background shortly after, remotetask handles held buttons.
	public class remotebuttonlistener implements View.OnTouchListener {
		/**
		 * Builds mrunnable and remotetask for this view, then picks a branch by v.getId() and by
		 * event.getAction(). Actions other than ACTION_DOWN and ACTION_UP only matter in the
		 * long-press branches, which refresh the art while isLongtouchon is set.
		 */
		@Override
		public boolean onTouch(final View v, MotionEvent event) {
			// Never assigned in this method, so null is the first argument of every send call
			// below.
			String skey = null;
			Log.i("remotebuttonlistener", "button event !");

			// Created per event on the thread running onTouch, so mrunnable later runs on that
			// same thread's Looper, where changing view backgrounds is allowed.
			Handler handler = new Handler();
			// Restores the resting art for v. Its chain of ids has to match the touch branches
			// below; a button whose id is missing here stays in its pressed art after a tap.
			final Runnable mrunnable = new Runnable() {
				@Override
				public void run() {
					Log.i("mrunnable", "mrunnable1111111111");
					// Power uses one drawable for both its plain and nt ids. Most branches below
					// pair an id with its nt twin the same way.
					if (v.getId() == R.id.power || v.getId() == R.id.powernt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_power);
					} else if (v.getId() == R.id.input) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_input);
					} else if (v.getId() == R.id.source_buttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_source);
					} else if (v.getId() == R.id.open || v.getId() == R.id.opennt) {
						// Where a branch tests the player type, a match on either string selects
						// rbtn_ art and anything else selects rebtn_ art. Open, the direction
						// keys, audio, subtitle, zoom and several others split this way.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_open);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_open);
						}
					} else if (v.getId() == R.id.onnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_on);
					} else if (v.getId() == R.id.offnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_off);
					} else if (v.getId() == R.id.pnnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_pn);
					} else if (v.getId() == R.id.dimmerent) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_dimmer);
					} else if (v.getId() == R.id.netflix) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_netflix);
					} else if (v.getId() == R.id.vudu) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vudu);
					} else if (v.getId() == R.id.pureaudio || v.getId() == R.id.pureaudiont) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pureaudio);
					} else if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol1);
					} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2);
					} else if (v.getId() == R.id.mute || v.getId() == R.id.mutent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_mute);
					} else if (v.getId() == R.id.num1 || v.getId() == R.id.num1nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num1);
					} else if (v.getId() == R.id.num2 || v.getId() == R.id.num2nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num2);
					} else if (v.getId() == R.id.num3 || v.getId() == R.id.num3nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num3);
					} else if (v.getId() == R.id.home || v.getId() == R.id.homent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_home);
					} else if (v.getId() == R.id.num4 || v.getId() == R.id.num4nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num4);
					} else if (v.getId() == R.id.num5 || v.getId() == R.id.num5nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num5);
					} else if (v.getId() == R.id.num6 || v.getId() == R.id.num6nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num6);
					} else if (v.getId() == R.id.num7 || v.getId() == R.id.num7nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num7);
					} else if (v.getId() == R.id.num8 || v.getId() == R.id.num8nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num8);
					} else if (v.getId() == R.id.num9 || v.getId() == R.id.num9nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num9);
					} else if (v.getId() == R.id.pageup || v.getId() == R.id.pageupnt) {
						// Page up and page down do not restyle the touched view. They restore the
						// enclosing RelativeLayout, which is pagebuttonnt on a type match and
						// pagebutton otherwise, the same layout that was restyled on press.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_page);
						} else {
							((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_page);
						}
					} else if (v.getId() == R.id.pagedown || v.getId() == R.id.pagedownnt) {
						// Page down restores the same shared layout and the same rebtn_page art as
						// page up.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_page);
						} else {
							((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_page);
						}
					} else if (v.getId() == R.id.clear || v.getId() == R.id.clearnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_clear);
					} else if (v.getId() == R.id.num0 || v.getId() == R.id.num0nt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_num0);
					} else if (v.getId() == R.id.gotobutton || v.getId() == R.id.gotobuttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_goto);
					} else if (v.getId() == R.id.info || v.getId() == R.id.displaynt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_info);
					} else if (v.getId() == R.id.top || v.getId() == R.id.topnt) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_top);
					} else if (v.getId() == R.id.pop || v.getId() == R.id.popnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pop);
					} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
						// Direction keys restore rbtn_up-style art on a type match and
						// rebtn_directionup-style art otherwise. Down, left, right and enter
						// follow the same split.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup);
						}
					} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown);
						}
					} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft);
						}
					} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright);
						}
					} else if (v.getId() == R.id.enter || v.getId() == R.id.enternt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_enter);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionenter);
						}
					} else if (v.getId() == R.id.option) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_option);
					} else if (v.getId() == R.id.returnbutton || v.getId() == R.id.returnbuttonnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_return);
					} else if (v.getId() == R.id.stop || v.getId() == R.id.stopnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_stop);
					} else if (v.getId() == R.id.play || v.getId() == R.id.playnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_play);
					} else if (v.getId() == R.id.pause || v.getId() == R.id.pausent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_pause);
					} else if (v.getId() == R.id.prev || v.getId() == R.id.prevnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_prev);
					} else if (v.getId() == R.id.rev || v.getId() == R.id.revnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_rev);
					} else if (v.getId() == R.id.fwd || v.getId() == R.id.fwdnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_fwd);
					} else if (v.getId() == R.id.next || v.getId() == R.id.nextnt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_next);
					} else if (v.getId() == R.id.red || v.getId() == R.id.rednt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_red);
					} else if (v.getId() == R.id.green || v.getId() == R.id.greennt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_green);
					} else if (v.getId() == R.id.blue || v.getId() == R.id.bluent) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_blue);
					} else if (v.getId() == R.id.yellow || v.getId() == R.id.yellownt) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_yellow);
					} else if (v.getId() == R.id.audio || v.getId() == R.id.audiont) {
						// Audio, subtitle and zoom restore the art family chosen by the same type
						// test as their pressed art.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_audio);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_audio);
						}
					} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_subtitle);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_subtitle);
						}
					} else if (v.getId() == R.id.zoom || v.getId() == R.id.zoomnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_zoom);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_zoom);
						}
					} else if (v.getId() == R.id.anglent) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_angle);
					} else if (v.getId() == R.id.threed) {
						// This test uses the other type pair, whose strings end in D. For them
						// threed shows dimmer art, matching the DIM key sent on release; for all
						// other types it shows 3d art, matching M3D.
						if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_3d);
						}
					} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_setup);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_setup);
						}
					} else if (v.getId() == R.id.sapnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_sap);
					} else if (v.getId() == R.id.abreplay || v.getId() == R.id.abreplaynt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_abreplay);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_abreplay);
						}
					} else if (v.getId() == R.id.repeat || v.getId() == R.id.repeatnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_repeat);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_repeat);
						}
					} else if (v.getId() == R.id.dimmer) {
						// For the D-ending types the dimmer button shows dar art, matching the DRB
						// key it sends. For all other types it shows dimmer art, matching DIM.
						if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dar);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer);
						}
					} else if (v.getId() == R.id.pipnt) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_pip);
					} else if (v.getId() == R.id.resolution || v.getId() == R.id.resolutionnt) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_resolution);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_resolution);
						}
					} else if (v.getId() == R.id.light || v.getId() == R.id.lightnt) {
						// Light restores rbtn_light or rebtn_light, picked by the same type test
						// as the pressed art it replaces.
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_light);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_light);
						}
					}
				}
			};

			// Runs on the Timer's background thread rather than the UI thread. It only sends keys
			// and sets static flags, and never touches views. Only the DOWN branches of volume,
			// direction, setup, subtitle and pnnt schedule it.
			remotetask = new TimerTask() {
				@Override
				public void run() {
					// A fresh local that shadows the outer skey and is likewise null when passed
					// to each send.
					String skey = null;
					// Marks that a hold has passed its initial delay. The touch handler uses this
					// to show pressed art on later events while the finger stays down.
					isLongtouchbackground = true;

					// Repeating branches: vol1, vol2 and the four directions are scheduled with a
					// period, so these sends recur every remotebuttonlongpresstimeinterval ms
					// until ACTION_UP cancels the timer.
					if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDN");
					} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VUP");
					} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NUP");
					} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NDN");
					} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NLT");
					} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NRT");
					} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
							// One-shot case. Setting this before sending SEH tells the coming
							// ACTION_UP to skip its normal SET key.
							remotesetuplongpress = true;
							HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SEH");
					} else if (v.getId() == R.id.pnnt) {
						// Checked when the task fires rather than when it is scheduled, because
						// ACTION_UP on pnnt does not cancel the timer and clears this flag
						// instead.
						if (remotepnntlongpress) {
								HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SYS");
						}
					} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
						// One-shot like setup. After SUH goes out, the release only cancels the
						// timer and sends nothing more.
						remotesubtitlelongpress = true;
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SUH");
					}
				}
			};

			// Tap pattern used by most buttons: on ACTION_UP, send the key, show the pressed art,
			// then post mrunnable to restore the art after remotebuttondelay ms. ACTION_DOWN is
			// ignored but still consumed.
			if (v.getId() == R.id.power || v.getId() == R.id.powernt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "POW");
					((Button)v).setBackgroundResource(R.drawable.rebtn_power_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.input || v.getId() == R.id.source_buttonnt) {
				// Both input and source_buttonnt send SRC. Only the pressed art depends on the
				// player type.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SRC");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_source_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_input_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.open || v.getId() == R.id.opennt) {
				// Open sends EJT on release, with pressed art picked by the type test and restored
				// by the matching test in mrunnable.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "EJT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_open_psd);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_open_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.onnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					((Button)v).setBackgroundResource(R.drawable.rbtn_on_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.offnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Sends POF on release, showing rbtn_off_pressed until mrunnable restores
					// rbtn_off.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "POF");
					((Button)v).setBackgroundResource(R.drawable.rbtn_off_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pnnt) {
				// pnnt restores its art directly on ACTION_UP instead of posting mrunnable,
				// because the DOWN branch already showed the pressed art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					((Button)v).setBackgroundResource(R.drawable.rbtn_pn);
						// Clearing this is what stops SYS. The timer scheduled on DOWN is left
						// running, and remotetask sends SYS only if this is still true when it
						// fires.
						remotepnntlongpress = false;
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((Button)v).setBackgroundResource(R.drawable.rbtn_pn_pressed);
					// Set before scheduling, so a task firing after 2000 ms finds it true if the
					// finger is still down.
					remotepnntlongpress = true;
					remotetimer = new Timer();
					// Scheduled without a period, so remotetask runs once. pnnt never sets or
					// checks isLongtouchon.
					remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
				}
			} else if (v.getId() == R.id.dimmerent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The dimmerent button sends DIM with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
					((Button)v).setBackgroundResource(R.drawable.rbtn_dimmer_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.netflix) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NFX");
					((Button)v).setBackgroundResource(R.drawable.rebtn_netflix_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.vudu) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_vudu_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pureaudio || v.getId() == R.id.pureaudiont) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PUR");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pureaudio_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.vol1 || v.getId() == R.id.vol1nt) {
					// Volume button that combines tap and repeat. Release always sends one VDN,
					// and holding past 2000 ms also sends VDN every 100 ms from remotetask.
					// Holding for about 2.5 s gives repeats near 2000, 2100, 2200, 2300 and 2400
					// ms, plus the send on release: six VDN keys in total.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						//set background
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VDN");
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol1_psd);
						handler.postDelayed(mrunnable, remotebuttondelay);
						// Stops the repeat and clears both flags, so the next ACTION_DOWN passes
						// the isLongtouchon == false test and schedules a new Timer.
						if (isLongtouchon == true) {
							remotetimer.cancel();
							isLongtouchon = false;
							isLongtouchbackground = false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						// Guarded by isLongtouchon, so a repeated DOWN, or a DOWN on another
						// long-press button while one is held, does not schedule a second task.
						if (isLongtouchon == false) {
							remotetimer = new Timer();
							// Delay of 2000 ms, then a period of 100 ms. The task sends VDN
							// because it was built from this same v.
							remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
							isLongtouchon = true;
						}
					}
					// Runs for every action, including moves while the finger is held. Before the
					// first repeat the normal art shows; once remotetask has set
					// isLongtouchbackground, the pressed art shows. After ACTION_UP this block is
					// skipped because isLongtouchon was just cleared, which leaves mrunnable to
					// restore the art.
					if(isLongtouchon) {
						if(isLongtouchbackground) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_vol1_psd);
						} else if (!isLongtouchbackground) {
							((Button)v).setBackgroundResource(R.drawable.rebtn_vol1);
						}
					}
			} else if (v.getId() == R.id.vol2 || v.getId() == R.id.vol2nt) {
				// Mirror of the vol1 branch for vol2 and vol2nt, sending VUP on release and from
				// each repeat.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//set background
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "VUP");
					((Button)v).setBackgroundResource(R.drawable.rebtn_vol2_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Same reset as for vol1: stops the repeating timer and clears both long-press
					// flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Starts the 2000 ms then 100 ms repeat only when no long press is already
					// active.
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				// Shows the pressed art only after the first repeat has been sent, and the normal
				// art before that.
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2_psd);
					} else if (!isLongtouchbackground) {
						((Button)v).setBackgroundResource(R.drawable.rebtn_vol2);
					}
				}
			} else if (v.getId() == R.id.mute || v.getId() == R.id.mutent) {
				// Mute and the digit, home, clear and goto buttons below all follow the plain tap
				// pattern, each with its own key and _psd art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "MUT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_mute_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num1 || v.getId() == R.id.num1nt) {
				// Each digit button and its nt twin send NU followed by that digit on release.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU1");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num1_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num2 || v.getId() == R.id.num2nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU2");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num2_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num3 || v.getId() == R.id.num3nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU3");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num3_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.home || v.getId() == R.id.homent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "HOM");
					((Button)v).setBackgroundResource(R.drawable.rebtn_home_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num4 || v.getId() == R.id.num4nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU4");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num4_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num5 || v.getId() == R.id.num5nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU5");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num5_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num6 || v.getId() == R.id.num6nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU6");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num6_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num7 || v.getId() == R.id.num7nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU7");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num7_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num8 || v.getId() == R.id.num8nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU8");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num8_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num9 || v.getId() == R.id.num9nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU9");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num9_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pageup || v.getId() == R.id.pageupnt) {
				// Page up shows its pressed art on the enclosing page layout rather than on v,
				// chosen by the same type test that mrunnable uses to restore it.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PUP");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_pageup_psd);
					} else {
						((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_pageup_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pagedown || v.getId() == R.id.pagedownnt) {
				// Page down shares that enclosing layout with page up, so after either key the
				// layout returns to the same rebtn_page art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PDN");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((RelativeLayout)findViewById(R.id.pagebuttonnt)).setBackgroundResource(R.drawable.rebtn_pagedown_psd);
					} else {
						((RelativeLayout)findViewById(R.id.pagebutton)).setBackgroundResource(R.drawable.rebtn_pagedown_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.clear || v.getId() == R.id.clearnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "CLR");
					((Button)v).setBackgroundResource(R.drawable.rebtn_clear_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.num0 || v.getId() == R.id.num0nt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NU0");
					((Button)v).setBackgroundResource(R.drawable.rebtn_num0_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.gotobutton || v.getId() == R.id.gotobuttonnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "GOT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_goto_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.info || v.getId() == R.id.displaynt) {
				// The info and displaynt ids share one branch and send OSD.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "OSD");
					((Button)v).setBackgroundResource(R.drawable.rebtn_info_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.top || v.getId() == R.id.topnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "TTL");
					((Button)v).setBackgroundResource(R.drawable.rebtn_top_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pop || v.getId() == R.id.popnt) {
				// The pop buttons send MNU, while top sends TTL in the branch above.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "MNU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pop_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.up || v.getId() == R.id.upnt) {
				// Up combines the tap and repeat patterns like the volume buttons. It sends NUP on
				// release and every 100 ms after a 2000 ms hold, with art picked by the player
				// type.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NUP");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_up_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionup_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Releases the shared long-press state so another hold can start.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Schedules the repeating NUP task only when no other hold is active.
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				// Same art refresh as for volume, except that both the pressed and normal
				// drawables are chosen by the player type test.
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup_psd);
						}
					} else if (!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_up);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionup);
						}
					}
				}
			} else if (v.getId() == R.id.down || v.getId() == R.id.downnt) {
				// Down follows the up branch step for step, sending NDN.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NDN");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_down_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NDN task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_down);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directiondown);
						}
					}
				}
			} else if (v.getId() == R.id.left || v.getId() == R.id.leftnt) {
				// Left follows the up branch step for step, sending NLT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NLT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_left_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NLT task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_left);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionleft);
						}
					}
				}
			} else if (v.getId() == R.id.right || v.getId() == R.id.rightnt) {
				// Right follows the up branch step for step, sending NRT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NRT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_right_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionright_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
					// Stops the repeating NRT task and resets the shared flags.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						isLongtouchbackground = false;
						}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart, remotebuttonlongpresstimeinterval);
						isLongtouchon = true;
					}
				}
				if(isLongtouchon) {
					if(isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright_psd);
						}
					} else if(!isLongtouchbackground) {
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_right);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_directionright);
						}
					}
				}
			} else if (v.getId() == R.id.enter || v.getId() == R.id.enternt) {
				// Enter has no long press: only a tap on release sends SEL.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SEL");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_enter_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_directionenter_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.option) {
				// On a type match this button sends STP with rbtn_setup_pressed art; otherwise it
				// sends OPT with option art.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "STP");
						((Button)v).setBackgroundResource(R.drawable.rbtn_setup_pressed);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "OPT");
						((Button)v).setBackgroundResource(R.drawable.rebtn_option_psd);
					}

					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.returnbutton || v.getId() == R.id.returnbuttonnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RET");
					((Button)v).setBackgroundResource(R.drawable.rebtn_return_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.stop || v.getId() == R.id.stopnt) {
				// The transport keys from here to next each send one key on release with the tap
				// pattern: STP, PLA, PAU, PRE, REV, FWD and NXT.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "STP");
					((Button)v).setBackgroundResource(R.drawable.rebtn_stop_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.play || v.getId() == R.id.playnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PLA");
					((Button)v).setBackgroundResource(R.drawable.rebtn_play_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pause || v.getId() == R.id.pausent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PAU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_pause_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.prev || v.getId() == R.id.prevnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PRE");
					((Button)v).setBackgroundResource(R.drawable.rebtn_prev_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.rev || v.getId() == R.id.revnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "REV");
					((Button)v).setBackgroundResource(R.drawable.rebtn_rev_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.fwd || v.getId() == R.id.fwdnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "FWD");
					((Button)v).setBackgroundResource(R.drawable.rebtn_fwd_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.next || v.getId() == R.id.nextnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "NXT");
					((Button)v).setBackgroundResource(R.drawable.rebtn_next_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.red || v.getId() == R.id.rednt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The four colour buttons send RED, GRN, BLU and YLW with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RED");
					((Button)v).setBackgroundResource(R.drawable.rebtn_red_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.green || v.getId() == R.id.greennt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "GRN");
					((Button)v).setBackgroundResource(R.drawable.rebtn_green_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.blue || v.getId() == R.id.bluent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "BLU");
					((Button)v).setBackgroundResource(R.drawable.rebtn_blue_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.yellow || v.getId() == R.id.yellownt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "YLW");
					((Button)v).setBackgroundResource(R.drawable.rebtn_yellow_psd);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.audio || v.getId() == R.id.audiont) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Audio sends AUD on release, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "AUD");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_audio_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_audio_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.subtitle || v.getId() == R.id.subtitlent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Sends SUB only when the one-shot task has not already sent SUH, so a short
					// tap and a hold of 2000 ms or more each produce exactly one key.
					if (!remotesubtitlelongpress) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SUB");
						if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
							((Button)v).setBackgroundResource(R.drawable.rbtn_subtitle_pressed);
						} else {
							((Button)v).setBackgroundResource(R.drawable.rebtn_subtitle_psd);
						}
						handler.postDelayed(mrunnable, remotebuttondelay);
					}
					// Cancels the one-shot timer if it has not fired yet, and clears the subtitle
					// flag for the next press.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						remotesubtitlelongpress = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						// No period, so remotetask runs at most once, 2000 ms after DOWN.
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
						isLongtouchon = true;
					}
				}

			} else if (v.getId() == R.id.zoom || v.getId() == R.id.zoomnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Zoom sends ZOM, and anglent below sends ANG, both with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ZOM");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_zoom_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_zoom_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.anglent) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ANG");
					((Button)v).setBackgroundResource(R.drawable.rbtn_angle_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.threed) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// For the D-ending types threed sends DIM with dimmer art; for all other types
					// it sends M3D with 3d art. mrunnable uses the same test to restore the art.
					if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer_psd);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "M3D");
						((Button)v).setBackgroundResource(R.drawable.rebtn_3d_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.setup || v.getId() == R.id.setupnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// SET goes out only for a short press, because a hold past 2000 ms has already
					// sent SEH from remotetask.
					if (!remotesetuplongpress) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SET");
						((Button)v).setBackgroundResource(R.drawable.rebtn_setup_psd);
						handler.postDelayed(mrunnable, remotebuttondelay);
					}
					// Frees the single shared long-press slot and clears remotesetuplongpress, so
					// the next press starts as a tap.
					if (isLongtouchon == true) {
						remotetimer.cancel();
						isLongtouchon = false;
						remotesetuplongpress = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (isLongtouchon == false) {
						remotetimer = new Timer();
						// One-shot schedule, so SEH is sent at most once per hold.
						remotetimer.schedule(remotetask, remotebuttonlongpressstarttimestart);
						isLongtouchon = true;
					}
				}
			} else if (v.getId() == R.id.repeat || v.getId() == R.id.repeatnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Repeat sends RPT on release; it has no long press despite its name.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "RPT");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_repeat_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_repeat_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.abreplay || v.getId() == R.id.abreplaynt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// A-B replay sends ATB, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "ATB");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_abreplay_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_abreplay_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.sapnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// sapnt sends SAP with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "SAP");
					((Button)v).setBackgroundResource(R.drawable.rbtn_sap_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.dimmer) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Uses the D-ending type test: those types send DRB with dar art, and all
					// others send DIM with dimmer art.
					if (DataManager.playerInfo.getType().equals("BDP-103D") || DataManager.playerInfo.getType().equals("BDP-105D")) {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DRB");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dar_psd);
					} else {
						HttpClientRequest.OHttpClientRequestSendremotekey(skey, "DIM");
						((Button)v).setBackgroundResource(R.drawable.rebtn_dimmer_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.pipnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// pipnt sends PIP with the tap pattern.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "PIP");
					((Button)v).setBackgroundResource(R.drawable.rbtn_pip_pressed);
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.resolution || v.getId() == R.id.resolutionnt) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Resolution sends HDM, with pressed art picked by the type test.
					HttpClientRequest.OHttpClientRequestSendremotekey(skey, "HDM");
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_resolution_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_resolution_psd);
					}
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			} else if (v.getId() == R.id.light || v.getId() == R.id.lightnt) {
				// Light sends no key. It only toggles this device's screen brightness through
				// mScreenLight.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (DataManager.playerInfo.getType().equals("BDP-93") || DataManager.playerInfo.getType().equals("BDP-95")) {
						((Button)v).setBackgroundResource(R.drawable.rbtn_light_pressed);
					} else {
						((Button)v).setBackgroundResource(R.drawable.rebtn_light_pressed);
					}

					// Toggle between full screen brightness and the brightness saved before
					if (!fglightbeenbright) {

						// Saved before any change, so the next press can put it back.
						mRemoteLight = mScreenLight.GetLightness(HomeActivity.this);

						// When getScreenMode returns 1, stopAutoBrightness runs before the level
						// is forced.
						if (mScreenLight.getScreenMode() == 1) {

							mScreenLight.stopAutoBrightness(HomeActivity.this);

							// Compared against the value saved above, so nothing is written when
							// the level is already 255 or higher.
							if (mRemoteLight < 255){
								mScreenLight.SetLightness(HomeActivity.this, 255);
							}
						} else {
							// Outside that mode, the level is raised to 255 only when the current
							// reading is lower.
							if (mScreenLight.GetLightness(HomeActivity.this) < 255) {
								mScreenLight.SetLightness(HomeActivity.this, 255);
							}
						}
						// Set even when no write was needed, so the next press always restores
						// mRemoteLight.
						fglightbeenbright = true;

					}else{

						// Restores the saved level. Automatic brightness is not restarted here, so
						// a screen that was in mode 1 stays in whatever mode stopAutoBrightness
						// left it in.
						mScreenLight.SetLightness(HomeActivity.this, mRemoteLight);
						fglightbeenbright = false;

					}
					// Restores the light button's normal art after remotebuttondelay ms.
					handler.postDelayed(mrunnable, remotebuttondelay);
				}
			}

			// Returning true consumes every event, including ACTION_DOWN, which Android requires
			// for the later ACTION_MOVE and ACTION_UP events of the same gesture to reach this
			// listener. Events for unmatched ids are consumed as well.
			return true;
		}

	}
}
