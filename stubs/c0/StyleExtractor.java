// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: w reads the weight, z the italic flag.
package c0;

public interface StyleExtractor {
    int w(Object font);

    boolean z(Object font);
}
