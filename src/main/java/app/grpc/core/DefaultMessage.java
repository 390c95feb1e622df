package app.grpc.core;

public final class DefaultMessage extends com.google.protobuf.e0_2 {
    public DefaultMessage() {
        super(DefaultDescriptors.defaultInstance());
    }
}
