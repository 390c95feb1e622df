// Stand-in for Glide's LruArrayPool: get(size, class) lends an array at least that long, put takes it back.
package l2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

public class LruArrayPool {
    private final HashMap<Class, ArrayList<Object>> pool = new HashMap<>();
    public final int maxSize;
    private int size;

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    // Reuses the shortest pooled array that fits, else makes a new one.
    public synchronized Object get(int length, Class arrayClass) {
        ArrayList<Object> arrays = pool.get(arrayClass);
        Object best = null;
        if (arrays != null) {
            for (Object arr : arrays) {
                int n = Array.getLength(arr);
                if (n >= length && (best == null || n < Array.getLength(best))) {
                    best = arr;
                }
            }
        }
        if (best == null) {
            return Array.newInstance(arrayClass.getComponentType(), length);
        }
        arrays.remove(best);
        size -= Array.getLength(best);
        return best;
    }

    // Arrays that would take the pool past maxSize elements are dropped.
    public synchronized void put(Object array) {
        int n = Array.getLength(array);
        if (size + n <= maxSize) {
            pool.computeIfAbsent(array.getClass(), k -> new ArrayList<>()).add(array);
            size += n;
        }
    }
}
