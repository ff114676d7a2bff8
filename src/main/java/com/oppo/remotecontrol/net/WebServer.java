package com.oppo.remotecontrol.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.config.SocketConfig;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.bootstrap.HttpServer;
import org.apache.http.impl.bootstrap.ServerBootstrap;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.json.JSONObject;

/**
 * The app's own HTTP server: the player pushes its messages to /sendPushMsg on port
 * android_HTTPPORT, and RequestCommandHandler hands them to HttpServerService. Another phone asks
 * /c2crequest for this phone's name (HttpServerService.getdevicenamefromjava).
 */
public class WebServer {
	private static final String TAG = "WebServer";

	private HttpServer mHttpServer;

	public WebServer(Context context) {
		mHttpServer = ServerBootstrap.bootstrap()
				.setListenerPort(Integer.parseInt(HttpClientRequest.android_HTTPPORT))
				// a restarted service binds the port again while the last pushes' sockets linger
				.setSocketConfig(SocketConfig.custom().setSoReuseAddress(true).build())
				.registerHandler("/sendPushMsg*", new RequestCommandHandler(context))
				.registerHandler("/c2crequest*", new HttpRequestHandler() {
					public void handle(HttpRequest request, HttpResponse response, HttpContext context) {
						String name = HttpServerService.getdevicenamefromjava(request.getRequestLine().getUri(), null);
						response.setEntity(new StringEntity("{\"device_name\":" + JSONObject.quote(name) + "}", ContentType.APPLICATION_JSON));
					}
				})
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
