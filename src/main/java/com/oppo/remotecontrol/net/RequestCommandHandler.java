/*
 * HTTP request handler that receives push messages from the player as JSON carried in the request
 * URI. handle cuts the JSON out of the URI and passes it to processPushmsg, which checks the
 * required keys and hands the raw JSON to HttpServerService's looper thread as PUSH_MSG, where
 * notifyfromnative_handler processes it. The HTTP reply is always the same fixed HTML page,
 * whatever the outcome of parsing.
 */
package com.oppo.remotecontrol.net;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCommandHandler implements HttpRequestHandler {
    private static final String TAG = "HomeCommandHandler";
	
	/*json key define;*/
	private static final String MSGTYPE = "msg_type";
    private static final String TARGETADDR = "target_addr";
    private static final String SOURCEADDR = "source_addr";
    private static final String QUICKSTART = "quick_start";
	
	public Context mcontext;
	   
    public Context getContext() {
        return mcontext;
    }		
   
	public RequestCommandHandler(Context context) {
		super();
		mcontext = context;
	}
	
	@Override
	public void handle(HttpRequest request, final HttpResponse response, 
			HttpContext context) throws HttpException, IOException {
		
		Log.i(TAG,request.toString());
		Log.i(TAG,context.toString());
		
		// Assumes the URI starts with a path as long as "/sendPushMsg" (12 characters) followed by
		// one separator character; for "/sendPushMsg?{...}" the content starts at index 13, which
		// is the "{".
		String request_url = request.getRequestLine().getUri().substring(0,"/sendPushMsg".length());
		String request_content = request.getRequestLine().getUri().substring(request_url.length()+1);
		
		Log.i(TAG, "the request content json is "+ request_content);
		
		/* process the json request here */
		processPushmsg(request_content);
		
	       //Response
	        HttpEntity entity = new EntityTemplate(new ContentProducer() {				
	        	public void writeTo(final OutputStream outstream)throws IOException {
					OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");				
					String resp = "<html><head></head><body><h1>Home<h1><p>This is the response from mediacontrol app(Anroid).</p></body></html>";
					writer.write(resp); 
					writer.flush();					
				}
    	    });
	        // The response is built whatever the result of processPushmsg, so the sender always
	        // gets the same HTML page.
	        response.setHeader("Content-Type", "text/html");	
	        response.setEntity(entity); 
	}
	
	/*consumer the push msg from pb player*/
	public void processPushmsg(String json_request) {
			JSONObject jsonObject = null;
			
			String type = null,target_addr = null,source_addr = null;
			boolean quick_start = false;
			
			// getString and getBoolean throw JSONException when a key is missing or has the wrong
			// type, so a message without all four keys is never forwarded.
			try {
				/* the push msg must carry all these keys */
				jsonObject = new JSONObject(json_request);
				type = jsonObject.getString(MSGTYPE);
				quick_start = jsonObject.getBoolean(QUICKSTART);
				target_addr = jsonObject.getString(TARGETADDR);
				source_addr = jsonObject.getString(SOURCEADDR);	
				
				//hand the push msg to the looper thread
				Message pushmsg2 = new Message();
				pushmsg2.what = HttpServerService.PUSH_MSG;	
				pushmsg2.obj = new String(json_request);
				// The original JSON string is forwarded, not the parsed fields;
				// HttpServerService's looper thread must already be running, or mHandler is null.
				HttpServerService.mLooperThread.mHandler.sendMessage(pushmsg2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	
}
