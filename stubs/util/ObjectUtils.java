// Stand-in for androidx.core's ObjectsCompat.equals (joined with i0.ObjectsCompat.a).
package util;

import java.util.Objects;

public class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
