// Stand-in for Glide's HttpUrlFetcher: GET of the URL, the timeout used for connect and read.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import o2.GlideUrl;

public class HttpUrlFetcher implements DataFetcher {
    public final GlideUrl url;
    public final int timeout;
    private HttpURLConnection connection;
    private InputStream stream;

    public HttpUrlFetcher(GlideUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void loadData(Callback callback) {
        try {
            connection = (HttpURLConnection) url.toURL().openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int code = connection.getResponseCode();
            // Any status other than 2xx fails; Glide instead follows up to five redirects itself
            // and sends the URL's headers.
            if (code / 100 != 2) {
                throw new IOException("Http request failed with status code: " + code);
            }
            stream = connection.getInputStream();
        } catch (IOException | RuntimeException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
        p7.TypefaceCompatUtil.closeQuietly(stream);
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
}
