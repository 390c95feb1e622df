package app.grpc.core;

import com.google.protobuf.GeneratedMessageLite;

// The message that DefaultMessage builds.
public final class DefaultDescriptors extends GeneratedMessageLite {
    private static final DefaultDescriptors DEFAULT_INSTANCE = new DefaultDescriptors();

    public static DefaultDescriptors defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
