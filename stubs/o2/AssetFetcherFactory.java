// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory: buildFetcher builds the fetcher for an asset path.
package o2;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.AssetPathFetcher buildFetcher(AssetManager assets, String path);
}
