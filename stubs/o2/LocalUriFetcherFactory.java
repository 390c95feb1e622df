// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: build makes the fetcher for a local Uri.
package o2;

import android.net.Uri;

public interface LocalUriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher build(Uri uri);
}
