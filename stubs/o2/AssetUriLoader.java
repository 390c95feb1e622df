// Stand-in for Glide's AssetUriLoader: file:///android_asset/... Uris to the factory's asset fetcher.
package o2;

import android.content.res.AssetManager;
import android.net.Uri;

public class AssetUriLoader implements ModelLoader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, i2.Options options) {
        // The asset path is what follows "file:///android_asset/".
        String path = model.toString().substring("file:///android_asset/".length());
        return new LoadData(new z2.ObjectKey(model), factory.buildFetcher(assets, path));
    }
}
