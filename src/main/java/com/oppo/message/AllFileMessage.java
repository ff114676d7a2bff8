/*
 * Path, file type and index range for RequestThread's all-music listing; setMessage sets all four,
 * which otherwise stay null or -1.
 */
package com.oppo.message;

public class AllFileMessage extends OppoMessage{
	
	public String fullPath = null;
	public int fileType = -1;
	public int startIndex = -1;
	public int endIndex = -1;

	public void setMessage(String path, int fileType, int startIndex, int endIndex) {

		this.fullPath = path;
		this.fileType = fileType;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
}
