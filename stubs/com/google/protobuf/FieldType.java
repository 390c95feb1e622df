// Stand-in for protobuf's WireFormat.FieldType: the key and value types of a map field.
package com.google.protobuf;

public enum FieldType {
    STRING,
    MESSAGE
}
