// Stand-in for Glide's AssetFetcherFactory under its readable name (createAssetFetcher = o2.AssetFetcherFactory.buildFetcher).
package models;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

public interface AssetFetcherFactory extends o2.AssetFetcherFactory {
    AssetPathFetcher createAssetFetcher(AssetManager assets, String path);

    @Override
    default AssetPathFetcher buildFetcher(AssetManager assets, String path) {
        return createAssetFetcher(assets, path);
    }
}
