/*
 * Holds one shared map-entry descriptor pairing string keys with message values whose default is
 * ValueMessage's default instance.
 */
package app.grpc.core;

import com.google.protobuf.FieldType;

public abstract class MessageDescriptors {
    public static final com.google.protobuf.MapEntryLite typeInfo = new com.google.protobuf.MapEntryLite(
            FieldType.STRING,
            FieldType.MESSAGE,
            ValueMessage.getDefaultInstance()
    );
}
