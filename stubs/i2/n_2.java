// Stand-in for Glide's Options: c reads an option's set value or its default; d sets one.
package i2;

import java.util.HashMap;

public final class n_2 {
    public final HashMap<m_2, Object> values = new HashMap<>();

    public Object c(m_2 option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    public n_2 d(m_2 option, Object value) {
        values.put(option, value);
        return this;
    }
}
