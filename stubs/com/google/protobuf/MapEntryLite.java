// Stand-in for protobuf-lite's MapEntryLite: the key type and the default value of a map field's entry.
package com.google.protobuf;

public final class MapEntryLite {
    public final x2_2 keyType;
    public final Object defaultValue;

    public MapEntryLite(x2_2 keyType, x2_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultValue = defaultValue;
    }
}
