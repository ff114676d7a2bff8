/*
 * Serializable device record with name, path and type; isEmpty is true only when both strings are
 * null and type is neither 0 nor 1.
 */
package com.oppo.oremote;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String path;
	public int type;
	
	public boolean isEmpty() {
		return ((name == null) && (path == null) && (type != 0) && (type != 1));
	}
}
