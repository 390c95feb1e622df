// Stand-in for Glide's DecodeJob, built from the disk-cache provider and the pool (a type to construct).
package k2;

public class DecodeJob {
    public DecodeJob(b.DiskCacheProvider diskCacheProvider, i0.Pool pool) {
    }
}
