/*
 * Serializable folder list entry carrying name, file type, media type and remote index.
 */
package com.oppo.oremote;

import java.io.Serializable;

public class FolderFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public int fileType;
	public int fileMediaType;
	public int fileIndex;
}
