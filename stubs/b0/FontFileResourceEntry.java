// Stand-in for androidx.core's FontFileResourceEntry: the file name and the resource id.
package b0;

public class FontFileResourceEntry extends provider.FontEntry {
    public final String fileName;
    public final int resourceId;

    public FontFileResourceEntry(String fileName, int weight, boolean italic, int resourceId) {
        super(weight, italic);
        this.fileName = fileName;
        this.resourceId = resourceId;
    }
}
