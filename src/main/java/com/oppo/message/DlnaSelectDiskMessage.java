/*
 * Path, DLNA path, file type and index range for a DLNA disk listing; RequestThread replies with
 * what DLNA_DISK_INFO. Unset fields stay null or -1.
 */
package com.oppo.message;

public class DlnaSelectDiskMessage extends OppoMessage{

	 public String fullPath = null;
	 public String dlanPath = null;
	
	public int fileType = -1;
	public int startIndex = -1;
	public int endIndex = -1;

	public void setMessage(String path, String dlnapath, int fileType, int startIndex, int endIndex) {
		
		this.fullPath = path;
		this.dlanPath = dlnapath;
		this.fileType = fileType;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
}
