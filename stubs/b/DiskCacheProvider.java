// Stand-in for Glide's DecodeJob.DiskCacheProvider (a type only).
package b;

public interface DiskCacheProvider {
}
