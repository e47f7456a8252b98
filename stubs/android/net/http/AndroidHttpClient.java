package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

/**
 * Replacement for android.net.http.AndroidHttpClient (gone from the SDK since API 23, and not in
 * httpclient 4.5): Apache's DefaultHttpClient from httpclient 4.5 with the given user agent.
 */
@SuppressWarnings("deprecation")
public final class AndroidHttpClient extends DefaultHttpClient {
    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }
}
