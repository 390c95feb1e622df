package app.grpc.core;

public final class ConfigMessage extends com.google.protobuf.e0_2 {
    public ConfigMessage() {
        super(ConfigDescriptors.defaultInstance());
    }
}
