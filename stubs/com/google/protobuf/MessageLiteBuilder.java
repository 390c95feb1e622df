// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: copy-on-write over the default instance.
package com.google.protobuf;

public class MessageLiteBuilder {
    // The message being built; shared (with the default instance or a built result) until copyOnWrite() copies it.
    public GeneratedMessageLite instance;
    private boolean shared = true;

    public MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        this.instance = defaultInstance;
    }

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public Object build() {
        shared = true;
        return instance;
    }
}
