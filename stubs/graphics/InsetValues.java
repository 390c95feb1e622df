// Stand-in for androidx.core's Insets: four inset values.
package graphics;

/**
 * Without a toString override this prints as Object does, unlike androidx Insets, which prints its
 * four values.
 */
public final class InsetValues {
    public static final InsetValues EMPTY = new InsetValues(0, 0, 0, 0);
    public final int left, top, right, bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InsetValues)) {
            return false;
        }
        InsetValues v = (InsetValues) o;
        return left == v.left && top == v.top && right == v.right && bottom == v.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
