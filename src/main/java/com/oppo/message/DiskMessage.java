/*
 * Device and media types that RequestThread passes to its disk list lookup.
 */
package com.oppo.message;

public class DiskMessage extends OppoMessage {

	public int mainDeviceType;

	public void setmessage(int mainDeviceType, int mediaType) {

		this.mainDeviceType = mainDeviceType;
		this.mediaType = mediaType;
	}
}
