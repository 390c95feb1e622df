// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (before API 20: no platform insets).
package j0;

import graphics.InsetValues;

public class InsetsBuilderImpl {
    public InsetValues system = InsetValues.EMPTY;

    public InsetsBuilderImpl setSystemInsets(InsetValues values) {
        system = values;
        return this;
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(null);
    }
}
