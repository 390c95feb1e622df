// Stand-in for Glide's DownsampleStrategy: fit center, center inside, center outside.
package r2;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy("FIT_CENTER");
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy("CENTER_INSIDE");
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy("CENTER_OUTSIDE");
    public final String name;

    private DownsampleStrategy(String name) {
        this.name = name;
    }
}
