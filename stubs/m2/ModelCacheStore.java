// Stand-in for Glide's ModelCache store: 500 model keys; an evicted key goes back to the key pool.
package m2;

import app.curriculum.AppHelper;

import o2.ModelKey;

public class ModelCacheStore extends a3.LruCache {
    public ModelCacheStore(AppHelper owner) {
        super(500);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        synchronized (ModelKey.KEY_QUEUE) {
            ModelKey.KEY_QUEUE.offer(key);
        }
    }
}
