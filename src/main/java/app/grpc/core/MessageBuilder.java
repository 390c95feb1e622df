package app.grpc.core;

public final class MessageBuilder extends com.google.protobuf.MessageLiteBuilder {
    public MessageBuilder() {
        super(ValueMessage.defaultInstance());
    }

    public void setValue(double value) {
        d();
        ValueMessage.setDoubleValue((ValueMessage) this.d, value);
    }

    public void setMessage(MessageHolder holder) {
        d();
        ValueMessage.setNestedValue((ValueMessage) this.d, (NestedMessage) holder.b());
    }
}
