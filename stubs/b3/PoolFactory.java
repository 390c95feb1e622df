// Stand-in for Glide's FactoryPools.Factory: t creates a new pooled object.
package b3;

public interface PoolFactory {
    Object t();
}
