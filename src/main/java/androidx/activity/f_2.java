package androidx.activity;

// String joins that R8 outlined into this class.
public class f_2 {
    public static String e(String a, String b) {
        return a + b;
    }

    public static String f(String a, String b, String c) {
        return a + b + c;
    }

    public static String g(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** The cast to a listener type that R8 removed: nothing can pass it. */
    public static void m(Object o) {
        throw new ClassCastException(o.getClass().getName());
    }
}
