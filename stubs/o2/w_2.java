// Stand-in for Glide's ModelLoader.LoadData: the cache key and the fetcher that loads the data.
package o2;

import com.bumptech.glide.load.data.e_2;

public class w_2 {
    public final Object key;
    public final e_2 fetcher;

    public w_2(Object key, e_2 fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
