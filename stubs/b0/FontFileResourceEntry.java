// Stand-in for androidx.core's FontFileResourceEntry: a is the file name, f the resource id.
package b0;

public class FontFileResourceEntry extends provider.FontEntry {
    public final String a;
    public final int f;

    public FontFileResourceEntry(String fileName, int weight, boolean italic, int resourceId) {
        super(weight, italic);
        a = fileName;
        f = resourceId;
    }
}
