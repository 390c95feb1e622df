// Stand-in for the holder of DecodeJob's pieces: the disk-cache provider and the pool.
package b0;

public class DecodeJobParts {
    public final Object diskCacheProvider;
    public final Object pool;

    public DecodeJobParts(Object diskCacheProvider, Object pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
