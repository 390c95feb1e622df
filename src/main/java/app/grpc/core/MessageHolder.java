package app.grpc.core;

// Builder of NestedMessage.
public final class MessageHolder extends com.google.protobuf.e0_2 {
    public MessageHolder() {
        super(NestedMessage.defaultInstance());
    }
}
