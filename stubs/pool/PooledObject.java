// Stand-in for Glide's DiskCacheWriteLocker.WriteLock: the lock object its pool hands out.
package pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PooledObject {
    public final Lock lock = new ReentrantLock();
}
