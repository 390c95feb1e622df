// Stand-in for Guava's AbstractFuture: a value set once by compare-and-set, waiters woken on completion.
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * There is no cancellation or timed get here. Waiters block on the future's monitor until
 * complete() notifies them, unlike Guava's waiter list.
 */
public abstract class BaseFuture {
    public static final Helper helper = new Helper();
    public volatile Object value;

    public static final class Helper {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) wait();
        }
        if (value instanceof Failure) throw new ExecutionException(((Failure) value).exception);
        return value;
    }
}
