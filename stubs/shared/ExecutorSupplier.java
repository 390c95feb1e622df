// Stand-in for gRPC's SharedResourceHolder.Resource: creates the shared executor.
package shared;

public interface ExecutorSupplier {
    Object createExecutor();
}
