/*
 * Turns an HTTP connection's failed response into message text, and disconnects the connection on
 * close. errorText returns null for any 2xx status. For any other status it returns a line naming
 * the URL and status code, followed by the error body line by line. Call errorText before close,
 * because close disconnects the connection that errorText reads from.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String errorText() {
        HttpURLConnection conn = connection;
        boolean successful;
        try {
            // Any 2xx code counts as success, for example 204 / 100 == 2. If reading the code
            // throws, the response is treated as failed.
            successful = conn.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }
        if (successful) return null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ").append(conn.getURL())
                    .append(". Failed with ").append(conn.getResponseCode()).append("\n");
            // An error answer with no body has no error stream: the header line alone is the text.
            if (conn.getErrorStream() == null) return sb.toString();
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
            String line;
            StringBuilder es = new StringBuilder();
            try {
                while ((line = br.readLine()) != null) {
                    es.append(line).append('\n');
                }
            } finally {
                try {
                    br.close();
                } catch (Exception ignore) {
                }
            }
            return sb.append(es).toString();
        } catch (IOException e) {
            d2.LogOnce.warnOnce("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
