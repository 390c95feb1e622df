// Stand-in for androidx.core's FontFamilyFilesResourceEntry: the font files of one family.
package b0;

public class f_2 {
    public final g_2[] a;

    public f_2(g_2[] entries) {
        a = entries;
    }
}
