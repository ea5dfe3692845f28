/*
 * Drains an HttpURLConnection's response body into a byte array through a static helper. The
 * helper reports itself as unsupported.
 */
package app.measurement2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpFetcher extends BaseHelper {
    public HttpFetcher(AppContext appContext) {
        super(appContext);
    }

    public static byte[] readAll(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Reads in 1024-byte chunks until read returns 0 or -1, writing only the bytes
            // actually read, so a 2500-byte body arrives as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toByteArray();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
