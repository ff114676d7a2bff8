/*
 * Serializable DLNA list entry carrying name, type, media type, DLNA path and remote index.
 */
package com.oppo.oremote;

import java.io.Serializable;

public class DlnaFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public int fileType;
	public String dlnaPath;
	public int fileIndex;
	public int fileMediaType;
}
