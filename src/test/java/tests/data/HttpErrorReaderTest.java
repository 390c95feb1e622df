/*
 * Runs HttpErrorReader against a JDK HttpServer on a free loopback port. The server answers with
 * the status code given as the path and a two-line body. errorText() gives null for a 2xx code and
 * otherwise a header naming the URL and the code, followed by the body lines, each ending in a
 * newline. When the connection fails, it gives the IOException's message instead, and close()
 * disconnects the connection.
 */
package tests.data;

import static org.junit.Assert.*;

import app.network.ExportFormat;
import app.network.HttpErrorReader;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// HttpErrorReader against a local server, and ExportFormat.
@RunWith(RobolectricTestRunner.class)
public class HttpErrorReaderTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 asks the system for a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path after the slash is the status code, e.g. /404 answers 404; a non-numeric
            // path would make the handler throw.
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            byte[] body = "first line\nsecond line".getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 bytes, so the header matches exactly what is
            // written.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private HttpErrorReader reader(String path) throws Exception {
        return new HttpErrorReader((HttpURLConnection) new URL(base + path).openConnection());
    }

    @Test
    public void errorTextIsNullOn2xxAndHeaderPlusBodyOtherwise() throws Exception {
        try (HttpErrorReader ok = reader("201")) {
            // 201 counts as success, so there is no error text.
            assertNull(ok.errorText());
        }
        try (HttpErrorReader missing = reader("404")) {
            // The body's inner newline is kept, and a newline is added after the last line.
            assertEquals("Unable to fetch " + base + "404. Failed with 404\nfirst line\nsecond line\n", missing.errorText());
        }
        assertEquals(".json", ExportFormat.JSON.toString());
    }

    @Test
    public void unreachableServerGivesTheExceptionMessageNoBodyTheHeaderAndCloseDisconnects() throws Exception {
        // Stopping the server first makes the connections below fail to connect.
        server.stop(0);
        String expected;
        // The expected text comes from a plain connection's IOException, so the test doesn't
        // depend on the platform's wording.
        try {
            ((HttpURLConnection) new URL(base + "404").openConnection()).getResponseCode();
            throw new AssertionError("server still answers");
        } catch (java.io.IOException e) {
            expected = e.getMessage();
            assertNotNull(expected);
        }
        try (HttpErrorReader unreachable = reader("404")) {
            assertEquals(expected, unreachable.errorText());
        }
        boolean[] disconnected = {false};
        // The connection answers 500 and has no error stream, since
        // HttpURLConnection.getErrorStream returns null by default. Only the header line is
        // produced, and the connection records the disconnect() call.
        HttpErrorReader noBody = new HttpErrorReader(new HttpURLConnection(new URL(base)) {
            public int getResponseCode() { return 500; }
            public void connect() {}
            public void disconnect() { disconnected[0] = true; }
            public boolean usingProxy() { return false; }
        });
        assertEquals("Unable to fetch " + base + ". Failed with 500\n", noBody.errorText());
        // close() on the reader must call disconnect() on the wrapped connection.
        noBody.close();
        assertTrue(disconnected[0]);
    }
}
