// Stand-in for Glide's Option: a key with a default value; options are equal by key.
package i2;

public final class m_2 {
    public final Object defaultValue;
    public final String key;

    private m_2(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static m_2 a(Object defaultValue, String key) {
        return new m_2(defaultValue, key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m_2 && key.equals(((m_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
