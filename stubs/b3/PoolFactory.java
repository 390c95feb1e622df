// Stand-in for Glide's FactoryPools.Factory: create makes a new pooled object.
package b3;

public interface PoolFactory {
    Object create();
}
