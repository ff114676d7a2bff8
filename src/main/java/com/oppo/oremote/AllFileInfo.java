/*
 * Serializable record pairing a music file path with its remote index.
 */
package com.oppo.oremote;

import java.io.Serializable;

public class AllFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String path;
	public int fileIndex;
}
