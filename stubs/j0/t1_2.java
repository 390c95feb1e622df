// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (before API 20: no platform insets).
package j0;

import graphics.InsetValues;

public class t1_2 {
    public InsetValues system = InsetValues.EMPTY;

    public t1_2 setSystemInsets(InsetValues values) {
        system = values;
        return this;
    }

    public c2_2 build() {
        return new c2_2(null);
    }
}
