// Stand-in for androidx.core's FontFamilyFilesResourceEntry: the font files of one family.
package b0;

public class FontFamilyFilesResourceEntry {
    public final FontFileResourceEntry[] entries;

    public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
        this.entries = entries;
    }
}
