// Stand-in for Glide's AssetUriLoader under its readable name.
package models;

import android.content.res.AssetManager;

public class AssetLoader extends o2.AssetUriLoader {
    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        super(assets, factory);
    }
}
