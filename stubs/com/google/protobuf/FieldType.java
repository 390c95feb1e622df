// Stand-in for protobuf's WireFormat.FieldType: e is the string type.
package com.google.protobuf;

public enum FieldType {
    e,
    MESSAGE
}
