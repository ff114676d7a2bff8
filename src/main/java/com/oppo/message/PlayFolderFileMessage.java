/*
 * setMessage stores the file type in the inherited mediaType, and playFile receives it as its
 * type.
 */
package com.oppo.message;

public class PlayFolderFileMessage extends OppoMessage {
	public String fullPath = null;
	public int index;
	public void setMessage(String path, int filetype, int index) 
	{
		this.fullPath = path;
		this.mediaType = filetype;
		this.index = index;
	}
}
