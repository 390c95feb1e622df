// Stand-in for androidx.core's StyleExtractor under its readable name (getOrder = w, isEnabled = z).
package graphics;

public interface StyleExtractor extends c0.StyleExtractor {
    int getOrder(Object font);

    boolean isEnabled(Object font);

    @Override
    default int w(Object font) {
        return getOrder(font);
    }

    @Override
    default boolean z(Object font) {
        return isEnabled(font);
    }
}
