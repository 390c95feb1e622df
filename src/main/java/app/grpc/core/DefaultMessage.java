/*
 * Builds a protobuf lite message starting from the default instance DefaultDescriptors supplies.
 */
package app.grpc.core;

public final class DefaultMessage extends com.google.protobuf.MessageLiteBuilder {
    public DefaultMessage() {
        super(DefaultDescriptors.defaultInstance());
    }
}
