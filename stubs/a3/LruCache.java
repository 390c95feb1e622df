// Stand-in for Glide's LruCache: get and put; past the size the least recently used entry goes.
package a3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    private final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);
    public final int maxSize;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object old = map.put(key, value);
        while (map.size() > maxSize) {
            Iterator<Map.Entry> it = map.entrySet().iterator();
            Map.Entry eldest = it.next();
            it.remove();
            onItemEvicted(eldest.getKey(), eldest.getValue());
        }
        return old;
    }

    // Called for each entry evicted by size.
    protected void onItemEvicted(Object key, Object value) {
    }
}
