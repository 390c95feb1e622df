package app.grpc.core;

// Builder of NestedMessage.
public final class MessageHolder extends com.google.protobuf.MessageLiteBuilder {
    public MessageHolder() {
        super(NestedMessage.defaultInstance());
    }
}
