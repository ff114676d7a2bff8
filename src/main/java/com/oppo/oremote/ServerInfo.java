/*
 * Plain holder pairing a server's name with its address.
 */
package com.oppo.oremote;

public class ServerInfo {
	public String serverName;
	public String serverAddress;
}
