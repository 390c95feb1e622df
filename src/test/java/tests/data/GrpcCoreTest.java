/*
 * Plain JUnit tests run without Robolectric. They check that MessageBuilder builds ValueMessage
 * instances whose one-of case follows the last value set, without changing messages built earlier
 * or the default instance. They also check that the message classes build their descriptor types,
 * and that ExecutorProvider's kind number selects executors, a port, names and value extraction.
 */
package tests.data;

import static org.junit.Assert.*;

import app.grpc.core.*;
import com.google.protobuf.FieldType;
import shared.*;

import java.util.concurrent.*;

import org.junit.Test;

// The protobuf builders and ExecutorProvider.
public class GrpcCoreTest {
    @Test
    public void messageBuilderCopiesOnWriteFromTheDefaultInstance() {
        MessageBuilder builder = new MessageBuilder();
        builder.setValue(2.5);
        ValueMessage number = (ValueMessage) builder.build();
        // Setting a double selects the DOUBLE_VALUE case of the one-of.
        assertEquals(ValueMessage.DOUBLE_VALUE, number.getValueCase());
        assertEquals(2.5, number.getDoubleValue(), 0);

        MessageHolder holder = new MessageHolder();
        NestedMessage nested = (NestedMessage) holder.build();
        // A nested message replaces the double case. The message built from the holder is stored
        // by reference, as assertSame shows.
        builder.setMessage(holder);
        ValueMessage message = (ValueMessage) builder.build();
        assertEquals(ValueMessage.NESTED_VALUE, message.getValueCase());
        assertSame(nested, message.getNestedValue());
        // The built number and the default instance are left as they were.
        assertEquals(2.5, number.getDoubleValue(), 0);
        assertEquals(ValueMessage.VALUE_NOT_SET, ValueMessage.getDefaultInstance().getValueCase());

        assertTrue(new ConfigMessage().build() instanceof ConfigDescriptors);
        assertTrue(new DefaultMessage().build() instanceof DefaultDescriptors);
        // The map entry info uses STRING keys and the ValueMessage default instance as its default
        // value.
        assertSame(FieldType.STRING, MessageDescriptors.typeInfo.keyType);
        assertSame(ValueMessage.getDefaultInstance(), MessageDescriptors.typeInfo.defaultValue);
    }

    /**
     * Runs one task that reports the worker thread's name and daemon flag, and waits up to 5
     * seconds for it. The finally block shuts the executor down even when get() fails, so its
     * thread does not outlive the test.
     */
    private static String threadName(ExecutorService executor) throws Exception {
        try {
            return executor.submit(() -> Thread.currentThread().getName() + (Thread.currentThread().isDaemon() ? " daemon" : ""))
                    .get(5, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void executorsAndTheirThreadNames() throws Exception {
        // Kind 15 gives a cached ThreadPoolExecutor with daemon threads named
        // grpc-default-executor- plus a counter that starts at 0.
        ExecutorService cached = (ExecutorService) new ExecutorProvider(15, null).createExecutor();
        assertTrue(cached instanceof ThreadPoolExecutor);
        assertEquals("grpc-default-executor-0 daemon", threadName(cached));

        // Kind 16 gives a scheduled executor that is not a ThreadPoolExecutor. Its thread name is
        // empty, so only the daemon suffix is left.
        Object timer = new ExecutorProvider(16, null).createExecutor();
        assertTrue(timer instanceof ScheduledExecutorService);
        assertFalse(timer instanceof ThreadPoolExecutor);
        assertEquals(" daemon", threadName((ExecutorService) timer));
    }

    @Test
    public void portNamesAndExtractedValues() {
        ExecutorProvider provider = new ExecutorProvider(3, null);
        // Kind 3 reports port 443 and a fixed toString text; kind 15's toString is its thread-name
        // prefix.
        assertEquals(443, provider.defaultPort());
        assertEquals("service config is unused", provider.toString());
        assertEquals("grpc-default-executor", new ExecutorProvider(15, null).toString());

        // Kinds 4, 5 and 2 each read the number from a different single-method interface and
        // return it unchanged.
        assertEquals(3, new ExecutorProvider(4, null).extractValue((Counted) () -> 3));
        assertEquals(4, new ExecutorProvider(5, null).extractValue((CountedBuilder) () -> 4));
        assertEquals(5, new ExecutorProvider(2, null).extractValue((WeightedValue) () -> 5));
    }
}
