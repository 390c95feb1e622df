// Stand-in for androidx.core's ObjectsCompat (obfuscated name of util.ObjectUtils).
package i0;

public class ObjectsCompat extends util.ObjectUtils {
    public static boolean equals(Object a, Object b) {
        return equal(a, b);
    }
}
