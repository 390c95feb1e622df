// Stand-in for protobuf-lite's GeneratedMessageLite: a message whose builder copies it before changing it.
package com.google.protobuf;

public abstract class GeneratedMessageLite implements Cloneable {
    public GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
