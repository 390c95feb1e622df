// Stand-in for Glide's ModelCache store: 500 model keys; an evicted key goes back to the key pool.
package m2;

import app.curriculum.AppHelper;

import o2.v_2;

public class e_2 extends a3.LruCache {
    public e_2(AppHelper owner) {
        super(500);
    }

    @Override
    protected void c(Object key, Object value) {
        synchronized (v_2.d) {
            v_2.d.offer(key);
        }
    }
}
