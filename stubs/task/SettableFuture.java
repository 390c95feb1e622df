// Stand-in for Guava's SettableFuture: a future completed from outside.
package task;

import concurrent.BaseFuture;

public final class SettableFuture extends BaseFuture {
    // Read by callers before they complete a future; no flag is defined.
    public static int flags;
}
