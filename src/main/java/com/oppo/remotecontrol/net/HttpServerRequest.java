/*
 * Wraps a native HTTP server library loaded when the class initialises. startHttpServer recreates
 * an empty temp file under external storage and passes its full path to the native start call.
 * stopHttpServer logs the native stop result, and notifyfromnative only logs the text it is given.
 */
package com.oppo.remotecontrol.net;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class HttpServerRequest{
	private static final String TAG = "HttpServerRequest";

	static{
		System.loadLibrary("httpserver");
	}
	public static native String starthttpserver(String tempfilepath);
	public static native String stophttpserver();
	public static native boolean ishttpserverstarted();
	
	public static void startHttpServer() {
		final String downloadPath = Environment.getExternalStorageDirectory().getPath();
		String temp_file ="/oppomediacontrol/mediacontroltempfile";
		File fileopen  = new File(downloadPath,temp_file);
		// Deleting first guarantees the exists check fails, so each start gets a newly created,
		// empty file.
		fileopen.delete();
		if(!fileopen.exists()){
			Log.i("mservice","file not exists");
				try {
					fileopen.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				if(fileopen.exists()){
					Log.i("mservice","create file success");
				}
		}
		Log.i(TAG,"the root httpserver path is " + downloadPath + temp_file);
		starthttpserver(new String(downloadPath + temp_file));
	}
	
	public static void stopHttpServer() {
		Log.i(TAG+"JNI===========>",stophttpserver().toString());
	}
	
	public static void notifyfromnative(String msg){
		Log.i(TAG,"===============the notify from native msg is "+msg);
	}
	
	
	
}
