// Stand-in for androidx.core's FontFileResourceEntry: a is the file name, f the resource id.
package b0;

public class g_2 extends provider.FontEntry {
    public final String a;
    public final int f;

    public g_2(String fileName, int weight, boolean italic, int resourceId) {
        super(weight, italic);
        a = fileName;
        f = resourceId;
    }
}
