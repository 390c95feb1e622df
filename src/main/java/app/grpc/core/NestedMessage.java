package app.grpc.core;

import com.google.protobuf.GeneratedMessageLite;

// The message a ValueMessage can hold instead of a double; MessageHolder builds it.
public final class NestedMessage extends GeneratedMessageLite {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();

    public static NestedMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
