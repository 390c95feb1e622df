// Stand-in for protobuf-lite's MapEntryLite: the key type and the default value of a map field's entry.
package com.google.protobuf;

public final class MapEntryLite {
    public final FieldType keyType;
    public final Object defaultValue;

    public MapEntryLite(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultValue = defaultValue;
    }
}
