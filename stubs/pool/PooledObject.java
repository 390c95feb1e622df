// Stand-in for Glide's DiskCacheWriteLocker.WriteLock: the object its pool hands out.
package pool;

public class PooledObject {
}
