package app.grpc.core;

import com.google.protobuf.x2_2;

public abstract class MessageDescriptors {
    public static final com.google.protobuf.MapEntryLite typeInfo = new com.google.protobuf.MapEntryLite(
            x2_2.e,
            x2_2.MESSAGE,
            ValueMessage.getDefaultInstance()
    );
}
