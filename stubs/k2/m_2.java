// Stand-in for Glide's DecodeJob: the disk-cache provider and the pool it is built with.
package k2;

public class m_2 {
    public final b.a_2 diskCacheProvider;
    public final i0.d_2 pool;

    public m_2(b.a_2 diskCacheProvider, i0.d_2 pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
