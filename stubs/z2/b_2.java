// Stand-in for Glide's ObjectKey: a cache key equal when the wrapped objects are equal.
package z2;

public final class b_2 {
    public final Object object;

    public b_2(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && object.equals(((b_2) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
