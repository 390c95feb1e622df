// Stand-in for Glide's GlideUrl: an http(s) address; equal when the address is equal.
package o2;

import java.net.MalformedURLException;
import java.net.URL;

public class GlideUrl {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrl && url.equals(((GlideUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
