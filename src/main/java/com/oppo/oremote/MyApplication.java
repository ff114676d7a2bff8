package com.oppo.oremote;

import android.app.Application;

/**
 * The manifest's application class; ORemote.getUid reaches the system services through it.
 */
public class MyApplication extends Application {
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
