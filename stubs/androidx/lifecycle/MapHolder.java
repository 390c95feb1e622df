// Stand-in for an androidx.lifecycle holder of a key-value map (read by AppHelper's map copy).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MapHolder {
    public final Map map = new HashMap<>();
}
