// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: copy-on-write over the default instance.
package com.google.protobuf;

public class MessageLiteBuilder {
    // The message being built; shared (with the default instance or a built result) until d() copies it.
    public GeneratedMessageLite d;
    private boolean shared = true;

    public MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        this.d = defaultInstance;
    }

    public void d() {
        if (shared) {
            d = d.copy();
            shared = false;
        }
    }

    public Object b() {
        shared = true;
        return d;
    }
}
