// Stand-in for Firestore's util.Assert: internal consistency checks that throw AssertionError.
package check;

public final class Assert {
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) throw fail(format, args);
    }
}
