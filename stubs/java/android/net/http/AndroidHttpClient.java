/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android no longer ships and no library serves.
 * Only the members com.oppo.remotecontrol.net.HttpClient calls; they hand on to Apache HttpClient 4.5.
 */
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HttpContext;

public final class AndroidHttpClient {
    private final CloseableHttpClient client = HttpClients.createDefault();

    /* The Android class logged requests as curl commands; nothing here reads that log. */
    public void enableCurlLogging(String name, int level) {
    }

    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        return client.execute(request, context);
    }

    public void close() {
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
