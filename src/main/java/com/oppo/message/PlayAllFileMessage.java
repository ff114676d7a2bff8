/*
 * Path and index handed to playAllmusicFile; RequestThread pauses itself afterwards.
 */
package com.oppo.message;

public class PlayAllFileMessage extends OppoMessage {
	public String fullPath = null;
	public int index;
	
	public void setMessage(String path, int index) 
	{
		this.fullPath = path;
		this.index = index;
	}
}
