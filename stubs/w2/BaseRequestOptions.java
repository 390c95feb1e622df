// Stand-in for Glide's BaseRequestOptions: flags (fields), the transformation, the options passed to loaders.
package w2;

import r2.BitmapTransformation;
import r2.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    public int fields;
    public boolean isTransformationAllowed = true;
    // Set when the transformation only scales (fit or inside).
    public boolean isScaleOnlyOrNoTransform;
    public DownsampleStrategy downsample;
    public BitmapTransformation transformation;
    public i2.Options options = new i2.Options();

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // Optional transform: how to downsample and which transformation to apply.
    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, BitmapTransformation transformation) {
        downsample = strategy;
        this.transformation = transformation;
        fields |= TRANSFORMATION;
        return this;
    }

    // Center crop.
    public BaseRequestOptions optionalCenterCrop() {
        return optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new r2.CenterCrop());
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new i2.Options();
            copy.options.values.putAll(options.values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
