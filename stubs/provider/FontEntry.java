// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry: weight and italic flag.
package provider;

public class FontEntry {
    public final int order;
    public final boolean enabled;

    public FontEntry(int order, boolean enabled) {
        this.order = order;
        this.enabled = enabled;
    }
}
