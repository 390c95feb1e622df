// Stand-in for androidx.core's StyleExtractor under its readable name (getOrder = getWeight, isEnabled = isItalic).
package graphics;

public interface StyleExtractor extends c0.StyleExtractor {
    int getOrder(Object font);

    boolean isEnabled(Object font);

    @Override
    default int getWeight(Object font) {
        return getOrder(font);
    }

    @Override
    default boolean isItalic(Object font) {
        return isEnabled(font);
    }
}
