package androidx.activity;

// String joins that R8 outlined into this class.
public class StringJoins {
    public static String join(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** The cast to a listener type that R8 removed: nothing can pass it. */
    public static void failCast(Object o) {
        throw new ClassCastException(o.getClass().getName());
    }
}
