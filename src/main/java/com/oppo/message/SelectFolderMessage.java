package com.oppo.message;

/**
 * Same fields as SelectDiskMessage; its reply is sent with what FOLDER_INFO, not DISK_INFO.
 */
public class SelectFolderMessage extends OppoMessage {

	public String path = null;
	public int fileType = -1;
	public int startIndex = -1;
	public int endIndex = -1;

	public void setMessage(String path, int fileType, int startIndex, int endIndex) {

		this.path = path;
		this.fileType = fileType;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
}
