/*
 * Supplies executors, a default port, text labels and a number read from a value, with the public
 * kind field choosing the behaviour in each switch. Constructors only set kind, to 2, 5, 7 or a
 * caller-chosen value. createExecutor builds a scheduled executor for kind 16 and otherwise
 * delegates to newCachedExecutor. extractValue casts its argument to one of three types, chosen by
 * kind.
 */
package app.grpc.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import shared.Counted;
import shared.CountedBuilder;
import shared.ExecutorSupplier;
import shared.WeightedValue;
import util.ServiceMarker;
import util.ThreadFactories;
import util.Versioned;

// Several small behaviours share this class; the kind field selects which one an instance provides.
public final class ExecutorProvider implements ExecutorSupplier, Versioned, ServiceMarker {
    /**
     * Public and mutable, and each switch reads it at call time, so changing it later changes
     * later results. Kinds matched anywhere are 3, 4, 5, 15 and 16; any other value takes every
     * default branch.
     */
    public int kind;

    public ExecutorProvider() {
        // Kind 2 matches no case, so every switch here takes its default.
        this.kind = 2;
    }

    // The argument is not used; this constructor always selects kind 5.
    public ExecutorProvider(int value) {
        this(5, null);
    }

    /**
     * The second argument is unused; it lets the other constructors pick a kind through this(...).
     */
    public ExecutorProvider(int kind, Object ignored) {
        this.kind = kind;
    }

    public ExecutorProvider(androidx.activity.StringJoins component) {
        // The component is unused; this gives the same kind as the no-argument constructor.
        this.kind = 2;
    }

    public ExecutorProvider(Object ignored) {
        this(7, null);
    }

    @Override
    public int defaultPort() {
        return 443;
    }

    @Override
    public String toString() {
        // Only kinds 3 and 15 get fixed text; the rest use Object's identity-based form.
        return switch (kind) {
            case 3 -> "service config is unused";
            case 15 -> "grpc-default-executor";
            default -> super.toString();
        };
    }

    public Object createExecutor() {
        return switch (kind) {
            case 16 -> {
                // One core thread, with an empty name format passed to the thread factory.
                ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory(""));
                // Turn on removal of cancelled tasks where the executor offers it.
                try {
                    service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class)
                        .invoke(service, Boolean.TRUE);
                } catch (NoSuchMethodException ignored) {
                } catch (RuntimeException exception) {
                    throw exception;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                // The wrapper still schedules tasks but hides the pool's configuration setters
                // from callers.
                yield Executors.unconfigurableScheduledExecutorService(service);
            }
            default -> newCachedExecutor();
        };
    }

    public ExecutorService newCachedExecutor() {
        return switch (kind) {
            // Kind 15 passes a name pattern with a number placeholder; every other kind passes an
            // empty string.
            case 15 -> Executors.newCachedThreadPool(ThreadFactories.newThreadFactory("grpc-default-executor-%d"));
            default -> Executors.newCachedThreadPool(ThreadFactories.newThreadFactory(""));
        };
    }

    public int extractValue(Object value) {
        return switch (kind) {
            case 4 -> ((Counted) value).count();
            case 5 -> ((CountedBuilder) value).count();
            // A value of the wrong type for the kind throws ClassCastException, e.g. a Counted
            // given while kind is 2.
            default -> ((WeightedValue) value).weight();
        };
    }
}
