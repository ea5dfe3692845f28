/*
 * Carries the outcome of a network request, meaning its URL, status code, any IOException, body
 * and headers. When run, it delivers all of these to a NetworkCallback in one onResult call.
 */
package app.measurement2;

import common.Checks;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class NetworkResultTask implements Runnable {
    public final NetworkCallback listener;
    public final byte[] responseBody;
    public final String url;
    public final int statusCode;
    public final IOException exception;
    public final Map<String, List<String>> headers;

    public NetworkResultTask(String str, NetworkCallback networkCallback, int i, IOException iOException, byte[] bArr, Map map) {
        // Only the callback is checked at construction, so a missing listener fails here rather
        // than when the task runs. The other arguments are stored unchecked.
        Checks.checkNotNull(networkCallback);
        this.listener = networkCallback;
        this.statusCode = i;
        this.exception = iOException;
        this.responseBody = bArr;
        this.url = str;
        this.headers = map;
    }

    @Override
    public final void run() {
        this.listener.onResult(this.url, this.statusCode, this.exception, this.responseBody, this.headers);
    }
}
