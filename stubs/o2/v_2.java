// Stand-in for Glide's ModelCache.ModelKey: pooled (model, width, height) key; d is the pool.
package o2;

import java.util.ArrayDeque;
import java.util.Objects;

public class v_2 {
    public static final ArrayDeque d = new ArrayDeque();
    public Object model;
    public int width;
    public int height;

    public static v_2 a(Object model) {
        v_2 key;
        synchronized (d) {
            key = (v_2) d.poll();
        }
        if (key == null) {
            key = new v_2();
        }
        key.model = model;
        key.width = 0;
        key.height = 0;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof v_2)) {
            return false;
        }
        v_2 k = (v_2) o;
        return width == k.width && height == k.height && Objects.equals(model, k.model);
    }

    @Override
    public int hashCode() {
        return (height * 31 + width) * 31 + Objects.hashCode(model);
    }
}
