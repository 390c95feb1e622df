// Stand-in for Glide's BaseRequestOptions: flags c, the transformation, the options passed to loaders.
package w2;

import r2.e_2;
import r2.n_2;

public class a_2 implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    public int c;
    public boolean p = true;
    // Set when the transformation only scales (fit or inside).
    public boolean A;
    public n_2 downsample;
    public e_2 transformation;
    public i2.Options options = new i2.Options();

    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // Optional transform: how to downsample and which transformation to apply.
    public a_2 g(n_2 strategy, e_2 transformation) {
        downsample = strategy;
        this.transformation = transformation;
        c |= TRANSFORMATION;
        return this;
    }

    // Center crop.
    public a_2 i() {
        return g(n_2.c, new r2.h_2());
    }

    @Override
    public a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.options = new i2.Options();
            copy.options.values.putAll(options.values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
