/*
 * setMessage also fills the inherited mediaType, which RequestThread forwards to playDlnaFile
 * along with the path, index and DLNA path.
 */
package com.oppo.message;

public class PlayDlnaFileMessage extends OppoMessage {
	public String fullPath = null;
	public int index;
	public String dlnaPath = null;
	
	public void setMessage(String path, int index, String dlnadpath, int mediatype) 
	{
		this.fullPath = path;
		this.index = index;
		this.dlnaPath = dlnadpath;
		this.mediaType = mediatype;
	}
}
