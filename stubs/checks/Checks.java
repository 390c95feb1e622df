// Stand-in for Firebase's Preconditions.checkNotNull.
package checks;

public final class Checks {
    public static <T> T notNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
