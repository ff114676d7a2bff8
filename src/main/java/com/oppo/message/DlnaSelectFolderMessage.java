/*
 * Like the DLNA disk request, but RequestThread replies with what DLNA_FOLDER_INFO and echoes
 * dlnaPath back in the reply bundle.
 */
package com.oppo.message;

public class DlnaSelectFolderMessage extends OppoMessage{

	public String fullPath = null;
	public String dlnaPath = null;
	public int fileType = -1;
	public int startIndex = -1;
	public int endIndex = -1;

	public void setMessage(String path, String dlnaPath, int fileType, int startIndex, int endIndex) {

		this.fullPath = path;
		this.dlnaPath = dlnaPath;
		this.fileType = fileType;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
}
