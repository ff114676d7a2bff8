/*
 * Integer codes for the remote-control keys, one of which is sent per key press.
 * RemoteControlActivity103 reaches them through its own index table, so the order of declarations
 * here has no effect. Every value is distinct, but the values are not contiguous and do not follow
 * declaration order.
 */
package com.oppo.avplay;

public class Protocol {

	public static final int REMOTE_POWER = 0;
	public static final int REMOTE_ON = 1;
	public static final int REMOTE_OFF = 2;
	public static final int REMOTE_EJECT = 3;
	public static final int REMOTE_PN = 50;
	public static final int REMOTE_MUTE = 11;
	public static final int REMOTE_CLEAR = 23;
	public static final int REMOTE_VOLUMEUP = 9;
	public static final int REMOTE_VOLUMEDOWN = 10;
	/**
	 * Zero takes 21, after nine's 20. Digits 1 to 9 below use 11 plus the digit, so NUMBER5 is 16.
	 */
	public static final int REMOTE_NUMBER0 = 21;
	public static final int REMOTE_NUMBER1 = 12;
	public static final int REMOTE_NUMBER2 = 13;
	public static final int REMOTE_NUMBER3 = 14;
	public static final int REMOTE_NUMBER4 = 15;
	public static final int REMOTE_NUMBER5 = 16;
	public static final int REMOTE_NUMBER6 = 17;
	public static final int REMOTE_NUMBER7 = 18;
	public static final int REMOTE_NUMBER8 = 19;
	public static final int REMOTE_NUMBER9 = 20;
	public static final int REMOTE_GOTO = 39;
	public static final int REMOTE_TOPMENU = 24;
	public static final int REMOTE_POPUPMENU = 25;
	public static final int REMOTE_UP = 26;
	public static final int REMOTE_DOWN = 29;
	public static final int REMOTE_LEFT = 27;
	public static final int REMOTE_RIGHT = 28;
	public static final int REMOTE_ENTER = 30;
	public static final int REMOTE_RETURN = 32;
	public static final int REMOTE_SETUP = 31;
	public static final int REMOTE_RED = 59;
	public static final int REMOTE_GREEN = 60;
	public static final int REMOTE_BLUE = 61;
	public static final int REMOTE_YELLOW = 62;
	public static final int REMOTE_PREVIOUS = 43;
	public static final int REMOTE_REVERSE = 40;
	public static final int REMOTE_FORWARD = 41;
	public static final int REMOTE_NEXT = 44;
	public static final int REMOTE_AUDIO = 34;
	public static final int REMOTE_SUBTITLE = 33;
	public static final int REMOTE_ANGLE = 35;
	public static final int REMOTE_ZOOM = 36;
	public static final int REMOTE_PLAY = 51;
	public static final int REMOTE_STOP = 38;
	public static final int REMOTE_SAP = 63;
	public static final int REMOTE_PAUSE = 52;
	public static final int REMOTE_REPEAT = 45;
	public static final int REMOTE_ABREPEAT = 42;
	public static final int REMOTE_SOURCE = 64;
	public static final int REMOTE_DISPLAY = 46;
	public static final int REMOTE_HOME = 56;
	public static final int REMOTE_PIP = 68;
	public static final int REMOTE_PAGEUP = 57;
	public static final int REMOTE_PAGEDOWN = 58;
	/**
	 * At 100 this lies above every other code here. It is the last entry of
	 * RemoteControlActivity103's table, and no case in its onClick picks that entry.
	 */
	public static final int REMOTE_COMMAND_MAX = 100;
	/**
	 * The only code here that RemoteControlActivity103's table does not include.
	 */
	public static final int REMOTE_PIP_9x = 67;
	public static final int REMOTE_PUREAUDIO = 55;
	public static final int REMOTE_M3D = 72;
	public static final int REMOTE_DIMMER = 54;
	public static final int REMOTE_RESOLUTION = 49;
	
	/**
	 * These three are reached from indices 56 to 58 of RemoteControlActivity103's table.
	 */
	public static final int REMOTE_NFX = 69;
	public static final int REMOTE_VDU = 70;
	public static final int REMOTE_OPT = 71;
}
