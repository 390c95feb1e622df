package app.grpc.core;

import com.google.protobuf.GeneratedMessageLite;

// The message that ConfigMessage builds.
public final class ConfigDescriptors extends GeneratedMessageLite {
    private static final ConfigDescriptors DEFAULT_INSTANCE = new ConfigDescriptors();

    public static ConfigDescriptors defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
