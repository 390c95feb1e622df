// Stand-in for Glide's Options: get reads an option's set value or its default; set sets one.
package i2;

import java.util.HashMap;

public final class Options {
    public final HashMap<Option, Object> values = new HashMap<>();

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }
}
