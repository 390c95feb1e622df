package app.grpc.core;

import com.google.protobuf.GeneratedMessageLite;

// A message whose one value is either a double or a nested message; MessageBuilder builds it.
public final class ValueMessage extends GeneratedMessageLite {
    public static final int VALUE_NOT_SET = 0;
    public static final int DOUBLE_VALUE = 1;
    public static final int NESTED_VALUE = 2;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    private int valueCase;
    private Object value;

    public static ValueMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDoubleValue(ValueMessage message, double value) {
        message.valueCase = DOUBLE_VALUE;
        message.value = value;
    }

    public static void setNestedValue(ValueMessage message, NestedMessage value) {
        message.valueCase = NESTED_VALUE;
        message.value = value;
    }

    public int getValueCase() {
        return valueCase;
    }

    public double getDoubleValue() {
        return valueCase == DOUBLE_VALUE ? (Double) value : 0.0;
    }

    public NestedMessage getNestedValue() {
        return valueCase == NESTED_VALUE ? (NestedMessage) value : NestedMessage.defaultInstance();
    }
}
