/*
 * Mutable holder for playback state: path, current and total time, first/last flags, mode codes.
 */
package com.oppo.avplay;

public class PlayInfo {
	
	public String	playPath;
	public int		currentTime;
	public int		totalTime;
	
	public boolean	isCurrentFileFirst;	
	public boolean	isCurrentFileLast;
	
	public int playSpeed;
	public int playStatus;
	public int playMode;
	public int zoomMode;
	public int transition;
}
