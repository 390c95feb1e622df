// Stand-in for Glide's GlideUrl: an http(s) address; equal when the address is equal.
package o2;

import java.net.MalformedURLException;
import java.net.URL;

public class o_2 {
    public final String url;

    public o_2(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o_2 && url.equals(((o_2) o).url);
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
