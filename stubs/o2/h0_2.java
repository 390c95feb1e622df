// Stand-in for Glide's UriLoader: local file, resource and content Uris to the factory's fetcher.
package o2;

import android.net.Uri;

public class h0_2 implements x_2 {
    public final g0_2 factory;

    public h0_2(g0_2 factory) {
        this.factory = factory;
    }

    @Override
    public boolean a(Object model) {
        String scheme = ((Uri) model).getScheme();
        return "file".equals(scheme) || "android.resource".equals(scheme) || "content".equals(scheme);
    }

    @Override
    public w_2 b(Object model, int width, int height, i2.Options options) {
        return new w_2(new z2.b_2(model), factory.o((Uri) model));
    }
}
