// Stand-in for an androidx.lifecycle holder of a key-value map (read by AppHelper's map copy).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    public final Map a = new HashMap<>();
}
