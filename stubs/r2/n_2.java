// Stand-in for Glide's DownsampleStrategy: a fit center, b center inside, c center outside.
package r2;

public final class n_2 {
    public static final n_2 a = new n_2("FIT_CENTER");
    public static final n_2 b = new n_2("CENTER_INSIDE");
    public static final n_2 c = new n_2("CENTER_OUTSIDE");
    public final String name;

    private n_2(String name) {
        this.name = name;
    }
}
