/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android no longer ships and no library serves.
 * Only the members com.oppo.remotecontrol.net.HttpClient calls; they hand on to Apache HttpClient 4.5's
 * DefaultHttpClient, as Android's class did (HttpClients' builder clashes with the older org.apache.http
 * classes that Robolectric's android-all carries).
 */
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public final class AndroidHttpClient {
    private final DefaultHttpClient client = new DefaultHttpClient();

    private AndroidHttpClient(String userAgent) {
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    /* The Android class logged requests as curl commands; nothing here reads that log. */
    public void enableCurlLogging(String name, int level) {
    }

    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        return client.execute(request, context);
    }

    public void close() {
        client.getConnectionManager().shutdown();
    }
}
