// Stand-in for protobuf's WireFormat.FieldType: e is the string type, with "" as its default.
package com.google.protobuf;

public enum x2_2 {
    e(""),
    MESSAGE(null);

    public final Object defaultValue;

    x2_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
