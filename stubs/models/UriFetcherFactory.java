// Stand-in for Glide's LocalUriFetcherFactory under its readable name (createDataFetcher = o2.g0_2.o).
package models;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory extends o2.g0_2 {
    e_2 createDataFetcher(Uri uri);

    @Override
    default e_2 o(Uri uri) {
        return createDataFetcher(uri);
    }
}
