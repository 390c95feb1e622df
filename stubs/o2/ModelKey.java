// Stand-in for Glide's ModelCache.ModelKey: pooled (model, width, height) key; KEY_QUEUE is the pool.
package o2;

import java.util.ArrayDeque;
import java.util.Objects;

public class ModelKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque();
    public Object model;
    public int width;
    public int height;

    public static ModelKey get(Object model) {
        ModelKey key;
        synchronized (KEY_QUEUE) {
            key = (ModelKey) KEY_QUEUE.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        // Width and height are always reset to 0 here, unlike Glide's ModelKey.get, which takes
        // both and stores them in the key.
        key.width = 0;
        key.height = 0;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ModelKey)) {
            return false;
        }
        ModelKey k = (ModelKey) o;
        return width == k.width && height == k.height && Objects.equals(model, k.model);
    }

    @Override
    public int hashCode() {
        return (height * 31 + width) * 31 + Objects.hashCode(model);
    }
}
