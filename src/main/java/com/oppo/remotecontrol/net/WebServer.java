package com.oppo.remotecontrol.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.impl.bootstrap.HttpServer;
import org.apache.http.impl.bootstrap.ServerBootstrap;

/**
 * The app's own HTTP server: the player pushes its messages to /sendPushMsg on port
 * android_HTTPPORT, and RequestCommandHandler hands them to HttpServerService.
 */
public class WebServer {
	private static final String TAG = "WebServer";

	private HttpServer mHttpServer;

	public WebServer(Context context) {
		mHttpServer = ServerBootstrap.bootstrap()
				.setListenerPort(Integer.parseInt(HttpClientRequest.android_HTTPPORT))
				.registerHandler("/sendPushMsg*", new RequestCommandHandler(context))
				.create();
	}

	public void startServer() {
		try {
			mHttpServer.start();
			Log.i(TAG, "web server started on port " + HttpClientRequest.android_HTTPPORT);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stopServer() {
		mHttpServer.shutdown(1, TimeUnit.SECONDS);
	}
}
