// Stand-in for an R8-merged holder: seven pooled factory parts (a-g), or a component container (a = class map, read by get).
package androidx.appcompat.widget;

import java.util.Map;

public class ComponentHolder {
    public Object a, b, c, d, e, f, g;

    public ComponentHolder(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /** A component container over a map from class to component. */
    public ComponentHolder(Map components) {
        this(components, null, null, null, null, null, null);
    }

    /** The component registered for this class, or null. */
    public Object get(Class type) {
        return ((Map) a).get(type);
    }
}
