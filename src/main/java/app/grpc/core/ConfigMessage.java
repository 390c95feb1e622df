/*
 * Builds a protobuf lite message starting from the default instance ConfigDescriptors supplies.
 */
package app.grpc.core;

public final class ConfigMessage extends com.google.protobuf.MessageLiteBuilder {
    public ConfigMessage() {
        super(ConfigDescriptors.defaultInstance());
    }
}
