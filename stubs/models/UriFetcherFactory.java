// Stand-in for Glide's LocalUriFetcherFactory under its readable name (createDataFetcher = o2.LocalUriFetcherFactory.build).
package models;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory extends o2.LocalUriFetcherFactory {
    DataFetcher createDataFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createDataFetcher(uri);
    }
}
