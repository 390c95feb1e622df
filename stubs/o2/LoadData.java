// Stand-in for Glide's ModelLoader.LoadData: the cache key and the fetcher that loads the data.
package o2;

import com.bumptech.glide.load.data.DataFetcher;

public class LoadData {
    public final Object key;
    public final DataFetcher fetcher;

    public LoadData(Object key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
