// Stand-in for Glide's DownsampleStrategy: a fit center, b center inside, c center outside.
package r2;

public final class DownsampleStrategy {
    public static final DownsampleStrategy a = new DownsampleStrategy("FIT_CENTER");
    public static final DownsampleStrategy b = new DownsampleStrategy("CENTER_INSIDE");
    public static final DownsampleStrategy c = new DownsampleStrategy("CENTER_OUTSIDE");
    public final String name;

    private DownsampleStrategy(String name) {
        this.name = name;
    }
}
