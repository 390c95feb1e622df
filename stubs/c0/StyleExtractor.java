// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: getWeight reads the weight, isItalic the italic flag.
package c0;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
