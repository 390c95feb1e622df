// Stand-in for Glide's UriLoader: local file, resource and content Uris to the factory's fetcher.
package o2;

import android.net.Uri;

public class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        String scheme = ((Uri) model).getScheme();
        return "file".equals(scheme) || "android.resource".equals(scheme) || "content".equals(scheme);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, i2.Options options) {
        return new LoadData(new z2.ObjectKey(model), factory.build((Uri) model));
    }
}
