/*
 * Builds a ValueMessage from its default instance; each setter calls copyOnWrite before writing a
 * double or a nested message into the held instance.
 */
package app.grpc.core;

public final class MessageBuilder extends com.google.protobuf.MessageLiteBuilder {
    public MessageBuilder() {
        super(ValueMessage.defaultInstance());
    }

    public void setValue(double value) {
        copyOnWrite();
        ValueMessage.setDoubleValue((ValueMessage) this.instance, value);
    }

    public void setMessage(MessageHolder holder) {
        copyOnWrite();
        // The holder must build a NestedMessage, or the cast throws ClassCastException.
        ValueMessage.setNestedValue((ValueMessage) this.instance, (NestedMessage) holder.build());
    }
}
